/*
 * Runs a zooming page viewer as an applet that is also the image producer for its own offscreen
 * image. init sizes the frame, start builds the renderer and launches one low-priority animator
 * thread, and run loads the page tree and then loops: it waits for queued Command objects,
 * executes them, and redraws. Script-facing methods and mouse clicks queue commands instead of
 * changing the view themselves, while hover handling redraws directly only while the animator is
 * waiting. The renderer hands finished pixel arrays to deliverFrame, which pushes them to the
 * registered ImageConsumer and repaints the offscreen image.
 */
package telmenix;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Toolkit;
import java.awt.image.DirectColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.net.URL;

public class TelmeNix extends Applet implements Runnable, ImageProducer
{
  public final Object getState()             { return this.state; }
  public final ZoomRenderer getRenderer()    { return renderer; }
  public final Object getTarget()            { return target; }
  public final OverlayPanel getOverlay()     { return overlay; }
  public final Transition getTransition()    { return transition; }
  public final PageTree getSession()         { return (this.session); }

  public final boolean isMaskingOn()  { return (this.maskingOn); }
  public final boolean isLoaded()     { return (this.loaded); }
  public final boolean isMouseInside(){ return (this.mouseInside); }
  private final boolean isFrameReady() { return (this.frameReady); }

  private final void markBusy()                 { this.ready = false; }
  private final void markIdle()                 { this.ready = true; }

  private PageTree session = null;

  /**
   * Set false by markBusy just before the animator blocks in waitForEvent and true again once it
   * wakes, so mouse handlers act only while this is false, which keeps them off the view while
   * commands run.
   */
  private boolean ready = true;
  private PointerHandler pointerTask = null;
  /**
   * Non-null from a left press until handleClick clears it; a second press while it is still set
   * is handled at once as a click with reset.
   */
  private Thread dragThread =        null;

  private int mouseX =         0;
  private int mouseY =         0;
  private boolean mouseInside = false;
  private boolean loaded =      false;

  private Object state;
  private Object target =       this;

  public boolean maskingOn =   false;
  public static boolean debugMode =   false;
  private static URL documentUrl;

  private Thread animator =     null;
  private int width;
  private int height;
  private Image offscreenImage;
  private ImageConsumer consumer;
  private DirectColorModel colorModel;
  private ZoomRenderer renderer;

  public Page rootNode;
  public String defaultShapeId;

  private Transition transition;
  private OverlayPanel overlay;

  /**
   * True only while the animator is inside waitForEvent, which is when queueEvent needs to notify
   * it.
   */
  private boolean frameReady = false;
  private EventQueue eventQueue;

  public void init() {
    // Red, green and blue occupy the 0xRRGGBB bits and the alpha mask is zero, so every int pixel
    // is read as opaque.
    this.colorModel = new DirectColorModel(32, 0xFF0000, 0xFF00, 0xFF, 0x00000000);
    // The image pulls its pixels from this applet through the ImageProducer methods below, so it
    // always shows what deliverFrame last pushed.
    this.offscreenImage = Toolkit.getDefaultToolkit().createImage(this);

    // Size is read once here; every pixel array passed to deliverFrame must hold width*height
    // values.
    Dimension dimension = this.size();
    this.width = dimension.width;
    this.height = dimension.height;


    pointerTask = new PointerHandler(this);
    this.printBanner();
    System.out.println(decodeText("").concat(String.valueOf(String.valueOf(AppletHelper.fetchViewerState(this)))));

    this.documentUrl = (URL)AppletHelper.fetchViewerState(this);
  }

  public void start() {
    this.ready = true;
    this.mouseX = 0;
    this.mouseY = 0;
    this.mouseInside = false;
    this.loaded = false;
    // The renderer survives stop/start, but transition and overlay are rebuilt on every start.
    if (this.renderer == null) {
      this.renderer = new ZoomRenderer(this, width, height);
    }

    AppletHelper.dispatchViewer(this);
    this.transition = new Transition(this);
    this.overlay = new OverlayPanel(this);

    if (this.animator == null) {
      this.animator = new Thread(this);
      // Priority 1 is Thread.MIN_PRIORITY, keeping the animator below the AWT event thread.
      this.animator.setPriority(1);
      this.animator.start();
    }
  }

  public void stop() {
    if (this.animator != null) {
      this.animator.stop();
      // Cleared so the next start launches a fresh animator.
      this.animator = null;
    }

  }

  public void destroy() {
  }

  /**
   * Adds under the same lock waitForEvent uses to test for an empty queue, so a command added just
   * before the animator waits is seen by that test rather than lost; notify is skipped while the
   * animator is busy because it drains the queue anyway.
   */
  private synchronized void queueEvent(Command command) {
    eventQueue.add(command);
    if (isFrameReady()) {
      notify();
    }
  }

  /**
   * Order matters: the queue must exist before anything can be queued, the tree must load before
   * its pixels, and loaded is set last so mouse handlers ignore input until the first frame is
   * drawn; a failed load ends the thread.
   */
  public void run() {
    this.eventQueue = new EventQueue();

    this.startRenderer();
    if (!this.loadDocument((String)null)) {
      return;
    }

    // Runs commands queued during loading before the first pixels are taken.
    this.processEvents();
    if (!this.loadInitialPixels()) {
      return;
    }

    this.refreshView();
    this.markLoaded();

    while (true) {
      this.waitForEvent();
      this.processEvents();
      // After commands change the view, the pointer is hit-tested again so hotspot and page
      // selection match what is now drawn.
      renderer.setCursorType(2);
      this.refreshHover();
      renderer.enableOverlays();
      this.refreshView();
      System.gc();
    }
  }

  /**
   * Runs commands on the animator thread; when PageTree.unsetFlag is set it stops after one
   * command, leaving the rest for the next pass.
   */
  private void processEvents() {
    while (!this.eventQueue.isEmpty()) {
      Command command = this.eventQueue.take();
      command.execute(this);
      if (PageTree.unsetFlag) {
        break;
      }
    }
  }

  private void printBanner() {
    // With PageTree.unsetFlag set, the loop below stops after a single dash.
    boolean flag = PageTree.unsetFlag;
    String title = decodeText("") + "" + decodeText("") + decodeText("");
    int length = title.length();
    StringBuffer line = new StringBuffer(length);
    int pos = 0;

    // underline the title with as many dashes as it has characters
    while (true) {
      if (pos < length) {
        line.append('-');
        if (flag) {
          break;
        }

        ++pos;
        if (!flag) {
          continue;
        }
      }

      break;
    }

    String separator = line.toString();

    System.out.println(title);
    System.out.println(separator);
    System.out.println(decodeText(""));
    System.out.println(decodeText(""));
    String version = decodeText("");
    System.out.println(decodeText("").concat(String.valueOf(String.valueOf(version))));
    System.out.println(separator);
    System.out.println(decodeText(""));
  }

  private void startRenderer() {
    this.renderer.renderCentered();
  }

  private boolean loadInitialPixels() {
    boolean success = false;
    // A null array counts as failure, which makes run return.
    int[] pixels = this.getSession().loadPixels();
    if (pixels != null) {
      this.renderer.setSourcePixels(pixels);
      success = true;
    }

    return success;
  }

  public boolean loadDocument(String url) {
    PageTree tree = new PageTree(this);
    boolean success = tree.openDocument(url);
    // The session and renderer model are replaced even when opening fails, so both always refer to
    // the newest tree.
    this.setSession(tree);
    return success;
  }

  private void refreshView() {
    this.renderer.refreshDisplay();
    this.renderer.paint();
  }

  /**
   * Around the wait the highlight and overlays are switched off and the cursor changed, and
   * frameReady is set before locking so queueEvent knows to notify.
   */
  private void waitForEvent() {
    this.markBusy();
    setFrameReady(true);
    this.renderer.setHighlighted(false);
    synchronized (this) {
      try {
        // An interrupt or other exception is swallowed and the animator simply proceeds to process
        // the queue.
        if (eventQueue.isEmpty())
          wait();
      } catch (Exception e) {
        ;
      }
    }

    this.markIdle();
    setFrameReady(false);
    this.renderer.disableOverlays();
    this.renderer.setHighlighted(true);
    this.renderer.setCursorType(1);
  }

  public boolean mouseEnter(Event evt, int x, int y) {
    this.setMouseInside(true);
    // Nested ifs: the view is redrawn only when the animator is waiting and the document is
    // loaded; true reports the event as handled either way.
    if (!(ready))
      if ((!(loaded)))
        return true;
      else 
      refreshView();
      
    return true;
  }

  private final void setMouseInside(boolean ready) {
    this.mouseInside = ready;
  }

  public boolean mouseExit(Event evt, int x, int y) {
    this.setMouseInside(false);
    if (!(ready))
      if ((!(loaded)))
        return true;
      else
      refreshView();
    return true;
  }

  public boolean mouseMove(Event evt, int x, int y) {
    this.setMouseInside(true);
    this.mouseX = x;
    this.mouseY = y;
    // Same gate as mouseEnter; the stored coordinates let refreshHover re-test the pointer after
    // each command pass.
    if (!(ready))
      if ((!(loaded)))
        return true;
      else
      hitTestAndSelect(x, y);
    return true;
  }

  public boolean mouseDown(Event evt, int x, int y) {
    boolean flag = PageTree.unsetFlag;
    // modifier bit 4 marks the right mouse button
    int rightButton = evt.modifiers & 4;

    // With PageTree.unsetFlag set, rightButton is 0 or 4, so the method returns false.
    if (!flag) {
      if (rightButton == 0) {
        this.pointerTask.press(x, y);
        if (this.dragThread == null) {
          this.dragThread = new Thread(this.pointerTask);
          this.dragThread.start();
          return true;
        }

        // a second press while the pointer task is still pending
        this.dragThread.stop();
        // Stopping the pending pointer task before clicking keeps it from also acting on this
        // press.
        this.handleClick(x, y, true);
        return true;
      }

      // Example: modifiers 4 gives rightButton 4, which becomes 1, so the press is reported
      // handled without starting a pointer task.
      rightButton = 1;
    }

    return (rightButton & 1) != 0;
  }

  public boolean mouseUp(Event evt, int x, int y) {
    // The popup appears only on a right-button release while the animator is waiting.
    if (!(ready))
      if ((evt.modifiers & 4) != 0) {
        ZoomPopupMenu menu = new ZoomPopupMenu(this);
        menu.showAt(x, y);
      }
    return true;
  }

  public void openLink() {
    AppletHelper.showPage(this,decodeText(""), "");
  }

  public void advance() {
    // Advancing is queued only when the first page has a parent page.
    ZoomNode node = this.session.getRootNode();
    Page first = node.getFirstPage();
    Page sec = first.getParent();
    if (sec != null) {
      queueEvent(new AdvanceCommand());
    }
  }

  /**
   * Cases are tried in order: a hotspot under the pointer, no active page, reset, the root node,
   * another page, then advancing from the first page when it has a parent.
   */
  public void handleClick(int x, int y, boolean reset) {
    // Cleared first so the next left press starts a new pointer task even if this click is
    // ignored.
    this.dragThread = null;
    if (ready)
      return;
    if (!(loaded))
      return;
    hitTestAndSelect(x, y);

    ZoomNode node = this.session.getRootNode();
    int index = node.getIndex();
    if (index != -1) {
      queueEvent(new SelectPageCommand(index));
      return;
    }

    Page active = node.getActivePage();
    if (active == null) {
      return;
    }

    if (reset) {
      // A reset click always moves the selection back to the first page before deciding whether to
      // advance.
      node.setActivePage(node.getFirstPage());
      if (node.getActivePage().getParent() == null) {
        return;
      }

      queueEvent(new AdvanceCommand());
      return;
    }

    if (active == this.rootNode) {
      // The root node is activated immediately instead of through the queue.
      this.rootNode.activate();
      return;
    }

    if (active != node.getFirstPage()) {
      queueEvent(new GoToPageCommand(active));
      return;
    }

    if (node.getActivePage().getParent() != null) {
      queueEvent(new AdvanceCommand());
    }
  }

  private final void refreshHover() {
    this.hitTestAndSelect(this.mouseX, this.mouseY);
  }

  /**
   * Updates the hotspot index and active page for a pointer position and redraws only when either
   * changed.
   */
  private void hitTestAndSelect(int x, int y) {
    if (!this.loaded) {
      return;
    }

    ZoomNode node = this.session.getRootNode();
    int previousIndex = node.getIndex();
    Page first = node.getFirstPage();
    boolean found = false;

    // Hotspots are tested only when the first page has no parent; the first polygon that contains
    // the point and has a title wins.
    if (first.getParent() == null) {
      // look for one of the four hotspots under the pointer
      for (int i = 0; i < 4; i++) {
        Polygon hotspot = node.getHotspot(i);
        if (hotspot != null
            && node.getHotspot(i).contains(x, y)
            && node.getTitleAt(i) != null) {
          node.setIndex(i);
          found = true;
          break;
        }
      }
    }

    if (!found) {
      node.setIndex(-1);
    }

    // getActivePage here still returns the previous page because setActivePage runs below; cursor
    // 2 is used only when no hotspot matched and that page was the first.
    if (node.getIndex() == -1 && node.getActivePage() == first) {
      this.renderer.setCursorType(2);
    } else {
      this.renderer.setCursorType(0);
    }

    Page hit = first.hitTest(x, y);
    Page previous = node.getActivePage();
    node.setActivePage(hit);
    // Example: moving within the same page with index still -1 returns here without a redraw.
    if (hit == previous && node.getIndex() == previousIndex) {
      return;
    }

    hit.show();
    this.refreshView();
  }

  public void ca(Object new_state) {
    this.target = new_state;
  }

  public void ga(Object new_state) {
    if (new_state == null) {
      this.renderer.hideBorders();
    }

  }

  public int isDone() {
    // Returns 0 only when masking is on and the animator is busy; with masking off it is always 1.
    return isMaskingOn() ? (isFrameReady() ? 1 : 0) : 1;
  }

   /**
    * Each script-facing method from here on queues a command only when maskingOn is true and
    * otherwise does nothing.
    */
   public void fadeToTag(String new_state) {

     if (this.isMaskingOn()) {
       this.queueEvent(new FadeCommand(new_state));
     }

  }

  public void loadParameters2(String new_state, int bgcol) {
    if (this.isMaskingOn()) {
      // The shorter loadParameters forms fill the omitted width with 0 and the omitted colour with
      // null.
      this.queueEvent(new LoadParamsCommand(new_state, bgcol, 0,null));
    }

  }

  public void loadParametersTag3(String new_state, int bgcol, String w) {
    if (this.isMaskingOn()) {
      this.queueEvent(new LoadParamsCommand(new_state, bgcol, 0,w));
    }

  }

  public void loadParameters3(String new_state, int bgcol, int w) {
    if (this.isMaskingOn()) {
      this.queueEvent(new LoadParamsCommand(new_state, bgcol, w,null));
    }

  }
 public void loadParametersTag4(String new_state, int bgcol, int w, String col) {
    if (this.isMaskingOn()) {
      this.queueEvent(new LoadParamsCommand(new_state, bgcol, w,col));
    }

 }

  public void setMaskAlpha(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new MaskAlphaCommand(new_state));
    }

  }

  public void setMaskImage(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new MaskImageCommand(new_state));
    }

  }

  public void disableMasks() {
    if (this.isMaskingOn()) {
      this.queueEvent(new MaskToggleCommand(false));
    }

  }

  public void enableMasks() {
    if (this.isMaskingOn()) {
      this.queueEvent(new MaskToggleCommand(true));
    }

  }

  public void setArrowColor(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ArrowColorCommand(new_state));
    }

  }

  public void setArrowThinColor(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ArrowThinColorCommand(new_state));
    }

  }

   public void setArrowSize(int new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ArrowSizeCommand(new_state));
    }

  }

  public void setZoomMode(int new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ZoomModeCommand(new_state));
    }
  }

  public void sleep(int new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new SleepCommand(new_state));
    }

  }

  public void zoomToTag(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ZoomToTagCommand(new_state));
    }

  }

  public void setZoomTime(int new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ZoomTimeCommand(new_state));
    }

  }

  public void setArrowStyle(int new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new ArrowStyleCommand(new_state));
    }

  }

  public void setStartView(String new_state) {
    if (this.isMaskingOn()) {
      this.queueEvent(new StartViewCommand(new_state));
    }

  }

  private final void setFrameReady(boolean new_state) {
    this.frameReady = new_state;
  }

  private final void markLoaded() {
    this.loaded = true;
  }

  public final void sdb(Object new_state) {
    this.state = new_state;
  }

  public final void setSession(PageTree the_lruTable) {
    this.session = the_lruTable;
    this.renderer.setModel(the_lruTable);
  }

  public void submitPixels(int[] pixels) {
    this.deliverFrame((Object) pixels);
  }

  /**
   * Pixels are ignored until a consumer has registered; each frame is sent whole, with a scan size
   * equal to width, then marked as a finished frame before the image is repainted.
   */
  public synchronized void deliverFrame(Object the_pix) {
    if (the_pix != null) {
      if (this.consumer != null) {
        this.consumer.setPixels(0, 0, this.width, this.height, this.colorModel, (int[]) the_pix, 0, this.width);
        this.consumer.imageComplete(2);
        this.paintOffscreen();
      }

    }
  }

  /**
   * Overridden so the background is not cleared before drawing, which would flicker.
   */
  public void update(Graphics graphics) {
    this.paintOffscreen();
  }

  public void paint(Graphics graphics) {
    this.paintOffscreen();
  }

  private synchronized void paintOffscreen() {
    Graphics graphics = this.getGraphics();
    if (graphics != null) {
      if (this.offscreenImage != null) {
        graphics.drawImage(this.offscreenImage, 0, 0, this.width, this.height, null);
      }
    }
  }

  /**
   * Only one consumer is kept; a later call replaces it. Hints 30 combine TOPDOWNLEFTRIGHT,
   * COMPLETESCANLINES, SINGLEPASS and SINGLEFRAME.
   */
  public synchronized void addConsumer(ImageConsumer the_pix) {
    this.consumer = the_pix;
    this.consumer.setDimensions(this.width, this.height);
    this.consumer.setHints(30);
    this.consumer.setColorModel(this.colorModel);
  }

  public synchronized boolean isConsumer(ImageConsumer imageConsumer) {
    return true;
  }

  public synchronized void removeConsumer(ImageConsumer imageConsumer) {
  }

  /**
   * Registration only; pixels arrive later through deliverFrame.
   */
  public void startProduction(ImageConsumer imageConsumer) {
    this.addConsumer(imageConsumer);
  }

  public void requestTopDownLeftRightResend(ImageConsumer imageConsumer) {
  }

  public static int unsetCount = 0;

  // XOR-decodes an obfuscated string literal
  private static String decodeText(String text) {
    // Each character is XORed once with a key picked by its position modulo 5, so the keys repeat
    // every five characters; the outer loop returns the new string once pos reaches the length.
    char[] chars = text.toCharArray();
    int length = chars.length;
    boolean stepDone = true;
    int pos = 0;
    boolean decoded;
    if (length <= 1) {
      decoded = false;
    } else {
      decoded = true;
    }

    while (true) {
      while (!decoded) {
        char current = chars[pos];
        byte key;
        switch(pos % 5) {
          case 0:
            key = 9;
            break;
          case 1:
            key = 46;
            break;
          case 2:
            key = 1;
            break;
          case 3:
            key = 22;
            break;
          default:
            key = 98;
        }

        chars[pos] = (char)(current ^ key);
        ++pos;
        if (length != 0) {
          stepDone = true;
          decoded = stepDone;
          break;
        }

        decoded = stepDone;
      }

      if (pos >= length) {
        return (new String(chars));
      }

      decoded = false;
    }
  }
}

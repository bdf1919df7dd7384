/*
 * An applet that is also its own ImageProducer, so frames reach the screen as pixel arrays pushed
 * into its offscreen image. start() prepares a FetchOptions renderer and launches one worker
 * thread. The worker loads a document through a new PageController, installs the first pixel
 * frame, then loops: it runs queued Action objects, repeats hit testing at the last pointer
 * position, redraws, and blocks in waitForSignal until enqueue() wakes it. Mouse handlers update
 * pointer and hover state and queue navigation actions, and most branches take another path while
 * PageController.stopRequested is set.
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

/**
 * Applet that renders zoomable regions into its own image and runs
 * queued actions on a worker thread.
 */

public class TelmeNix extends Applet
    implements Runnable, ImageProducer {

    /**
     * Set in init() from the value returned by AppletUtil.fetchViewerStatus, cast to URL;
     * getDataSource() returns sourceValue, not this field.
     */
    private static URL dataSource;
    /**
     * Copied from the renderer in start() after prepare() succeeds; handleRelease compares the
     * current page with it to choose between the region's command action and queueing a
     * PushPageAction.
     */
    public ZoomRegion rootRegion;

    // Queue of actions.
    public EventQueue queue;

    /** The Page Controller object. */
    private PageController loader = null;

    /**
     * Created on the first start() with the width and height captured in init(), so init() must
     * run first; later starts reuse it.
     */
    private FetchOptions renderer;

    /**
     * Cleared by waitForSignal just before the worker blocks and set again once it wakes, so it is
     * false only while the worker is waiting; the mouse handlers do nothing while it is true.
     */
    private boolean idle = true;
    /**
     * Built in init() around this applet and run on dragThread by mouseDown.
     */
    private Controller controller = null;
    /**
     * Non-null from the press that starts the drag thread until the next press or handleRelease
     * clears it.
     */
    private Thread dragThread = null;

    /**
     * Last pointer position from mouseMove, stored even when the move is otherwise ignored, so
     * repaintPointer tests the latest position on each worker pass.
     */
    private int pointerX = 0;
    private int pointerY = 0;
    private boolean hovered = false;
    /**
     * Set by the worker only after the first frame is installed and drawn; handlers and handleHit
     * skip their work until then.
     */
    private boolean ready = false;

    private Object sourceValue;
    /**
     * Starts as the applet itself; ca() replaces it.
     */
    private Object target = this;
    /**
     * Gates every public method that queues an action: while false they queue nothing, and
     * isDone() reports 1.
     */
    public boolean masksEnabled = false;
    public static boolean debugFlag = false;

    /** TelmeNix's Thread (set in start(), unset in stop()). */
    private Thread thread = null;
    /**
     * Applet size read once in init(); it fixes the renderer size, the consumer dimensions and the
     * scan width of every frame.
     */
    private int width;
    private int height;
    /**
     * Created with this applet as producer, so the Toolkit registers its consumer through
     * startProduction and addConsumer.
     */
    private Image offscreenImage;
    private ImageConsumer consumer;
    /**
     * 32-bit pixels with red, green and blue in bytes 2, 1 and 0 and an alpha mask of 0, so pixel
     * 0x00FF8000 is read as orange with no transparency.
     */
    private DirectColorModel colorModel;
    private Overlay arrowRenderer;
    private FadeState fadeState;
    /**
     * True while the worker is in waitForSignal; enqueue only calls notify then, and isDone
     * reports it.
     */
    private boolean painting = false;
    public static int debugLevel;

    public final Object getDataSource() {
        return sourceValue;
    }

    public final FetchOptions getRenderer() {
        return renderer;
    }

    public final Object getTarget() {
        return target;
    }

    public final FadeState getFadeState() {
        return fadeState;
    }

    public final Overlay getArrowRenderer() {
        return arrowRenderer;
    }

    /** Gets the page controller. */
    public final PageController getLoader() {
        return loader;
    }

    public final boolean isMasksEnabled() {
        return masksEnabled;
    }

    public final boolean isReady() {
        return ready;
    }

    public final boolean isHovered() {
        return hovered;
    }

    private final boolean isPainting() {
        return painting;
    }

    private final void markBusy() {
        idle = false;
    }

    private final void markIdle() {
        idle = true;
    }

    public final void sdb(Object value) {
        sourceValue = value;
    }

    private final void markReady() {
        ready = true;
    }

    private final void setHovered(boolean b) {
        hovered = b;
    }

    private final void setPainting(boolean b) {
        painting = b;
    }

    public void setMaskAlpha(String alphaId) {
        if (isMasksEnabled())
            enqueue(new SetMaskAlphaAction(alphaId));
    }

    public void setMaskImage(String maskId) {
        if (isMasksEnabled())
            enqueue(new SetMaskImageAction(maskId));
    }

    public void disableMasks() {
        if (isMasksEnabled())
            enqueue(new SetMasksEnabledAction(false));
    }

    /**
     * Queues only when masks are already enabled, so calling it while masksEnabled is false queues
     * nothing.
     */
    public void enableMasks() {
        if (isMasksEnabled())
            enqueue(new SetMasksEnabledAction(true));
    }

    /** Sets the page controller and hands it to the renderer. */
    public final void setLoader(PageController l) {
        loader = l;
        renderer.setLoader(l);
    }

    public void deliverPixels(int pixels[]) {
        pushFrame(pixels);
    }

    /**
     * colorModel is built before the image because addConsumer passes it to the consumer, and
     * size() here sets the frame dimensions for the applet's whole life.
     */
    public void init() {
        colorModel = new DirectColorModel(32, 0xFF0000, 0xFF00, 0xFF, 0x0);
        offscreenImage = Toolkit.getDefaultToolkit().createImage(this);
        Dimension dimension = size();
        width = dimension.width;
        height = dimension.height;
        controller = new Controller(this);
        this.printBanner();
        System.out.println(unscrambleText("").concat(String.valueOf(String.valueOf(AppletUtil.fetchViewerStatus(this)))));
        dataSource = (URL) AppletUtil.fetchViewerStatus(this);
    }

    /**
     * Resets pointer, hover and readiness state, creates the renderer once, and returns without a
     * worker if prepare() fails. A new Overlay and FadeState are made on each start, but no second
     * worker is started while thread is still set.
     */
    public void start() {
        boolean stopRequested = PageController.stopRequested;
        idle = true;
        pointerX = 0;
        pointerY = 0;
        hovered = false;
        ready = false;
        FetchOptions current = this.renderer;
        if (!stopRequested) {
            if (current == null) {
                this.renderer = new FetchOptions(this, width, height);
            }
            current = this.renderer;
        }
        if (!current.prepare())
            return;
        this.rootRegion = renderer.getRootRegion();
        if (!stopRequested) {
            arrowRenderer = new Overlay(this);
            fadeState = new FadeState(this);
            if (thread != null)
                return;
            thread = new Thread(this);
            thread.setPriority(1);
            thread.start();
        }
    }

    /** Stops the worker thread. */
    public void stop() {
        if (thread != null) {
            thread.stop();
            thread = null;
        }
    }

    public void destroy() {
    }

    /**
     * Push an action onto the queue and wake the worker thread if it
     * is waiting.
     */
    private synchronized void enqueue(Action action) {
        this.queue.add(action);
        if (isPainting())
            notify();
    }

    /**
     * Startup order matters: the queue is built first, the document is loaded under a null name,
     * start-view actions queued meanwhile run through compactQueue, and the first frame is
     * installed. The worker ends if either load fails; otherwise it loops forever until stop()
     * kills it.
     */
    public void run() {
        queue = new EventQueue();
        this.initRenderer();
        boolean loaded = this.loadSource((String) null);
        if (!loaded)
            return;
        AppletUtil.triggerViewer(this);
        this.compactQueue();
        loaded = this.loadInitialFrame();
        if (!loaded)
            return;
        this.refreshView();
        this.markReady();
        while (true) {
            this.drainQueue();
            renderer.setMode(2);
            this.repaintPointer();
            renderer.flush();
            this.refreshView();
            System.gc();
            this.waitForSignal();
        }
    }

    /**
     * Runs actions one by one on the worker; when stopRequested becomes true it stops early and
     * leaves the rest queued.
     */
    private void drainQueue() {
        while (!queue.isEmpty()) {
            queue.next().execute(this);
            if (PageController.stopRequested)
                break;
        }
    }

    // Runs queued start-view actions at once and keeps the other
    // actions in their order.
    private void compactQueue() {
        boolean stopRequested = PageController.stopRequested;
        EventQueue compacted = queue;
        if (!stopRequested) {
            if (compacted.isEmpty())
                return;
            compacted = new EventQueue();
        }
        while (!this.queue.isEmpty()) {
            Action action = this.queue.next();
            if (stopRequested)
                return;
            if (action instanceof SetStartViewAction) {
                action.execute(this);
                continue;
            }
            compacted.add(action);
        }
        this.queue = compacted;
    }

    /**
     * The underline holds one dash per heading character, so a 12-character heading gives 12
     * dashes; that rule is printed under the heading and again before the last line.
     */
    private void printBanner() {
        boolean stopRequested = PageController.stopRequested;
        String part = unscrambleText("");
        String heading = String.valueOf(String.valueOf((new StringBuffer(unscrambleText(""))).append(part).append(unscrambleText("")).append(unscrambleText(""))));
        StringBuffer underline = new StringBuffer(heading.length());
        for (int index = 0; index < heading.length(); index++) {
            underline.append('-');
            if (stopRequested)
                break;
        }
        String rule = underline.toString();
        System.out.println(heading);
        System.out.println(rule);
        System.out.println(unscrambleText(""));
        System.out.println(unscrambleText(""));
        String value = unscrambleText("");
        System.out.println(unscrambleText("").concat(String.valueOf(String.valueOf(value))));
        System.out.println(rule);
        System.out.println(unscrambleText(""));
    }

    private void initRenderer() {
        this.renderer.initialize();
    }

    // Put first image into renderer.
    // Returns true if successful.
    private boolean loadInitialFrame() {
        boolean loaded = false;
        int[] pixels = this.getLoader().loadPixels();
        if (pixels != null) {
            this.renderer.setFrame(pixels);
            loaded = true;
        }
        return loaded;
    }

    /**
     * Makes a new PageController on each call and installs it even when loading fails, so
     * getLoader() always returns the latest attempt.
     */
    public boolean loadSource(String s) {
        PageController loader = new PageController(this);
        boolean loaded = loader.loadDocument(s);
        this.setLoader(loader);
        return loaded;
    }

    private void refreshView() {
        this.renderer.redraw();
        this.renderer.display();
    }

    // Blocks until enqueue() notifies while painting is set.
    private void waitForSignal() {
        this.markBusy();
        this.setPainting(true);
        this.renderer.setActive(false);
        synchronized (this) {
            try {
                if (queue.isEmpty())
                    this.wait();
            } catch (Exception e) {
            }
        }

        this.markIdle();
        this.setPainting(false);
        this.renderer.resume();
        this.renderer.setActive(true);
        this.renderer.setMode(1);
    }

    // Events ------------------------------------------------------

    public boolean mouseEnter(Event event, int x, int y) {
        this.setHovered(true);
        if (idle)
            return true;
        if (!(ready))
            return true;
        this.refreshView();
        return true;
    }

    public boolean mouseExit(Event event, int x, int y) {
        this.setHovered(false);
        if (idle)
            return true;
        if (!(ready))
            return true;
        this.refreshView();
        return true;
    }

    public boolean mouseMove(Event event, int x, int y) {
        this.setHovered(true);
        pointerX = x;
        pointerY = y;
        if (idle)
            return true;
        if (!(ready))
            return true;
        this.handleHit(x, y);
        return true;
    }

    /**
     * Bit 4 of the modifiers is Event.META_MASK. A plain press is always handled. A meta press
     * returns true when no stop is requested, since metaDown becomes 1; when a stop is requested
     * it returns false because 4 & 1 is 0.
     */
    public boolean mouseDown(Event event, int x, int y) {
        int metaDown = event.modifiers & 4;
        boolean stopRequested = PageController.stopRequested;

        if (!(stopRequested)) {
            if (metaDown == 0) {
                controller.setPoint(x, y);
                // A press starts the drag thread; the next press stops it.
                if (dragThread == null) {
                    dragThread = new Thread(controller);
                    dragThread.start();
                    return true;
                }
                // A second press while the drag runs stops it and treats the press as a release
                // that returns to the first page.
                dragThread.stop();
                this.handleRelease(x, y, true);
                return true;
            }
            metaDown = 1;
        }
        return (metaDown & 1) != 0;
    }

    /**
     * A meta release while the worker waits opens a ZoomPopup at the pointer.
     */
    public boolean mouseUp(Event event, int x, int y) {
        if (idle)
            return true;
        if ((event.modifiers & 4) != 0) {
            ZoomPopup zoomPopup = new ZoomPopup(this);
            zoomPopup.show(x, y);
        }
        return true;
    }

    public void openLink() {
        AppletUtil.showPage(this, unscrambleText(""), "");
    }

    /**
     * Queues a RefreshAction only when the first page has a parent region.
     */
    public void advancePage() {
        ZoomNode node = this.loader.getRootNode();
        ZoomRegion firstPage = node.getFirstPage();
        ZoomRegion parent = firstPage.getParent();
        if (parent != null)
            enqueue(new RefreshAction());
    }

    /**
     * Clears dragThread, then hit tests at the release point. If an arrow is under the pointer,
     * its index is queued as a SelectPageAction. Otherwise the root region shows its command
     * action, any other page except the first is pushed, and a refresh is queued when the first
     * page has a parent.
     */
    public void handleRelease(int x, int y, boolean toFirstPage) {
        boolean stopRequested = PageController.stopRequested;
        dragThread = null;
        if (!(stopRequested)) {
            if (idle)
                return;
            if (ready == false)
                return;
        } else if (!idle) {
            return;
        }
        this.handleHit(x, y);
        ZoomNode node = loader.getRootNode();
        int parentId = node.getParentId();
        if (parentId != -1) {
            enqueue(new SelectPageAction(parentId));
            return;
        }
        ZoomRegion current = node.getCurrentPage();
        if (current == null)
            return;
        if (toFirstPage) {
            // Go back to the main page.
            node.setCurrentPage(node.getFirstPage());
            ZoomRegion page = node.getCurrentPage();
            ZoomRegion parent = page.getParent();
            if (parent == null)
                return;
            // Without a stop request the return-to-first-page path ends here, after the refresh.
            enqueue(new RefreshAction());
            if (!stopRequested)
                return;
        }
        if (!(stopRequested)) {
            if (current == this.rootRegion) {
                this.rootRegion.showCommandAction();
                return;
            }
            if (current != node.getFirstPage()) {
                enqueue(new PushPageAction(current));
                return;
            }
        } else if (current != this.rootRegion) {
            enqueue(new PushPageAction(current));
        }
        ZoomRegion page = node.getCurrentPage();
        ZoomRegion parent = page.getParent();
        if (parent != null)
            enqueue(new RefreshAction());
    }

    // Re-runs hit testing at the last known pointer position.
    private final void repaintPointer() {
        this.handleHit(pointerX, pointerY);
    }

    /**
     * Arrows 0 to 3 are tested only while the first page has no parent; the first arrow that holds
     * the point and has a label sets parentId, and -1 means none. The mode check uses the page
     * current before this call. When the region and arrow are unchanged, status text and redraw
     * are skipped, so small moves inside one region cost only the hit test.
     */
    private void handleHit(int x, int y) {
        boolean stopRequested = PageController.stopRequested;
        if (!(stopRequested))
            if (ready == false)
                return;
        ZoomNode node = loader.getRootNode();
        int previousParentId = node.getParentId();
        ZoomRegion firstPage = node.getFirstPage();
        boolean found = false;
        boolean checkCurrent;
        if (stopRequested) {
            if (firstPage.getParent() == null)
                node.setParentId(0);
            checkCurrent = true;
        } else {
            if (firstPage.getParent() == null) {
                // Look for an arrow under the pointer.
                for (int index = 0; index < 4; index++) {
                    Polygon arrow = node.getArrow(index);
                    if (arrow == null)
                        continue;
                    arrow = node.getArrow(index);
                    if (!arrow.contains(x, y))
                        continue;
                    if (node.getLabel(index) == null)
                        continue;
                    node.setParentId(index);
                    found = true;
                    break;
                }
            }
            if (!found)
                node.setParentId(-1);
            checkCurrent = node.getParentId() == -1;
        }
        if (checkCurrent && node.getCurrentPage() == firstPage) {
            this.renderer.setMode(2);
        } else {
            this.renderer.setMode(0);
            if (stopRequested)
                this.renderer.setMode(2);
        }
        // Find current region.
        ZoomRegion region = firstPage.findRegionAt(x, y);
        ZoomRegion previous = node.getCurrentPage();
        node.setCurrentPage(region);
        if (!stopRequested)
            if (region == previous && node.getParentId() == previousParentId)
                return;
        region.showStatusText();
        refreshView();
    }

    public void ca(Object value) {
        target = value;
    }

    /**
     * Only null clears the renderer; any other value is ignored.
     */
    public void ga(Object value) {
        if (value == null) {
            renderer.clear();
        }
    }

    /**
     * Returns 1 while masks are disabled; otherwise 1 only while the worker is waiting.
     */
    public int isDone() {
        if (isMasksEnabled()) {
            return isPainting() ? 1 : 0;
        }
        return 1;
    }

    // The public methods below queue actions for the worker thread
    // while masksEnabled is set.

    public void setArrowColor(String color) {
        if (isMasksEnabled())
            enqueue(new SetArrowColorAction(color));
    }

    public void setArrowThinColor(String color) {
        if (isMasksEnabled())
            enqueue(new SetArrowThinColorAction(color));
    }

    public void setArrowSize(int arrowSize) {
        if (isMasksEnabled())
            enqueue(new SetArrowSizeAction(arrowSize));
    }

    public void setZoomMode(int mode) {
        if (isMasksEnabled())
            enqueue(new SetZoomModeAction(mode));
    }

    public void sleep(int ms) {
        if (isMasksEnabled())
            enqueue(new SleepAction(ms));
    }

    public void zoomToTag(String tag) {
        if (isMasksEnabled())
            enqueue(new PageNavigator(tag));
    }

    public void setZoomTime(int zoomTime) {
        if (isMasksEnabled())
            enqueue(new SetZoomTimeAction(zoomTime));
    }

    public void setArrowStyle(int style) {
        if (isMasksEnabled())
            enqueue(new SetArrowStyleAction(style));
    }

    public void setStartView(String id) {
        if (isMasksEnabled())
            enqueue(new SetStartViewAction(id));
    }

    public void fadeToTag(String tag) {
        if (isMasksEnabled())
            enqueue(new PageLink(tag));
    }

    public void loadParameters2(String source, int index) {
        if (isMasksEnabled())
            enqueue(new LoadParametersAction(source, index, 0, null));
    }

    public void loadParametersTag3(String source, int index, String tag) {
        if (isMasksEnabled())
            enqueue(new LoadParametersAction(source, index, 0, tag));
    }

    public void loadParameters3(String source, int index, int count) {
        if (isMasksEnabled())
            enqueue(new LoadParametersAction(source, index, count, null));
    }

    public void loadParametersTag4(String source, int index, int count, String tag) {
        if (isMasksEnabled())
            enqueue(new LoadParametersAction(source, index, count, tag));
    }

    /**
     * Sends a frame of pixels to the image consumer and repaints.
     */
    public synchronized void pushFrame(Object frame) {
        if (frame == null)
            return;
        if (consumer != null) {
            consumer.setPixels(0, 0, width, height, colorModel, (int[]) frame, 0, width);
            consumer.imageComplete(2);
            paintOffscreen();
        }
    }

    /**
     * Overridden so the applet is not cleared before drawing; the offscreen image is drawn
     * straight over it.
     */
    public void update(Graphics g1) {
        paintOffscreen();
    }

    public void paint(Graphics g1) {
        paintOffscreen();
    }

    /** paints the offscreen image */
    private synchronized void paintOffscreen() {
        Graphics graphics = getGraphics();
        if (graphics == null)
            return;
        if (offscreenImage != null)
            graphics.drawImage(offscreenImage, 0, 0, width, height, null);
    }

    /**
     * Only one consumer is kept, and a new one replaces the previous one. Hints 30 are
     * TOPDOWNLEFTRIGHT, COMPLETESCANLINES, SINGLEPASS and SINGLEFRAME (2+4+8+16).
     */
    public synchronized void addConsumer(ImageConsumer cons) {
        this.consumer = cons;
        this.consumer.setDimensions(width, height);
        this.consumer.setHints(30);
        this.consumer.setColorModel(this.colorModel);
    }

    /**
     * Reports every consumer as registered, whatever is passed.
     */
    public synchronized boolean isConsumer(ImageConsumer cons) {
        return true;
    }

    public synchronized void removeConsumer(ImageConsumer cons) {
    }

    /**
     * Only registers the consumer; pixels arrive later through pushFrame.
     */
    public void startProduction(ImageConsumer cons) {
        this.addConsumer(cons);
    }

    public void requestTopDownLeftRightResend(ImageConsumer cons) {
    }

    // Decodes a string scrambled with a repeating five-key XOR.
    private static String unscrambleText(String text) {
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            switch (index % 5) {
                case 0: {
                    key = 98;
                    break;
                }
                case 1: {
                    key = 28;
                    break;
                }
                case 2: {
                    key = 5;
                    break;
                }
                case 3: {
                    key = 17;
                    break;
                }
                default:
                    key = 125;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        } while (index < length);
        return new String(chars);
    }
}

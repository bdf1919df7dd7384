package telmenix;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;
import javax.imageio.ImageIO;

import org.junit.Assume;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Zoom engine and queued commands on a started viewer. An applet needs a display
 * (run under xvfb-run); headless these tests are skipped.
 */
public class ViewerJobsTest {
  static final int W = 64, H = 48, RED = 0xff0000, BLUE = 0x0000ff, GREEN = 0x00ff00;

  @Rule public TemporaryFolder dir = new TemporaryFolder();
  TelmeNix viewer;
  PageTree tree;
  ZoomNode node;
  Page top, inner;
  final Vector frames = new Vector();

  @Before
  public void startViewer() throws Exception {
    Assume.assumeFalse(GraphicsEnvironment.isHeadless());
    File page = dir.newFile("index.html");
    FileWriter w = new FileWriter(page);
    w.write("<applet code=\"telmenix.TelmeNix\" width=\"" + W + "\" height=\"" + H + "\"></applet>");
    w.close();
    ViewerHost host = new ViewerHost(page);
    viewer = new TelmeNix();
    viewer.setStub(host);
    viewer.setSize(host.width, host.height);
    try {
      viewer.init();
    } catch (RuntimeException hiddenBannerText) {
      // init stops after taking its size (TelmeNix.printBanner)
    }
    // what AppletHelper.fetchViewerState stores once it finds its (hidden) method
    viewer.sdb(host.getDocumentBase());
    viewer.start();
    viewer.stop(); // its run would stop on the hidden param names (PageTree.readParameters)
    Thread.sleep(300);

    tree = new PageTree(viewer);
    viewer.setSession(tree);
    node = new ZoomNode(viewer, tree);
    tree.putNode("a.par", node);
    tree.setRootNode(node);
    tree.setCurrentNode(node);
    top = node.getOrCreatePage(0);
    inner = node.getOrCreatePage(1);
    top.setName(PageTest.code(13, 0, 0, W, H, 0));
    inner.setName(PageTest.code(13, 0, 0, W / 2, H / 2, 0));
    top.addChild(inner);
    inner.setParent(top);
    top.dispatch(13, new PageEvent());
    node.setRootPage(top);
    node.setFirstPage(top);

    viewer.addConsumer(new ImageConsumer() {
      public void setPixels(int x, int y, int w, int h, ColorModel m, int[] p, int off, int scan) { frames.addElement(p.clone()); }
      public void setPixels(int x, int y, int w, int h, ColorModel m, byte[] p, int off, int scan) { }
      public void setDimensions(int w, int h) { }
      public void setProperties(Hashtable props) { }
      public void setColorModel(ColorModel m) { }
      public void setHints(int hints) { }
      public void imageComplete(int status) { }
    });
  }

  /** Gives a page the tag its .par record names (Page.load's keys are hidden). */
  static void tag(Page page, String tag) throws Exception {
    Field f = Page.class.getDeclaredField("shapeId");
    f.setAccessible(true);
    f.set(page, tag);
  }

  /** Gives a page the image its .par record names (Page.load's keys are hidden). */
  void image(Page page, int left, int right) throws Exception {
    BufferedImage img = new BufferedImage(W, H, BufferedImage.TYPE_INT_RGB);
    for (int y = 0; y < H; y++)
      for (int x = 0; x < W; x++)
        img.setRGB(x, y, x < W / 2 ? left : right);
    File file = dir.newFile("p" + page.getNumber() + ".png");
    ImageIO.write(img, "png", file);
    ContentHolder holder = new ContentHolder(file.toURI().toString(), new Dimension(W, H));
    holder.setData(Files.readAllBytes(file.toPath()));
    Field f = Page.class.getDeclaredField("image");
    f.setAccessible(true);
    f.set(page, holder);
  }

  static int at(Object frame, int x, int y) { return ((int[]) frame)[y * W + x] & 0xffffff; }

  static void assertColour(int expected, int actual) {
    for (int shift = 0; shift <= 16; shift += 8)
      assertEquals(Integer.toHexString(actual), (expected >> shift & 0xff) > 0x80, (actual >> shift & 0xff) > 0x80);
  }

  @Test
  public void zoomEngineRendersZoomInAndOutBetweenPageAndParent() throws Exception {
    image(top, RED, BLUE);
    image(inner, GREEN, GREEN);
    viewer.getRenderer().setSourcePixels(top.render());
    tree.setZoomLimit(100);

    new GoToPageCommand(inner).execute(viewer);
    int n = frames.size();
    assertTrue(n > 3);
    assertColour(BLUE, at(frames.firstElement(), 54, 24));   // starts at the parent view
    assertColour(RED, at(frames.elementAt(n - 2), 54, 24));  // ends on the page's quarter of it
    assertColour(RED, at(frames.elementAt(n - 2), 10, 24));
    assertColour(GREEN, at(frames.lastElement(), 54, 24));   // then shows the page's own image
    assertSame(inner, node.getFirstPage());

    frames.clear();
    new AdvanceCommand().execute(viewer);
    assertColour(RED, at(frames.firstElement(), 54, 24));
    assertColour(BLUE, at(frames.lastElement(), 54, 24));
    assertSame(top, node.getFirstPage());
  }

  @Test
  public void queuedCommandsRunInOrderAndChangeTheModel() {
    EventQueue queue = new EventQueue();
    queue.add(new ArrowColorCommand("ff0000"));
    queue.add(new ArrowColorCommand("00ff00"));
    queue.add(new ArrowThinColorCommand("0000ff"));
    queue.add(new ArrowSizeCommand(1));
    queue.add(new ArrowStyleCommand(0));
    queue.add(new ZoomTimeCommand(250));
    while (!queue.isEmpty())
      queue.take().execute(viewer);

    assertEquals(0x00ff00, node.getColor());
    assertEquals(0x0000ff, node.getDisplayColor());
    assertEquals(1, node.getArrowSize());
    assertEquals(0, node.getShape());
    assertEquals(250, tree.getZoomLimit());
  }

  /** The queue run() makes first (TelmeNix.run), before it stops on the hidden param names. */
  EventQueue startQueue() throws Exception {
    Field f = TelmeNix.class.getDeclaredField("eventQueue");
    f.setAccessible(true);
    f.set(viewer, new EventQueue());
    return (EventQueue) f.get(viewer);
  }

  /** Clicks the popup menu's zoom-out item. */
  void zoomOutFromPopup() throws Exception {
    Field m = ZoomPopupMenu.class.getDeclaredField("popupMenu");
    m.setAccessible(true);
    PopupMenu menu = (PopupMenu) m.get(new ZoomPopupMenu(viewer));
    menu.getItem(0).dispatchEvent(new ActionEvent(menu.getItem(0), ActionEvent.ACTION_PERFORMED, ""));
  }

  @Test
  public void popupZoomOutItemQueuesAZoomOut() throws Exception {
    EventQueue queue = startQueue();

    node.setFirstPage(inner);
    zoomOutFromPopup();
    assertTrue(queue.take() instanceof AdvanceCommand);
    assertTrue(queue.isEmpty());

    // on the top view there is nothing to zoom out to
    node.setFirstPage(top);
    zoomOutFromPopup();
    assertTrue(queue.isEmpty());
  }

  @Test(timeout = 10000)
  public void aCommandQueuedWhileTheViewerIsBusyIsRunWithoutWaiting() throws Exception {
    EventQueue queue = startQueue();
    node.setFirstPage(inner);
    zoomOutFromPopup(); // queued while the viewer is not waiting for a frame, so nothing wakes it
    Method waitForEvent = TelmeNix.class.getDeclaredMethod("waitForEvent");
    waitForEvent.setAccessible(true);
    waitForEvent.invoke(viewer); // the next turn of TelmeNix.run
    assertTrue(queue.take() instanceof AdvanceCommand);
  }

  @Test
  public void aNeighbourThatFailsToLoadFailsTheLinkingOfTheNode() throws Exception {
    // the title that parseFile reads for a neighbour under a hidden key
    Method setTitleAt = ZoomNode.class.getDeclaredMethod("setTitleAt", int.class, String.class);
    setTitleAt.setAccessible(true);
    setTitleAt.invoke(node, 0, new File(dir.getRoot(), "missing.par").toURI().toString());
    assertFalse(node.initChildren());
  }

  @Test
  public void startViewIsTheFirstPageShown() throws Exception {
    image(top, RED, BLUE);
    image(inner, GREEN, GREEN);
    tag(inner, "inner");

    new StartViewCommand("inner").execute(viewer);
    int[] shown = tree.loadPixels();
    assertSame(inner, node.getFirstPage());
    assertColour(GREEN, at(shown, 54, 24));

    // a tag no page has falls back to the node's first page
    new StartViewCommand("none").execute(viewer);
    shown = tree.loadPixels();
    assertSame(top, node.getFirstPage());
    assertColour(BLUE, at(shown, 54, 24));
  }
}

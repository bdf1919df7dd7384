/*
 * Tests MainController's chaining of neighbouring images into rows and columns, the view list of a
 * project and the slot numbering, by running its static methods on images linked the way the
 * program links them. Every test shares MainController's static fields and the single ZoomPanel
 * built once, so @Before and @After reset the project, the browser and tile mode around each test.
 * A daemon thread disposes and counts each dialog the program shows, and any counted dialog fails
 * the test. Jobs that end by refreshing the missing slot buttons go through
 * toleratingMissingSlotButtons.
 */
package enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import enterprise.gui.LoadPanel;
import enterprise.gui.ZoomPanel;
import enterprise.gui.ZoomPanelMenu;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;

/**
 * Jobs 5 and 6: the chains of the image slots and the view list of a project, through MainController as the
 * program calls them. The slot buttons (MainController.iconButtons) never exist: MainFrame makes them and stops on
 * hidden strings (ImageSlotButton.jbInit: Class.forName(""); MainFrame: isWindowsPlatform()), so every job that
 * refreshes the slot icons stops there, after its work on the images. For the same reason loadImage (which starts
 * at mainFrame.progressBar) cannot run: load() links the images as it does. Needs a display (xvfb-run).
 */
public class ChainsAndViewsTest {

    /**
     * Built once for the class because making a LoadPanel shows the start-image message; each test
     * links it back into MainController.
     */
    private static ZoomPanel browser;
    /**
     * Written by the closer on the event thread and read and reset by the test thread, hence
     * atomic.
     */
    private static final AtomicInteger messages = new AtomicInteger();
    private static Thread closer;

    @BeforeClass
    public static void imageBrowserAsTheMainWindowMakesIt() throws Exception {
        // closes and counts the modal messages of the program, so that a broken job fails instead of waiting
        closer = new Thread(() -> {
            try {
                while (true) {
                    // Windows are looked at on the event dispatch thread, and invokeAndWait makes
                    // each sweep finish before the 50 ms pause.
                    SwingUtilities.invokeAndWait(() -> {
                        for (Window w : Window.getWindows()) {
                            if (w instanceof JDialog && w.isShowing()) {
                                messages.incrementAndGet();
                                w.dispose();
                            }
                        }
                    });
                    Thread.sleep(50);
                }
            } catch (Exception stopped) {
                // interrupted by closeMessagesNoMore
            }
        });
        // A daemon thread cannot keep the JVM running if closeMessagesNoMore is never reached.
        closer.setDaemon(true);
        closer.start();
        // MainFrame: primaryPanel = new LoadPanel(); MainController.imageBrowser = primaryPanel.imageBrowser.
        // Its start image (ZoomPanel.loadStartImage) needs the licence, then a hidden class name; it says so in a message.
        browser = new LoadPanel().imageBrowser;
    }

    @AfterClass
    public static void closeMessagesNoMore() throws InterruptedException {
        // The interrupt ends the sleep or the wait with an exception, which leaves the loop; join
        // then waits until the thread has stopped.
        closer.interrupt();
        closer.join();
    }

    @Before
    public void noProject() {
        // Set again for each test because closeProject clears it; a null project lets the first
        // load create the project, and the reset counter drops the start-image message shown while
        // the browser was built.
        MainController.imageBrowser = browser;
        MainController.currentProject = null;
        MainController.tileMode = false;
        messages.set(0);
    }

    @After
    public void closeProject() {
        MainController.currentProject = null;
        MainController.imageBrowser = null;
        MainController.tileMode = false;
        // Any dialog the closer disposed during the test means a job failed and reported it in a
        // message.
        assertEquals("messages the program showed", 0, messages.get());
    }

    @Test
    public void theEastSlotMenuChainsTheRowIntoARingAndUnchainsIt() {
        // a makes the project; b and c each go to the right of the image shown before, giving the
        // row a, b, c.
        ZoomNode a = load("a.jpg", 12);
        ZoomNode b = load("b.jpg", 8);
        ZoomNode c = load("c.jpg", 8);
        ZoomPanelMenu east = new ZoomPanelMenu(4, 0); // ImageSlotButton(IMAGE_SLOT_0)'s menu
        // The slot's menu must really offer the item, or clicking it would test nothing the user
        // can reach.
        assertTrue(Arrays.asList(east.getComponents()).contains(east.chainHorisontalItem));

        toleratingMissingSlotButtons(() -> click(east.chainHorisontalItem));
        // Chaining closes the row into a ring: the right of c wraps around to a.
        assertSame(a, c.right);
        assertSame(c, a.left);
        assertSame(b, a.right);
        assertTrue(a.active && b.active && c.active);
        assertFalse(a.locked || b.locked || c.locked);

        toleratingMissingSlotButtons(() -> click(east.chainHorisontalItem));
        // Unchaining clears the active flags; the left walk must then reach an end, and the right
        // walk must list each of the three once.
        assertFalse(a.active || b.active || c.active);
        ZoomNode end = c;
        while (end.left != null) {
            end = end.left;
        }
        HashSet<ZoomNode> row = new HashSet<>();
        for (; end != null; end = end.right) {
            assertTrue("the row is still a ring", row.add(end));
        }
        assertEquals(new HashSet<>(Arrays.asList(a, b, c)), row);
    }

    @Test
    public void theTopMenuChainsBothWaysAndTheSouthSlotMenuUnchainsTheColumn() {
        // b goes right of a, c goes below b, and the browser shows c.
        ZoomNode a = load("a.jpg", 12);
        ZoomNode b = load("b.jpg", 8);
        ZoomNode c = load("c.jpg", 9);
        toleratingMissingSlotButtons(() -> MainController.moveImage(3)); // back north to b
        // Slot 4 is the image shown, so b is shown again before the menus act on it.
        assertSame(b, MainController.getImageAt(4));

        ZoomPanelMenu top = new ZoomPanelMenu(12, 12);
        ZoomPanelMenu south = new ZoomPanelMenu(5, 1);
        assertTrue(Arrays.asList(top.getComponents()).contains(top.chainBothItem));
        assertTrue(Arrays.asList(south.getComponents()).contains(south.chainVerticalItem));

        // Chaining both ways rings the row a, b and the column b, c; a row chain sets active and a
        // column chain sets locked.
        toleratingMissingSlotButtons(() -> click(top.chainBothItem));
        assertSame(a, b.right);
        assertSame(b, a.left);
        assertSame(b, c.below);
        assertSame(c, b.above);
        assertTrue(a.active && b.active && !c.active);
        assertTrue(b.locked && c.locked && !a.locked);

        // Unchaining the column breaks only its wrap-around links, keeps b above c, clears the
        // locks and leaves the row active.
        toleratingMissingSlotButtons(() -> click(south.chainVerticalItem));
        assertSame(c, b.below);
        assertSame(b, c.above);
        assertNull(b.above);
        assertNull(c.below);
        assertFalse(b.locked || c.locked);
        assertTrue(a.active && b.active);
    }

    @Test
    public void anOpenedProjectGetsItsChainsBackFromItsRings() {
        // openWs links the images as the project files hold them, chains included, then calls checkForAndCreateChains
        ZoomNode a = load("a.jpg", 12);
        // b and c extend a to the right, and d goes below c; then c's right is joined to a to
        // close the row.
        ZoomNode b = load("b.jpg", 8);
        ZoomNode c = load("c.jpg", 8);
        ZoomNode d = load("d.jpg", 9);
        c.right = a;
        a.left = c;
        // Moving north to c and then left twice brings the browser back to a, so e is loaded below
        // a.
        toleratingMissingSlotButtons(() -> MainController.moveImage(3));
        toleratingMissingSlotButtons(() -> MainController.moveImage(2));
        toleratingMissingSlotButtons(() -> MainController.moveImage(2));
        ZoomNode e = load("e.jpg", 9);
        // e's below joined to a closes the column a, e into a ring.
        e.below = a;
        a.above = e;

        MainController.checkForAndCreateChains();

        assertTrue(a.active && b.active && c.active);
        // d belongs to no ring, and e is in a column only, so neither is active.
        assertFalse(d.active || e.active);
        assertTrue(a.locked && e.locked);
        assertFalse(b.locked || c.locked || d.locked);
    }

    @Test
    public void theViewListHoldsEveryViewOfTheProjectOnceAndKnowsTheirNames() {
        ZoomNode a = load("a.jpg", 12);
        // draw puts each view into the view shown, starting with the image's own overlay.
        ZoomView window = draw(a, a.overlayLink, "window");
        ZoomNode b = load("b.jpg", 8);
        ZoomView door = draw(b, b.overlayLink, "door");
        ZoomView lock = draw(b, door, "lock"); // drawn after clicking into the door

        Object[] all = MainController.getViewArray();
        // Five views: two image overlays and the three drawn ones, each listed once.
        assertEquals(5, all.length);
        assertEquals(new HashSet<>(Arrays.asList(a.overlayLink, window, b.overlayLink, door, lock)),
                new HashSet<>(Arrays.asList(all)));
        assertSame(a, window.document);
        assertSame(b, door.document);
        assertSame(b, lock.document);
        assertEquals(1, door.childCount);

        Vector closeups = MainController.getViews(b, new Vector()); // as ZoomExporter.saveCloseups counts them
        // b's close-ups are its overlay, door and lock; passing the filled vector again adds none
        // of them twice.
        assertEquals(3, closeups.size());
        assertEquals(3, MainController.getViews(b, closeups).size());

        // The name matches without regard to case, and the view passed in is left out, so door
        // does not find itself.
        assertTrue(MainController.listViews("DOOR", lock));
        assertTrue(MainController.listViews("door", window));
        assertFalse(MainController.listViews("door", door));
        assertFalse(MainController.listViews("roof", lock));
        // An empty name finds nothing even though views exist.
        assertFalse(MainController.listViews("", lock));
    }

    @Test
    public void theSlotNumbersOfImagesDeleteButtonsAndLoadsMeetOnTheSameNeighbours() {
        ZoomNode top = load("top.jpg", 12);
        ZoomNode[] loaded = new ZoomNode[4];
        for (int slot = 0; slot < 4; slot++) {
            loaded[slot] = load("n" + slot + ".jpg", slot + 8);
            // Tag 8 puts the new image right of top, and moving 2 steps back; in general move
            // (slot+2)%4 is the opposite of tag slot+8.
            final int back = (slot + 2) % 4;
            toleratingMissingSlotButtons(() -> MainController.moveImage(back));
            assertSame(top, MainController.getImageAt(4));
        }
        for (int slot = 0; slot < 4; slot++) {
            // Slot numbers 0 to 3 and delete buttons 4 to 7 must name the same neighbour of the
            // image shown.
            assertSame(loaded[slot], MainController.getImageAt(slot));
            assertSame(loaded[slot], MainController.getImageAtDeleteButtonNumber(slot + 4));
        }
        assertSame(top, MainController.getImageAt(12));

        ZoomNode replacement = new ZoomNode();
        // Replacing the south neighbour must show through both numberings.
        MainController.setImageAt(1, replacement); // as changeImage puts a new image in a slot
        assertSame(replacement, MainController.getImageAt(1));
        assertSame(replacement, MainController.getImageAtDeleteButtonNumber(5));
    }

    @Test
    public void aFreeZoomLaysItsViewsOverlappingAsTheImageIsWiderThanTheProject() throws Exception {
        // The free-zoom maker is private, so it is called through reflection with a null target,
        // as it is static.
        Method freeZoom = MainController.class.getDeclaredMethod("makeFreeZoomForAnImage", ZoomNode.class);
        freeZoom.setAccessible(true);
        Dimension working = browser.workingSize;
        // The shared browser's working size is set to 700 by 700 and restored in finally so later
        // tests see the old size.
        browser.workingSize = new Dimension(700, 700);
        try {
            // {image width / project width, views a side, overlap}: 7 a side while that overlap is in 0.1..0.33
            double[][] fields = {{6, 7, 1 / 6.0}, {4, 5, 0.25}, {4.8, 5, 0.1}, {1, 5, 0.33}};
            for (double[] f : fields) {
                // A null project makes load create a new project for each row, whose width is then
                // set to 1000.
                MainController.currentProject = null;
                ZoomNode image = load("a.jpg", 12);
                image.size = new Dimension((int) (1000 * f[0]), 1000);
                MainController.currentProject.width = 1000;
                freeZoom.invoke(null, image);
                List<?> views = image.overlayLink.children;
                assertEquals(f[1] * f[1], views.size(), 0);
                // For {4, 5, 0.25}: 25 views, and the first is 700 / 5 * 1.25 = 175 wide; for {6,
                // 7, 1/6} it is 100 * 7/6, about 116.67.
                assertEquals(700 / f[1] * (1 + f[2]), ((ZoomView) views.get(0)).width, 0.01);
            }
        } finally {
            browser.workingSize = working;
        }
    }

    /** Links a new image as MainController.loadImage does for the slot buttonTag (8..11; the first makes the project). */
    private static ZoomNode load(String file, int buttonTag) {
        ZoomNode newImage = new ZoomNode();
        newImage.path = file;
        newImage.href = file;
        ZoomView overlay = new ZoomView();
        newImage.overlayLink = overlay;
        overlay.document = newImage;
        ZoomSettings project = MainController.currentProject;
        // The first image makes the project, is hidden and becomes its view; buttonTag is not
        // checked on this branch.
        if (project == null) {
            project = new ZoomSettings();
            project.enabled = true;
            newImage.hidden = true;
            project.view = newImage;
            MainController.currentProject = project;
        } else {
            // The new image is linked to the image the browser shows, on the side the tag picks,
            // and both links are set so either image reaches the other.
            ZoomNode doc = MainController.imageBrowser.doc;
            switch (buttonTag) {
                case 8: newImage.left = doc; doc.right = newImage; break;
                case 9: newImage.above = doc; doc.below = newImage; break;
                case 10: newImage.right = doc; doc.left = newImage; break;
                case 11: newImage.below = doc; doc.above = newImage; break;
                default: fail("no slot " + buttonTag);
            }
        }
        newImage.source = project;
        overlay.template = project;
        // The new image becomes the one shown, so the next load links to it.
        MainController.imageBrowser.doc = newImage;
        return newImage;
    }

    /** A view drawn as ZoomPanel adds it: into the view shown (doc.secondaryLink), named by the user. */
    private static ZoomView draw(ZoomNode doc, ZoomView shown, String name) {
        // The view is added to whatever view is shown; its name is held in errorText.
        doc.secondaryLink = shown;
        ZoomView view = new ZoomView(10, 10, 40, 30, 0.0);
        view.errorText = name;
        doc.secondaryLink.addChild(view);
        return view;
    }

    private static void click(JMenuItem item) {
        // A button-1 press is sent straight to the item, so the menu reacts without the item being
        // shown on screen.
        item.dispatchEvent(new MouseEvent(item, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0, 1, 1, 1,
                false, MouseEvent.BUTTON1));
    }

    /** Runs a job that ends by updating the main window's slot buttons; without the window it may stop there. */
    private static void toleratingMissingSlotButtons(Runnable job) {
        // Only a NullPointerException thrown in MainController.chainImages or loadIcons is
        // tolerated; one from anywhere else fails the assertions, and any other exception still
        // ends the test.
        try {
            job.run();
        } catch (NullPointerException expected) {
            assertEquals(MainController.class.getName(), expected.getStackTrace()[0].getClassName());
            assertTrue(Arrays.asList("chainImages", "loadIcons").contains(expected.getStackTrace()[0].getMethodName()));
        }
    }
}

package enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JProgressBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import enterprise.handlers2.LicenseInfo;
import enterprise.images.PixelImage;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;

/**
 * Export ("Save as"): MainController.exportOutput and the ProjectExporter.saveImage calls it makes for each image
 * into the chosen folder. A small project: a top image and one image chained to its right, each with a view.
 * The exporter calls stop on the hidden tmp folder (top image) and on the hidden padding of the colours in the .par
 * file (chained image).
 */
public class ExportTest {

    /**
     * Each test gets a fresh folder that becomes lastWorkspace, so the file counts below see only
     * what this export wrote.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ZoomSettings project;
    private ZoomNode top;
    private ZoomNode right;

    @Before
    public void smallProject() {
        // getEdition is overridden to return 5 whatever the empty serial and null list passed in.
        MainController.license = new LicenseInfo("", null) {
            public int getEdition() {
                return 5;
            }
        };
        MainController.defaultSubDir = "proj";
        MainController.defaultName = "obj";
        project = new ZoomSettings();
        project.title = "proj";
        project.imagePath = "proj";
        project.imageName = "obj";
        project.width = 40;
        project.enabled = true;
        top = image("top", true);
        right = image("right", false);
        // The chain is linked both ways: right.left must point back to top.
        top.right = right;
        right.left = top;
        project.view = top;
        MainController.currentProject = project;
        MainController.lastWorkspace = tmp.getRoot().getPath();
        MainController.topUpdated = false;
    }

    @After
    public void forget() {
        // The controller's state is static, so this project, licence and any exporting flag left
        // by a stopped export are cleared for the next test in the same JVM.
        MainController.currentProject = null;
        MainController.license = null;
        MainController.exporting = false;
    }

    @Test
    public void exporterWritesNoPageForTheTopImageAndStartsTheParOfAChainedOne() throws Exception {
        File chosen = new File(tmp.newFolder("out"), "page.html");
        // as exportOutput builds them from the chosen file (the separators are hidden)
        String dirName = chosen.getParentFile().getPath() + "";
        String altDirs = MainController.defaultSubDir + "" + MainController.defaultName + "";

        try {
            ProjectExporter.saveImage(new JProgressBar(), project, top, project.width, dirName, altDirs,
                    chosen.getName(), true, true);
            fail("the page was written");
        } catch (IllegalArgumentException stop) {
            assertEquals("isWindowsPlatform < getTmpDir < doCheckViewerType", where(stop));
        }
        // The first stop came before anything was written: the chosen folder is still empty.
        assertEquals(0, chosen.getParentFile().list().length);

        try {
            ProjectExporter.saveImage(new JProgressBar(), project, right, project.width, dirName, altDirs,
                    chosen.getName(), true, true);
            fail("the par file was written");
        } catch (StringIndexOutOfBoundsException stop) {
            // the background colour is cut to six hex digits after a hidden padding
            assertEquals("trimhex < savePARForExport < saveImage", where(stop));
        }
        // the .par file of the chained image is opened beside the chosen folder: folder + project + object + path
        assertTrue(new File(tmp.getRoot(), "out" + "proj" + "obj" + "right").isFile());
    }

    private ZoomNode image(String path, boolean isTop) {
        ZoomNode node = new ZoomNode();
        // 40 * 20 = 800 pixels, matching the width and height given to size and bounds.
        node.image = new PixelImage(new int[40 * 20], 40, 20, null);
        node.size = new Dimension(40, 20);
        node.bounds = new Dimension(40, 20);
        node.path = path;
        node.href = path + ".png";
        node.hidden = isTop;
        node.source = project;
        node.overlayLink = new ZoomView();
        node.overlayLink.document = node;
        node.overlayLink.template = project;
        node.overlayLink.setNewSize(node.bounds);
        ZoomView view = new ZoomView(10, 5, 20, 10, 0.0);
        view.document = node;
        node.overlayLink.addChild(view);
        return node;
    }

    /** The first three methods of the program on the stack of the stop, innermost first. */
    private static String where(Throwable stop) {
        StringBuilder sb = new StringBuilder();
        int n = 0;
        for (StackTraceElement e : stop.getStackTrace()) {
            // Only program frames count. After the third, n keeps rising but nothing more is
            // appended, and " < " goes before every name but the first.
            if (e.getClassName().startsWith("enterprise.") && n++ < 3) {
                sb.append(n > 1 ? " < " : "").append(e.getMethodName());
            }
        }
        return sb.toString();
    }
}

/*
 * Before each test, builds a one-image project in MainController's static fields, and clears them
 * after. The tests then check that a view's close-up is cut from the image at the view's place and
 * scaled to a requested width, and that ZoomExporter.saveJPEG writes a readable JPEG whose size
 * follows the static jpegQuality.
 */
package enterprise.zoom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import enterprise.handlers2.LicenseInfo;
import enterprise.images.PixelImage;

/**
 * Close-ups (ZoomView.createSubImage with the PixelImage scalers, ZoomExporter.saveJPEG, saveCloseups) and the
 * quality settings that reach them. The image is 40x20, red on the left half and blue on the right, shown at its own
 * size (the overlay view sized as ZoomPanel.setWorkingSize sizes it).
 */
public class CloseupTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private ZoomNode node;
    private ZoomView view;

    @Before
    public void project() {
        // This licence's getEdition always gives 5. forget sets the static back to null, so later
        // tests do not inherit it.
        MainController.license = new LicenseInfo("", null) {
            public int getEdition() {
                return 5;
            }
        };
        int[] pixels = new int[40 * 20];
        for (int i = 0; i < pixels.length; i++) {
            // i % 40 is the column, so columns 0 to 19 are red and columns 20 to 39 are blue.
            pixels[i] = i % 40 < 20 ? 0xffff0000 : 0xff0000ff;
        }
        ZoomSettings project = new ZoomSettings();
        node = new ZoomNode();
        node.image = new PixelImage(pixels, 40, 20, null);
        node.size = new Dimension(40, 20);
        node.href = "made.png";
        node.path = "made";
        node.source = project;
        node.overlayLink = new ZoomView();
        node.overlayLink.document = node;
        node.overlayLink.setNewSize(new Dimension(40, 20));
        project.view = node;
        project.width = 40;
        MainController.currentProject = project;
        // a view drawn over the middle of the image, as ShapeEditor makes it and ZoomPanel adds it
        view = new ZoomView(10, 0, 20, 10, 0.0);
        view.document = node;
        node.overlayLink.addChild(view);
    }

    @After
    public void forget() {
        MainController.currentProject = null;
        MainController.license = null;
        // jpegQuality is static, so it is reset to 0.75 after every test, including those that
        // change it.
        ZoomExporter.jpegQuality = 0.75f;
    }

    @Test
    public void closeUpOfAViewIsCutFromItsPlaceAndScaledUpOrDown() {
        // A width of 80 for a 20-wide view gives a scale of 4 and a height of 10 * 4 = 40. Output
        // column 10 maps to image column 10 + 10 / 4 = 12.5 (red), and column 70 maps to 27.5
        // (blue).
        BufferedImage up = view.createSubImage(node.image, 80, 1.0f, 0); // bilinear
        assertEquals(80, up.getWidth());
        assertEquals(40, up.getHeight());
        assertEquals(0xff0000, up.getRGB(10, 20) & 0xffffff);
        assertEquals(0x0000ff, up.getRGB(70, 20) & 0xffffff);

        // A width of 10 halves the view, so the height is 5. Columns 1 and 8 map to about image
        // columns 12 and 26, on either side of the colour split at 20.
        BufferedImage down = view.createSubImage(node.image, 10, 1.0f, 0); // gaussian
        assertEquals(10, down.getWidth());
        assertEquals(5, down.getHeight());
        assertEquals(0xff0000, down.getRGB(1, 2) & 0xffffff);
        assertEquals(0x0000ff, down.getRGB(8, 2) & 0xffffff);
    }

    @Test
    public void jpegReadsBackAtItsSizeAndLowerQualityMakesASmallerFile() throws Exception {
        // The seeded noise keeps the JPEG from shrinking to almost nothing, so the two qualities
        // give clearly different sizes, and the fixed seed makes every run the same.
        Random random = new Random(5);
        BufferedImage noisy = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 48; y++) {
            for (int x = 0; x < 64; x++) {
                noisy.setRGB(x, y, random.nextInt(0x1000000));
            }
        }
        File high = new File(tmp.getRoot(), "high.jpg");
        File low = new File(tmp.getRoot(), "low.jpg");
        ZoomExporter.jpegQuality = 0.88f; // the high quality menu item's value
        ZoomExporter.saveJPEG(noisy, high.getPath());
        ZoomExporter.jpegQuality = 0.6f; // the low one
        ZoomExporter.saveJPEG(noisy, low.getPath());

        BufferedImage back = ImageIO.read(high);
        assertEquals(64, back.getWidth());
        assertEquals(48, back.getHeight());
        // Only the order of the two sizes is checked, not their values.
        assertTrue(low.length() + " < " + high.length(), low.length() < high.length());
    }
}

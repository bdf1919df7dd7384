package enterprise.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.image.codec.jpeg.ImageFormatException;

import enterprise.MainController;
import enterprise.images.PixelImage;

/**
 * Job 5, import into a slot: ZoomExporter.loadJPEG as ZoomExporter.loadImage calls it. The image suffix that loadJPEG
 * renames away is hidden (""), so every file ends in it: the file loses its suffix before it is read. The error path
 * shows a message: needs a display (xvfb-run); the test closes the message.
 */
public class ImageImportTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void madePngAndJpegAreReadIntoPixelsOfTheirSizeAndColours() throws Exception {
        BufferedImage made = new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 20; y++) {
            for (int x = 0; x < 30; x++) {
                made.setRGB(x, y, x < 15 ? 0xff0000 : 0x0000ff);
            }
        }
        for (String type : new String[] {"png", "jpg"}) {
            File file = new File(tmp.getRoot(), "made_" + type + "." + type);
            ImageIO.write(made, type.equals("jpg") ? "jpeg" : type, file);

            PixelImage pi = ZoomExporter.loadJPEG(file.getPath(), false);

            assertEquals(30, pi.getWidth());
            assertEquals(20, pi.getHeight());
            assertColour(0xff0000, pi.getRGB(3, 10), type.equals("png") ? 0 : 24);
            assertColour(0x0000ff, pi.getRGB(26, 10), type.equals("png") ? 0 : 24);
            assertEquals(pi, MainController.getCurrentImage());
            // the hidden suffix: the file now stands without its ending, and the project's image path follows it
            assertFalse(file.exists());
            assertTrue(new File(tmp.getRoot(), "made_" + type).exists());
            assertEquals(new File(tmp.getRoot(), "made_" + type).getAbsolutePath(), MainController.loadedImagePath);
        }
    }

    @Test
    public void theThumbnailOfAnImportedImageIsScaledDown() {
        int[] pixels = new int[30 * 20];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = i % 30 < 15 ? 0xffff0000 : 0xff0000ff;
        }
        // as ZoomExporter.loadImage makes the thumbnail of the loaded image
        PixelImage thumb = new PixelImage(pixels, 30, 20, null).getScaledInstance(15, 0.1f);
        assertEquals(15, thumb.getWidth());
        assertEquals(10, thumb.getHeight());
        assertColour(0xff0000, thumb.getRGB(3, 5), 24);
        assertColour(0x0000ff, thumb.getRGB(12, 5), 24);
    }

    @Test
    public void unreadableFileFailsTheLoadWithAMessage() throws Exception {
        File file = new File(tmp.getRoot(), "broken.png");
        Files.write(file.toPath(), "not an image".getBytes("UTF-8"));
        MainController.loadFailed = false;
        String[] shown = new String[1];
        Thread user = new Thread(() -> shown[0] = closeMessage());
        user.start();
        try {
            ZoomExporter.loadJPEG(file.getPath(), false);
            fail("an unreadable file was loaded");
        } catch (ImageFormatException expected) {
            // the code's error path
        }
        user.join(30000);
        assertTrue(MainController.loadFailed);
        assertNotNull("no message shown", shown[0]);
    }

    private static void assertColour(int expected, int actual, int tolerance) {
        for (int shift = 0; shift <= 16; shift += 8) {
            int e = (expected >> shift) & 0xff;
            int a = (actual >> shift) & 0xff;
            assertTrue(Integer.toHexString(actual), Math.abs(e - a) <= tolerance);
        }
    }

    /** Waits for the message dialog, closes it and returns its text. */
    private static String closeMessage() {
        for (int i = 0; i < 300; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    String text = String.valueOf(pane.getMessage());
                    w.dispose();
                    return text;
                }
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return null;
            }
        }
        return null;
    }
}

/*
 * Each dialog or table part is driven by calling its handler or event method directly. The tests
 * cover a message window closed by a window event, a login cancelled by its button or by closing,
 * an FTP port that is no number, an image preview after each file choice, and a colour cell
 * renderer given plain text. Where a message may appear, the closer thread from ProjectJobsTest
 * disposes it and is interrupted in a finally block. MainController.settings is shared static
 * state and is reset after every test.
 */
package enterprise.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Properties;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import enterprise.MainController;
import enterprise.ProjectJobsTest;

/**
 * Dialogs and table parts of the main window. They need a display (xvfb-run). Several dialogs stop in jbInit on
 * isWindowsPlatform (a hidden property key) before their buttons are wired, so their handlers are called as the
 * buttons would call them.
 */
public class DialogsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Clears the shared settings so a Properties object set by one test cannot reach the next.
     */
    @After
    public void forget() {
        MainController.settings = null;
    }

    @Test
    public void closingAMessageWindowClosesOnlyThatWindow() {
        MessageDialog dialog = new MessageDialog();
        dialog.pack();
        // pack made the dialog displayable, so the assertion shows that the closing event itself
        // disposed it.
        dialog.processWindowEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertFalse(dialog.isDisplayable());
    }

    @Test
    public void cancellingTheLoginIsNotAcceptingIt() {
        LoginDialog dialog = new LoginDialog(null, "", false, "anna", "zoomdb", "secret", false);
        // A null event is passed, as the button's adapter would pass its own; cancelled must be
        // set and accepted must stay unset.
        new LoginDialog_cancelButton_actionAdapter(dialog).actionPerformed(null);
        assertTrue(dialog.cancelled);
        assertFalse(dialog.accepted);

        dialog = new LoginDialog(null, "", false, "anna", "zoomdb", "secret", false);
        // A fresh dialog is used so the closing path is checked without the flags the cancel
        // button already set.
        dialog.this_windowClosing(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
        assertTrue(dialog.cancelled);
        assertFalse(dialog.accepted);
    }

    @Test
    public void aPortThatIsNoNumberIsNotStored() throws Exception {
        // An empty Properties lets the final assertion prove that neither confirming path stored
        // any key.
        MainController.settings = new Properties();
        FtpSettingsDialog dialog = new FtpSettingsDialog(null, "", false);
        Field port = FtpSettingsDialog.class.getDeclaredField("portField");
        // portField is private, so reflection reaches it to type a port that cannot be parsed.
        port.setAccessible(true);
        ((JTextField) port.get(dialog)).setText("twenty-one");
        Thread user = ProjectJobsTest.closeMessages(new AtomicInteger());
        try {
            dialog.zOKButton_actionPerformed(null);
            // Enter is a second way to confirm the dialog, and it must reject the port as well.
            dialog.this_keyPressed(new KeyEvent(dialog, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        } finally {
            user.interrupt();
        }
        assertTrue(MainController.settings.isEmpty());
        dialog.dispose();
    }

    @Test
    public void thePreviewFollowsTheSelectedFile() throws Exception {
        File narrow = image("narrow.png", 40);
        File wide = image("wide.png", 60);
        ImagePreview preview = new ImagePreview(null, new JFileChooser());
        BufferedImage canvas = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
        // the chooser's property name is hidden (""), so the events are given that name
        preview.propertyChange(new PropertyChangeEvent(this, "", null, narrow));
        // After painting, the icon matches narrow.png, which is 40 pixels wide.
        preview.paint(canvas.getGraphics());
        assertEquals(40, preview.preview.getIconWidth());
        // The event's old value is narrow and its new value is wide, so after the next paint the
        // icon width must become 60.
        preview.propertyChange(new PropertyChangeEvent(this, "", narrow, wide));
        preview.paint(canvas.getGraphics());
        assertEquals(60, preview.preview.getIconWidth());
    }

    @Test
    public void cellsThatHoldNoColourShowTheirValue() {
        JTable table = new JTable(new AbstractTableModel() {
            public int getRowCount() { return 1; }
            public int getColumnCount() { return 2; }
            // A negative row answers "images" and any other row answers "oak"; "oak" names no
            // colour, so the renderer must show it as label text.
            public Object getValueAt(int row, int col) { return row < 0 ? "images" : "oak"; }
        });
        Component cell = new ColorCellRenderer().getTableCellRendererComponent(table, "oak", false, false, 0, 0);
        assertEquals("oak", ((JLabel) cell).getText());
    }

    private File image(String name, int width) throws Exception {
        File f = tmp.newFile(name);
        // Both images are 20 pixels high, so only their widths, 40 and 60, tell them apart in the
        // preview test.
        ImageIO.write(new BufferedImage(width, 20, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}

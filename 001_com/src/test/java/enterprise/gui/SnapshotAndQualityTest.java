package enterprise.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

import enterprise.MainController;

/**
 * Snapshot (MainController.saveThumbnail builds a SnapshotSaveDialog and shows it) and the quality menu
 * (MainMenuBar's high/medium/low items, the custom one's CustomizeQuality dialog). Each stops on a hidden string
 * while it is built; the test builds them as the program does, without showing them. Needs a display (xvfb-run).
 */
public class SnapshotAndQualityTest {

    @Test
    public void snapshotDialogIsBuiltWithoutItsSaveButton() {
        SnapshotSaveDialog dialog = new SnapshotSaveDialog(MainController.mainFrame, "", true);
        try {
            // the field is added, then the button row asks isWindowsPlatform() (System.getProperty("")) and stops
            assertSame(dialog.getContentPane(), dialog.numberField.getParent());
            assertNull(dialog.saveButton.getParent());
            assertNull(dialog.cancelButton.getParent());
        } finally {
            dialog.dispose();
        }
    }

    @Test
    public void customQualityDialogIsBuiltEmptyAndTheMenuBarNotAtAll() {
        CustomizeQuality dialog = new CustomizeQuality(MainController.mainFrame, "", true, MainController.vqFraction);
        try {
            assertEquals("50", dialog.ratioField.getText());
            assertNull(dialog.ratioField.getParent());
            assertNull(dialog.okButton.getParent());
        } finally {
            dialog.dispose();
        }
        try {
            new MainMenuBar(null);
            fail("the menu bar was built");
        } catch (NoClassDefFoundError stop) {
            // its icons are looked up through a hidden class name
            assertEquals("classForName", stop.getStackTrace()[0].getMethodName());
            assertEquals("<init>", stop.getStackTrace()[1].getMethodName());
        }
    }
}

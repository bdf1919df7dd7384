/*
 * Takes a different path depending on the platform. Off Windows it requests a preview, then either
 * uploads at once when the workspace is dirty or opens the FTP settings first and uploads after.
 * On a successful upload it updates the shared dirty and imagesSaved flags. On Windows it instead
 * opens a preview-in-browser settings dialog whose two text values come from stored settings.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemPublish_actionAdapter implements ActionListener {
    MainMenuBar_menuItemPublish_actionAdapter() {
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        if (!MainController.isWindowsPlatform()) {
            MainController.previewRequested = true;
            MainController.checkFlashJava();
            // dirty and skipExport are read only after checkFlashJava has returned.
            if (MainController.dirty && !MainController.skipExport) {
                if (MainController.sendFTP()) {
                    MainController.printRatioMessage(xorChars(""), xorChars(""), 1);
                    MainController.imagesSaved = true;
                }
            } else {
                // skipExport acts once: it is cleared here and the action ends without opening the
                // FTP settings or uploading.
                if (MainController.skipExport) {
                    MainController.skipExport = false;
                    return;
                }
                MainController.ftpSettings();
                // Because of the short-circuit, sendFTP is not called at all when ftpErrorShown is
                // set after the settings step.
                if (!MainController.ftpErrorShown && MainController.sendFTP()) {
                    MainController.printRatioMessage(xorChars(""), xorChars(""), 1);
                    // Setting dirty after a successful upload sends the next publish down the
                    // direct upload branch, unless skipExport is set.
                    MainController.dirty = true;
                    MainController.imagesSaved = true;
                }
            }
        } else {
            PreviewInBrowserSettings settings = new PreviewInBrowserSettings(MainController.mainFrame, xorChars(""), true);
            // The dialog is sized to 600 by 320 before its text is filled and it is shown.
            settings.setSize(600, 320);
            if (MainController.settings.getProperty(xorChars("")) != null) {
                MainController.lastDirectory = MainController.settings.getProperty(xorChars(""));
                // Two directory values are compared case-insensitively, each paired with its own
                // stored property. If neither matches, or that property is absent, the second text
                // becomes a fixed string.
                if (MainController.lastDirectory.equalsIgnoreCase(xorChars(""))
                        && MainController.settings.getProperty(xorChars("")) != null) {
                    settings.initText(MainController.lastDirectory, MainController.settings.getProperty(xorChars("")));
                } else if (MainController.lastDirectory.equalsIgnoreCase(xorChars(""))
                        && MainController.settings.getProperty(xorChars("")) != null) {
                    settings.initText(MainController.lastDirectory, MainController.settings.getProperty(xorChars("")));
                } else {
                    settings.initText(MainController.lastDirectory, xorChars(""));
                }
            } else {
                // Without the stored directory property, lastDirectory keeps whatever value it
                // already had.
                settings.initText(MainController.lastDirectory, xorChars(""));
            }
            settings.show();
        }
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 72);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 47);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 30);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 65);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 121);
                    break;
            }
        }
        return new String(chars);
    }
}

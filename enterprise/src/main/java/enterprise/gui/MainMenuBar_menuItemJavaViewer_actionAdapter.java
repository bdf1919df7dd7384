/*
 * Switches the viewer setting to this item. It selects its item, deselects the flash item, marks
 * chains and images as unsaved, and records the choice in vqSetting, the quality label and the
 * settings. It then stores the snapshot config, reloads MainController.settings from the event
 * handler and blanks matching rows of the tag table. The reload replaces the settings object, so
 * the property write has to come before it.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemJavaViewer_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemJavaViewer_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.menuPanel.menuItemJavaViewer.setSelected(true);
        MainController.chainsClean = false;
        MainController.imagesSaved = false;
        this.menuPanel.menuItemFlashViewer.setSelected(false);
        MainController.vqSetting = xorChars("");
        // Here the fixed prefix comes first and the quality string second, the reverse of the
        // order used by the quality adapters.
        MainController.mainFrame.setVQLabel(xorChars("")
                .concat(String.valueOf(String.valueOf(this.menuPanel.getQualityString()))));
        // This write goes to the settings object that is current now; the reload below swaps in a
        // new object returned by getConfig.
        MainController.settings.setProperty(xorChars(""), xorChars(""));
        MainController.storeSnapshotConfig();
        MainController.getStatusTags();
        MainController.settings = MainController.eventHandler.getConfig(MainController.defaultSubDir);
        MainController.getStatusTags();
        // Clear the value column of every matching row in the tag table
        for (int i = 0; i < MainController.eventHandler.objectTable.tags.size(); i++) {
            if (MainController.eventHandler.objectTable.tags.get(i).equals(xorChars(""))) {
                MainController.eventHandler.objectTable.setValueAt("", i, 1);
            }
        }
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        // Same five-constant XOR scheme with its own constants; for index 9, 9 % 5 = 4 selects the
        // default case and XORs with 49.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 102);
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 114);
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 29);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ 69);
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 49);
                    break;
            }
        }
        return new String(chars);
    }
}

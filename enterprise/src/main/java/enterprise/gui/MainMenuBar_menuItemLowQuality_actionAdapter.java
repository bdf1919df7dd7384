/*
 * Switches image output to the low preset. It selects only its own item of the four quality items,
 * flags images, chains and all views as unsaved, lowers the exporter's JPEG quality and refreshes
 * the quality label.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemLowQuality_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemLowQuality_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        // The four items are made exclusive by hand rather than by a button group, so each quality
        // adapter must deselect every other item.
        this.menuPanel.menuItemLowQuality.setSelected(true);
        this.menuPanel.menuItemHighQuality.setSelected(false);
        this.menuPanel.menuItemMediumQuality.setSelected(false);
        this.menuPanel.menuItemCustomQuality.setSelected(false);
        MainController.chainsClean = false;
        MainController.imagesSaved = false;
        MainController.setAllViewsSavedToTmpStatus(false);
        // 0.6 is the lowest preset; medium and high use 0.75 and 0.88.
        ZoomExporter.jpegQuality = 0.6f;
        // The label is built from the viewer string followed by the result of xorChars.
        MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString())).concat(xorChars("")));
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        // The XOR constant comes from the index mod 5; index 6 gives 6 % 5 = 1 and uses 16.
        char[] chars = str.toCharArray();
        for (int c = 0; c < chars.length; ++c) {
            switch (c % 5) {
                case 0:
                    chars[c] = (char) (chars[c] ^ 15);
                    break;
                case 1:
                    chars[c] = (char) (chars[c] ^ 16);
                    break;
                case 2:
                    chars[c] = (char) (chars[c] ^ 'g');
                    break;
                case 3:
                    chars[c] = (char) (chars[c] ^ '0');
                    break;
                default:
                    chars[c] = (char) (chars[c] ^ ']');
                    break;
            }
        }
        return new String(chars);
    }
}

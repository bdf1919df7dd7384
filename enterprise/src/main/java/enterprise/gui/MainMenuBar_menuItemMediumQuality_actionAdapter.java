/*
 * Switches image output to the medium preset. It selects only its own quality item, flags images,
 * chains and every view as not saved, sets the exporter's JPEG quality to the middle value and
 * updates the quality label.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemMediumQuality_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemMediumQuality_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        // The other three quality items are cleared by hand, since nothing else here keeps the
        // four exclusive.
        this.menuPanel.menuItemMediumQuality.setSelected(true);
        this.menuPanel.menuItemHighQuality.setSelected(false);
        this.menuPanel.menuItemLowQuality.setSelected(false);
        this.menuPanel.menuItemCustomQuality.setSelected(false);
        MainController.chainsClean = false;
        MainController.imagesSaved = false;
        MainController.setAllViewsSavedToTmpStatus(false);
        // 0.75 sits between the low preset, 0.6, and the high preset, 0.88.
        ZoomExporter.jpegQuality = 0.75f;
        // The viewer string comes first, then the result of xorChars.
        MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString())).concat(xorChars("")));
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        // Index mod 5 picks the XOR constant; index 8 gives 8 % 5 = 3 and uses 'W'.
        char[] chars = str.toCharArray();
        for (int c = 0; c < chars.length; ++c) {
            switch (c % 5) {
                case 0:
                    chars[c] = (char) (chars[c] ^ 23);
                    break;
                case 1:
                    chars[c] = (char) (chars[c] ^ 'V');
                    break;
                case 2:
                    chars[c] = (char) (chars[c] ^ 18);
                    break;
                case 3:
                    chars[c] = (char) (chars[c] ^ 'W');
                    break;
                default:
                    chars[c] = (char) (chars[c] ^ '<');
                    break;
            }
        }
        return new String(chars);
    }
}

/*
 * Switches image output to the high preset. It makes its item the only selected one of the four
 * quality items and marks images, chains and all views as unsaved. It then sets the exporter's
 * JPEG quality and refreshes the main frame's quality label.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemHighQuality_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemHighQuality_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        // Exclusive selection is kept by hand, so a new quality item would also have to be
        // deselected here and in the sibling quality adapters.
        this.menuPanel.menuItemHighQuality.setSelected(true);
        this.menuPanel.menuItemMediumQuality.setSelected(false);
        this.menuPanel.menuItemLowQuality.setSelected(false);
        this.menuPanel.menuItemCustomQuality.setSelected(false);
        MainController.chainsClean = false;
        MainController.imagesSaved = false;
        MainController.setAllViewsSavedToTmpStatus(false);
        // 0.88 is the highest of the three presets; the low and medium adapters use 0.6 and 0.75.
        ZoomExporter.jpegQuality = 0.88f;
        // The label is the viewer string followed by the result of xorChars.
        MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString())).concat(xorChars("")));
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        // Each char is XORed with one of five constants chosen by index mod 5; index 7 gives 7 % 5
        // = 2 and uses 29.
        char[] chars = str.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            switch (i % 5) {
                case 0:
                    chars[i] = (char) (chars[i] ^ 'u');
                    break;
                case 1:
                    chars[i] = (char) (chars[i] ^ 'G');
                    break;
                case 2:
                    chars[i] = (char) (chars[i] ^ 29);
                    break;
                case 3:
                    chars[i] = (char) (chars[i] ^ '_');
                    break;
                default:
                    chars[i] = (char) (chars[i] ^ 'u');
                    break;
            }
        }
        return new String(chars);
    }
}

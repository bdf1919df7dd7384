/*
 * Opens the custom quality dialog with the current MainController.vqFraction and, unless it was
 * cancelled, applies the chosen fraction. Applying it marks project data unsaved, copies the
 * fraction to ZoomExporter.jpegQuality and updates the quality menu and label. A fraction exactly
 * equal to one of the three preset values selects that preset's item instead of the custom one;
 * any other value shows its percentage in the label.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemCustomQuality_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemCustomQuality_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        // customQualityCancelled and vqFraction are read only after show() returns, so what
        // follows depends on their values at that moment.
        new CustomizeQuality(MainController.mainFrame,
                xorChars(""), true,
                MainController.vqFraction).show();
        // On cancel nothing changes: the menu selection, the saved flags and the export quality
        // stay as they were.
        if (!MainController.customQualityCancelled) {
            this.menuPanel.menuItemLowQuality.setSelected(false);
            this.menuPanel.menuItemHighQuality.setSelected(false);
            this.menuPanel.menuItemMediumQuality.setSelected(false);
            this.menuPanel.menuItemCustomQuality.setSelected(true);
            // A new quality makes saved output stale: chains and images are marked unsaved, the
            // views' saved-to-temp status is cleared and the exporter takes the new fraction.
            MainController.chainsClean = false;
            MainController.imagesSaved = false;
            MainController.setAllViewsSavedToTmpStatus(false);
            ZoomExporter.jpegQuality = MainController.vqFraction;
            // The comparisons are exact float tests. A fraction of exactly 0.75f moves the
            // selection from the custom item to the medium item, while 0.7499f falls through to
            // the custom branch.
            if (MainController.vqFraction == 0.88f) {
                MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString()))
                        .concat(xorChars("")));
                this.menuPanel.menuItemLowQuality.setSelected(false);
                this.menuPanel.menuItemHighQuality.setSelected(true);
                this.menuPanel.menuItemMediumQuality.setSelected(false);
                this.menuPanel.menuItemCustomQuality.setSelected(false);
            } else if (MainController.vqFraction == 0.75f) {
                MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString()))
                        .concat(xorChars("")));
                this.menuPanel.menuItemLowQuality.setSelected(false);
                this.menuPanel.menuItemHighQuality.setSelected(false);
                this.menuPanel.menuItemMediumQuality.setSelected(true);
                this.menuPanel.menuItemCustomQuality.setSelected(false);
            } else if (MainController.vqFraction == 0.6f) {
                MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(this.menuPanel.getViewerString()))
                        .concat(xorChars("")));
                this.menuPanel.menuItemLowQuality.setSelected(true);
                this.menuPanel.menuItemHighQuality.setSelected(false);
                this.menuPanel.menuItemMediumQuality.setSelected(false);
                this.menuPanel.menuItemCustomQuality.setSelected(false);
            } else {
                // The custom label is the viewer string, then a fixed text, then the fraction as a
                // truncated whole percent. For example, 0.666f gives 66 and 0.5f gives 50.
                MainController.mainFrame.setVQLabel(String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.valueOf(this.menuPanel.getViewerString())))
                        .append(xorChars("")).append((int) (MainController.vqFraction * 100)))));
            }
        }
    }

    // Decodes a string obfuscated with a position-dependent XOR key.
    private static String xorChars(String str) {
        // Each character is XORed with one of five keys picked by its index mod 5, so index 7 uses
        // the case 2 key. The result keeps the input's length.
        char[] chars = str.toCharArray();
        for (int c = 0; c < chars.length; ++c) {
            switch (c % 5) {
                case 0:
                    chars[c] = (char) (chars[c] ^ 86);
                    break;
                case 1:
                    chars[c] = (char) (chars[c] ^ 45);
                    break;
                case 2:
                    chars[c] = (char) (chars[c] ^ 104);
                    break;
                case 3:
                    chars[c] = (char) (chars[c] ^ 39);
                    break;
                default:
                    chars[c] = (char) (chars[c] ^ 109);
                    break;
            }
        }
        return new String(chars);
    }
}

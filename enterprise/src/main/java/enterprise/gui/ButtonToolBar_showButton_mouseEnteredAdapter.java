/*
 * On mouse enter, sets the show button's tool tip from MainController's shared static state: one
 * fixed text while no project is open, otherwise a prefix joined to a settings property when that
 * property exists. Every text passes through decode before use.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_showButton_mouseEnteredAdapter extends MouseAdapter {
    ButtonToolBar_showButton_mouseEnteredAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        // With no current project the settings lookup is skipped entirely; the return keeps the
        // project branch from running.
        if (enterprise.MainController.currentProject == null) {
            ButtonToolBar.getShowButton(toolBar).setToolTipText(decode(""));
            return;
        }
        decode("");
        // If the property is absent the tool tip is not touched and keeps whatever text it last
        // had.
        if (enterprise.MainController.settings.getProperty(decode("")) != null)
            ButtonToolBar.getShowButton(toolBar).setToolTipText(decode("").concat(String.valueOf(String.valueOf(enterprise.MainController.settings.getProperty(decode(""))))));
        enterprise.MainController.settings.getProperty(decode(""));
    }

    /**
     * XORs each character with one of five key characters chosen by index mod 5, so index 7 uses
     * case 2's key; the length is kept, and applying decode twice gives back the input. j is never
     * negative, so default only shares case 4's key.
     */
    private static String decode(String s) {
        char chars[] = s.toCharArray();
        int length = chars.length;
        for (int j = 0; j < length; j++) {
            int index = j;
            char ch = chars[index];
            char key;
            switch (j % 5) {
            case 0: // '\0'
                key = '\005';
                break;

            case 1: // '\001'
                key = 'b';
                break;

            case 2: // '\002'
                key = '[';
                break;

            case 3: // '\003'
                key = '^';
                break;

            case 4: // '\004'
            default:
                key = '#';
                break;
            }
            chars[index] = (char) (ch ^ key);
        }

        return new String(chars);
    }

    private final ButtonToolBar toolBar;
}

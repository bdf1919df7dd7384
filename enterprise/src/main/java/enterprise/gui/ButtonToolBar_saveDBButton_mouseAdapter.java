/*
 * Forwards mouse enter and exit events to the tool bar's saveButtonDB handlers; every other mouse
 * event falls through to MouseAdapter's empty defaults and is ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_saveDBButton_mouseAdapter extends MouseAdapter {
    ButtonToolBar_saveDBButton_mouseAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.saveButtonDB_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        toolBar.saveButtonDB_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

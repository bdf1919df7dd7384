/*
 * Forwards mouse enter and exit events to the tool bar's publish-button handlers; every other
 * mouse event falls through to MouseAdapter's empty defaults and is ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_publishButton_mouseAdapter extends MouseAdapter {
    ButtonToolBar_publishButton_mouseAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.publishButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        toolBar.publishButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

/*
 * Forwards mouse enter and exit events to the tool bar's export-button handlers; every other mouse
 * event falls through to MouseAdapter's empty defaults and is ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_exportButton_mouseAdapter extends MouseAdapter {
    ButtonToolBar_exportButton_mouseAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.exportButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        toolBar.exportButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

/*
 * Relays only mouse-exit events to the tool bar's openButton_mouseExited; enters need the separate
 * entered adapter, and other mouse events are ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_openButton_mouseExitedAdapter extends MouseAdapter {
    ButtonToolBar_openButton_mouseExitedAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseExited(MouseEvent e) {
        toolBar.openButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

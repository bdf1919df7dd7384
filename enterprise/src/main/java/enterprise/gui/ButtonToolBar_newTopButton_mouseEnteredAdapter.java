/*
 * Relays only mouse-enter events to the tool bar's newTopButton_mouseEntered; exits need the
 * separate exited adapter, and other mouse events are ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_newTopButton_mouseEnteredAdapter extends MouseAdapter {
    ButtonToolBar_newTopButton_mouseEnteredAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.newTopButton_mouseEntered(e);
    }

    private final ButtonToolBar toolBar;
}

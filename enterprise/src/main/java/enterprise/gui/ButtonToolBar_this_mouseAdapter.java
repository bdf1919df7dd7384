/*
 * Relays mouse-enter events on the tool bar itself to its this_mouseEntered handler; all other
 * mouse events are ignored.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonToolBar_this_mouseAdapter extends MouseAdapter {
    ButtonToolBar_this_mouseAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.this_mouseEntered(e);
    }

    private final ButtonToolBar toolBar;
}

package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure extends MouseAdapter {
    ButtonPanelClosure(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.this_mouseEntered(e);
    }

    private final ButtonToolBar toolBar;
}

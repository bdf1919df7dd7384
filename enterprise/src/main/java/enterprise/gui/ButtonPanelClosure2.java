package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure2 extends MouseAdapter {
    ButtonPanelClosure2(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.newTopButton_mouseEntered(e);
    }

    private final ButtonToolBar toolBar;
}

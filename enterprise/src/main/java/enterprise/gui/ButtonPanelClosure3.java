package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure3 extends MouseAdapter {
    ButtonPanelClosure3(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseExited(MouseEvent e) {
        toolBar.newTopButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

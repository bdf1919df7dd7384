package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure5 extends MouseAdapter {
    ButtonPanelClosure5(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseExited(MouseEvent e) {
        toolBar.openButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

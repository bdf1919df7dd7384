package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure9 extends MouseAdapter {
    ButtonPanelClosure9(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.showButton_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        toolBar.showButton_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

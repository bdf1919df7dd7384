package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure4 extends MouseAdapter {
    ButtonPanelClosure4(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.openButton_mouseEntered(e);
    }

    private final ButtonToolBar toolBar;
}

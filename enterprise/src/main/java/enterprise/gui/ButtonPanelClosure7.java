package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure7 extends MouseAdapter {
    ButtonPanelClosure7(ButtonToolBar toolBar) {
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

package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelClosure10 extends MouseAdapter {
    ButtonPanelClosure10(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void mouseEntered(MouseEvent e) {
        toolBar.saveButtonDB_mouseEntered(e);
    }

    public void mouseExited(MouseEvent e) {
        toolBar.saveButtonDB_mouseExited(e);
    }

    private final ButtonToolBar toolBar;
}

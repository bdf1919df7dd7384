package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure11 implements ActionListener {
    ButtonPanelClosure11(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.saveButtonDB_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure15 implements ActionListener {
    ButtonPanelClosure15(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.saveButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure13 implements ActionListener {
    ButtonPanelClosure13(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.openButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

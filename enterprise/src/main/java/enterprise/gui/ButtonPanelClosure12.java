package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure12 implements ActionListener {
    ButtonPanelClosure12(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.publishButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

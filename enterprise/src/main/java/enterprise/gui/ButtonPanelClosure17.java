package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure17 implements ActionListener {
    ButtonPanelClosure17(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.showButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

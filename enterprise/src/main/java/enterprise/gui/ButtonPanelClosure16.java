package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure16 implements ActionListener {
    ButtonPanelClosure16(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.newTopButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

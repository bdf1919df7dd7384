package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonPanelClosure14 implements ActionListener {
    ButtonPanelClosure14(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.exportButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

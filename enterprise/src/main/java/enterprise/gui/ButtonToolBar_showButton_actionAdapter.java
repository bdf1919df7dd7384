/*
 * Relays action events to showButton_actionPerformed on the tool bar given at construction; the
 * final reference ties each adapter to one tool bar.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonToolBar_showButton_actionAdapter implements ActionListener {
    ButtonToolBar_showButton_actionAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.showButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

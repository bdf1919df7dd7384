/*
 * Relays action events to newTopButton_actionPerformed on the tool bar given at construction; the
 * final reference ties each adapter to one tool bar.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonToolBar_newTopButton_actionAdapter implements ActionListener {
    ButtonToolBar_newTopButton_actionAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.newTopButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

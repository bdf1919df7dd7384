/*
 * Relays action events to publishButton_actionPerformed on the tool bar given at construction; the
 * final reference ties each adapter to exactly one tool bar.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonToolBar_publishButton_actionAdapter implements ActionListener {
    ButtonToolBar_publishButton_actionAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.publishButton_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

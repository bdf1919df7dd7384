/*
 * Relays action events to the tool bar's saveButtonDB_actionPerformed; note the handler name puts
 * DB after Button, unlike this class name.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ButtonToolBar_saveDBButton_actionAdapter implements ActionListener {
    ButtonToolBar_saveDBButton_actionAdapter(ButtonToolBar toolBar) {
        this.toolBar = toolBar;
    }

    public void actionPerformed(ActionEvent e) {
        toolBar.saveButtonDB_actionPerformed(e);
    }

    private final ButtonToolBar toolBar;
}

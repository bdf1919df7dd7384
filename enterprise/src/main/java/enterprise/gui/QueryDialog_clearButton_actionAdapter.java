/*
 * Forwards each action event it receives to the query dialog's zSubmitButton_actionPerformed, so
 * the handling stays inside the dialog.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryDialog_clearButton_actionAdapter implements ActionListener {
    QueryDialog_clearButton_actionAdapter(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zSubmitButton_actionPerformed(e);
    }

    private final QueryDialog dialog;
}

/*
 * Forwards each action event it receives to the query dialog's zSubmitSelButton_actionPerformed,
 * so the handling stays inside the dialog.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryDialog_submitSelButton_actionAdapter implements ActionListener {
    QueryDialog_submitSelButton_actionAdapter(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zSubmitSelButton_actionPerformed(e);
    }

    private final QueryDialog dialog;
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DatabaseQueryDialogClosure implements ActionListener {
    DatabaseQueryDialogClosure(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        dialog.zSubmitSelButton_actionPerformed(e);
    }

    private final QueryDialog dialog;
}

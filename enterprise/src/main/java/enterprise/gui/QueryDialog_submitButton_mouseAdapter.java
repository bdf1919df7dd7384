/*
 * On a mouse click, sets MainController's shared canceled flag to false and then disposes the
 * query dialog.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class QueryDialog_submitButton_mouseAdapter extends MouseAdapter {
    QueryDialog_submitButton_mouseAdapter(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public void mouseClicked(MouseEvent e) {
        enterprise.MainController.canceled = false;
        dialog.dispose();
    }

    private final QueryDialog dialog;
}

/*
 * Passes the stored dialog and each action event to the static
 * ProjectSelectDialog.cancelButton_actionPerformed. The adapter adds no logic.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_cancelButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_cancelButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.cancelButton_actionPerformed(this.dialog, event);
   }
}

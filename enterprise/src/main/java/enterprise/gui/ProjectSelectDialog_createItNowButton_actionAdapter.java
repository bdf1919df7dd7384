/*
 * Forwards each action event to the dialog's instance method createItNow_actionPerformed. The
 * sibling adapters instead call static handlers with the dialog as an argument.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_createItNowButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_createItNowButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.dialog.createItNow_actionPerformed(event);
   }
}

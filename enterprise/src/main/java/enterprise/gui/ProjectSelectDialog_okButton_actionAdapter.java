/*
 * Sends each action of the OK button to the static ProjectSelectDialog.okButton_actionPerformed,
 * handing over the dialog this adapter was built with together with the event.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_okButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_okButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.okButton_actionPerformed(this.dialog, event);
   }
}

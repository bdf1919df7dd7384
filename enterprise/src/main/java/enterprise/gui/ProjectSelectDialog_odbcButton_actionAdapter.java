/*
 * Sends each action of the odbc button to the static
 * ProjectSelectDialog.odbcButton_actionPerformed, handing over the dialog this adapter was built
 * with together with the event.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_odbcButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_odbcButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.odbcButton_actionPerformed(this.dialog, event);
   }
}

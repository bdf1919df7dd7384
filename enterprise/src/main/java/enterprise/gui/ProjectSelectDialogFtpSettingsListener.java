/*
 * Calls the static ProjectSelectDialog.ftpSettingsButton_actionPerformed with the stored dialog
 * and each action event. This is the same call the ftpSettingsButton adapter makes.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialogFtpSettingsListener implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialogFtpSettingsListener(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.ftpSettingsButton_actionPerformed(this.dialog, event);
   }
}

/*
 * Calls the static ProjectSelectDialog.ftpSettingsButton_actionPerformed with its dialog and the
 * event. This is the same target ProjectSelectDialogFtpSettingsListener uses.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_ftpSettingsButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_ftpSettingsButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.ftpSettingsButton_actionPerformed(this.dialog, event);
   }
}

/*
 * Passes the stored dialog and each action event to the static
 * ProjectSelectDialog.chooseTemplateButton_actionPerformed. The dialog is fixed at construction.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProjectSelectDialog_chooseTemplateButton_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_chooseTemplateButton_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      ProjectSelectDialog.chooseTemplateButton_actionPerformed(this.dialog, event);
   }
}

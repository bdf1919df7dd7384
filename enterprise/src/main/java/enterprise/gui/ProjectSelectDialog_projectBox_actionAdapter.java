/*
 * Reloads the object list whenever a project is chosen in projectBox: MainController.getObjectList
 * supplies that project's objects, which replace every item of objectBox, and objectNameField is
 * then blanked.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class ProjectSelectDialog_projectBox_actionAdapter implements ActionListener {
   private final ProjectSelectDialog dialog;

   ProjectSelectDialog_projectBox_actionAdapter(ProjectSelectDialog dialog) {
      this.dialog = dialog;
   }

   public void actionPerformed(ActionEvent event) {
      String selectedItem = (String)this.dialog.projectBox.getSelectedItem();
      Object[] objectList = MainController.getObjectList(selectedItem);
      // Clearing comes first, so an empty array from getObjectList leaves objectBox with no items
      // at all.
      this.dialog.objectBox.removeAllItems();

      for(int i = 0; i < objectList.length; ++i) {
         this.dialog.objectBox.addItem(objectList[i]);
      }

      this.dialog.objectNameField.setText("");
      this.dialog.projectBox.setSelectedItem(selectedItem);
   }
}

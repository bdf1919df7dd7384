/*
 * When a project is chosen, shows the preview panel and refills the object combo box from
 * MainController.getObjectList for that project.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class DeleteProjectOrObjectDialog_projectComboBox_actionAdapter implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_projectComboBox_actionAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    String projectName = (String) outer.projectComboBox.
      getSelectedItem();
    outer.imagePanel.setVisible(true);
    outer.imagePanel.requestFocus();
    Object[] altObjectArray = MainController.getObjectList(projectName);
    // Clearing first keeps the previous project's objects out of the list.
    outer.objectComboBox.removeAllItems();

    for (int k = 0; k < altObjectArray.length; k++)
      outer.objectComboBox.addItem(altObjectArray[k]);

    // While the entire check box is ticked the enabled state is left as it is; otherwise the box
    // is enabled only when the project has at least one object, so an empty list disables it.
    if (outer.entireCheckBox.isSelected() == false)
    {
      if (outer.objectComboBox.getItemCount() == 0)
      {
        outer.objectComboBox.setEnabled(false);
      }
      else
        outer.objectComboBox.setEnabled(true);
    }
  }
}

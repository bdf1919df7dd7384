/*
 * When an object is chosen, loads its image via MainController.loadImageIcon for the selected
 * project and object and puts it in the preview panel.
 */
package enterprise.gui;

import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.MainController;

class DeleteProjectOrObjectDialog_objectComboBox_actionAdapter implements ActionListener
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_objectComboBox_actionAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void actionPerformed(ActionEvent actionEvent)
  {
    Image actualImage = MainController.loadImageIcon(
      (String) outer.projectComboBox.getSelectedItem(),
      (String) outer.objectComboBox.getSelectedItem());
    outer.imagePanel.setImage(actualImage);
    // setImage only stores the reference, so this repaint is what puts the new image on screen.
    outer.repaint();
  }
}

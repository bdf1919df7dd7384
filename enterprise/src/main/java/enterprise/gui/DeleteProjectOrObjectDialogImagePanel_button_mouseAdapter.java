/*
 * On hover over the preview button, shows and focuses the dialog's image panel only while the
 * object combo box has items, otherwise hides it; a click refocuses and revalidates the panel.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DeleteProjectOrObjectDialogImagePanel_button_mouseAdapter extends MouseAdapter
{
  private final DeleteProjectOrObjectDialogImagePanel outer;

  DeleteProjectOrObjectDialogImagePanel_button_mouseAdapter(DeleteProjectOrObjectDialogImagePanel owner)
  {
    outer = owner;
  }

  public void mouseEntered(MouseEvent mouseEvent)
  {
    // A project with no objects, item count 0, has nothing to preview, so the panel is hidden.
    if (DeleteProjectOrObjectDialogImagePanel.getOwner(outer).objectComboBox.getItemCount() != 0)
    {
      DeleteProjectOrObjectDialogImagePanel.getOwner(outer).imagePanel.setVisible(true);
      DeleteProjectOrObjectDialogImagePanel.getOwner(outer).imagePanel.requestFocus();
    }
    else
      DeleteProjectOrObjectDialogImagePanel.getOwner(outer).imagePanel.setVisible(false);
  }

  public void mouseClicked(MouseEvent mouseEvent)
  {
    DeleteProjectOrObjectDialogImagePanel.getOwner(outer).imagePanel.requestFocus();
    DeleteProjectOrObjectDialogImagePanel.getOwner(outer).imagePanel.validate();
  }
}

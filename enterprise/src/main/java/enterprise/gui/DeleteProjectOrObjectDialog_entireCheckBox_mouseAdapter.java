/*
 * Relays mouse clicks on the entire check box to the dialog's entireCheckBox_mouseClicked;
 * toggling it from the keyboard raises no mouse click and is not seen here.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DeleteProjectOrObjectDialog_entireCheckBox_mouseAdapter extends MouseAdapter
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_entireCheckBox_mouseAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void mouseClicked(MouseEvent mouseEvent)
  {
    outer.entireCheckBox_mouseClicked(mouseEvent);
  }
}

package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DeleteProjectOrObject$7 extends MouseAdapter
{
  private final DeleteProjectOrObject$ImagePanel outer;

  DeleteProjectOrObject$7(DeleteProjectOrObject$ImagePanel owner)
  {
    outer = owner;
  }

  /**
   * The preview panel is shown only while the object list has items; with an empty list it is
   * hidden.
   */
  public void mouseEntered(MouseEvent mouseEvent)
  {
    if (DeleteProjectOrObject$ImagePanel._access$2(outer).objectComboBox.getItemCount() != 0)
    {
      DeleteProjectOrObject$ImagePanel._access$2(outer).imagePanel.setVisible(true);
      DeleteProjectOrObject$ImagePanel._access$2(outer).imagePanel.requestFocus();
    }
    else
      DeleteProjectOrObject$ImagePanel._access$2(outer).imagePanel.setVisible(false);
  }

  /**
   * Clicking the preview keeps focus on the panel and lays it out again.
   */
  public void mouseClicked(MouseEvent mouseEvent)
  {
    DeleteProjectOrObject$ImagePanel._access$2(outer).imagePanel.requestFocus();
    DeleteProjectOrObject$ImagePanel._access$2(outer).imagePanel.validate();
  }
}

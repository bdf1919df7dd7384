/*
 * Forwards the close button's action to the static TagEditorDialog.close_actionPerformed together
 * with the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditorDialog_closeButton_actionAdapter
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_closeButton_actionAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog.close_actionPerformed(dialog, e);
  }
}

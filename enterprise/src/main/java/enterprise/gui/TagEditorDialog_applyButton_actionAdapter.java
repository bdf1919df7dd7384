/*
 * Forwards the apply button's action to the static TagEditorDialog.apply_actionPerformed together
 * with the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditorDialog_applyButton_actionAdapter
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_applyButton_actionAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog.apply_actionPerformed(dialog, e);
  }
}

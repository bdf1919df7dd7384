/*
 * Forwards the OK button's action to the static TagEditorDialog.ok_actionPerformed together with
 * the dialog this adapter was built with.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditorDialog_okButton_actionAdapter
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_okButton_actionAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog.ok_actionPerformed(dialog, e);
  }
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProTableDialogClosure5
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  ProTableDialogClosure5(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog._access$6(dialog, e);
  }
}

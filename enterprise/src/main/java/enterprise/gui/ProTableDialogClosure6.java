package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProTableDialogClosure6
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  ProTableDialogClosure6(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog._access$7(dialog, e);
  }
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProTableDialogClosure2
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  ProTableDialogClosure2(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    TagEditorDialog._access$3(dialog, e);
  }
}

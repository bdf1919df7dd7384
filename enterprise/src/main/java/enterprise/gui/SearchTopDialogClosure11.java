package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure11
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure11(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    dialog.dispose();
  }
}

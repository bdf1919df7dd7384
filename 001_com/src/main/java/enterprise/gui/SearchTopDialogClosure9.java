package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure9
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure9(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    QueryBuilderDialog.getObjectValueField(dialog).setText("");
    QueryBuilderDialog.getImageValueField(dialog).setText("");
    QueryBuilderDialog.getViewValueField(dialog).setText("");
    QueryBuilderDialog.getResultTable(dialog).clearSelection();
  }
}

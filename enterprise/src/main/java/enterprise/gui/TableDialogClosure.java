package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableDialogClosure extends MouseAdapter {
   private final TagEditDialog owner;

   TableDialogClosure(TagEditDialog owner) {
      this.owner = owner;
   }

   public void mouseClicked(MouseEvent ignored) {
      int index = TagEditDialog._access$0(this.owner).getSelectedRow();
      String default_extension = (String)TagEditDialog._access$0(this.owner).getValueAt(index, 0);
      String default_tag = (String)TagEditDialog._access$0(this.owner).getValueAt(index, 1);
      String default_url = (String)TagEditDialog._access$0(this.owner).getValueAt(index, 2);
      TagEditDialog._access$1(this.owner).setText(default_tag);
      TagEditDialog._access$2(this.owner).setText(default_extension);
      TagEditDialog._access$3(this.owner).setText(default_url);
   }

   public void mouseReleased(MouseEvent event) {
      this.owner.table_mouseReleased(event);
   }
}

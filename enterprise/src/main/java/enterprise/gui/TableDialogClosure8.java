package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TableDialogClosure8 implements ChangeListener {
   private final TagEditDialog owner;

   TableDialogClosure8(TagEditDialog owner) {
      this.owner = owner;
   }

   public void stateChanged(ChangeEvent event) {
      int selectedTab = TagEditDialog._access$10(this.owner).getSelectedIndex();
      TagEditDialog._access$11(this.owner);
      if (selectedTab == 0) {
         TagEditDialog._access$0(this.owner).setModel(TagEditDialog._access$12(this.owner).userObjectTable);
         TagEditDialog._access$13(this.owner, 0);
      } else if (selectedTab == 1) {
         TagEditDialog._access$0(this.owner).setModel(TagEditDialog._access$12(this.owner).userImageTable);
         TagEditDialog._access$13(this.owner, 1);
      } else if (selectedTab == 2) {
         TagEditDialog._access$0(this.owner).setModel(TagEditDialog._access$12(this.owner).userViewTable);
         TagEditDialog._access$13(this.owner, 2);
      }
   }
}

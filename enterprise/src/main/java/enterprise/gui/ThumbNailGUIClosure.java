package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThumbNailGUIClosure implements ActionListener {
   private final SnapshotSaveDialog owner;

   ThumbNailGUIClosure(SnapshotSaveDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.saveButton_actionPerformed(event);
   }
}

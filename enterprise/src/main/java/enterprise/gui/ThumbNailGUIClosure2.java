package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ThumbNailGUIClosure2 implements ActionListener {
   private final SnapshotSaveDialog owner;

   ThumbNailGUIClosure2(SnapshotSaveDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      this.owner.cancelButton_actionPerformed(event);
   }
}

package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewExportViaFTPPanel$2 implements ActionListener {
   private final FtpPreviewDialog exportPanel;

   PreviewExportViaFTPPanel$2(FtpPreviewDialog exportPanel) {
      this.exportPanel = exportPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.exportPanel.cancelButton_actionPerformed(event);
   }
}

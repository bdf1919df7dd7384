package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PreviewExportViaFTPPanel$1 implements ActionListener {
   private final FtpPreviewDialog exportPanel;

   PreviewExportViaFTPPanel$1(FtpPreviewDialog exportPanel) {
      this.exportPanel = exportPanel;
   }

   public void actionPerformed(ActionEvent event) {
      this.exportPanel.previewButton_actionPerformed(event);
   }
}

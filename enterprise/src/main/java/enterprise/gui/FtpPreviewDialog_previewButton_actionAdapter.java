/*
 * Forwards each action event from the preview button to
 * FtpPreviewDialog.previewButton_actionPerformed, passing the event unchanged; the adapter keeps
 * only the dialog reference.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FtpPreviewDialog_previewButton_actionAdapter implements ActionListener {
   private final FtpPreviewDialog previewDialog;

   FtpPreviewDialog_previewButton_actionAdapter(FtpPreviewDialog previewDialog) {
      this.previewDialog = previewDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.previewDialog.previewButton_actionPerformed(event);
   }
}

/*
 * Forwards each action event from the preview dialog's cancel button to
 * FtpPreviewDialog.cancelButton_actionPerformed, passing the event unchanged; the adapter keeps
 * only the dialog reference.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FtpPreviewDialog_cancelButton_actionAdapter implements ActionListener {
   private final FtpPreviewDialog previewDialog;

   FtpPreviewDialog_cancelButton_actionAdapter(FtpPreviewDialog previewDialog) {
      this.previewDialog = previewDialog;
   }

   public void actionPerformed(ActionEvent event) {
      this.previewDialog.cancelButton_actionPerformed(event);
   }
}

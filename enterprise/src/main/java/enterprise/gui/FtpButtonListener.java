/*
 * Relays action events from the dialog's FTP-settings button to ftpButton_actionPerformed, which
 * opens the FTP settings and sets a flag.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FtpButtonListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  FtpButtonListener(PreviewInBrowserSettings Instance) {
    this.Instance = Instance;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.ftpButton_actionPerformed(e);
  }
}

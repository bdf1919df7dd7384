/*
 * Relays action events from the FTP radio button to publishViaFTP_actionPerformed, which switches
 * the dialog's fields into FTP mode.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FtpRadioListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  FtpRadioListener(PreviewInBrowserSettings Instance) {
    this.Instance = Instance;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.publishViaFTP_actionPerformed(e);
  }
}

/*
 * Relays action events from the database radio button to publishViaDB_actionPerformed, which
 * switches the dialog's fields into database mode.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DbRadioListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  DbRadioListener(PreviewInBrowserSettings Instance) {
    this.Instance = Instance;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.publishViaDB_actionPerformed(e);
  }
}

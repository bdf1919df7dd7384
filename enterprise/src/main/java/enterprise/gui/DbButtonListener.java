/*
 * Relays action events from the dialog's database-settings button to dbButton_actionPerformed,
 * which opens the connection settings and sets a flag.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DbButtonListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  DbButtonListener(PreviewInBrowserSettings Instance) {
    this.Instance = Instance;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.dbButton_actionPerformed(e);
  }
}

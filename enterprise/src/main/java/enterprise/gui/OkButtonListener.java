/*
 * Relays action events from the dialog's OK button to okButton_actionPerformed, which saves the
 * choice and runs the publish step.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OkButtonListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  OkButtonListener(PreviewInBrowserSettings dialog) {
    Instance = dialog;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.okButton_actionPerformed(e);
  }
}

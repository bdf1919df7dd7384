/*
 * Relays every action event it receives to the dialog's cancelButton_actionPerformed, which
 * disposes the dialog; jbInit attaches it to the Cancel button.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener implements ActionListener {
  private final PreviewInBrowserSettings Instance;
  CancelButtonListener(PreviewInBrowserSettings dialog) {
    Instance = dialog;
  }
  public void actionPerformed(ActionEvent e) {
    Instance.cancelButton_actionPerformed(e);
  }
}

/*
 * Shows a small dialog whose label holds MainController.previewUrl and offers to open that address
 * in a browser. The preview button sends the URL to showHTML on Windows, which runs an external
 * command made of a prefix plus the URL, and to BrowserLauncher.openURL on other platforms. Both
 * buttons then dispose the dialog. The label text is read once in the constructor, so changing
 * previewUrl later does not update a dialog that is already open.
 */
package enterprise.gui;

import enterprise.handlers.BrowserLauncher;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import enterprise.MainController;

public class FtpPreviewDialog extends JDialog {
  private int status = 0;
  JButton previewButton = new JButton();
  JButton cancelButton = new JButton();
  JLabel messageLabel = new JLabel();
  GridBagLayout layout = new GridBagLayout();

  public FtpPreviewDialog(JFrame parentFrame, String title, boolean mode) {
    super(parentFrame, title, mode);
    setSize(370, 150);
    messageLabel.setText(MainController.previewUrl);
    try {
      // If jbInit throws, the trace is printed and the dialog is still positioned and returned,
      // possibly with only part of its layout built.
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // This runs after setSize, so the dialog is centred over the parent using the 370x150 size.
    setLocationRelativeTo(parentFrame);
  }

  private void jbInit() throws Exception {
    getContentPane().setLayout(layout);
    previewButton.setBackground(MainController.dialogBackground);
    previewButton.setToolTipText("");
    previewButton.setText(decodeString(""));
    previewButton.addActionListener(new FtpPreviewDialog_previewButton_actionAdapter(this));
    cancelButton.setBackground(MainController.dialogBackground);
    cancelButton.setText(decodeString(""));
    cancelButton.addActionListener(new FtpPreviewDialog_cancelButton_actionAdapter(this));
    getContentPane().setBackground(MainController.dialogBackground);
    messageLabel.setBackground(MainController.dialogBackground);
    getContentPane().add(cancelButton,
        new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(10, 3, 41, 220), 0, 0));
    getContentPane().add(previewButton,
        new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
        , GridBagConstraints.CENTER, GridBagConstraints.NONE,
                         new Insets(10, 549, 40, 0), 0, 0));
    getContentPane().add(messageLabel,
        new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
        , GridBagConstraints.NORTH, GridBagConstraints.NONE,
                         new Insets(39, 470, 4, 24), 454, 32));
  }

  void previewButton_actionPerformed(ActionEvent e) {
    if (MainController.isWindowsPlatform()) {
      showHTML(MainController.previewUrl);
    } else {
      // An IOException from the launcher is swallowed, so the dialog closes with no message when
      // the browser fails to open.
      try {
        BrowserLauncher.openURL(MainController.previewUrl);
      } catch (IOException ie) {

      }
    }

    this.dispose();
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  public static void showHTML(String location) {
    URL u = null;
    try {
      // An empty location returns here, before any command is built or run.
      if (location.length() == 0) {
        return;
      }
      u = new URL(location);
    } catch (MalformedURLException mf) {
      // If the location is not a valid URL, a second candidate is tried: the text up to and
      // including the last '/' followed by the whole location. When there is no '/', lastIndexOf
      // gives -1, so substring(0, 0) makes the base empty. If this candidate also fails, u stays
      // null.
      try {
        String base = "";
        try {
          int idx = location.lastIndexOf('/');
          base = location.substring(0, idx + 1);
        } catch (Exception ex) {
          base = "";
        }
        u = new URL(base.concat(String.valueOf(String.valueOf(location))));
      } catch (MalformedURLException mm) {
        u = null;
      }
    }

    Runtime rt = Runtime.getRuntime();
    String command = decodeString("");
    try {
      // String.valueOf on a null URL yields the text "null", so a location that never parsed still
      // produces a command string.
      command = command.concat(String.valueOf(String.valueOf(u)));
    } catch (Exception e0) {

    }
    boolean success = true;
    // Only an IOException, meaning the process could not be started, triggers the fallback command
    // in the finally block. Other exceptions leave success true and propagate.
    try {
      rt.exec(command);
    } catch (IOException ie) {
      success = false;
    } finally {
      // fall back to a second command if the first one could not be started
      if (success == false) {
        String command2 = decodeString("")
                .concat(String.valueOf(String.valueOf(u)));
        try {
          rt.exec(command2);
        } catch (IOException i0) {
        }
      }
    }
  }

  // decodes an obfuscated string literal
  private static String decodeString(String str) {
    // Each character is XORed with one of five key characters chosen by its index mod 5, so
    // indexes 0, 5 and 10 share a key. Running the result through again restores the input, and an
    // empty input returns an empty string.
    char[] chars = str.toCharArray();
    for (int j = 0, len = chars.length; j < len; ++j) {
      int i = j;
      chars[i] ^= (char) (i % 5 == 0 ?
          'L' :
          (i % 5 == 1 ?
          21 :
          (i % 5 == 2 ? '\\' : (i % 5 == 3 ? '`' : '\r'))));
    }
    return new String(chars);
  }
}

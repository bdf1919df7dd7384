/*
 * Places one AWT TextField in a BorderLayout surrounded by four Spacer components, with the
 * placement strings taken from decodeString. Key listener registration is forwarded to the text
 * field, so listeners see typing in the field.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.view.Spacer;

import java.awt.BorderLayout;
import java.awt.TextField;
import java.awt.event.KeyListener;
import java.io.Serializable;

import javax.swing.JComponent;

class StringInputPanel extends JComponent implements Serializable {
  /**
   * The constructor replaces this instance, so the field always refers to the TextField that is
   * actually added to the panel, which is the one the dialog reads and writes.
   */
  TextField textField = new TextField(30);

  public StringInputPanel() {
    setLayout(new BorderLayout());
    add(new Spacer(), decodeString(""));
    add(new Spacer(), decodeString(""));
    add(new Spacer(), decodeString(""));
    add(new Spacer(), decodeString(""));
    add(this.textField = new TextField(30), decodeString(""));
  }

  /**
   * Forwards to the text field, which receives the keystrokes, instead of registering on the
   * panel.
   */
  public void addKeyListener(KeyListener listener) {
    this.textField.addKeyListener(listener);
  }

  public void removeKeyListener(KeyListener listener) {
    this.textField.removeKeyListener(listener);
  }

  /**
   * XOR with a five-key cycle chosen by position modulo 5. Example: position 4 falls to the
   * default case and uses key 24.
   */
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      char c = chars[j];
      int k;
      switch (j % 5) {
        case 0:
          k = 50;
          break;

        case 1:
          k = 17;
          break;

        case 2:
          k = 89;
          break;

        case 3:
          k = 100;
          break;

        default:
          k = 24;
          break;
      }

      chars[j] = (char) (c ^ k);
    }

    return new String(chars);
  }
}

/*
 * A button dialog whose center panel is a single text field; setValue and getValue write and read
 * that field directly, so the text lives only in the field.
 */
package com.borland.jbcl.control;

import java.awt.Frame;
import java.io.Serializable;

public class StringInputDialog extends ButtonDialog implements
    Serializable {
  StringInputPanel panel = new StringInputPanel();

  private String initialValue;

  public StringInputDialog(Frame frame, String title,
      String value) {
    super(frame, title, null, 9);
    super.setCenterPanel(this.panel);
    this.initialValue = value;
    setValue(value);
  }

  public StringInputDialog(Frame frame, String title) {
    this(frame, title, "");
  }

  public StringInputDialog(Frame frame) {
    this(frame, "", "");
  }

  /**
   * Selects the whole text, so typing replaces it; null just clears the field.
   */
  public void setValue(String value) {
    if (value != null) {
      this.panel.textField.setText(value);
      this.panel.textField.setSelectionStart(0);
      this.panel.textField.setSelectionEnd(value.length());
    } else {
      this.panel.textField.setText("");
    }
  }

  public String getValue() {
    return this.panel.textField.getText();
  }
}

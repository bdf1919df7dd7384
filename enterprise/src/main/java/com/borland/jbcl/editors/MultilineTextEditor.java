/*
 * Edits a String property through an AWT TextArea that is the only store of the value: setValue,
 * setAsText and typing in the custom-editor panel all write to it, and getValue, getAsText and
 * getJavaInitializationString read from it. Conversion between raw, display and source text is
 * handed to StringEditor's static helpers, and the panel around the area is built on first
 * request.
 */
package com.borland.jbcl.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * An Editor for multiline text fields
 *
 */
public class MultilineTextEditor
    implements PropertyEditor
{

  /**
   * Ten rows by forty columns; because the value lives here, text typed into the panel is what
   * getValue returns.
   */
  TextArea textArea = new TextArea(10, 40);
  Panel panel;
  PropertyChangeListener listener;

  public MultilineTextEditor()
  {
  }

//=======================================================================================
// PropertyEditor interfaces

  public void setValue(Object value)
  {
    // Values that are not Strings, null included, are ignored and leave the current text as it
    // was.
    if (value instanceof String)
    {
      textArea.setText((String) value);
    }
  }

  public Object getValue()
  {
    return textArea.getText();
  }

  public boolean isPaintable()
  {
    return false;
  }

  public void paintValue(Graphics g, Rectangle area)
  {
  }

  public String getAsText()
  {
    String text = textArea.getText();
    return text == null ? null : StringEditor.rawTextToDisplay(text);
  }

  public String getJavaInitializationString()
  {
    return StringEditor.textToSource(textArea.getText());
  }

  public void setAsText(String text) throws IllegalArgumentException
  {
    textArea.setText(text == null ? null : StringEditor.displayTextToRaw(text));
  }

  public String[] getTags()
  {
    return null;
  }

  public Component getCustomEditor()
  {
    // Built once and reused, so every call returns the same panel wrapping the same text area.
    if (panel == null)
    {
      panel = new Panel();
      panel.add(textArea, unscramble(""));
    }
    return panel;
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {
    // Only one listener is held; adding another replaces the previous one.
    listener = l;
  }

  public void removePropertyChangeListener(PropertyChangeListener l)
  {
    listener = null;
  }

  private void fire()
  {
    // The event carries null as the old value and the current text as the new one.
    if (listener != null)
    {
      listener.propertyChange(new PropertyChangeEvent(this, unscramble(""), null,
          textArea.getText()));
    }
  }

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x3d;
          break;
        case 1: key = 0x51;
          break;
        case 2: key = 0x0e;
          break;
        case 3: key = 0x72;
          break;
        default: key = 0x47;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

package com.borland.jbcl.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

/**
 * <p>Property editor that lets the user choose one of a fixed set of string tags.</p>
 *
 * <p>The constructor takes two lists of strings: the tags offered to the user, and
 * a parallel list with the Java initialization string for each tag. If the second
 * list is null, the tags themselves are used.</p>
 */
public class StringTagEditor implements PropertyEditor {
  String[]  values;
  String[]  labels;

  private PropertyChangeListener listener;
  private Object value;

  public StringTagEditor(String[] values, String[] labels) {
    this.values = values;
    this.labels = labels != null ? labels : values;
  }

  public void setValue(Object value) {
    this.value = value;
    fire();
  }

  public Object getValue() {
    return value;
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics gfx, Rectangle box) {}

  private String getAsText(boolean initString) {

    String val = "";

    if (value != null && value instanceof String) {

      if (!initString) {

        //  The plain text is the value itself

        val = (String) value;

      }
      else {

        //  Find the value among the tags and return its Java initialization string

        int v = 0;
        while (v < values.length && !values[v].equals((String) value)) {
          v++;
        }

        val = v < values.length ? labels[v] : "";

      }

    }

    return val;

  }

  public String getAsText() {  return getAsText(false);  }

  public String getJavaInitializationString() {  return getAsText(true);  }

  public void setAsText(String text) throws IllegalArgumentException {

    if (text != null) {
      int i;
      for (i = 0; i < values.length && !text.equals(values[i]); i++);

      if (i >= values.length) {
        throw new IllegalArgumentException();
      }
      this.value = text;
      fire();
    }

  }

  public String[] getTags() {    return values;  }

  public Component getCustomEditor() {  return null;  }

  public boolean supportsCustomEditor() {  return false;  }

  private void fire() {

    if (listener != null) {
      listener.propertyChange(new PropertyChangeEvent(this, decodeString(""), null, value));
    }

  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    this.listener = listener;
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
    this.listener = null;
  }

  private static final String decodeString(String s) {

    char[] in = s.toCharArray();
    int nbr = in.length;
    for(int i = 0; i < nbr; i++) {
      final int n = i;
      in[n] ^= (i%5 == 0 ? 53 : i%5 == 1 ? 89 : i%5 == 2 ? 122 : i%5 == 3 ? 44 : 57);
    }

    return new String(in);

  }

}

/*
 * Edits a java.awt.Dimension as a bean property. setValue stores the object and notifies the
 * single registered listener. getAsText and getJavaInitializationString join width and height with
 * decoded separators, and setAsText splits text into tokens and needs exactly two integers.
 * setAsText replaces the value without firing a change event. The editor offers no tags, no custom
 * editor and no painting.
 */
package com.borland.jbcl.editors;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.StringTokenizer;

public class DimensionEditor
  implements PropertyEditor {

  /**
   * Only one listener is kept, and adding another replaces it.
   */
  private PropertyChangeListener listener;
  /**
   * Holds the very object passed to setValue, not a copy, so changes a caller makes to it show
   * through getValue.
   */
  private Dimension dimension;

  public DimensionEditor() {
  }

  public void setValue(Object value) {
    dimension = (Dimension) value;
    fire();
  }

  public Object getValue() {
    return dimension;
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics g, Rectangle box) {
  }

  /**
   * Returns null when no value is set. Otherwise it returns the width, then a decoded separator,
   * then the height.
   */
  public String getAsText() {
    if (dimension == null) {
      return null;
    }
    else {
      return dimension.width + decode("") + dimension.height;
    }
  }

  public String getJavaInitializationString() {
    if (dimension == null) {
      return null;
    }
    else {
      return decode("") + dimension.width + decode("") + dimension.height + "";
    }
  }

  /**
   * Each token is trimmed before parsing. A token count other than two, or a token that
   * Integer.parseInt rejects, becomes an IllegalArgumentException with no message.
   */
  public void setAsText(String value) throws IllegalArgumentException {
    StringTokenizer st = new StringTokenizer(value, "");
    String[] strs = new String[st.countTokens()];
    int ix = 0;
    while (st.hasMoreTokens()) {
      strs[ix++] = st.nextToken().trim();
    }
    if(strs.length != 2) {
	throw new IllegalArgumentException();
    }
    try {
        dimension = new Dimension(Integer.parseInt(strs[0]), Integer.parseInt(strs[1]));
    }
    catch (NumberFormatException nfe) {
        throw new IllegalArgumentException();
    }
  }

  public String[] getTags() {
    return null;
  }

  public Component getCustomEditor() {
    return null;
  }

  public boolean supportsCustomEditor() {
    return false;
  }

  private void fire() {
    if (listener != null) {
      // The event carries null as its old value, so listeners cannot see what was replaced.
      listener.propertyChange(new PropertyChangeEvent(this, decode(""), null, dimension));
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    this.listener = propertyChangeListener;
  }

  /**
   * Clears the listener whatever argument is given.
   */
  public void removePropertyChangeListener(PropertyChangeListener propertyChangeListener) {
    this.listener = null;
  }
	/**
	 * XORs each character with 62, 118, 72, 104 or 31, chosen by its index modulo 5.
	 */
	private static String decode(String src) {
		char[] decode = src.toCharArray();
		for(int i = 0, len = decode.length; i < len; i++) {
			char value;
			switch (i % 5) {
				case 0 : value = 62;  break;
				case 1 : value = 118; break;
				case 2 : value = 72; break;
				case 3 : value = 104; break;
				default: value = 31;
			}
			decode[i] ^= value;
		}
		return new String(decode);
	}
}

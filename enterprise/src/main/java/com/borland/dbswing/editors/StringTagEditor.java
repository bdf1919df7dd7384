/*
 * Edits a String property restricted to a fixed set of tags, with an optional parallel array of
 * display labels. setAsText accepts only a listed tag, while setValue stores any object; both then
 * notify the single registered listener. getAsText returns the stored string unchanged, and
 * getJavaInitializationString maps it through the tags to the label at the same index. The editor
 * paints nothing and offers no custom component.
 */
package com.borland.dbswing.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class StringTagEditor implements PropertyEditor {

  // ------------------------------------------------------------
  // Fields
  //
  String[] tags;
  /**
   * Read by index alongside tags: tagLabels[i] is the text for tags[i].
   */
  String[] tagLabels;

  /**
   * One slot only, not a list of listeners.
   */
  private PropertyChangeListener listener;

  // ------------------------------------------------------------
  // Fields
  //
  private Object value;

  // ------------------------------------------------------------
  // Creator
  //
  public StringTagEditor(String[] tags, String[] labels) {
    super();
    this.tags = tags;
    // With null labels the tags array is reused, so label lookups return the tag itself.
    tagLabels = (labels != null ? labels : tags);
  }

  // ------------------------------------------------------------
  // set and get value
  //
  public void setValue(Object o) {
    // Unlike setAsText, no check against tags is made here, so a non-String or unlisted value is
    // stored and reported.
    value = o;
    fire();
  }

  public Object getValue() {
    return value;
  }

  // ------------------------------------------------------------
  // Paintable
  //
  public boolean isPaintable() {
    return false;
  }

  public void paintValue(Graphics gfx, Rectangle box) {
  }

  // ------------------------------------------------------------
  // Java code
  //
  private String getAsText(boolean useLabels) {
    // A null or non-String value gives an empty string in both modes.
    if (value == null || !(value instanceof String))
      return "";
    if (!useLabels)
      return (String) value;
    // Look for value in list
    int i;
    // Linear search; if a tag appears twice, the first index wins and its label is used.
    for (i = 0; i < tags.length; ++i) {
      if (tags[i].equals((String) value))
        break;
    }
    // If not found, return empty string
    return (i >= tags.length ? "" : tagLabels[i]);
  }

  public String getAsText() {
    return getAsText(false);
  }

  public String getJavaInitializationString() {
    return getAsText(true);
  }

  public void setAsText(String s) throws IllegalArgumentException {
    // A null string is ignored silently: value keeps its old content and no event fires.
    if (s == null)
      return;
    int i;
    for (i = 0; i < tags.length; ++i) {
      if (s.equals(tags[i]))
        break;
    }
    // An unlisted string throws before value is touched, so the old value stays.
    if (i >= tags.length)
      throw new IllegalArgumentException();
    value = s;
    fire();
  }

  // ------------------------------------------------------------
  // Get tags
  //
  public String[] getTags() {
    // Returns the field itself, so a caller that changes the array changes this editor's tags.
    return tags;
  }

  // ------------------------------------------------------------
  // Custom editor
  //
  public Component getCustomEditor() {
    return null;
  }

  public boolean supportsCustomEditor() {
    return false;
  }

  // ------------------------------------------------------------
  // Property change listener
  //
  private void fire() {
    if (listener != null) {
      // The event always carries null as the old value and the current value as the new one.
      listener
          .propertyChange(new PropertyChangeEvent(this, unscramble(""), null, value));
    }
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
    // Replaces any listener registered before.
    this.listener = listener;
  }
  public void removePropertyChangeListener(PropertyChangeListener listener) {
    // Clears the slot whatever listener is passed, even one never added.
    this.listener = null;
  }

  /**
   * Same cyclic five-key XOR as the other editors, with its own keys.
   */
  private static String unscramble(String scrambled) {
    char chars[] = scrambled.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
        int k = j;
        char c = chars[k];
        switch (j % 5) {
        case 0:
            chars[k] = (char) (c ^ 0x78);
            break;
        case 1:
            chars[k] = (char) (c ^ 0x3e);
            break;
        case 2:
            chars[k] = (char) (c ^ 0x59);
            break;
        case 3:
            chars[k] = (char) (c ^ 0x46);
            break;
        default:
            chars[k] = (char) (c ^ 0x5d);
            break;
        }
    }

    return new String(chars);
  }
}

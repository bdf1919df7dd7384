/*
 * Implements java.beans.PropertyEditor for an int property with a fixed set of choices, held as
 * three parallel arrays: integers, display tags and Java initialization strings. Text conversion
 * in both directions is a linear search by position through these arrays. Every setValue and every
 * successful setAsText notifies the single registered listener. Nothing is painted and no custom
 * component is offered.
 */
package com.borland.dbswing.editors;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class IntegerTagEditor implements PropertyEditor {
  int[] values;
  String[] tags;
  /**
   * Read by getJavaInitializationString; it equals tags unless a separate array was supplied.
   */
  String[] initTags;
  private PropertyChangeListener listener;
  private Object value;

  /**
   * The arrays are stored, not copied. A null value array becomes 0..n-1 over the tags, for
   * example {0, 1, 2} for three tags. The values and initialization arrays must be at least as
   * long as tags.
   */
  public IntegerTagEditor(int[] paramArrayOfInt, String[] paramArrayOfString1, String[] paramArrayOfString2) {
    if (paramArrayOfInt == null) {
      paramArrayOfInt = new int[paramArrayOfString1.length];
      for (int i = 0; i < paramArrayOfInt.length; i++) {
        paramArrayOfInt[i] = i;
      }
    }
    values = paramArrayOfInt;
    tags = paramArrayOfString1;
    initTags = (paramArrayOfString2 != null ? paramArrayOfString2 :
                paramArrayOfString1);
  }

  /**
   * When the flag is true, this sorts the entries into ascending tag order by String.compareTo,
   * swapping all three arrays in step so positions stay aligned. This also reorders the caller's
   * arrays, and all three must be non-null.
   */
  public IntegerTagEditor(int[] paramArrayOfInt, String[] paramArrayOfString1, String[] paramArrayOfString2, boolean paramBoolean) {
    this(paramArrayOfInt, paramArrayOfString1, paramArrayOfString2);
    if (paramBoolean) {
      for (int i = 0; i < paramArrayOfString1.length; i++) {
        for (int j = i + 1; j < paramArrayOfString1.length; j++) {
          if (paramArrayOfString1[i].compareTo(paramArrayOfString1[j]) > 0) {
            String str = paramArrayOfString1[i];
            paramArrayOfString1[i] = paramArrayOfString1[j];
            paramArrayOfString1[j] = str;
            str = paramArrayOfString2[i];
            paramArrayOfString2[i] = paramArrayOfString2[j];
            paramArrayOfString2[j] = str;
            int k = paramArrayOfInt[i];
            paramArrayOfInt[i] = paramArrayOfInt[j];
            paramArrayOfInt[j] = k;
          }
        }
      }
    }
  }

  public void setValue(Object paramObject) {
    value = paramObject;
    fire();
  }

  public Object getValue() {
    return value;
  }

  public boolean isPaintable() {
    return false;
  }

  public void paintValue(java.awt.Graphics paramGraphics, Rectangle paramRectangle) {
  }

  private String getAsText(boolean paramBoolean) {
    // A null or non-Integer value falls back to values[0], so the editor needs at least one entry.
    int j = ( (value != null) && ( (value instanceof Integer))) ?
        ( (Integer) value).intValue() : values[0];
    int i;
    for (i = 0; (i < values.length) && (values[i] != j); i++) {
      ;
    }
    // An Integer that is not among the values, such as 7 when the values are {0, 1, 2}, yields an
    // empty string rather than an error.
    if (i >= values.length) {
      return "";
    }
    return paramBoolean ? initTags[i] : tags[i];
  }

  public String getAsText() {
    return getAsText(false);
  }

  public String getJavaInitializationString() {
    return getAsText(true);
  }

  public void setAsText(String paramString) throws IllegalArgumentException {
    if (paramString == null) {
      return;
    }
    int i;
    // Matching is exact and compares against the display tags, not the initialization tags; when
    // tags are duplicated, the first one wins.
    for (i = 0; (i < tags.length) && (!paramString.equals(tags[i])); i++) {
      ;
    }
    if (i >= tags.length) {
      throw new IllegalArgumentException();
    }
    value = new Integer(values[i]);
    fire();
  }

  public String[] getTags() {
    return tags;
  }

  public java.awt.Component getCustomEditor() {
    return null;
  }

  public boolean supportsCustomEditor() {
    return false;
  }

  /**
   * The old value is always null, so the listener hears every set even when the value did not
   * change.
   */
  private void fire() {
    if (listener != null) {
      listener.propertyChange(new PropertyChangeEvent(this,
          decryptString(""), null, value));
    }
  }

  /**
   * Only one listener is kept, so adding another replaces the previous one.
   */
  public void addPropertyChangeListener(PropertyChangeListener paramPropertyChangeListener) {
    listener = paramPropertyChangeListener;
  }

  /**
   * Clears the single listener whatever argument is passed.
   */
  public void removePropertyChangeListener(PropertyChangeListener paramPropertyChangeListener) {
    listener = null;
  }

  // Decodes a string XOR-ed with a five-character repeating key.
  private static String decryptString(String s) {
    char[] ac = s.toCharArray();
    for (int i = 0, j = ac.length; i < j; i++) {
      switch (i % 5) {
        case 0:
          ac[i] = (char) (ac[i] ^ 100);
          break;
        case 1:
          ac[i] = (char) (ac[i] ^ 14);
          break;
        case 2:
          ac[i] = (char) (ac[i] ^ 4);
          break;
        case 3:
          ac[i] = (char) (ac[i] ^ 43);
          break;
        default:
          ac[i] = (char) (ac[i] ^ 84);
      }
    }
    return new String(ac);
  }
}

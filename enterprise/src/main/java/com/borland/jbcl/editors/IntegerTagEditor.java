package com.borland.jbcl.editors;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class IntegerTagEditor implements PropertyEditor {
  int[] values;
  String[] tags, sourceTags;
  private PropertyChangeListener listener;
  private Object value;
  public IntegerTagEditor(int[] v,String[] t,String[] s) {
    if(v==null) {
      v = new int[t.length];
      for(int i=0; i<v.length; i++)
        v[i] = i;
    }
    values = v;
    tags = t;
    sourceTags = (s != null ? s : tags);
  }

  public IntegerTagEditor(int[] v, String[] t, String[] s, boolean sort) {
    this(v, t, s);

    //sort the tags alphabetically, keeping source tags and values in step
    if (sort == true) {
      for (int i = 0; i < t.length; i++) {
        for (int j = i+1; j < t.length; j++) {
          int result = t[i].compareTo(t[j]);
          if (result > 0) {
            String temp = t[i];
            t[i] = t[j];
            t[j] = temp;
            temp = s[i];
            s[i] = s[j];
            s[j] = temp;
            int value = v[i];
            v[i] = v[j];
            v[j] = value;
          }
        }
      }
    }
  }

  public void setValue(Object value) { this.value = value; fire(); }
  public Object getValue() { return value; }
  public boolean isPaintable() { return false; }
  public void paintValue(Graphics g, Rectangle r) { }
  private String getAsText(boolean source) {
    int value = (this.value!=null && this.value instanceof Integer) ? ((Integer)this.value).intValue() : values[0];
    int i; for(i=0;i<values.length&&values[i]!=value;i++);
    return (i>=values.length)
      ? "" 
      : (source ? sourceTags[i] : tags[i]);
  }
  public String getAsText() { return getAsText(false); }
  public String getJavaInitializationString() { return getAsText(true); }
  public void setAsText(String name) throws IllegalArgumentException {
    if(name==null)
      return;
    int i; for(i=0;i<tags.length && !name.equals(tags[i]);i++);
    if(i>=tags.length) 
      throw new IllegalArgumentException();
    value = new Integer(values[i]);
    fire();
  }
  public String[] getTags() { return tags; }
  public Component getCustomEditor() { return null; }
  public boolean supportsCustomEditor() { return false; }
  private void fire() {
    if(listener!=null)
      listener.propertyChange(new PropertyChangeEvent(this, decode(""), null, value));
  }
  public void addPropertyChangeListener(PropertyChangeListener l) { this.listener = l; }
  public void removePropertyChangeListener(PropertyChangeListener l) { this.listener = null; }
  
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'R', 'v', 'w', '\u000e', '<'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}

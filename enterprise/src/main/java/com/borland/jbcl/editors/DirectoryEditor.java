package com.borland.jbcl.editors;

import com.borland.jb.util.FastStringBuffer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class DirectoryEditor implements PropertyEditor {
  private String text;
  private PropertyChangeListener listener; 
  private FileNameCustomEditor customEditor;
  
  public String getJavaInitializationString() {
    return FastStringBuffer.textToSource(text, false).toString();
  }
  public Component getCustomEditor() {
    if(customEditor==null) {
      customEditor = new FileNameCustomEditor(text, Res.bundle.getString(61)) {
        public void actionPerformed(java.awt.event.ActionEvent e) {
          super.actionPerformed(e);
          java.io.File chosen = new java.io.File(textField.getText());
          if(chosen.isFile()) textField.setText(chosen.getParent());
        }
      };
    }
    return customEditor;
  }
  public boolean supportsCustomEditor() { return true; }
  public Object getValue() { 
    if(customEditor!=null) { 
      text = customEditor.textField.getText();
    }
    return text; 
  }
  public void setValue(Object obj) { 
    this.text = (String)obj; 
    if(customEditor!=null) {
      customEditor.textField.setText(text);
    }
    fire(); 
  }
  public boolean isPaintable() { return false; }
  public void paintValue(Graphics g, Rectangle r) { }
  public String getAsText() { return this.text; }
  public void setAsText(String value) { setValue(value); }
  public String[] getTags() { return null; }
  public void addPropertyChangeListener(PropertyChangeListener l) { this.listener = l; }
  public void removePropertyChangeListener(PropertyChangeListener l) { this.listener = null; }
  private void fire() {
    if(listener!=null)
      listener.propertyChange(new PropertyChangeEvent(this, decode(""), null, text));
  }
	
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'X', '\u0003', 'X', 'S', '#'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }

}

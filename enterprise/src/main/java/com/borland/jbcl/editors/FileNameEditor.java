/*
 * A PropertyEditor for a file-name string whose custom editor is a FileNameCustomEditor, created
 * on first request. Once that panel exists, its text field is the live value. getValue copies the
 * field into text, and setValue pushes text into the field and notifies the single listener.
 */
package com.borland.jbcl.editors;

import com.borland.jb.util.FastStringBuffer;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;

public class FileNameEditor implements PropertyEditor {
  private String text;
  private PropertyChangeListener listener; 
  FileNameCustomEditor customEditor;
  
  public String getJavaInitializationString() {
    // Uses the stored text and does not re-read the field, so it reflects the last setValue or
    // getValue.
    return FastStringBuffer.textToSource(text, false).toString();
  }
  public Component getCustomEditor() {
  	// Built with the current text; later setValue calls keep its field in step.
  	if(customEditor==null)
      customEditor = new FileNameCustomEditor(text);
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
  /**
   * Stores the string only; it does not update the custom editor's field or notify the listener.
   */
  public void setAsText(String value) { this.text = value; }
  public String[] getTags() { return null; }
  /**
   * Holds one listener: adding replaces the previous one, and removing clears it whatever the
   * argument.
   */
  public void addPropertyChangeListener(PropertyChangeListener l) { this.listener = l; }
  public void removePropertyChangeListener(PropertyChangeListener l) { this.listener = null; }
  private void fire() {
    // Sends null as the old value and the current text as the new value.
    if(listener!=null)
      listener.propertyChange(new PropertyChangeEvent(this, decode(""), null, text));
  }
	
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
  	char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'l', 'm', 'a', '7', '0'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }
}

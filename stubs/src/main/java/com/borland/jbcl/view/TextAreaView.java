// Stand-in for JBCL's TextAreaView: a text area that shows a singleton model.
package com.borland.jbcl.view;

import com.borland.jbcl.model.SingletonModel;
import com.borland.jbcl.model.WritableSingletonModel;
import javax.swing.JTextArea;

public class TextAreaView extends JTextArea {
  protected SingletonModel a;
  protected WritableSingletonModel b;
  protected boolean d;

  public SingletonModel getModel() { return a; }
  public WritableSingletonModel getWriteModel() { return b; }

  public void setModel(SingletonModel m) {
    a = m;
    b = m instanceof WritableSingletonModel ? (WritableSingletonModel) m : null;
    updateText();
  }

  protected void setSuperText(String text) { super.setText(text); }

  protected void updateText() {
    Object value = a != null ? a.get() : null;
    setSuperText(value != null ? value.toString() : "");
  }

  protected void postText() {
    if (b != null) b.set(getText());
  }
}

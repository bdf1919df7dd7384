// Stand-in for JBCL's ButtonDialog: a dialog with a center panel above a row of buttons.
package com.borland.jbcl.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.ActionListener;
import javax.swing.event.EventListenerList;

public class ButtonDialog extends Dialog {
  private final EventListenerList actionListeners = new EventListenerList();
  private final int buttonSet;
  private int result;
  private boolean enterOK;
  private boolean escapeCancel;

  /**
   * Adds no buttons and only stores buttonSet, unlike JBCL's ButtonDialog, which shows them;
   * action listeners are never called here.
   */
  public ButtonDialog(Frame frame, String title, Component centerPanel, int buttonSet) {
    super(frame, title, true);
    this.buttonSet = buttonSet;
    setLayout(new BorderLayout());
    if (centerPanel != null) setCenterPanel(centerPanel);
  }

  public void setCenterPanel(Component panel) { add(panel, BorderLayout.CENTER); }
  public int getResult() { return result; }
  public void setResult(int result) { this.result = result; }
  public void setEnterOK(boolean enterOK) { this.enterOK = enterOK; }
  public void setEscapeCancel(boolean escapeCancel) { this.escapeCancel = escapeCancel; }
  public void addActionListener(ActionListener l) { actionListeners.add(ActionListener.class, l); }
  public void removeActionListener(ActionListener l) { actionListeners.remove(ActionListener.class, l); }
}

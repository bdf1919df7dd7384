/*
 * Wraps a StringInputDialog so a text prompt can be set up as a bean before any owner frame
 * exists. Title, value, result and action listeners are kept in fields and handed to a dialog that
 * is built at construction when a frame is given, or else on the first show. The instance listens
 * to its own dialog's window events, copies the edited value and result back when the dialog
 * closes, and then drops it, so the next show builds a fresh dialog from the saved state. While a
 * dialog exists, the getters read its live state.
 */
package com.borland.jbcl.control;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.util.Vector;

public class StringInput implements WindowListener, Serializable {
  public static final int OK_OPTION = 1;

  public static final int CANCEL_OPTION = 8;

  protected StringInputDialog dialog;

  protected Frame frame;

  protected String title;

  protected String value;

  /**
   * Buffers listeners added while no dialog exists; setVisible copies them onto the dialog it
   * creates. It is transient, so it is not serialized.
   */
  protected transient Vector actionListeners = new Vector();

  protected int result;

  /**
   * With a null frame no dialog is built here; setVisible(true) builds one later, once setFrame
   * has supplied a frame.
   */
  public StringInput(Frame frame, String title,
      String value) {
    this.frame = frame;
    this.title = title;
    this.value = value;
    if (frame != null) {
      this.dialog = new StringInputDialog(frame, title,
          value);
      this.dialog.addWindowListener(this);
    }
  }

  public StringInput(Frame frame, String title) {
    this(frame, title, "");
  }

  public StringInput(Frame frame) {
    this(frame, "", "");
  }

  public StringInput() {
    this(null, "", "");
  }

  /**
   * Only affects the next dialog that is built; a dialog that already exists keeps its owner.
   */
  public void setFrame(Frame frame) {
    this.frame = frame;
  }

  public Frame getFrame() {
    return this.frame;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return this.title;
  }

  /**
   * Also pushes the text into an existing dialog, which selects the whole new text.
   */
  public void setValue(String value) {
    this.value = value;
    if (this.dialog != null) {
      this.dialog.setValue(value);
    }
  }

  /**
   * While a dialog exists, its text field holds the current value, which is copied into the field
   * so it outlives the dialog.
   */
  public String getValue() {
    if (this.dialog != null) {
      this.value = this.dialog.getValue();
    }
    return this.value;
  }

  public void setResult(int result) {
    this.result = result;
    if (this.dialog != null) {
      this.dialog.setResult(this.result);
    }
  }

  /**
   * Same pattern as getValue: the dialog's result wins while it exists and is cached here.
   */
  public int getResult() {
    if (this.dialog != null) {
      this.result = this.dialog.getResult();
    }
    return this.result;
  }

  public void show() {
    setVisible(true);
  }

  /**
   * Showing without a dialog needs a frame, or IllegalStateException is thrown; the new dialog
   * gets the saved title, value and result plus the buffered listeners. Hiding keeps the dialog,
   * so its state stays live until the window closes.
   */
  public void setVisible(boolean visible) {
    if (visible) {
      if (this.dialog == null) {
        if (this.frame == null) {
          throw new IllegalStateException(Res.Application.getString(73));
        }

        this.dialog = new StringInputDialog(this.frame, this.title, this.value);
        this.dialog.setResult(this.result);
        this.dialog.addWindowListener(this);
        // hand over listeners registered while no dialog existed
        for (int i = 0; i < this.actionListeners.size(); i++) {
          this.dialog
              .addActionListener((ActionListener) this.actionListeners
                  .elementAt(i));
        }
      }

      this.dialog.setVisible(true);
    } else {
      if (this.dialog != null) {
        this.dialog.setVisible(false);
      }
    }
  }

  public boolean isVisible() {
    return this.dialog != null ? this.dialog.isVisible() : false;
  }

  public void addActionListener(ActionListener listener) {
    if (this.dialog != null) {
      this.dialog.addActionListener(listener);
    } else {
      this.actionListeners.addElement(listener);
    }
  }

  public void removeActionListener(ActionListener listener) {
    if (this.dialog != null) {
      this.dialog.removeActionListener(listener);
    } else {
      this.actionListeners.removeElement(listener);
    }
  }

  public void windowOpened(WindowEvent event) {
  }

  /**
   * Takes a snapshot of value and result while the dialog still exists, before windowClosed
   * discards it.
   */
  public void windowClosing(WindowEvent event) {
    this.value = this.dialog.getValue();
    this.result = this.dialog.getResult();
  }

  /**
   * Saves the dialog's final state, then drops it so that later getters read the fields. If the
   * frame is showing, focus goes back to the frame's focus owner, or to the frame itself when
   * there is none.
   */
  public void windowClosed(WindowEvent event) {
    if (this.dialog != null) {
      this.value = this.dialog.getValue();
      this.result = this.dialog.getResult();
    }
    this.dialog = null;

    if (this.frame.isShowing()) {
      if (this.frame.getFocusOwner() != null) {
        this.frame.getFocusOwner().requestFocus();
      }

      else {
        this.frame.requestFocus();
      }
    }
  }

  public void windowIconified(WindowEvent event) {
  }

  public void windowDeiconified(WindowEvent event) {
  }

  public void windowActivated(WindowEvent event) {
  }

  public void windowDeactivated(WindowEvent event) {
  }
}

package com.borland.jbcl.control;

import com.borland.dx.dataset.AccessEvent;
import com.borland.dx.dataset.AccessListener;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.ColumnAware;
import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.text.ItemFormatter;
import com.borland.jbcl.model.BasicSingletonContainer;
import com.borland.jbcl.model.DataSetModel;
import com.borland.jbcl.model.SingletonDataSetManager;
import com.borland.jbcl.model.SingletonModel;
import com.borland.jbcl.model.WritableSingletonModel;
import com.borland.jbcl.util.BlackBox;
import com.borland.jbcl.view.TextAreaView;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.io.Serializable;

/**
 * A DataSet-aware text area that is also a WritableSingletonModel.  Includes
 * Column-based formatting and DataSet row navigation.
 */
public class TextAreaControl extends TextAreaView implements DataChangeListener, AccessListener,
    WritableSingletonModel, BlackBox, ColumnAware, Serializable
{
  private DataSet dataSet = null;
  private String columnName = null;
  private boolean addNotified = false;

  public TextAreaControl() {
    // so get/set will work before associated with a DataSet
    setModel(new BasicSingletonContainer());
  }

  public void setModel(SingletonModel m) {
    if (m == this) throw new IllegalArgumentException(Res.a.getString(76));
    super.setModel(m);
  }

  protected void updateText() {
    // Get the formatter
    Column col;
    if ((a != null) && (dataSet != null)
        && ((col = dataSet.hasColumn(columnName)) != null)) {
      ItemFormatter formatter = col.getFormatter();
      if (formatter != null) {
        // Get the value.  Note that we DON'T ask for a String at this point.
        Object val = a.get();

        // save the current selection
        int start = getSelectionStart();
        int end = getSelectionEnd();
        String text = "";

        try {
          text = formatter.format(val);
          if (text == null) {
            text = "";
          }
        }
        catch (Exception e) {
          DataSetModel.handleException(dataSet, this, e);
          return;
        }
        setSuperText(text);

        // restore the selection
        setSelectionStart(start);
        setSelectionEnd(end);
        return;
      }
    }
    super.updateText();
  }

  public void setText(String text) {
    // Get the formatter
    Column col;
    if (canSet(true)
        && (dataSet != null)
        && (col = dataSet.hasColumn(columnName)) != null) {
      ItemFormatter formatter = col.getFormatter();
      if (formatter != null) {
        Object val = null;
        try {
          val = formatter.parse(text);
        }
        catch (Exception e) {
          DataSetModel.handleException(dataSet, this, e);
          return;
        }
        try {
          b.set(val);
        }
        catch (Exception e) {
          // failures from the model are ignored
        }
        return;
      }
    }
    super.setText(text);
  }

  /**
   * An overridden version of postText which parses and posts a String value
   */
  protected void postText() {
    // Get the formatter
    Column col;
    if (canSet(true)
        && (dataSet != null)
        && (col = dataSet.hasColumn(columnName)) != null) {
      ItemFormatter formatter = col.getFormatter();
      if (formatter != null) {
        String text = super.getText();
        Object val = null;
        try {
          val = formatter.parse(text);
        }
        catch (Exception e) {
          DataSetModel.handleException(dataSet, this, e);
          return;
        }
        try {
          b.set(val);
        }
        catch (Exception e) {
          // failures from the model are ignored
        }
        return;
      }
    }
    super.postText();
  }

  /**
   * Standard method for implementation of the AccessListener interface.
   * @param e An AccessEvent instance
   */
  public void accessChange(AccessEvent e) {
    switch (e.getID()) {
    case 1: // the DataSet was opened
      try {
        openDataSet(dataSet);
      }
      catch (Exception ex) {
        e.appendException(ex);
      }
      break;
    }
  }

  /**
   * A null implementation of the DataChangeListener interface
   * @param e A DataChangeEvent instance
   */
  public void dataChanged(DataChangeEvent e) {
  }

  /**
   * Utility method used by the postRow() method to
   * return a formatted database value.
   * @return a formatted database value.
   */
  private String formatData() {
    String s = "";
    Column col;
    if (a != null && dataSet != null
        && (col = dataSet.hasColumn(columnName)) != null) {
      Object val = a.get();
      if (val != null) {
        ItemFormatter formatter = col.getFormatter();
        if (formatter != null) {
          try {
            s = formatter.format(val);
          }
          catch (Exception ex) {
            DataSetModel.handleException(dataSet, this, ex);
          }
        }
        else {
          s = val.toString();
        }
      }
    }
    else {
      s = getText();
    }
    return s;
  }

  /**
   * Standard method for implementation of the DataChangeListener interface.
   * Posts the text if it differs from the formatted database value.
   * @param e A DataChangeEvent instance
   */
  public void postRow(DataChangeEvent e) throws Exception {
    String s = formatData();
    if (!s.equals(getText())) {
      postText(); // handles the parse using formatter and set
    }
  }

  /**
   * Provides access to the currently attached DataSet.
   * @return A DataSet instance
   */
  public DataSet getDataSet() {
    return dataSet;
  }

  /**
   * Provides the source for a control bound to Column data in a DataSet.
   * @param newDataSet A DataSet instance
   */
  public void setDataSet(DataSet newDataSet) {
    if (dataSet != null) {
      dataSet.removeAccessListener(this);
      dataSet.removeDataChangeListener(this);
    }
    openDataSet(newDataSet);
    if (dataSet != null) {
      dataSet.addAccessListener(this);
      dataSet.addDataChangeListener(this);
    }
  }

  /**
   * Gets the name of the column in the DataSet
   * that is used as the source for the contents of this Component.
   * @return The name of the column.
   */
  public String getColumnName() {
    return columnName;
  }

  /**
   * Sets the name of the column in the DataSet
   * that is used as the source for the contents of this Component.
   * @param newColumnName The name of the column.
   */
  public void setColumnName(String newColumnName) {
    columnName = newColumnName;
    if (addNotified) {
      openDataSet(dataSet);
    }
    // else let addNotify pick up changes
  }

  /**
   * When the control is opened, connect up a column view.
   */
  public void addNotify() {
    super.addNotify();
    if (!addNotified) {
      addNotified = true;
      if (dataSet != null) {
        openDataSet(dataSet);
      }
    }
  }

  /**
   * Attaches the given DataSet, opening it once the control has been added,
   * and binds to it when it is open.
   * @param ds The DataSet to attach.
   */
  private void openDataSet(DataSet ds) {
    dataSet = ds;
    if (dataSet == null) {
      // make sure the superclass get/set will work correctly
      setModel(new BasicSingletonContainer());
      return;
    }
    else if (addNotified && !dataSet.isOpen()) {
      try {
        dataSet.open();
      }
      catch (DataSetException ex) {
        DataSetModel.handleException(dataSet, this, ex);
        setModel(new BasicSingletonContainer());
        return;
      }
    }

    if (dataSet.isOpen()) {
      bindDataSet();
    }
  }

  /**
   * Associates this control with a <code>SingletonDataSetManager</code> built from
   * the <code>DataSet</code> and the named <code>Column</code>, if that column exists.
   */
  private void bindDataSet() {
    Column col;
    if (dataSet != null && (col = dataSet.hasColumn(columnName)) != null) {
      setModel(new SingletonDataSetManager(dataSet, col, this));
      bindProperties(col);
    }
  }

  /**
   * Bind color and font properties from the associated Column to this control.
   * @param col The column bound to this control.
   */
  private void bindProperties(Column col) {
    Color backColor = col.getBackground();
    Color foreColor = col.getForeground();
    Font font = col.getFont();

    if (backColor != null) {
      setBackground(backColor);
    }
    if (foreColor != null) {
      setForeground(foreColor);
    }
    if (font != null) {
      setFont(font);
    }
  }

  /**
   * A method has been added for processing row navigation keystrokes.
   * The developer may add more.
   * @param e A KeyEvent instance
   */
  protected void processKeyEvent(KeyEvent e) {
    super.processKeyEvent(e);
    if (e.getID() == KeyEvent.KEY_PRESSED && !e.isConsumed()
        && dataSet != null && dataSet.isOpen()) {
      try {
        switch (e.getKeyCode()) {
        case KeyEvent.VK_PAGE_DOWN:
          if (d) {
            postText();
          }
          dataSet.next();
          break;
        case KeyEvent.VK_PAGE_UP:
          if (d) {
            postText();
          }
          dataSet.prior();
          break;
        case KeyEvent.VK_INSERT:
          if (d) {
            postText();
          }
          dataSet.insertRow(false);
          break;
        }
      }
      catch (DataSetException ex) {
        // navigation failures are ignored
      }
    }
  }

  // WritableSingletonModel implementation, delegating to the current model

  public Object get() {
    return getModel().get();
  }

  public boolean canSet(boolean exceptionOK) {
    return getWriteModel() != null ? getWriteModel().canSet(exceptionOK) : false;
  }

  public void set(Object val) {
    if (getWriteModel() != null) {
      getWriteModel().set(val);
    }
  }

  public void touched() {
    if (getWriteModel() != null) {
      getWriteModel().touched();
    }
  }

  public void enableModelEvents(boolean enable) {
    if (getWriteModel() != null) {
      getWriteModel().enableModelEvents(enable);
    }
  }

}

/*
 * Serves row-header cells for a DataSet. The count is the data set's row count, each cell's value
 * is its 1-based row number as text, and every cell shares one painter. Model listeners are held
 * in a multicaster. The manager subscribes to the data set's change events when the first listener
 * arrives and unsubscribes when the count drops to zero. While subscribed, it turns each change
 * into a VectorModelEvent for those listeners.
 */
package com.borland.jbcl.control;

import com.borland.dx.dataset.DataChangeEvent;
import com.borland.dx.dataset.DataChangeListener;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.DataSetException;
import com.borland.jb.util.EventMulticaster;
import com.borland.jbcl.model.DataSetModel;
import com.borland.jbcl.model.ItemEditor;
import com.borland.jbcl.model.ItemPainter;
import com.borland.jbcl.model.VectorModel;
import com.borland.jbcl.model.VectorModelEvent;
import com.borland.jbcl.model.VectorModelListener;
import com.borland.jbcl.model.VectorViewManager;
import com.borland.jbcl.view.ButtonItemPainter;
import com.borland.jbcl.view.FocusableItemPainter;
import com.borland.jbcl.view.TextItemPainter;

import java.awt.Insets;
import java.io.Serializable;

/**
 * <p>Row header model for a DataSet: supplies 1-based row numbers and the row count.</p>
 *
 */
/* package */
class GridControl_DSRowHeaderManager implements VectorViewManager,
    VectorModel, DataChangeListener, Serializable {

  /**
   * Transient, so the listener list is not written when the manager is serialized.
   */
  private transient EventMulticaster listeners = new EventMulticaster();
  private DataSet dataSet;
  /**
   * Built once per manager and returned for every index, so all header cells share this one
   * painter object.
   */
  private ItemPainter painter = new ButtonItemPainter(new FocusableItemPainter(new TextItemPainter(
      35, new Insets(0, 3, 0, 3))));

  public GridControl_DSRowHeaderManager(DataSet dataSet) {
    this.dataSet = dataSet;
  }

  public ItemPainter getPainter(int i, Object obj, int j) {
    return painter;
  }

  public ItemEditor getEditor(int i, Object obj, int j) {
    return null;
  }

  /**
   * Turns the 0-based index into a 1-based label: with 3 rows, get(0) is "1" and get(3) is the
   * empty string. Each call queries the row count again.
   */
  public Object get(int i) {
    return (getCount() > i) ? Integer.toString(i + 1) : "";
  }

  /**
   * Lookup by value is not supported; every object yields -1.
   */
  public int find(Object obj) {
    return -1;
  }

  public int getCount() {
    try {
      return dataSet.getRowCount();
    }
    catch (DataSetException ex) {
      // A failing row count goes to DataSetModel.handleException, and the header then acts as
      // empty, so get returns empty strings.
      DataSetModel.handleException(dataSet, null, ex);
      return 0;
    }
  }

  public void addModelListener(VectorModelListener listener) {
    listeners.add(listener);
    // Registers with the data set only when the count reaches one, so adding more listeners does
    // not subscribe again.
    if (listeners.getListenerCount() == 1) {
      dataSet.addDataChangeListener(this);
    }
  }

  public void removeModelListener(VectorModelListener listener) {
    listeners.remove(listener);
    // Once the last listener leaves, the manager detaches from the data set and stops receiving
    // its change events.
    if (listeners.getListenerCount() == 0) {
      dataSet.removeDataChangeListener(this);
    }
  }

  protected void processModelEvent( VectorModelEvent e ) {
    listeners.dispatch(e);
  }

  public void dataChanged(DataChangeEvent changeevent) {
    // Every data change, whatever its kind, is forwarded as one event built with the fixed values
    // 18 and 0 rather than as a per-row update.
    processModelEvent(new VectorModelEvent(this,
                                           18, 0));
  }

  /**
   * Does nothing when a row is posted.
   */
  public void postRow(DataChangeEvent dataChangeEvent) throws Exception {}
}

// Stand-in for JBCL's SingletonDataSetManager: a singleton model bound to one column of the current row.
package com.borland.jbcl.model;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.Variant;
import java.awt.Component;

public class SingletonDataSetManager implements WritableSingletonModel, java.io.Serializable {
  private final DataSet dataSet;
  private final Column column;

  public SingletonDataSetManager(DataSet dataSet, Column column, Component component) {
    this.dataSet = dataSet;
    this.column = column;
  }

  public Object get() {
    Variant v = new Variant();
    dataSet.getVariant(column.getOrdinal(), v);
    return v.isNull() ? null : v.getObject();
  }

  public boolean canSet(boolean exceptionOK) { return true; }

  public void set(Object value) {
    Variant v = new Variant();
    v.setObject(value);
    dataSet.setVariant(column.getOrdinal(), v);
  }

  public void touched() { }
  public void enableModelEvents(boolean enable) { }
}

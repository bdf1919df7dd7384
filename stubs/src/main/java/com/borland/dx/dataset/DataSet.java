// Stand-in for DataExpress's DataSet: a cursor over the rows of a StorageDataSet.
package com.borland.dx.dataset;

import com.borland.jb.util.EventMulticaster;

/**
 * Unlike DataExpress's DataSet, which holds real rows, this one always reports a row count of 0,
 * so next and prior always return false and the position stays at 0, and insertRow does nothing.
 */
public class DataSet extends ReadWriteRow {
  public static EventMulticaster exceptionListeners;
  StorageDataSet storageDataSet;
  StorageDataSet attachedStorage;
  private MasterLinkDescriptor masterLink;
  private EventMulticaster dataChangeListeners;
  private EventMulticaster accessListeners;
  private boolean open;
  private int row;

  Column[] getColumns() { return columnList == null ? new Column[0] : columnList.getColumnsArray(); }
  public StorageDataSet getStorageDataSet() { return storageDataSet; }
  void prepareStorageChange() { }
  void detachStorage(int code1, int code2) { }

  public String getTableName() { return null; }
  public int getRowCount() { return 0; }
  public boolean isOpen() { return open; }
  public boolean open() { boolean was = open; open = true; return !was; }
  public boolean close() { boolean was = open; open = false; return was; }
  public boolean next() { if (row + 1 < getRowCount()) { row++; return true; } return false; }
  public boolean prior() { if (row > 0) { row--; return true; } return false; }
  public void insertRow(boolean before) { }
  public MasterLinkDescriptor getMasterLink() { return masterLink; }
  public void setMasterLink(MasterLinkDescriptor link) { masterLink = link; }
  public boolean isDetailDataSetWithFetchAsNeeded() { return masterLink != null && masterLink.isFetchAsNeeded(); }

  public void addDataChangeListener(DataChangeListener l) { dataChangeListeners = EventMulticaster.add(dataChangeListeners, l); }
  public void removeDataChangeListener(DataChangeListener l) { dataChangeListeners = EventMulticaster.remove(dataChangeListeners, l); }
  public void addAccessListener(AccessListener l) { accessListeners = EventMulticaster.add(accessListeners, l); }
  public void removeAccessListener(AccessListener l) { accessListeners = EventMulticaster.remove(accessListeners, l); }
}

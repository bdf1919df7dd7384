// Stand-in for DataExpress's Provider: fills a StorageDataSet with data.
package com.borland.dx.dataset;

public abstract class Provider implements java.io.Serializable {
  public abstract void provideData(StorageDataSet dataSet, boolean toOpen);
}

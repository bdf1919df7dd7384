// Stand-in for DataExpress's ProviderHelp: helpers providers call on their data set.
package com.borland.dx.dataset;

public class ProviderHelp {
  public static void failIfOpen(StorageDataSet dataSet) {
    if (dataSet.isOpen()) throw new IllegalStateException();
  }

  public static void setProviderPropertyChanged(StorageDataSet dataSet, boolean changed) { }
}

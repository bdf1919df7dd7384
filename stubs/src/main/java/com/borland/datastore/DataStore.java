// Stand-in for JDataStore's DataStore: a file-based store of data sets (no engine here).
package com.borland.datastore;

import com.borland.dx.dataset.Store;

public class DataStore implements Store {
  public static boolean designTime;
  private String fileName;

  public String getFileName() { return fileName; }
  public void runDispatched(boolean commit) { }
}

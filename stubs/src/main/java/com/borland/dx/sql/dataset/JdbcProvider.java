// Stand-in for DataExpress's JdbcProvider helpers that the tree calls.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.StorageDataSet;

public class JdbcProvider {
  public static int executionOptions(StorageDataSet dataSet) {
    return 0;
  }

  public static String toIdentifier(String name) {
    return name;
  }

  public static String adjustCharString(String value) {
    int end = value.length();
    while (end > 0 && value.charAt(end - 1) == ' ') end--;
    return value.substring(0, end);
  }
}

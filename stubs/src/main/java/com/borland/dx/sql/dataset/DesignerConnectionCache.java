// Stand-in for DataExpress's DesignerConnectionCache: connections kept open at design time (none here).
package com.borland.dx.sql.dataset;

public class DesignerConnectionCache {
  public static void shutDown() {
  }
}

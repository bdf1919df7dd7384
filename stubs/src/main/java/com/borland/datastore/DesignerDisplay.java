// Stand-in for JDataStore's DesignerDisplay: the design-time display (nothing to show here).
package com.borland.datastore;

public class DesignerDisplay {
  public static void show() {
  }
}

// Stand-in for DataExpress's ReadWriteRow: read and write access to the columns of a row.
package com.borland.dx.dataset;

public class ReadWriteRow extends ReadRow {
  public void setVariant(String name, Variant value) { setVariant(getColumn(name).getOrdinal(), value); }
  /**
   * The value is dropped in this stub, where DataExpress stores it in the column.
   */
  public void setVariant(int ordinal, Variant value) { }
}

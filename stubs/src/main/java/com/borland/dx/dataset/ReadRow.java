// Stand-in for DataExpress's ReadRow: read access to the columns of a row.
package com.borland.dx.dataset;

public class ReadRow {
  protected ColumnList columnList;

  public Column getColumn(String name) { return columnList == null ? null : columnList.getColumn(name); }
  public Column hasColumn(String name) { return columnList == null ? null : columnList.hasColumn(name); }
  public int getColumnCount() { return columnList == null ? 0 : columnList.getColumnsArray().length; }

  public String[] getColumnNames(int count) {
    String[] names = new String[count];
    for (int i = 0; i < count; i++) names[i] = columnList.getColumnsArray()[i].getColumnName();
    return names;
  }

  public void getVariant(String name, Variant value) { getVariant(getColumn(name).getOrdinal(), value); }
  /**
   * This always gives an unassigned null here, whereas DataExpress reads the column's stored
   * value.
   */
  public void getVariant(int ordinal, Variant value) { value.setUnassignedNull(); }
}

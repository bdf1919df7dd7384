// Stand-in for DataExpress's ColumnList: the columns of a data set, by name and ordinal.
package com.borland.dx.dataset;

public class ColumnList {
  private final Column[] columns;

  public ColumnList(Column[] columns) { this.columns = columns; }
  public ColumnList(DataSet dataSet) { this(dataSet.getColumns()); }

  public Column[] getColumnsArray() { return columns; }

  public Column hasColumn(String name) {
    for (Column c : columns) if (c.getColumnName().equalsIgnoreCase(name)) return c;
    return null;
  }

  public Column getColumn(String name) {
    Column c = hasColumn(name);
    if (c == null) throw new IllegalArgumentException(name);
    return c;
  }

  public int getOrdinal(String name) { return getColumn(name).getOrdinal(); }
}

// Stand-in for DataExpress's ColumnAware: a component bound to one column of a data set.
package com.borland.dx.dataset;

public interface ColumnAware {
  void setDataSet(DataSet dataSet);
  DataSet getDataSet();
  void setColumnName(String columnName);
  String getColumnName();
}

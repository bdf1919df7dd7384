/*
 * Gives a row view whose column values come from the subclass's getFilterValue. The constructor
 * allocates one RowVariant per column, typed to that column's data type. Each read refills that
 * same variant, so values are fetched from the subclass on demand instead of being stored.
 */
package com.borland.dx.dataset;

public abstract class FilterRow extends ReadRow {

  private RowVariant[] rowVariants;

  protected abstract void getFilterValue(int columnIndex, Variant value);

  final RowVariant getVariantStorage(String columnName) {
    int index = columnList.getOrdinal(columnName);
    // The same variant object is overwritten on every call, so a value returned earlier changes
    // when the same column is read again.
    getFilterValue(index, rowVariants[index]);
    return rowVariants[index];
  }

  final RowVariant getVariantStorage(int columnIndex) {
    getFilterValue(columnIndex, rowVariants[columnIndex]);
    return rowVariants[columnIndex];
  }

  protected FilterRow(StorageDataSet dataSet) {
    // Builds a ColumnList from dataSet only when none has been set yet; an existing list is kept
    // and used to size the array.
    if (columnList == null) {
      columnList = new ColumnList(dataSet);
    }
    Column[] colArray = columnList.getColumnsArray();
    rowVariants = new RowVariant[colArray.length];
    for (int i = 0; i < colArray.length; i++) {
      rowVariants[i] = new RowVariant(colArray[i].getDataType());
    }
  }

}

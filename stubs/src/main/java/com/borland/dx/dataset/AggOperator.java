// Stand-in for DataExpress's AggOperator: base of the aggregate operators, with their source and result slots.
package com.borland.dx.dataset;

public abstract class AggOperator implements java.io.Serializable {
  protected Column sourceColumn;
  protected Column resultColumn;
  protected Variant sourceValue;
  protected Variant resultValue;
  protected ReadWriteRow resultRow;

  public abstract void add(ReadRow row, long internalRow, boolean first);
  public abstract void delete(ReadRow row, long internalRow);
}

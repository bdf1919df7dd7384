/*
 * Keeps a running sum in a result row. add reads the source column value of the given row and
 * combines it with the stored result; delete subtracts it. Each call reads the current result,
 * updates it and writes it back, through the sourceValue and resultValue variants inherited from
 * AggOperator.
 */
package com.borland.dx.dataset;

public class SumAggOperator extends AggOperator
{
  private static final long serialVersionUID = 1L;

  public void delete(ReadRow paramReadRow, long paramLong)
  {
    // The same sourceValue and resultValue objects are filled on every call rather than allocated
    // per row.
    paramReadRow.getVariant(this.sourceColumn.ordinal, this.sourceValue);
    this.resultRow.getVariant(this.resultColumn.ordinal, this.resultValue);
    this.resultValue.subtract(this.sourceValue, this.resultValue);
    this.resultRow.setVariant(this.resultColumn.ordinal, this.resultValue);
  }

  public void add(ReadRow paramReadRow, long paramLong, boolean paramBoolean)
  {
    paramReadRow.getVariant(this.sourceColumn.ordinal, this.sourceValue);
    this.resultRow.getVariant(this.resultColumn.ordinal, this.resultValue);
    this.sourceValue.add(this.resultValue, this.resultValue);
    this.resultRow.setVariant(this.resultColumn.ordinal, this.resultValue);
  }
}

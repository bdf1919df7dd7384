/*
 * A Variant tied to a Column, with changed, inserted and pending flags and an optional parent
 * variant that receives the value once it passes validation.
 */
package com.borland.dx.dataset;

public class RowVariant
  extends Variant
{
  public boolean changed;
  boolean inserted;
  boolean pending;
  RowVariant parentVariant;
  Column column;
  /**
   * One shared instance built with type 0; getNullVariant hands out this same object every time,
   * so callers share it.
   */
  static final RowVariant nullVariant = new RowVariant(0);

  void validateColumn(DataSet paramDataSet)
  {
    this.column.validate(paramDataSet, this);
  }

  /**
   * Validation runs first, then the value is copied into parentVariant, and afterValidate runs
   * last, after any copy.
   */
  final void validateAndPropagate(DataSet paramDataSet)
  {
    this.column.validate(paramDataSet, this);
    if (this.parentVariant != null)
      this.parentVariant.setVariant(this);
    this.column.afterValidate(paramDataSet, this);
  }

  public RowVariant()
  {
  }

  public RowVariant(int paramInt)
  {
    super(paramInt);
  }

  public static final RowVariant getNullVariant()
  {
    return nullVariant;
  }

  public RowVariant(int paramInt, Column paramColumn, RowVariant paramRowVariant, boolean paramBoolean)
  {
    super(paramInt);
    this.column = paramColumn;
    this.pending = paramBoolean;
    this.parentVariant = paramRowVariant;
  }
}

// Stand-in for DataExpress's Column: the description of one column of a data set.
package com.borland.dx.dataset;

import com.borland.dx.text.ItemFormatter;
import java.awt.Color;
import java.awt.Font;

/**
 * sqlType, scale and parameterType have no setter in this stub and stay 0, whereas DataExpress's
 * Column exposes them as settable properties.
 */
public class Column implements java.io.Serializable {
  public int ordinal;
  private String columnName;
  private int dataType;
  private int sqlType;
  private int scale;
  private int parameterType;

  public Column() { }

  public Column(String columnName, int dataType) {
    this.columnName = columnName;
    this.dataType = dataType;
  }

  public String getColumnName() { return columnName; }
  public int getDataType() { return dataType; }
  public int getSqlType() { return sqlType; }
  public int getScale() { return scale; }
  public int getParameterType() { return parameterType; }
  public int getOrdinal() { return ordinal; }
  public ItemFormatter getFormatter() { return null; }
  public Color getBackground() { return null; }
  public Color getForeground() { return null; }
  public Font getFont() { return null; }
  public void validate(DataSet dataSet, Variant value) { }
  public void afterValidate(DataSet dataSet, Variant value) { }
}

// Stand-in for DataExpress's RuntimeMetaData: maps Variant types to java.sql.Types.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Variant;
import java.sql.Types;

public class RuntimeMetaData {
  public static int dataTypeToSqlType(int dataType) {
    switch (dataType) {
      case Variant.BYTE: return Types.TINYINT;
      case Variant.SHORT: return Types.SMALLINT;
      case Variant.INT: return Types.INTEGER;
      case Variant.LONG: return Types.BIGINT;
      case Variant.FLOAT: return Types.REAL;
      case Variant.DOUBLE: return Types.DOUBLE;
      case Variant.BIGDECIMAL: return Types.NUMERIC;
      case Variant.BOOLEAN: return Types.BIT;
      case Variant.INPUTSTREAM: return Types.LONGVARBINARY;
      case Variant.DATE: return Types.DATE;
      case Variant.TIME: return Types.TIME;
      case Variant.TIMESTAMP: return Types.TIMESTAMP;
      case Variant.STRING: return Types.VARCHAR;
      default: return Types.OTHER;
    }
  }

  public static int toSqlType(int dataType) {
    return dataTypeToSqlType(dataType);
  }
}

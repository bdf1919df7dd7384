/*
 * Runs a parameterized SQL statement as a JDBC CallableStatement so parameters can be bound as
 * inputs, registered as outputs, or both, and read back afterwards. open stores the reference rows
 * and per-row flags. bindParameters builds one flag per parameter, which bindParameter and
 * isParameter then consult, so bindParameters must run before either. bindParameter chooses
 * between input binding, out registration or both from the column's parameter type. After
 * execution, copyToRows uses readValue to copy out values into the master rows through the shared
 * scratchVariant.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.MasterLinkDescriptor;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.Variant;
import com.borland.jb.io.InputStreamToByteArray;

import java.math.BigDecimal;
import java.sql.CallableStatement;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.sql.Types;

class StatementBase
    extends PreparedQuery
{
  /**
   * Set by createStatement and used by readValue and registerOutParam for callable-only calls;
   * closeStatement sets it back to null.
   */
  CallableStatement statement;
  /**
   * One entry per parameter, indexed by the 1-based JDBC parameter index minus one; null until
   * bindParameters first runs.
   */
  private boolean[] parameterFlags;
  /**
   * Indexed by the row offsets held in columnIndexes; set by either open overload and may be null,
   * in which case only parameters with a negative offset get flagged.
   */
  private boolean[] rowFlags;
  // parameterFlags are rebuilt from rowFlags by bindParameters(); a flagged
  // parameter is always handled as parameter type 1.

  boolean readValue(Variant variant, Column column, int parameterIndex) throws SQLException
  {
    // The result is true only when variant received a value or an assigned null; when it is false,
    // variant is left as it was. parameterIndex is the 1-based JDBC index.
    boolean got = true;

    // Because a flagged parameter counts as type 1, readValue returns false for it and copyToRows
    // never writes it back.
    int parameterType = isParameter(parameterIndex) ? 1 : column.getParameterType();

    switch (parameterType)
    {
    // the parameter types that bindParameter() registers as out parameters
    case 2:
    case 4:
    case 5:
      switch (column.getDataType())
      {
      case Variant.SHORT:
      {
        // JDBC primitive getters return zero for SQL NULL, so wasNull, checked right after the
        // get, is what tells a NULL from a real 0; every case below follows this pattern.
        short v = statement.getShort(parameterIndex);
        if (!statement.wasNull())
          variant.setShort(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.INT:
      {
        int v = statement.getInt(parameterIndex);
        if (!statement.wasNull())
          variant.setInt(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.LONG:
      {
        long v = statement.getLong(parameterIndex);
        if (!statement.wasNull())
          variant.setLong(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.FLOAT:
      {
        float v = statement.getFloat(parameterIndex);
        if (!statement.wasNull())
          variant.setFloat(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.DOUBLE:
      {
        double v = statement.getDouble(parameterIndex);
        if (!statement.wasNull())
          variant.setDouble(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.BIGDECIMAL:
      {
        BigDecimal v = statement.getBigDecimal(parameterIndex,
                                               column.getScale());
        if (!statement.wasNull())
        {
          // A true wasNull and a null reference both end as an assigned null.
          if (v != null)
            variant.setBigDecimal(v);
          else
            variant.setAssignedNull();
        }
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.STRING:
      {
        String v = statement.getString(parameterIndex);
        if (!statement.wasNull())
        {
          if (v != null)
          {
            // Only columns whose SQL type is CHAR pass through JdbcProvider.adjustCharString
            // before the value is stored.
            if (column.getSqlType() == Types.CHAR)
              v = JdbcProvider.adjustCharString(v);
            variant.setString(v);
          }
          else
            variant.setAssignedNull();
        }
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.BOOLEAN:
      {
        boolean v = statement.getBoolean(parameterIndex);
        if (!statement.wasNull())
          variant.setBoolean(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.DATE:
      {
        Date v = statement.getDate(parameterIndex);
        if (!statement.wasNull())
          variant.setDate(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.TIME:
      {
        Time v = statement.getTime(parameterIndex);
        if (!statement.wasNull())
          variant.setTime(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.TIMESTAMP:
      {
        Timestamp v = statement.getTimestamp(parameterIndex);
        if (!statement.wasNull())
          variant.setTimestamp(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.BYTE:
      {
        byte v = statement.getByte(parameterIndex);
        if (!statement.wasNull())
          variant.setByte(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.OBJECT:
      {
        Object v = statement.getObject(parameterIndex);
        if (!statement.wasNull())
          variant.setObject(v);
        else
          variant.setAssignedNull();
      }
      break;
      case Variant.INPUTSTREAM:
      {
        // Binary out values are read whole as a byte array and wrapped so the variant holds a
        // stream over those bytes.
        byte[] v = statement.getBytes(parameterIndex);
        if (!statement.wasNull())
        {
          if (v != null)
            variant.setInputStream(new InputStreamToByteArray(v));
          else
            variant.setAssignedNull();
        }
        else
          variant.setAssignedNull();
      }
      break;

      default:
        // Data types not listed above yield false and leave the variant unchanged.
        got = false;
      }
      break;
    default:
      // Covers parameter types 0, 1 and 3, and every flagged parameter.
      got = false;
      break;
    }

    return got;
  }

  /**
   * Registers parameterIndex as an out parameter using the column's SQL type; for a BIGDECIMAL
   * variant it also passes the column's scale, so the driver returns values at that scale.
   */
  private void registerOutParam(Variant variant, Column column, int parameterIndex) throws SQLException
  {
    int sqlType = column.getSqlType();
    // no SQL type on the column: derive it from the data type
    if (sqlType == 0)
      sqlType = RuntimeMetaData.dataTypeToSqlType(column.getDataType());
    // The branch depends on the variant's type, not on the column's data type.
    switch (variant.getType())
    {
    case Variant.BIGDECIMAL:
      this.statement.registerOutParameter(parameterIndex, sqlType,
                                          column.getScale());
      break;
    default:
      this.statement.registerOutParameter(parameterIndex, sqlType);
    }
  }

  void bindParameter(Variant variant, Column column, int parameterIndex) throws SQLException
  {

    // Types 0 and 1 are bound as inputs only, type 2 is registered as an out parameter and then
    // bound as an input, type 3 gets no binding here, and types 4 and 5 are registered only. Any
    // other value goes to DataSetException.unrecognizedDataType.
    switch (isParameter(parameterIndex) ? 1 : column.getParameterType())
    {
    case 0:
    case 1:
      super.bindParameter(variant, column, parameterIndex);
      break;
    case 2:
      registerOutParam(variant, column, parameterIndex);
      super.bindParameter(variant, column, parameterIndex);
      break;
    case 3:
      break;
    case 4:
    case 5:
      registerOutParam(variant, column, parameterIndex);
      break;
    default:
      DataSetException.unrecognizedDataType();
      break;
    }
  }

  boolean isParameter(int parameterIndex)
  {
    // Index 1 maps to slot 0; an index of 0 or above paramCount throws
    // ArrayIndexOutOfBoundsException.
    return parameterFlags[parameterIndex - 1];
  }

  boolean bindParameters(SqlNode sp, int row, char openSqlChar)
  {
    // The flag array is rebuilt only after the superclass binding returns, with paramCount
    // entries.
    boolean loaded = super.bindParameters(sp, row, openSqlChar);
    parameterFlags = new boolean[this.paramCount];
    for (int p = 0; p < paramCount; p++)
    {
      int rowOffset = this.columnIndexes[p];
      // A negative row offset flags the parameter regardless of rowFlags. Example: columnIndexes
      // {-1, 0, 2} with rowFlags {true, false} gives flags {true, true, false}; offset 2 is past
      // the end of rowFlags, so it stays false.
      if (rowOffset < 0)
      {
        parameterFlags[p] = true;
      }
      else if (rowFlags != null && rowOffset < rowFlags.length &&
               rowFlags[rowOffset])
      {
        parameterFlags[p] = true;
      }
    }

    // The superclass result is passed through unchanged.
    return loaded;
  }

  void copyToRows() throws SQLException
  {
    // With no master rows there is nowhere to copy values, so the method does nothing.
    if (masterRows == null)
      return;
    for (int i = 0; i < paramCount; i++)
    {
      int row = columnIndexes[i];
      String columnName = paramNames[i];
      // Parameters with a negative row offset have no master row to write to and are skipped.
      if (row >= 0)
      {
        ReadWriteRow masterRow = masterRows[row];
        Column column = masterRow.getColumn(columnName);
        // The column is looked up by the parameter's name in that row, and the JDBC index is i +
        // 1. scratchVariant is overwritten on every pass, so it is written to the row only when
        // readValue reports a value.
        if (readValue(scratchVariant, column, i + 1))
          masterRow.setVariant(columnName, scratchVariant);
      }
    }
  }

  void closeStatement() throws SQLException, DataSetException
  {
    // The superclass close runs first, and the field is then cleared.
    super.closeStatement();
    statement = null;
  }

  PreparedStatement createStatement(String sql)
  {
    // CallableStatement extends PreparedStatement, so the same object serves the superclass as its
    // prepared statement and this class for out parameters.
    statement = database.createCallableStatement(sql);
    return statement;
  }

  void open(Database database, String selectStatement,
            MasterLinkDescriptor dataLinks,
            ReadWriteRow[] refRows,
            boolean[] rowFlags) throws SQLException
  {
    // This overload takes an array of reference rows; rowFlags is stored after initialization and
    // may be null.
    super.initialize(database, selectStatement, dataLinks, refRows);
    this.rowFlags = rowFlags;
  }

  void open(Database database, String selectStatement,
            MasterLinkDescriptor dataLinks,
            ReadWriteRow refRow,
            boolean[] rowFlags) throws SQLException
  {
    // This overload takes a single reference row; rowFlags is handled the same way as in the array
    // form.
    super.initialize(database, selectStatement, dataLinks, refRow);
    this.rowFlags = rowFlags;
  }
}

/*
 * Wraps one JDBC prepared statement whose markers take values from master rows or a master link.
 * initialize stores the query text and value sources and drops any earlier statement. The first
 * prepareAndBind parses the text and maps each marker, through bindParameters, to a column name
 * and a source index. It rebuilds the SQL when markers are named, then creates the statement.
 * Later calls reuse that mapping and recreate the statement only if it was closed, and
 * bindMasterValues copies current column values in. closeResults also closes the statement unless
 * statement caching is on.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.MasterLinkDescriptor;
import com.borland.dx.dataset.ReadRow;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.Variant;

import java.io.IOException;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

class PreparedQuery {
  private PreparedStatement statement;
  /**
   * Reused for each parameter in bindMasterValues; its value is overwritten before every bind.
   */
  Variant scratchVariant = new Variant();
  /**
   * For each parameter, the index into masterRows, or -1 for the master link.
   */
  int[] columnIndexes;
  /**
   * For each parameter, the name of the column it is bound to.
   */
  String[] paramNames;
  /**
   * The number of markers in this query.
   */
  int paramCount;
  /**
   * The DataSet rows referenced by name in the query.
   */
  ReadWriteRow[] masterRows;
  /**
   * Number of entries from masterRows vector to use in this query.
   */
  int masterRowCount;
  /**
   * The master link for master/detail associations.  Special values are
   * bound against this dataset.
   */
  MasterLinkDescriptor masterLink;

  /**
   * The text of this query after being filtered by SqlParser.
   */
  String sqlText;
  /**
   * A local copy of the original query, for use in the prepare phase.
   */
  String tableName;
  /**
   * The database instance associated with this query.
   */
  Database database;

  /**
   * Any Throwable from closing is discarded so finalization never propagates it.
   */
  protected void finalize() {
    try {
      closeStatement();
    }
    catch (Throwable t) {
    }
  }

  /**
   * parameterIndex is the one-based JDBC position. For a null value the column's SQL type is sent,
   * or one derived from its data type when the column reports Types.NULL.
   */
  void bindParameter(Variant value, Column column, int parameterIndex)
      throws SQLException {
    if (value.isNull()) {
      int sqlType = column.getSqlType();
      if (sqlType == Types.NULL) {
        sqlType = RuntimeMetaData.toSqlType(column.getDataType());
      }
      statement.setNull(parameterIndex, sqlType);
    }
    else {
      // Variant type codes
      switch (value.getType()) {
        case 2:
          statement.setByte(parameterIndex, value.getByte());
          break;

        case 3:
          statement.setShort(parameterIndex, value.getShort());
          break;

        case 4:
          statement.setInt(parameterIndex, value.getInt());
          break;

        case 5:
          statement.setLong(parameterIndex, value.getLong());
          break;

        case 6:
          statement.setFloat(parameterIndex, value.getFloat());
          break;

        case 7:
          statement.setDouble(parameterIndex, value.getDouble());
          break;

        case 11:
          statement.setBoolean(parameterIndex, value.getBoolean());
          break;

        case 10:
          statement.setBigDecimal(parameterIndex, value.getBigDecimal());
          break;

        case 16:
          statement.setString(parameterIndex, value.getString());
          break;

        case 13:
          statement.setDate(parameterIndex, value.getDate());
          break;

        case 14:
          statement.setTime(parameterIndex, value.getTime());
          break;

        case 15:
          statement.setTimestamp(parameterIndex, value.getTimestamp());
          break;

        // reset rewinds the stream so a value sent before can be sent again, and available()
        // supplies the length. If reset fails and no bytes remain, the stream was already read
        // once and cannot be resent. A failed reset with bytes still available still proceeds.
        case 12:
          InputStream stream = value.getInputStream();
          boolean resetOk = true;
          int streamLength = 0;
          try {
            stream.reset();
          }
          catch (IOException e) {
            resetOk = false;
          }
          try {
            streamLength = stream.available();
          }
          catch (IOException e) {
        	  DataSetException.IOException(e);
          }
          if (!resetOk && streamLength == 0) {
            DataSetException.onePassInputStream(column);
          }
          statement.setBinaryStream(parameterIndex, stream, streamLength);
          break;

        case 17:
          statement.setObject(parameterIndex, value.getObject());
          break;

        default:
          DataSetException.unrecognizedDataType();
          break;
      }
    }
  }

  /**
   * A negative index means the master link's dataset, otherwise that masterRows entry. -1 is only
   * stored when masterLink is non-null, so masterRow is set whenever it is used. Parameter i is
   * bound at JDBC position i + 1.
   */
  void bindMasterValues()
      throws SQLException, DataSetException {
    ReadRow masterRow = null;
    if (masterLink != null) {
      masterRow = masterLink.getMasterDataSet();
    }

    for (int i = 0; i < paramCount; i++) {
      int masterRowIndex = columnIndexes[i];
      String columnName = paramNames[i];
      Column column;
      if (masterRowIndex < 0) {
        masterRow.getVariant(columnName, scratchVariant);
        column = masterRow.getColumn(columnName);
      }
      else {
        ReadRow row = masterRows[masterRowIndex];
        row.getVariant(columnName, scratchVariant);
        column = row.getColumn(columnName);
      }

      bindParameter(scratchVariant, column, i + 1);
    }
  }

  /**
   * Used for unnamed markers: link columns fill the first slots, then each master row's columns in
   * order. Example: with two link columns, one master row and total 5, slots 0 and 1 get -1, and
   * the row is asked for 3 names that go to slots 2 to 4 with index 0.
   */
  private void resolveColumnNames(int total) {
    int high = 0;
    if (masterLink != null) {
      String[] names = masterLink.getMasterLinkColumns();
      if (masterRows != null) {
        // copy names to local array
        System.arraycopy(names, 0, paramNames, 0, names.length);
      }
      else {
        // steal this copy
        paramNames = names;
      }
      high = names.length;
      for (int i = 0; i < high && i < columnIndexes.length; i++) {
        columnIndexes[i] = -1;
      }
    }
    if (masterRows != null) {
      for (int i = 0; i < masterRowCount; i++) {
        String[] names = masterRows[i].getColumnNames(total -
            high);
        // With more than one source the names are copied in at offset high. With a single row and
        // no link, that row's array is adopted as paramNames instead.
        if (masterLink != null || masterRowCount > 1) {
          System.arraycopy(names, 0, paramNames, high, names.length);
        }
        else {
          paramNames = names;
        }
        for (int j = high; j < high + names.length; j++) {
          columnIndexes[j] = i;
        }
        high += names.length;
      }
    }
  }

  /**
   * A name wrapped in the quote character is unquoted first; a space as quote character turns this
   * check off. A numeric prefix before the first dot picks the source: "0.X" is the master link
   * and "2.X" is masterRows[1].
   */
  private void bindParameterName(
      String name, int parameterIndex, char identifierQuoteChar) {
    boolean quoted = (identifierQuoteChar != ' ' &&
                      name.length() >= 2 &&
                      identifierQuoteChar == name.charAt(0) &&
                      identifierQuoteChar == name.charAt(name.length() - 1));
    if (quoted) {
      name = name.substring(1, name.length() - 1);
    }
    int firstDot = name.indexOf('.');
    if (firstDot > 0) {
      int index = Integer.parseInt(name.substring(0, firstDot));
      name = name.substring(firstDot + 1);

      // The decrement maps prefix 0 to the link and n to masterRows[n - 1].
      if (--index < 0) {
        /*
         * If the link is not null it must have this param
         * name, otherwise, not.
         */
        if ((masterLink == null ? null :
             masterLink.getMasterDataSet().hasColumn(name)) != null) {
          String[] linkColumns = masterLink.getMasterLinkColumns();
          for (int i = 0; i < linkColumns.length; i++) {
            if (name.equalsIgnoreCase(linkColumns[i])) {
              paramNames[parameterIndex] = name;
              columnIndexes[parameterIndex] = -1;
              return;
            }
          }
        }
      }
      else if (index < masterRowCount) {
        if (masterRows[index].hasColumn(name) != null) {
          paramNames[parameterIndex] = name;
          columnIndexes[parameterIndex] = index;
          return;
        }
      }
      // Reached when a prefixed name does not resolve in the chosen source.
      DataSetException.unknownParamName(name);
    }

    /* See if the link columns have this name. */
    if (masterLink != null &&
        masterLink.getMasterDataSet().hasColumn(name) != null) {
      String[] linkColumns = masterLink.getMasterLinkColumns();
      for (int i = 0; i < linkColumns.length; i++) {
        if (name.equalsIgnoreCase(linkColumns[i])) {
          paramNames[parameterIndex] = name;
          columnIndexes[parameterIndex] = -1;
          return;
        }
      }
    }

    if (masterRows != null) {
      for (int i = 0; i < masterRowCount; i++) {
        if (masterRows[i].hasColumn(name) != null) {
          paramNames[parameterIndex] = name;
          columnIndexes[parameterIndex] = i;
          return;
        }
      }
    }

    DataSetException.unknownColumnName(name);
  }

  /**
   * Counts the leading non-null masterRows entries, then sizes both arrays by tokenCount. Named
   * and unnamed markers may not be mixed. The first unnamed marker checks tokenCount against all
   * columns the sources provide. The return value tells prepareAndBind whether the SQL text must
   * be rebuilt.
   */
  boolean bindParameters(SqlNode marker, int tokenCount,
                         char identifierQuoteChar) {
    masterRowCount = 0;
    if (masterRows != null) {
      for (int i = 0; i < masterRows.length && masterRows[i] != null; i++) {
        masterRowCount++;
      }
    }

    int markerCount = 0;
    paramNames = new String[tokenCount];
    columnIndexes = new int[tokenCount];

    boolean fNamedParams = false;
    boolean wildcard = false;

    while (marker != null) {
      if (marker.isMarker()) {
        if (marker.getName() != null) {
          if (wildcard) {
            DataSetException.mismatchedParameterFormat();
          }
          else {
            fNamedParams = true;
          }
          bindParameterName(marker.getName(), markerCount++, identifierQuoteChar);
        }
        else {
          if (fNamedParams) {
            DataSetException.mismatchedParameterFormat();
          }
          else if (!wildcard) {
            int available = 0;
            for (int i = 0; i < masterRowCount; i++) {
              available += masterRows[i].getColumnCount();
            }
            if (masterLink != null) {
              available += masterLink.getMasterLinkColumns().length;
            }
            if (tokenCount > available) {
              DataSetException.parameterCountMismatch(markerCount, available, 0);
            }
            wildcard = true;
          }
          markerCount++;
        }
      }
      marker = marker.getNext();
    }

    // Unnamed markers are resolved after the loop, once their total count is known.
    if (wildcard) {
      resolveColumnNames(markerCount);
    }

    paramCount = markerCount;
    return fNamedParams;
  }

  void prepareAndBind()
    throws SQLException {
    // paramNames is null only before the first pass, because initialize resets it; that triggers a
    // parse and marker mapping.
    if (paramNames == null) {
      /*
       * First pass: parse the query and bind its markers.
       */
      sqlText = tableName;

      /*
       * Named parameters require the SQL text to be rebuilt
       * before the statement is created.
       */
      char identifierQuoteChar = database.getIdentifierQuoteChar();
      SqlParser parser = new SqlParser(tableName, identifierQuoteChar);
      SqlNode node = parser.getHead();

      if (bindParameters(node, parser.getNodeCount(), identifierQuoteChar)) {
        sqlText = parser.toSql(node, true);
      }

      statement = createStatement(sqlText);
    }
    else if (statement == null) {
      statement = createStatement(sqlText);
    }
    bindMasterValues();
  }

  void closeStatement()
      throws SQLException, DataSetException {
    if (statement != null) {
      statement.close();
      statement = null;
    }
  }

  PreparedStatement createStatement(String sql) {
    return database.createPreparedStatement(sql);
  }

  /**
   * Without statement caching the statement goes with its results, and the next prepareAndBind
   * recreates it from sqlText.
   */
  void closeResults(ResultSet rs)
      throws SQLException {
    rs.close();
    if (!database.isUseStatementCaching()) {
      closeStatement();
    }
  }

  ResultSet executeQuery()
      throws SQLException {
    prepareAndBind();
    return statement.executeQuery();
  }

  int executeUpdate()
      throws SQLException {
    prepareAndBind();
    statement.execute();
    return statement.getUpdateCount();
  }

  /**
   * Clears the marker mapping so the next prepareAndBind parses the new text. A link is kept only
   * when it fetches as needed.
   */
  void initialize(Database database, String tableNameOrProcedure,
                  MasterLinkDescriptor masterLink, ReadWriteRow[] masterRows)
      throws SQLException {
    this.database = database;
    tableName = tableNameOrProcedure;
    this.masterLink = masterLink;
    this.masterRows = masterRows;

    paramNames = null;
    columnIndexes = null;
    masterRowCount = 0;
    paramCount = 0;
    closeStatement();

    if (masterLink != null && !masterLink.isFetchAsNeeded()) {
      this.masterLink = null;
    }
  }

  /**
   * A single master row becomes a one-element array, and a null row gives a null array.
   */
  void initialize(Database database,
                  String tableNameOrProcedure,
                  MasterLinkDescriptor masterLink,
                  ReadWriteRow masterRow) throws SQLException {
    initialize(database, tableNameOrProcedure,
               masterLink,
               masterRow == null ? null : new ReadWriteRow[] {masterRow});

  }
}

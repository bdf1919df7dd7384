package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A statement that may carry a result marker in its text.  When it does,
 * the values past the markers are read from the statement's result set.
 */
class CursorQuery
    extends StatementBase {
  /**
   * The 16-character result marker found in the query text.
   */
  private String markerToken;

  /**
   * True if the query text contains the result marker.
   */
  private boolean hasResultSet;

  /**
   * Number of result set columns expected, when hasResultSet is true.
   */
  private int paramsExpected;

  /**
   * Number of markers before the result marker.
   */
  private int outParamCount;

  /**
   * Holds the result set read when the query has a result marker.
   */
  private StorageDataSet resultData;

  /**
   * Used to fetch result set values when a procedure call has a result.
   */
  private Variant rowBuffer = new Variant();

  void closeStatement() throws SQLException, DataSetException {
    super.closeStatement();
    if (resultData != null) {
      resultData.close();
    }
    resultData = null;
  }

  boolean readValue(Variant sink, Column column, int outputIndex)
      throws SQLException {
    if (!hasResultSet) {
      return super.readValue(sink, column, outputIndex);
    }
    if (outputIndex > outParamCount) {
      resultData.getVariant(outputIndex - outParamCount - 1, rowBuffer);
      sink.setVariant(rowBuffer);
      return true;
    }
    return false;
  }

  int executeResult() throws SQLException {
    prepareAndBind();
    if (!hasResultSet) {
      statement.execute();
      return statement.getUpdateCount();
    }

    // Procedure uses inline query with result.

    ResultSet rs = statement.executeQuery();
    resultData=null;
    if (rs != null) {
      resultData = database.resultSetToDataSet(rs);
      resultData.open();
      rs.close();
    }

    int cols = (rs == null) ? 0 : resultData.getColumnCount();
    if (paramsExpected != cols) {
      DataSetException.mismatchParamResult();
    }

    return 0;
  }

  boolean isParameter(int paramIndex) {
    if (hasResultSet) {
      return paramIndex <= outParamCount;
    }
    else {
      return super.isParameter(paramIndex);
    }
  }

  void bindParameter(Variant value, Column column, int index)
      throws SQLException {
    if (!hasResultSet || index <= outParamCount) {
      super.bindParameter(value, column, index);
    }
  }

  boolean bindParameters(SqlNode root, int tokenCount, char quote) {
    boolean fNamed = super.bindParameters(root, tokenCount, quote);

    if (hasResultSet) {
      SqlNode node, last;
      node = last = null;
      /*
       * Count the markers before the result marker and cut the node
       * list at the result marker.
       */
      outParamCount = 0;
      paramsExpected = 0;

      for (node = root; node != null; node = node.getNext()) {
        if (node.isMarker()) {
          ++outParamCount;
        }
        else {
          String name = node.getName();
          if (name != null && name.indexOf(markerToken) >= 0) {
            if (name.trim().indexOf(markerToken) == 0) {
              if (last != null) {
                last.setNext(null);
              }
            }
            else { /* Node has leading text, so keep it then stop. */
              node.setName(JdbcProvider.toIdentifier(name.substring(0, name.
                  indexOf(markerToken))));
              node.setNext(null);
            }
            fNamed = true;
            break;
          }
        }
        last = node;
      }

      /*
       * The remaining markers are read from the result set.
       */
      paramsExpected = paramCount - outParamCount;
    }
    return fNamed;
  }

  void prepareAndBind() throws SQLException {
    // Look for the result marker in the query text.
    int pos = tableName.toLowerCase().indexOf(unscramble(""));

    hasResultSet = (pos >= 0);
    if (hasResultSet) {
      markerToken = tableName.substring(pos, pos + 16);
    }
    super.prepareAndBind();
  }

  private static String unscramble(String text) {
    char c[] = text.toCharArray(), k[] = {61, 17, 119, 46, 43};
    for (int i = 0, n = c.length; i < n; i++) {
      c[i] ^= k[i % k.length];
    }
    return new String(c);
  }
}

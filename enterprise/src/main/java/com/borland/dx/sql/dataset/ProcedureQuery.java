package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;

import java.sql.ResultSet;
import java.sql.SQLException;

/**
 * A statement whose first parameter is an output cursor.  The result set
 * is read from that parameter, and all other parameters are shifted by one.
 */
class ProcedureQuery
    extends StatementBase {

    /**
     * This cursor type matches Oracle; it is used with all drivers.
     */
    private static final int CURSOR_TYPE = -10;

  boolean readValue(Variant value, Column column, int index)
      throws SQLException {
    return super.readValue(value, column, index+1);
  }

  ResultSet executeCursor() throws SQLException{
    prepareAndBind();
    statement.execute();
    return (ResultSet) statement.getObject(1);
  }

  boolean isParameter(int paramIndex) {
    return super.isParameter(paramIndex-1);
  }

  void bindParameter(Variant value, Column column, int index)
      throws SQLException {
    super.bindParameter(value, column, index+1);
  }

  void bindMasterValues() throws SQLException, DataSetException {
    statement.registerOutParameter(1, CURSOR_TYPE);
    super.bindMasterValues();
  }

  boolean bindParameters(SqlNode root, int params, char quote){
    boolean fNamed = false;

    // Skip to the cursor marker; the remaining markers are bound normally.
    while (root != null && !root.isMarker()) {
      root = root.getNext();
    }
    if (root != null) {
      fNamed = (root.getName() != null);
      fNamed |= super.bindParameters(root.getNext(), params - 1, quote);
    }
    return fNamed;
  }
}

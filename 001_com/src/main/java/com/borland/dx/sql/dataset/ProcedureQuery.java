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

  boolean fetchOutput(Variant value, Column column, int index)
      throws SQLException {
    return super.fetchOutput(value, column, index+1);
  }

  ResultSet executeCursor() throws SQLException{
    prepareMarkers();
    callable.execute();
    return (ResultSet) callable.getObject(1);
  }

  boolean hasOutput(int paramIndex) {
    return super.hasOutput(paramIndex-1);
  }

  void bindInput(Variant value, Column column, int index)
      throws SQLException {
    super.bindInput(value, column, index+1);
  }

  void registerOutput() throws SQLException, DataSetException {
    callable.registerOutParameter(1, CURSOR_TYPE);
    super.registerOutput();
  }

  boolean bindMarkers(SqlNode root, int params, char quote){
    boolean fNamed = false;

    // Skip to the cursor marker; the remaining markers are bound normally.
    while (root != null && !root.isMarker()) {
      root = root.getNext();
    }
    if (root != null) {
      fNamed = (root.getName() != null);
      fNamed |= super.bindMarkers(root.getNext(), params - 1, quote);
    }
    return fNamed;
  }
}

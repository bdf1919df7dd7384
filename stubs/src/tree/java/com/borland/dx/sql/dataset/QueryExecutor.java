// Stand-in for DataExpress's QueryExecutor (kept beside Database and QueryDataSet, which it names): runs one query.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.ReadRow;
import com.borland.dx.dataset.ReadWriteRow;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

class QueryExecutor {
  private final Database database;
  private final String query;
  private PreparedStatement statement;

  QueryExecutor(Database database, String query, int maxRows, int options) {
    this.database = database;
    this.query = query;
  }

  void bindRow(QueryDataSet dataSet, ReadWriteRow row) throws SQLException {
    statement = database.createPreparedStatement(query);
  }

  void fetchRow(ReadWriteRow row) throws SQLException {
    try (ResultSet rs = statement.executeQuery()) {
      rs.next();
    }
  }

  String getRefetchQuery(ReadRow row) { return query; }
}

// Stand-in for DataExpress's Database (kept beside ConnectionDescriptor, which it names): a JDBC connection.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class Database implements java.io.Serializable {
  private ConnectionDescriptor connection;
  private transient Connection jdbc;
  private boolean useCaseSensitiveId = true;
  private boolean useCaseSensitiveQuotedId = true;
  private boolean useStatementCaching = true;

  public ConnectionDescriptor getConnection() { return connection; }
  public void setConnection(ConnectionDescriptor connection) { this.connection = connection; jdbc = null; }

  public Connection getJdbcConnection() throws SQLException {
    if (jdbc == null) {
      jdbc = DriverManager.getConnection(connection.getConnectionURL(), connection.getUserName(),
          connection.getPassword());
    }
    return jdbc;
  }

  public DatabaseMetaData getMetaData() throws SQLException { return getJdbcConnection().getMetaData(); }

  public PreparedStatement createPreparedStatement(String sql) {
    try {
      return getJdbcConnection().prepareStatement(sql);
    } catch (SQLException e) {
      DataSetException.throwExceptionChain(e);
      return null;
    }
  }

  public CallableStatement createCallableStatement(String sql) {
    try {
      return getJdbcConnection().prepareCall(sql);
    } catch (SQLException e) {
      DataSetException.throwExceptionChain(e);
      return null;
    }
  }

  public char getIdentifierQuoteChar() {
    try {
      String q = getMetaData().getIdentifierQuoteString();
      return q == null || q.trim().isEmpty() ? ' ' : q.charAt(0);
    } catch (SQLException e) {
      return ' ';
    }
  }

  public boolean isUseCaseSensitiveId() { return useCaseSensitiveId; }
  public boolean isUseCaseSensitiveQuotedId() { return useCaseSensitiveQuotedId; }
  public boolean isUseStatementCaching() { return useStatementCaching; }

  public boolean storesLowerCaseIdentifiers() {
    try {
      return getMetaData().storesLowerCaseIdentifiers();
    } catch (SQLException e) {
      return false;
    }
  }

  public boolean storesLowerCaseQuotedIdentifiers() {
    try {
      return getMetaData().storesLowerCaseQuotedIdentifiers();
    } catch (SQLException e) {
      return false;
    }
  }

  /**
   * DataExpress's Database loads the result set's rows into the StorageDataSet it returns; this
   * stub ignores rs and returns an empty data set.
   */
  public StorageDataSet resultSetToDataSet(ResultSet rs) { return new StorageDataSet(); }
  /**
   * DataExpress writes the data set's pending inserts, updates and deletes to the database here;
   * this stub saves nothing.
   */
  public void saveChanges(DataSet dataSet) { }
}

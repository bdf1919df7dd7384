/*
 * Extends a storage data set with a SQL query source held in two places, a query descriptor and a
 * query provider, which setters keep in step. setQuery creates a provider on first use and hands
 * it the query. setProvider instead copies the query and accumulate flag back from the provider it
 * is given. Refresh, single-row refetch and saving changes all reach the database through the
 * descriptor; saving goes straight to the database when no resolver is set.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.DataSet;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Provider;
import com.borland.dx.dataset.ProviderHelp;
import com.borland.dx.dataset.ReadRow;
import com.borland.dx.dataset.ReadWriteRow;
import com.borland.dx.dataset.StorageDataSet;

import java.sql.SQLException;

public class QueryDataSet extends StorageDataSet {
  private static final long serialVersionUID = 1L;
  /**
   * Typed copy of the provider given to the superclass; null until setQuery or setProvider
   * attaches one.
   */
  private transient QueryProvider queryProvider;
  private transient String lastQueryString;
  private boolean accumulateResults;
  private QueryDescriptor query;

  private void attachProvider(QueryProvider paramQueryProvider) {
    super.setProvider(paramQueryProvider);
    this.queryProvider = paramQueryProvider;
  }

  /**
   * A non-null provider of another type is reported through needQueryProvider before the cast is
   * reached.
   */
  public void setProvider(Provider paramProvider) {
    if ((paramProvider != null) && (!(paramProvider instanceof QueryProvider)))
      DataSetException.needQueryProvider();
    attachProvider((QueryProvider) paramProvider);
    // When the provider is null, the query and accumulate flag keep their previous values.
    if (this.queryProvider != null) {
      this.query = this.queryProvider.getQuery();
      this.accumulateResults = this.queryProvider.isAccumulateResults();
    }
  }

  public void refetchRow(ReadWriteRow paramReadWriteRow) {
    if (!isOpen())
      DataSetException.dataSetNotOpen();
    try {
      String str = getQueryString(this);
      QueryExecutor localQueryExecutor = new QueryExecutor(getDatabase(), str, 0, JdbcProvider.executionOptions(this));

      // A fresh executor runs the current query string, binds this row's values as parameters, and
      // reads the row's current values back into the same row.
      localQueryExecutor.bindRow(this, paramReadWriteRow);
      localQueryExecutor.fetchRow(paramReadWriteRow);
    }
    catch (SQLException localSQLException) {
      // SQL failures are wrapped in a data set exception with code 66.
      DataSetException.throwException(66, localSQLException);
    }
  }

  String fetchQueryResult() {
    String str = getQueryString(this);
    QueryExecutor localQueryExecutor = new QueryExecutor(getDatabase(), str, 0, JdbcProvider.executionOptions(this));
    return localQueryExecutor.getRefetchQuery((ReadRow) this);
  }

  public void saveChanges(DataSet paramDataSet) {
    // Without a resolver, the provider is closed and the changes are passed to the database. This
    // happens only when a database is set and the data set is open; otherwise nothing is saved.
    if (getResolver() == null) {
      Database localDatabase = getDatabase();
      if (localDatabase != null && isOpen()) {
        closeProvider(false);
        localDatabase.saveChanges(paramDataSet);
      }
    }
    else {
      super.saveChanges(paramDataSet);
    }
  }

  public boolean refreshSupported() {
    return true;
  }

  public boolean saveChangesSupported() {
    return true;
  }

  public void refresh() {
    if (this.queryProvider == null) {
      DataSetException.badQueryProperties();
    }
    super.refresh();
  }

  public final void executeQuery() {
    refresh();
  }

  public final void setAccumulateResults(boolean paramBoolean) {
    this.accumulateResults = paramBoolean;
    ProviderHelp.setProviderPropertyChanged(this, true);
    // The flag is also stored locally, so a provider that setQuery creates later still receives
    // it.
    if (this.queryProvider != null)
      this.queryProvider.setAccumulateResults(paramBoolean);
  }

  public final boolean isAccumulateResults() {
    return this.accumulateResults;
  }

  public ReadWriteRow getParameterRow() {
    return this.query != null ? this.query.getParameterRow() : null;
  }

  public final Database getDatabase() {
    return this.query != null ? this.query.getDatabase() : null;
  }

  public final String getOriginalQueryString() {
    return this.query != null ? this.query.getQueryString() : null;
  }

  public void closeStatement() {
    if (this.queryProvider != null)
      this.queryProvider.closeStatement();
  }

  public final String getQueryString(StorageDataSet paramStorageDataSet) {
    // The argument is ignored; the provider is always asked about this data set.
    return this.queryProvider != null ? this.queryProvider.getQueryString(this) : null;
  }

  public final QueryDescriptor getQuery() {
    return this.query;
  }

  public final void setQuery(QueryDescriptor paramQueryDescriptor) {
    // The query can only be replaced while the data set is closed.
    ProviderHelp.failIfOpen(this);
    this.query = paramQueryDescriptor;
    ProviderHelp.setProviderPropertyChanged(this, true);
    if (this.queryProvider == null) {
      // The first query creates the provider and passes it the accumulate flag stored so far.
      attachProvider(new QueryProvider());
      this.queryProvider.setAccumulateResults(this.accumulateResults);
    }
    this.queryProvider.setQuery(paramQueryDescriptor);
  }
}

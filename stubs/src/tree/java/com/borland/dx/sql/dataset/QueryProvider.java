// Stand-in for DataExpress's QueryProvider (kept beside QueryDescriptor and QueryDataSet, which it names).
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Provider;
import com.borland.dx.dataset.StorageDataSet;

public class QueryProvider extends Provider {
  private QueryDescriptor query;
  private boolean accumulateResults;

  public QueryDescriptor getQuery() { return query; }
  public void setQuery(QueryDescriptor query) { this.query = query; }
  public boolean isAccumulateResults() { return accumulateResults; }
  public void setAccumulateResults(boolean accumulateResults) { this.accumulateResults = accumulateResults; }
  public void closeStatement() { }
  /**
   * DataExpress runs the query here to fill the data set; this stub loads nothing.
   */
  public void provideData(StorageDataSet dataSet, boolean toOpen) { }
  public String getQueryString(QueryDataSet dataSet) { return query != null ? query.getQueryString() : null; }
}

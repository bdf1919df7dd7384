// Stand-in for DataExpress's StorageDataSet: a data set that owns its rows in a Store.
package com.borland.dx.dataset;

public class StorageDataSet extends DataSet {
  private Store store;
  private String storeName;
  private String tableName;
  private Provider provider;

  public Object getResolver() { return null; }
  public void closeProvider(boolean keepOpen) { }
  public void saveChanges(DataSet dataSet) { }
  public void refresh() { close(); open(); }

  public Store getStore() { return store; }
  public String getStoreName() { return storeName; }
  public String getTableName() { return tableName; }
  public void setProvider(Provider provider) { this.provider = provider; }
}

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
  public void setStore(Store store) { this.store = store; }
  public String getStoreName() { return storeName; }
  public void setStoreName(String storeName) { this.storeName = storeName; }
  public String getTableName() { return tableName; }
  public void setTableName(String tableName) { this.tableName = tableName; }
  public Provider getProvider() { return provider; }
  public void setProvider(Provider provider) { this.provider = provider; }
}

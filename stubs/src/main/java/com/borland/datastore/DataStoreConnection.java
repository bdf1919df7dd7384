// Stand-in for JDataStore's DataStoreConnection: a connection to a DataStore.
package com.borland.datastore;

public class DataStoreConnection {
  public boolean commitOnDemand;
}

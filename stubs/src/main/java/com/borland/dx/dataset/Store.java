// Stand-in for DataExpress's Store: where a StorageDataSet keeps its rows.
package com.borland.dx.dataset;

public interface Store {
}

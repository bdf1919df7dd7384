// Stand-in for DataExpress's MasterLinkDescriptor: how a detail data set is linked to its master.
package com.borland.dx.dataset;

import java.util.Arrays;

/**
 * This stub has no getter for the detail link columns, which DataExpress exposes; here only
 * isEquivalent reads them.
 */
public class MasterLinkDescriptor implements java.io.Serializable {
  private final DataSet masterDataSet;
  private final String[] masterLinkColumns;
  private final String[] detailLinkColumns;
  private final boolean fetchAsNeeded;

  public MasterLinkDescriptor(DataSet masterDataSet, String[] masterLinkColumns, String[] detailLinkColumns,
      boolean fetchAsNeeded) {
    this.masterDataSet = masterDataSet;
    this.masterLinkColumns = masterLinkColumns;
    this.detailLinkColumns = detailLinkColumns;
    this.fetchAsNeeded = fetchAsNeeded;
  }

  public DataSet getMasterDataSet() { return masterDataSet; }
  public String[] getMasterLinkColumns() { return masterLinkColumns; }
  public boolean isFetchAsNeeded() { return fetchAsNeeded; }

  public boolean isEquivalent(MasterLinkDescriptor other) {
    return other != null && masterDataSet == other.masterDataSet && fetchAsNeeded == other.fetchAsNeeded
        && Arrays.equals(masterLinkColumns, other.masterLinkColumns)
        && Arrays.equals(detailLinkColumns, other.detailLinkColumns);
  }
}

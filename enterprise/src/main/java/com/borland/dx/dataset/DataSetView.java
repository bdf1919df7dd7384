package com.borland.dx.dataset;

/**
 * A <code>DataSet</code> that presents the rows of a
 * <code>StorageDataSet</code>.
 */

public class DataSetView extends DataSet {

  private static final long serialVersion = 1L;

  synchronized void assignStorageDataSet(StorageDataSet d) {
    prepareStorageChange();
    storageDataSet = d;
  }

  public synchronized void setStorageDataSet(StorageDataSet d) {
    prepareStorageChange();
    if (attachedStorage != null && attachedStorage != d) {
      detachStorage(14, 17);
      attachedStorage = null;
    }
    storageDataSet = d;
  }

  /**
   * Answer the MasterLink for this DataSetView. If the StorageDataSet
   * this view is attached to is a detail fetch-as-needed, then the answer
   * is taken from that StorageDataSet. Otherwise, this view's own
   * MasterLink is returned.
   * @return Masterlink associated
   */
  public final MasterLinkDescriptor getMasterLink() {
    DataSet attachedTo = getStorageDataSet();
    if (attachedTo != null && attachedTo.isDetailDataSetWithFetchAsNeeded()) {
      return attachedTo.getMasterLink();
    }
    else {
      return super.getMasterLink();
    }
  }

  /**
   * Set the MasterLink for this DataSetView. If this DataSetView is attached
   * to some StorageDataSet, AND the link being set is fetch-as-needed, that
   * StorageDataSet MUST be a fetch-as-needed detail with a matching MasterLink.
   * If it isn't, an error is thrown.
   * @param link MasterLinkDescriptor
   */
  public synchronized void setMasterLink(MasterLinkDescriptor link) {
    if (link != null && link.isFetchAsNeeded()) {
      DataSet attachedTo = getStorageDataSet();
      if (attachedTo != null) {
        if (!attachedTo.isDetailDataSetWithFetchAsNeeded() || !link.isEquivalent(attachedTo.getMasterLink())) {
          DataSetException.raiseError90();
        }
      }
    }
    super.setMasterLink(link);
  }
}

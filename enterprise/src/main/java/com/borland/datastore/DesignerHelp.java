/*
 * Runs DataStore work on the Swing event thread and tracks the data sets created while in design
 * mode. runOnDispatchThread stores its arguments in static fields, then hands a new instance to
 * invokeAndWait; its run method reads those fields and records any throwable. Once the call
 * returns, that failure is rethrown as a DataSet exception chain. setDesignTime switches design
 * mode on or off, creating or dropping the list that register fills and findDataSet searches.
 */
package com.borland.datastore;

import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.StorageDataSet;
import com.borland.dx.dataset.Store;

import javax.swing.SwingUtilities;

public class DesignerHelp implements Runnable
{
  private static java.util.Vector designDataSets;
  private static java.util.Vector reservedVector;
  private static final boolean enabled = true;

      /**
       * Written by run on whichever thread executes it, and read by runOnDispatchThread after
       * invokeAndWait or join returns.
       */
      private static Throwable failure;
      private static boolean commit;
      private static DataStore store;

      public static final void display() {
        DesignerDisplay.show();
      }


      /**
       * Catches everything, so a failure reaches the caller through the failure field rather than
       * being lost on the other thread.
       */
      public void run() {
          try {
              store.runDispatched(commit);
          }
          catch(Throwable t) {
              failure = t;
          }
      }

      static final void runOnDispatchThread(DataStore store, boolean commit) {
          DesignerHelp.store  = store;
          DesignerHelp.commit = commit;
          // Cleared first so that a failure left over from an earlier call is not rethrown.
          failure = null;

          try {
              // run on the Event Dispatch Thread
              SwingUtilities.invokeAndWait(new DesignerHelp());
          } catch(NoClassDefFoundError te) {
              // Swing not available: run on a plain thread and wait for it
              Thread t = new Thread(new DesignerHelp());
              t.start();
              try {
                  t.join();
              }
              catch(Throwable t1) {
                  failure = t1;
              }

          } catch(Throwable t) {
              // Covers errors from invokeAndWait itself, such as an interruption or a call made
              // from the event thread.
              failure = t;
          }

          if(failure != null) {
              DataSetException.throwExceptionChain(failure);
          }
      }


    public static final void setCommitOnDemand(DataStoreConnection connection, boolean commitOnDemand)
    {
      connection.commitOnDemand = commitOnDemand;
    }

  /**
     * register - package local method only
     *
     * @param ds StorageDataSet
     */
  static void register(StorageDataSet ds)
  {
    // Calls made outside design mode are ignored, because the list is null then.
    if (designDataSets != null)
      designDataSets.addElement(ds);
  }

  /**
   * setDesignTime
   *
   * @param designTime boolean
   * @throws SecurityException
   */
  public static final void setDesignTime(boolean designTime) throws java.lang.SecurityException
  {
    java.beans.Beans.setDesignTime(designTime);
    if (designTime)
    {
      // data sets are only tracked in design mode
      designDataSets = new java.util.Vector();
    }
    else
    {
      designDataSets = null;
    }
    DataStore.designTime = designTime;
  }

  public static boolean isDesignTime()
  {
    return DataStore.designTime;
  }

  /**
   * Checks if dataStore files are the same by
   * converting both to absolute path name
   *
   * @param fileName1 String
   * @param fileName2 String
   * @return boolean
   */
  private static final boolean isSamePath(String fileName1, String fileName2) {
    // A null name never matches, not even another null.
    if(fileName1 == null || fileName2 == null)
      return false;

    if(fileName1.equalsIgnoreCase(fileName2))
      return true;

    java.io.File file1 = new java.io.File(fileName1);
    fileName1 = file1.getAbsolutePath();

    java.io.File file2 = new java.io.File(fileName2);
    fileName2 = file2.getAbsolutePath();

    if(fileName1.equalsIgnoreCase(fileName2))
      return true;

    // Backslashes become forward slashes so that separator style no longer matters; for example,
    // "data\x.jds" and "DATA/X.jds" with the same working directory both end in "/data/x.jds" when
    // case is ignored, and so they match.
    fileName1 = fileName1.replace('\\', '/');
    fileName2 = fileName2.replace('\\', '/');

    return (fileName1.equalsIgnoreCase(fileName2));
  }

  /**
   * findDataSet
   *
   * @param dataStoreFileName String
   * @param name String
   * @return StorageDataSet
   */
  public static final StorageDataSet findDataSet(String dataStoreFileName, String name
)
  {
    if (designDataSets != null)
    {
      // Scans from the last registered data set backwards, so the most recent match wins; an empty
      // list falls through to null.
      for (int i = designDataSets.size(); --i > -1; )
      {
        StorageDataSet ds = (StorageDataSet) designDataSets.elementAt(i);
        Store store = ds.getStore();
        if (store != null &&
            store instanceof DataStore &&
            isSamePath(((DataStore)store).getFileName(), dataStoreFileName) &&
            ds.getStoreName() != null &&
            ds.getStoreName().equals(name))
          return ds;
      }
    }
    return null;
  }

}

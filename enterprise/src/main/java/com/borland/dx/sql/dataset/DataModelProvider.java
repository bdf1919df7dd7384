package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Provider;
import com.borland.dx.dataset.StorageDataSet;

/**
 * DataModelProvider is the base class for all Providers needing to use DataModel.
 */
public class DataModelProvider extends Provider
{
    protected int maxRows;
    protected boolean executeOnOpen = true;

    public DataModelProvider()
    {
        maxRows = 100; // default to 100 rows
    }

    // Base class implmementation. Descendants must implement
    public void  provideData( StorageDataSet ds, boolean append )
    {
    }

    /**
     * Specifies the maximum number of rows that should be placed into the data set. To ensure that a data set is
     * managable, this method constrains the number of rows returned by a Provider.
     *
     * @param rows an integer determining the maximum number of rows to be retrieved
     */
    public void  setMaxRows( int rows )
    {
        maxRows = rows;
    }

    /**
     * Returns the maximum number of rows that this Provider should place into a dataset.
     *
     * @return the maximum number of rows to return
     */
    public int  getMaxRows()
    {
        return maxRows;
    }

    /**
     * Returns true if the Provider will execute the query/stored procedure upon opening the dataset.
     */
    public boolean getExecuteOnOpen () {
      return executeOnOpen;
    }

    /**
     * Setting this to false will cause the Provider not to execute the query/stored procedure when its attached
     * DataSet is opened. Defaults to true.
     */
    public void setExecuteOnOpen (boolean executeOnOpen) {
      this.executeOnOpen = executeOnOpen;
    }
}

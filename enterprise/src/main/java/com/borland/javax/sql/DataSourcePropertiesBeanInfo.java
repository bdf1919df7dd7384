/*
 * Bean descriptor whose constructor hands the DataSourceProperties string table to the
 * BasicBeanInfo base; both JDBC subclasses below build on this setup.
 */
package com.borland.javax.sql;

import com.borland.javax.sql.cons.DataSourcePropertiesStringBean;

/**
 * BeanInfo for a DataSourceProperties object.
 */
public class DataSourcePropertiesBeanInfo extends com.borland.jb.util.BasicBeanInfo
{
   public DataSourcePropertiesBeanInfo() {
      this.r = DataSourcePropertiesStringBean.propertyTable;
   }
}

/*
 * Bean descriptor that inherits the DataSourceProperties rows and appends
 * JdbcDataSourceStringBean.dataSourceTable, which holds no rows, so its descriptor set is the
 * inherited one.
 */
package com.borland.javax.sql;

import com.borland.javax.sql.cons.JdbcDataSourceStringBean;

/**
 * BeanInfo for JdbcDataSource.
 */
public class JdbcDataSourceBeanInfo extends DataSourcePropertiesBeanInfo
{
   /**
    * Filled on the first construction and reused afterwards.
    */
   static Class beanClass = null;

   static Class loadClass(String name)
   {
      try{return Class.forName(name);}
      catch(ClassNotFoundException c){throw new NoClassDefFoundError(c.getMessage());}
   }

   public JdbcDataSourceBeanInfo() {
      this.t = beanClass == null ? (beanClass = loadClass(unscramble("")))
                                 : beanClass;
      appendPropertyDescriptors(JdbcDataSourceStringBean.dataSourceTable);
   }
   private static String unscramble(String str)
   {
      // Position-keyed XOR with its own cycle; index 4 uses 80.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 84); break;  case 1: c[i] = (char) (c[i] ^ 10); break;  case 2: c[i] = (char) (c[i] ^ 27); break;  case 3: c[i] = (char) (c[i] ^ 56); break;  case 4: c[i] = (char) (c[i] ^ 80); break; } return new String(c);
   }

}

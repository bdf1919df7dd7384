/*
 * Bean descriptor that extends BasicBeanInfo directly, so it inherits no DataSourceProperties
 * rows: the constructor resolves the bean class once and then assigns the pool table as its
 * complete row set.
 */
package com.borland.javax.sql;

import com.borland.javax.sql.cons.JdbcConnectionPoolStringBean;

/**
 * BeanInfo for a JdbcConnectionPool object.
 */
public class JdbcConnectionPoolBeanInfo extends com.borland.jb.util.BasicBeanInfo
{
   /**
    * Caches the first lookup for all later instances.
    */
   static Class beanClass = null;

   static Class loadClass(String name)
   {
      try{return Class.forName(name);}
      catch(ClassNotFoundException c){throw new NoClassDefFoundError(c.getMessage());}
   }

   public JdbcConnectionPoolBeanInfo() {
      this.t = beanClass == null ? (beanClass = loadClass(unscramble("")))
                                 : beanClass;
      // Assigned rather than appended, so these rows replace whatever the base held.
      this.r = JdbcConnectionPoolStringBean.poolTable;
   }
   private static String unscramble(String str)
   {
      // Same position-keyed XOR with its own five keys; index 3 uses 106.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 73); break;  case 1: c[i] = (char) (c[i] ^ 68); break;  case 2: c[i] = (char) (c[i] ^ 94); break;  case 3: c[i] = (char) (c[i] ^ 106); break;  case 4: c[i] = (char) (c[i] ^ 49); break; } return new String(c);
   }

}

/*
 * Bean descriptor whose parent constructor first installs the DataSourceProperties rows; this
 * constructor then resolves the bean class once per loaded class and appends the factory-specific
 * rows after the inherited ones.
 */
package com.borland.javax.sql;

import com.borland.javax.sql.cons.JdbcConnectionFactoryStringBean;

/**
 * BeanInfo for a JdbcConnectionFactory object.
 */
public class JdbcConnectionFactoryBeanInfo extends DataSourcePropertiesBeanInfo
{
   /**
    * Shared by every instance, so only the first construction performs the class lookup.
    */
   static Class beanClass = null;

   /**
    * Rethrows a missing class as NoClassDefFoundError, which is unchecked, so the constructor
    * needs no throws clause.
    */
   static Class loadClass(String name)
   {
      try{return Class.forName(name);}
      catch(ClassNotFoundException c){throw new NoClassDefFoundError(c.getMessage());}
   }

   public JdbcConnectionFactoryBeanInfo()
   {
      this.t = beanClass == null ? (beanClass = loadClass(unscramble("")))
                                 : beanClass;
      appendPropertyDescriptors(JdbcConnectionFactoryStringBean.factoryTable);
   }
   private static String unscramble(String str)
   {
      // XORs each character with one of five keys picked by its index modulo 5, so the key pattern
      // repeats every five characters; index 7 uses key 5.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 120); break;  case 1: c[i] = (char) (c[i] ^ 26); break;  case 2: c[i] = (char) (c[i] ^ 5); break;  case 3: c[i] = (char) (c[i] ^ 99); break;  case 4: c[i] = (char) (c[i] ^ 10); break; } return new String(c);
   }

}

/*
 * Supplies the single four-column row that JdbcConnectionFactoryBeanInfo appends after the
 * inherited rows, its second column being the localized text at ResIndex 14.
 */
package com.borland.javax.sql.cons;

/**
 * JdbcConnectionFactory BeanInfo string table.
 */
public class JdbcConnectionFactoryStringBean
{
   public final static String factoryTable[][] = {
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex14), unscramble(""), unscramble("")},
   };
   private static String unscramble(String str)
   {
      // Five-key cycle of its own; index 6 falls to key 125.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 81); break;  case 1: c[i] = (char) (c[i] ^ 125); break;  case 2: c[i] = (char) (c[i] ^ 81); break;  case 3: c[i] = (char) (c[i] ^ 32); break;  case 4: c[i] = (char) (c[i] ^ 65); break; } return new String(c);
   }

}

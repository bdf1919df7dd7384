/*
 * Supplies the seven rows that JdbcConnectionPoolBeanInfo assigns as its whole table. Second
 * columns come from Res.bundle at ResIndex 9 through 12 and then 2 and 3, the same positions the
 * data source property rows read.
 */
package com.borland.javax.sql.cons;

/**
 * JdbcConnectionPool BeanInfo string table.
 */
public class JdbcConnectionPoolStringBean
{
   /**
    * Initialized with the class, so its bundle reads run once, on first access to the pool table.
    */
   public final static String poolTable[][] = {
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex9), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex10), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex11), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex12), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex12), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex2), unscramble(""), unscramble("")},
     {unscramble(""), Res.bundle.getString(ResIndex.msgIndex3), unscramble(""), unscramble("")},
   };
   private static String unscramble(String str)
   {
      // Keys cycle 4, 10, 31, 72, 105; index 9 uses 105.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 4); break;  case 1: c[i] = (char) (c[i] ^ 10); break;  case 2: c[i] = (char) (c[i] ^ 31); break;  case 3: c[i] = (char) (c[i] ^ 72); break;  case 4: c[i] = (char) (c[i] ^ 105); break; } return new String(c);
   }

}

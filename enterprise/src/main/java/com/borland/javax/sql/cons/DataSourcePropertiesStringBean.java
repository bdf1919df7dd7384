/*
 * Holds the nine four-column rows that DataSourcePropertiesBeanInfo installs and both JDBC bean
 * descriptors inherit. The second column of each row is localized text read from Res.bundle at
 * ResIndex 0 through 8.
 */
package com.borland.javax.sql.cons;

/**
 * DataSourceProperties BeanInfo string table.
 */
public class DataSourcePropertiesStringBean
{
   /**
    * Built during static initialization, so the first use of this class also initializes Res; a
    * failed bundle lookup surfaces then, not when a row is read.
    */
   public final static String propertyTable[][] = {
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex0), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex1), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex2), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex3), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex4), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex5), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex6), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex7), unscramble(""), unscramble("")},
      {unscramble(""), Res.bundle.getString(ResIndex.msgIndex8), unscramble(""), unscramble("")},
   };
   /**
    * Static, so the table initializer may call it although it is declared later; keys cycle 24,
    * 32, 87, 116, 43.
    */
   private static String unscramble(String str)
   {
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 24); break;  case 1: c[i] = (char) (c[i] ^ 32); break;  case 2: c[i] = (char) (c[i] ^ 87); break;  case 3: c[i] = (char) (c[i] ^ 116); break;  case 4: c[i] = (char) (c[i] ^ 43); break; } return new String(c);
   }

}

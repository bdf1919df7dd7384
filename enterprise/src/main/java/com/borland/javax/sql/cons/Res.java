/*
 * Loads one message bundle at class initialization and keeps it for the string tables in this
 * package to read localized text from.
 */
package com.borland.javax.sql.cons;

import java.util.ResourceBundle;

/** Javax.Sql message resource handler. **/
public class Res {
  /**
   * getBundle throws MissingResourceException when no bundle is found, and the cast fails for any
   * other bundle type; either aborts initialization of Res.
   */
  static final com.borland.jb.util.StringArrayResourceBundle bundle =
               ((com.borland.jb.util.StringArrayResourceBundle)
                ResourceBundle.getBundle(unscramble("")));
   private static String unscramble(String str)
   {
      // Keys cycle 116, 122, 24, 56, 51.
      char c[] = str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 116); break;  case 1: c[i] = (char) (c[i] ^ 122); break;  case 2: c[i] = (char) (c[i] ^ 24); break;  case 3: c[i] = (char) (c[i] ^ 56); break;  case 4: c[i] = (char) (c[i] ^ 51); break; } return new String(c);
   }

}

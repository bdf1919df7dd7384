/*
 * Message bundle whose constructor fills a fifteen-element string array, one entry per ResIndex
 * value.
 */
package com.borland.javax.sql.cons;

import com.borland.jb.util.StringArrayResourceBundle;

/**
 * Javax.Sql message string table.
 */
public class ResTable extends StringArrayResourceBundle
{
  public ResTable() {
    // The trailing numbers match ResIndex values, so inserting or removing an entry shifts every
    // later message out of line with its constant.
    a = new String[] {
      unscramble(""), // 0
      unscramble(""), // 1
      unscramble(""), // 2
      unscramble(""), // 3
      unscramble(""), // 4
      unscramble(""), // 5
      unscramble(""), // 6
      unscramble(""), // 7
      unscramble(""), // 8
      unscramble(""), // 9
      unscramble(""), //10
      unscramble(""), //11
      unscramble(""), //12
      unscramble(""), //13
      unscramble(""), //14
    };
  }
  private static String unscramble(String str)
  {
     // Keys cycle 119, 11, 113, 16, 96; index 5 uses 119.
     char c[] =  str.toCharArray(); for(int i = 0; i < c.length; i++) switch(i % 5) { case 0: c[i] = (char) (c[i] ^ 119); break;  case 1: c[i] = (char) (c[i] ^ 11); break;  case 2: c[i] = (char) (c[i] ^ 113); break;  case 3: c[i] = (char) (c[i] ^ 16); break;  case 4: c[i] = (char) (c[i] ^ 96); break; } return new String(c);
  }

}

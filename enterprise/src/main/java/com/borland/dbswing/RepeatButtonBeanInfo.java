/*
 * Builds, when constructed, the tables that the BasicBeanInfo superclass reads for one component
 * class. The inherited t gets that class, loaded by name once and cached, e gets a one-row table
 * that pairs a string with Boolean.FALSE, r gets a long list of rows, and m gets a single
 * four-element row. The class name and the first element of each row come from zkmToString. Most
 * second elements are Res.bundle texts, so that bundle must load before the constructor runs, and
 * any missing key there stops construction.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class RepeatButtonBeanInfo extends BasicBeanInfo implements Serializable {
   /**
    * Static and null until the first construction loads the class, then shared by all later
    * instances so they skip Class.forName; it stays null if that load throws.
    */
   static Class beanClassCache;

   public RepeatButtonBeanInfo() {
     // The assignment inside the conditional both caches the class and yields it, so t is set the
     // same way on every construction.
     t = beanClassCache == null?(beanClassCache=class$(zkmToString("")))
                    :beanClassCache;
     e = new Object[][] { { zkmToString(""), Boolean.FALSE } };
     // Rows range from four to eight elements: a zkmToString result, a display text, two empty
     // strings, then optional null or zkmToString entries.
     r = new String[][] {
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex312),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex305),"","",null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex306),"","",null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex307),"","",null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex317),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex318),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex319),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex321),"","",null,zkmToString(""),zkmToString("")},
  {zkmToString(""),zkmToString(""),"","",
    null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex330),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex309),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex310),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex311),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex313),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex315),"","",
   zkmToString(""),
   zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex316),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex322),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex323),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex325),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex326),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex327),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex328),"","",
    null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex329),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex85),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex314),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex86),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex89),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex90),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex91),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex92),"","",
   zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex93),"","",
   zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex94),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex95),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex96),"","",
  zkmToString(""),
  null,null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex324),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex97),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex98),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex99),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex100),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex101),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex102),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex103),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex104),"","",
    zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex105),"","",
   zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex88),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex87),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex107),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex108),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex109),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex110),"",""}
    };
  // Only this class sets m, with one row of two zkmToString results followed by two empty strings.
  m = new String[][] {  {zkmToString(""),zkmToString(""),"",""}};
  }

  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError that carries
   * only the message, so the constructor declares no exception and a failed load ends
   * construction.
   */
  static Class class$(String className) {
    try {
      return Class.forName(className);
    } catch(ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
  // XOR-decodes an obfuscated string literal with a repeating five-value key
  private static String zkmToString(String text) {
  char[] chars = text.toCharArray();
  int modulus[] = new int[] {
  16, 93, 77, 120, 118};

  // The key index cycles with i % 5; for example, index 8 gives 8 % 5 = 3, so that character is
  // XORed with 120. XOR undoes itself, so a second pass with the same key restores the text, and
  // the output always has the input's length.
  for( int i = 0; i < chars.length; ++i )
    chars[i] ^= modulus[ i % modulus.length ];

  return new String( chars );
  }
}

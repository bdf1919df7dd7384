/*
 * Builds, when constructed, the tables that the BasicBeanInfo superclass reads for one component
 * class. The inherited t gets that class, loaded by name only on first use and then reused from
 * beanClassCache. The inherited e gets a one-row table that pairs a string with Boolean.FALSE, and
 * r gets a list of rows. The class name and the first element of every row go through zkmToString,
 * and the second element of each row is text read from Res.bundle, so that bundle must be
 * available before any instance is created.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class JdbTreeBeanInfo extends BasicBeanInfo implements Serializable {
   /**
    * Static and null until the first construction loads the class, then shared by every later
    * instance so they skip Class.forName; it stays null if that load throws.
    */
   static Class beanClassCache;

   public JdbTreeBeanInfo() {
     // The assignment inside the conditional both stores the class and yields it, so t gets the
     // same value on first and later constructions.
     t = beanClassCache == null?(beanClassCache=class$(zkmToString("")))
                    :beanClassCache;
     e = new Object[][] { { zkmToString(""), Boolean.FALSE } };
     // Rows hold four to seven elements: a zkmToString result, a Res.bundle text and two empty
     // strings, then optionally null or further zkmToString results, as in the six-element rows
     // that end in null and one string.
     r = new String[][] {
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex312),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex317),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex318),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex319),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex321),"","",null,zkmToString("")},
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
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex141),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex142),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex143),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex144),"","",
   null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex145),"","",
   null,zkmToString(""),zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex146),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex147),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex148),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex149),"","",null,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex150),"","",null,zkmToString("")
    ,zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex151),"","",null,zkmToString(""),
    zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex152),"","",null,zkmToString(""),
    zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex153),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex175),"","",null,zkmToString(""),
    zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex331),"","",zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex332),"",""},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex282),"","",zkmToString("")},
  {zkmToString(""),Res.bundle.getString(ResIndex.resourceIndex303),"",""}
    };
  }

  /**
   * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError that carries
   * only the message, so the constructor needs no throws clause and a failed load ends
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
  82, 87, 94, 18, 88};

  // The key index cycles with i % 5; for example, the character at index 7 uses modulus[2], which
  // is 94 here. XOR undoes itself, so a second pass with the same key restores the input, and the
  // length never changes.
  for( int i = 0; i < chars.length; ++i )
    chars[i] ^= modulus[ i % modulus.length ];

  return new String( chars );
  }
}

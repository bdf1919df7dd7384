/*
 * Provides bean metadata for a component class. Its Class is resolved once into a static cache.
 * The constructor then builds two descriptor rows and a matching attribute table, decoding
 * literals via decodeString and taking display text from Res.bundle by index.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxPageProducerBeanInfo extends BasicBeanInfo {

  /**
   * Static so the lookup happens once for every instance of this class.
   */
  static Class cachedBeanClass;
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // The failure becomes an unchecked Error carrying the same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public IxPageProducerBeanInfo() {
    // The cache is consulted before any decoding or lookup.
    beanClass = cachedBeanClass == null ? cachedBeanClass = classForName(decodeString("")) : cachedBeanClass;
    // Two rows. Only the first has a fifth decoded entry.
    propertyDescriptors = new String[][] {
     { decodeString(""), Res.bundle.getString(14), "", "", decodeString("")},
     { decodeString(""), Res.bundle.getString(15), "", ""}
    };
    // One entry per descriptor row: null for the first, a pair of decoded values for the second.
    propertyAttributes = new Object[][] {
      null,
      new Object[] { decodeString(""), decodeString("") }
    };
  }
  

  // XORs each character with a repeating five-value key
  private static String decodeString(String str){
    char[] chars = str.toCharArray();
    int len = chars.length;
    for(int i = 0;i < len; i++){
      int index = i;
      char c = chars[index];
      int keyIndex = (i % 5);
      // Index 7 falls on key slot 2, giving 20. The same key applied again restores the input.
      chars[index] = (char) (c ^ (
        keyIndex == 0 ? 18 :
        keyIndex == 1 ? 85 :
        keyIndex == 2 ? 20 :
        keyIndex == 3 ? 32 :
        93
      ));
    }
    return new String(chars);
  }

}

/*
 * Describes a component class as a bean. The class is resolved once and cached statically for
 * later instances. The constructor then builds the inherited descriptor rows from decoded literals
 * and Res.bundle text looked up by index.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxComboBoxBeanInfo extends BasicBeanInfo {

  /**
   * Static, so every instance of this class sees the one Class resolved by the first constructor
   * call.
   */
  static Class cachedBeanClass;
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // Wraps the checked exception in an Error with the same message, so callers of the
      // constructor need not catch it.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public IxComboBoxBeanInfo() {
    // The assignment inside the conditional fills the cache and yields the same value in one step.
    beanClass = cachedBeanClass == null ? cachedBeanClass = classForName(decodeString("")) : cachedBeanClass;
    // Four rows. Rows one and four add a fifth decoded entry. Row four's text comes from index 8.
    propertyDescriptors = new String[][] {
     { decodeString(""), Res.bundle.getString(2), "", "", decodeString("")},
     { decodeString(""), Res.bundle.getString(3), "", ""},
     { decodeString(""), Res.bundle.getString(4), "", ""},
     { decodeString(""), Res.bundle.getString(8), "", "", decodeString("")}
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
      // Position 7 gives 7 % 5 = 2, so that char is XORed with 79. Every key value is below 128,
      // so only the low seven bits can change.
      chars[index] = (char) (c ^ (
        keyIndex == 0 ? 3 :
        keyIndex == 1 ? 115 :
        keyIndex == 2 ? 79 :
        keyIndex == 3 ? 27 :
        91
      ));
    }
    return new String(chars);
  }

}

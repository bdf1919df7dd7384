/*
 * Supplies bean metadata for a component class. The constructor caches the resolved class in a
 * static field on first use. It then fills the inherited descriptor table with five rows from
 * decoded literals and Res.bundle text taken by index.
 */
package com.borland.internetbeans;

import com.borland.jb.util.BasicBeanInfo;

public class IxLinkBeanInfo extends BasicBeanInfo {

  /**
   * Static cache of the resolved bean class, shared by all instances.
   */
  static Class cachedBeanClass;
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      // Error in place of the checked exception, with the same message.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  public IxLinkBeanInfo() {
    // Only a null cache triggers the decode-and-load path.
    beanClass = cachedBeanClass == null ? cachedBeanClass = classForName(decodeString("")) : cachedBeanClass;
    // Five rows. The first and last add a fifth decoded entry. Rows three and four use text
    // indexes 12 and 13.
    propertyDescriptors = new String[][] {
     { decodeString(""), Res.bundle.getString(2), "", "", decodeString("")},
     { decodeString(""), Res.bundle.getString(3), "", ""},
     { decodeString(""), Res.bundle.getString(12), "", ""},
     { decodeString(""), Res.bundle.getString(13), "", ""},
     { decodeString(""), Res.bundle.getString(5), "", "", decodeString("")}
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
      // Position 7 uses key slot 2, which is 19. Applying the routine twice with this key returns
      // the original string.
      chars[index] = (char) (c ^ (
        keyIndex == 0 ? 40 :
        keyIndex == 1 ? 104 :
        keyIndex == 2 ? 19 :
        keyIndex == 3 ? 1 :
        72
      ));
    }
    return new String(chars);
  }

}

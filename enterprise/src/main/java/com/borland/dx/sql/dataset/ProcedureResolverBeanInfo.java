/*
 * Supplies bean metadata for the procedure resolver. The constructor resolves the target class by
 * name on first use and caches it in a static field shared by every instance, then takes its
 * property descriptors from a message table.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.sql.dataset.cons.ProcedureResolverStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class ProcedureResolverBeanInfo extends BasicBeanInfo {
  static Class beanClass;

  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      // A missing class is rethrown as an unchecked error, so the constructor declares no checked
      // exception.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  public ProcedureResolverBeanInfo() {
    this.targetClass = (beanClass == null ? (beanClass = loadClass(decode(""))) : beanClass);
    this.propertyDescriptors = ProcedureResolverStringBean.messages;
  }

  // Reverses the XOR encoding of string constants.
  private static String decode(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int j = 0; j < i; ++j)
      arrayOfChar[j] = (char) (arrayOfChar[j] ^ ("cd?\tM".charAt(j % 5)));
    return new String(arrayOfChar);
  }
}

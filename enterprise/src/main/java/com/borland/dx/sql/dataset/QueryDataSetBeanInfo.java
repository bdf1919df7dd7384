/*
 * Supplies bean metadata for the query data set. The constructor resolves the target class by name
 * once, keeps it in a static field, and appends this class's property descriptors to those
 * inherited from the storage data set bean info.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.StorageDataSetBeanInfo;
import com.borland.dx.sql.dataset.cons.QueryDataSetStringBean;

public class QueryDataSetBeanInfo extends StorageDataSetBeanInfo {
  static Class beanClass;

  static Class loadClass(String paramString) {
    try {
      return Class.forName(paramString);
    }
    catch (ClassNotFoundException localClassNotFoundException) {
      // A class that cannot be found surfaces as an unchecked linkage error rather than a checked
      // exception.
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  public QueryDataSetBeanInfo() {
    this.targetClass = (beanClass == null ? (beanClass = loadClass(decode(""))) : beanClass);
    appendPropertyDescriptors(QueryDataSetStringBean.messages);
  }

  // Reverses the XOR encoding of string constants.
  private static String decode(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int j = 0; j < i; ++j)
      arrayOfChar[j] = (char) (arrayOfChar[j] ^ ("tUa)P".charAt(j % 5)));
    return new String(arrayOfChar);
  }
}

/*
 * Bean info whose bean class is loaded by name, with a single property description pair and
 * resource rows taken from StorageDataSetStringBean. The class is loaded on the first construction
 * and cached in a static field that later instances reuse.
 */
package com.borland.dx.dataset;

import com.borland.dx.dataset.cons.StorageDataSetStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class StorageDataSetBeanInfo extends BasicBeanInfo
{
  /**
   * Shared by all instances; null until the first constructor call fills it.
   */
  static Class dataSetClass;

  /**
   * Turns a missing class into NoClassDefFoundError carrying the original message, so constructors
   * need no checked-exception handling.
   */
  static Class loadClass(String paramString)
  {
    try
    {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw new NoClassDefFoundError(localClassNotFoundException.getMessage());
    }
  }

  public StorageDataSetBeanInfo()
  {
    this.beanClass = (dataSetClass == null ? (dataSetClass = loadClass(decodeString(""))) : dataSetClass);
    // A single row of two decoded strings forms the whole property description table.
    Object[][] arrayOfObject = { { decodeString(""), decodeString("") } };

    this.propertyDescriptions = arrayOfObject;
    this.resourceRows = StorageDataSetStringBean.rows;
  }

  /**
   * XORs each character with a five-character repeating key; TableDataSetBeanInfo uses a different
   * key.
   */
  private static String decodeString(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();

    for (int i = 0; i < arrayOfChar.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = '\033';
        break;
      case 1:
        c = '\035';
        break;
      case 2:
        c = 'a';
        break;
      case 3:
        c = 'm';
        break;
      default:
        c = 'g';
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ c);
    }

    return new String(arrayOfChar);
  }
}

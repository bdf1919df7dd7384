/*
 * Bean info for a further data set class: the inherited constructor sets the property descriptions
 * and resource rows, then this constructor replaces beanClass with a class loaded by name on first
 * use and cached in its own static field.
 */
package com.borland.dx.dataset;

public class TableDataSetBeanInfo extends StorageDataSetBeanInfo
{
  static Class tableDataSetClass;

  /**
   * Static, so it hides StorageDataSetBeanInfo.loadClass, with the same NoClassDefFoundError
   * wrapping.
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

  public TableDataSetBeanInfo() {
    // Runs after the superclass constructor, so the superclass's class has already been loaded
    // into dataSetClass.
    this.beanClass = (tableDataSetClass == null ? (tableDataSetClass = loadClass(decodeString(""))) : tableDataSetClass);
  }

  private static String decodeString(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();

    for (int i = 0; i < arrayOfChar.length; i++) {
      char c;
      switch (i % 5) {
      case 0:
        c = '\035';
        break;
      case 1:
        c = 'F';
        break;
      case 2:
        c = '\037';
        break;
      case 3:
        c = 'j';
        break;
      default:
        c = '(';
      }
      arrayOfChar[i] = (char)(arrayOfChar[i] ^ c);
    }

    return new String(arrayOfChar);
  }
}

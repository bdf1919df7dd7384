/*
 * Supplies JavaBeans metadata for a data set view. The constructor resolves the bean class by name
 * only once, caches it in a static field, and reuses the property descriptors from a shared string
 * table.
 */
package com.borland.dx.dataset;

import com.borland.dx.dataset.cons.DataSetViewStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class DataSetViewBeanInfo extends BasicBeanInfo {
  
  static Class beanInfoClass;
  
  /**
   * The checked ClassNotFoundException is rethrown as an error, so the constructor does not have
   * to declare it.
   */
  static Class loadClass(String c) {
    try {
      return Class.forName(c);
    } catch(ClassNotFoundException cnf) {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
    
  }
  
  /**
   * Each character is XORed with one of five fixed characters chosen by its index modulo 5;
   * applying the method twice returns the original text.
   */
  private static String zkmToString(String k) {
    char[] C = k.toCharArray();
    for(int j=0,length = C.length;j<length;j++)
      C[j] ^= (char)
      (((j % 5) == 0)?'t':((j % 5) == 1)?'#':((j % 5) == 2)?'b':((j % 5) == 3)?'P':'*');
    return(new String(C));
  }
  
  public DataSetViewBeanInfo() {
    beanClass = 
    beanInfoClass == null ? 
    (beanInfoClass = loadClass(zkmToString(""))) :
    beanInfoClass;
    propertyDescriptors = DataSetViewStringBean.dataSetViewStrings;
  }
}

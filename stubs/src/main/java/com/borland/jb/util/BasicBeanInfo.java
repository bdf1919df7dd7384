// Stand-in for JBuilder's BasicBeanInfo: holds the bean class and descriptor tables its subclasses fill in.
package com.borland.jb.util;

import java.beans.SimpleBeanInfo;

/**
 * getPropertyDescriptors gives SimpleBeanInfo's null, unlike JBuilder's BasicBeanInfo, which
 * builds descriptors from these tables.
 */
public class BasicBeanInfo extends SimpleBeanInfo {
  protected Class t;
  protected Class beanClass;
  protected Object[][] e;
  protected Object[][] beanAttributes;
  protected String[][] r;
  protected String[][] propertyDescriptors;
  protected Object[][] q;
  protected Class beanType;
  protected Class targetClass;
  protected String[][] m;
  protected Object[][] propertyAttributes;
  protected Object[][] propertyDescriptions;
  protected String[][] resourceRows;

  protected void appendPropertyDescriptors(String[][] rows) {
    String[][] old = propertyDescriptors != null ? propertyDescriptors : new String[0][];
    String[][] all = new String[old.length + rows.length][];
    System.arraycopy(old, 0, all, 0, old.length);
    System.arraycopy(rows, 0, all, old.length, rows.length);
    propertyDescriptors = all;
  }
}

/*
 * Builds the bean description that BasicBeanInfo reports by filling its inherited beanType,
 * beanAttributes and propertyDescriptors fields in the constructor. Display texts come from
 * Res.Application by index, and every literal passes through decodeString first. Class objects are
 * resolved lazily through classForName and cached in static fields, so later instances reuse them
 * instead of looking them up again.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class StatusBarBeanInfo extends BasicBeanInfo implements Serializable {
  /**
   * Static caches filled on first use by the constructor; they are shared by all instances and
   * never reset.
   */
  static Class beanClass;
  static Class itemClass;
  static Class editorClass;
  static Class listenerClass;

  public StatusBarBeanInfo() {

		    // The bean class is looked up only while the cache is null; a failed lookup surfaces
		    // as NoClassDefFoundError from classForName.
		    beanType = beanClass == null?
		      (beanClass = classForName(decodeString("")))
		     :beanClass;

		    // One attribute pair: a decoded key with Boolean.FALSE as its value.
		    beanAttributes = new Object[][] {{decodeString(""), Boolean.FALSE}};

		    // Each row has four strings, and some add a fifth that is the name of a resolved
		    // class; the third and fourth rows both use itemClass, so the second one reuses the
		    // class cached by the first.
		    propertyDescriptors = new String[][] {
		      {decodeString(""), Res.Application.getString(80),
		       decodeString(""), decodeString(""),
		       (listenerClass == null?
		        (listenerClass = classForName(decodeString("")))
		       :listenerClass).getName()},
		      {decodeString(""), Res.Application.getString(84),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(135),
		       decodeString(""), decodeString(""),
		       (itemClass == null?
		        (itemClass = classForName(decodeString("")))
		       :itemClass).getName()},
		      {decodeString(""), Res.Application.getString(136),
		       decodeString(""), decodeString(""),
		       (itemClass == null?
		        (itemClass = classForName(decodeString("")))
		       :itemClass).getName()},
		      {decodeString(""), Res.Application.getString(86),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(91),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(94),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(95),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(104),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(107),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(137),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(123),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(124),
		       decodeString(""), decodeString(""),
		       (editorClass == null?
		        (editorClass = classForName(decodeString("")))
		       :editorClass).getName()},
		      {decodeString(""), Res.Application.getString(125),
		       decodeString(""), decodeString("")},
		      {decodeString(""), Res.Application.getString(130),
		       decodeString(""), decodeString("")}};
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * message, so the inline ternary lookups in the constructor need no try block.
   */
  static Class classForName(String s) {
    try {
      return Class.forName(s);
    }
    catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * XORs each char with one of five keys picked by its position modulo 5, and the cycle repeats
   * along the string. XOR is its own inverse, so applying the same keys twice gives back the
   * input. Example: position 7 gives 7 % 5 = 2, which selects key 94.
   */
  private static String decodeString(String s) {
    char chars[] = s.toCharArray();
    int i = chars.length;
    for(int j = 0; j < i; j++) {
      char c = chars[j];
      int k;
      switch (j % 5){
	case 0:
	  k = 94;
	  break;

	case 1:
	  k = 41;
	  break;

	case 2:
	  k = 94;
	  break;

	case 3:
	  k = 59;
	  break;

	default:
	  k = 124;
	  break;
      }

      // Every key is below 128, so only the low seven bits of a char can change.
      chars[j] = (char)(c ^ k);
    }

    return new String(chars);
  }

}

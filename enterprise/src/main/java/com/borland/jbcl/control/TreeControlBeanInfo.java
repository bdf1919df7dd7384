/*
 * Describes the tree control as a bean by filling the inherited fields t, e and r in the
 * constructor, using the base class BasicBeanInfo. Each string passes through unscramble, and each
 * class is found by name through loadClass. Every Class lookup is kept in a static field, so the
 * lookup runs only while that field is still null and later instances reuse it.
 */
package com.borland.jbcl.control;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class TreeControlBeanInfo extends BasicBeanInfo implements Serializable
{
  /**
   * loadClass turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so it
   * can be called inside field initializers. unscramble XORs each character with one of five
   * values, picked by its position modulo 5, so the output is always as long as the input.
   */
  static Class beanClass; static Class loadClass(String s){try {return Class.forName(s);}catch (ClassNotFoundException e){throw new NoClassDefFoundError(e.getMessage()); }} private static String unscramble(String string){StringBuffer buffer=new StringBuffer();int i=string.length();for(int j=0;j<i;j++){int k=j;int l=string.charAt(k);switch(j%5){case 0:l^=82;break;case 1:l^=78;break;case 2:l^=124;break;case 3:l^=54;break;default:l^=123;}buffer.append((char)l);}return buffer.toString();}

  /**
   * These five caches are shared by all instances and set by the first constructor run that
   * reaches their row.
   */
  static Class itemEditorClass;
  static Class editorClass;
  static Class customizerClass;
  static Class propertyEditorClass;
  static Class valueClass;

  public TreeControlBeanInfo() {


    // The conditional expression both stores and returns the loaded class, so on later
    // constructions it returns the cached value without calling loadClass.
    t = (beanClass == null) ? beanClass = loadClass(unscramble("")) : beanClass;

    e = new Object[][] {
      {unscramble(""), Boolean.FALSE}
    };

    // Most rows hold four strings, with the second taken from Res.a by number. Five rows add a
    // fifth entry, the name of a class from the static caches, taken from getName() of the lazily
    // loaded class.
    r = new String[][] {
      {unscramble(""), Res.a.getString(82), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(84), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(197), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(87), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(88), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(89), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(90), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(91), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(198), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(94), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(95), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(96), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(97), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(221), unscramble(""), unscramble(""), ((valueClass == null) ? valueClass = loadClass(unscramble("")) : valueClass).getName()},
      {unscramble(""), Res.a.getString(201), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(98), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(200), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(99), unscramble(""), unscramble(""), ((propertyEditorClass == null) ? propertyEditorClass = loadClass(unscramble("")) : propertyEditorClass).getName()},
      {unscramble(""), Res.a.getString(103), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(107), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(109), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(113), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(117), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(122), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(199), unscramble(""), unscramble(""), ((customizerClass == null) ? customizerClass = loadClass(unscramble("")) : customizerClass).getName()},
      {unscramble(""), Res.a.getString(124), unscramble(""), unscramble(""), ((itemEditorClass == null) ? itemEditorClass = loadClass(unscramble("")) : itemEditorClass).getName()},
      {unscramble(""), Res.a.getString(125), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(129), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(221), unscramble(""), unscramble(""), ((editorClass == null) ? editorClass = loadClass(unscramble("")) : editorClass).getName()},
      {unscramble(""), Res.a.getString(130), unscramble(""), unscramble("")},
      {unscramble(""), Res.a.getString(132), unscramble(""), unscramble("")},

    };

  }
}

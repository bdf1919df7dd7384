/*
 * Supplies bean metadata for a radio-button menu item component through the BasicBeanInfo base
 * class. The constructor resolves a class by name through loadClass, storing it in a static cache
 * so later instances skip the lookup, then builds rows of strings. Names in those rows are
 * unmasked by decode with a five-character repeating XOR key, and display texts are read from
 * Res.bundle by number.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class IntlRadioButtonMenuItemBeanInfo
  extends BasicBeanInfo
  implements Serializable
{
  /**
   * Starts null; the first construction fills it, and every later one reads it.
   */
  static Class cachedBeanClass;
  
  public IntlRadioButtonMenuItemBeanInfo()
  {
    t = ((cachedBeanClass == null) ? (cachedBeanClass = loadClass(decode(""))) : cachedBeanClass);
    // Every row opens with a decoded name, a localized Res.bundle string and two empty strings;
    // rows with extra entries use null placeholders to keep later decoded values in fixed
    // positions.
    r = new String[][] {
      { decode(""), Res.bundle.getString(312), "", "" },
      { decode(""), Res.bundle.getString(317), "", "" },
      { decode(""), Res.bundle.getString(318), "", "" },
      { decode(""), Res.bundle.getString(319), "", "" },
      { decode(""), Res.bundle.getString(321), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(330), "", "" },
      { decode(""), Res.bundle.getString(309), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(310), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(311), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(313), "", "" },
      { decode(""), Res.bundle.getString(315), "", "", decode(""), decode("") },
      { decode(""), Res.bundle.getString(316), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(322), "", "" },
      { decode(""), Res.bundle.getString(323), "", "" },
      { decode(""), Res.bundle.getString(325), "", "" },
      { decode(""), Res.bundle.getString(326), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(327), "", "" },
      { decode(""), Res.bundle.getString(328), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(329), "", "" },
      { decode(""), Res.bundle.getString(85), "", "" },
      { decode(""), Res.bundle.getString(314), "", "" },
      { decode(""), Res.bundle.getString(86), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(89), "", "" },
      { decode(""), Res.bundle.getString(90), "", "" },
      { decode(""), Res.bundle.getString(91), "", "" },
      { decode(""), Res.bundle.getString(92), "", "", decode("") },
      { decode(""), Res.bundle.getString(93), "", "", decode("") },
      { decode(""), Res.bundle.getString(94), "", "" },
      { decode(""), Res.bundle.getString(95), "", "" },
      { decode(""), Res.bundle.getString(96), "", "", decode(""), null, null, decode("") },
      { decode(""), Res.bundle.getString(324), "", "", null, decode("") },
      { decode(""), Res.bundle.getString(97), "", "" },
      { decode(""), Res.bundle.getString(98), "", "" },
      { decode(""), Res.bundle.getString(99), "", "" },
      { decode(""), Res.bundle.getString(100), "", "" },
      { decode(""), Res.bundle.getString(101), "", "" },
      { decode(""), Res.bundle.getString(102), "", "" },
      { decode(""), Res.bundle.getString(103), "", "" },
      { decode(""), Res.bundle.getString(104), "", "", decode("") },
      { decode(""), Res.bundle.getString(105), "", "", decode("") },
      { decode(""), Res.bundle.getString(110), "", "" } };
  }
  
  static Class loadClass(String s)
  {
    try
    {
      return Class.forName(s);
    }
    catch (ClassNotFoundException classnotfoundexception)
    {
      // Converts the checked ClassNotFoundException into NoClassDefFoundError with the same
      // message, so the constructor can call this without a throws clause.
      throw new NoClassDefFoundError(classnotfoundexception.getMessage());
    }
  }
  
  // Reverses the XOR masking applied to the string constants.
  private static String decode(String s)
  {
    // A copy of the characters is modified in place and turned into a new String at the end.
    char[] ac = s.toCharArray();
    int i = ac.length;
    for (int j = 0; j < i; j++)
    {
      char c = ac[j];
      char c1;
      // Key choice cycles by index: 0 uses '[', 1 uses '!', 2 uses '=', 3 uses '\027', and 4 falls
      // to the default 'A'; index 7 gives 7 % 5 = 2, selecting '='.
      switch (j % 5)
      {
      case 0: 
        c1 = '[';
        break;
      case 1: 
        c1 = '!';
        break;
      case 2: 
        c1 = '=';
        break;
      case 3: 
        c1 = '\027';
        break;
      default: 
        c1 = 'A';
      }
      // Applying the same key twice cancels out, so the masking and unmasking are the same
      // operation.
      ac[j] = ((char)(c ^ c1));
    }
    return new String(ac);
  }
}

package com.borland.jbcl.editors;

import com.borland.jb.util.StringArrayResourceBundle;

import java.util.ResourceBundle;

/**
 * A Resource Utility for com.borland.jbcl.editors package.
 * Strings are looked up by the indices defined in ResIndex.
 */
public class Res
{
  // the resource information
  static final StringArrayResourceBundle bundle =
      (StringArrayResourceBundle)
      ResourceBundle.getBundle(unscramble(""));

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x79;
          break;
        case 1: key = 0x35;
          break;
        case 2: key = 0x6a;
          break;
        case 3: key = 0x5a;
          break;
        default: key = 0x52;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

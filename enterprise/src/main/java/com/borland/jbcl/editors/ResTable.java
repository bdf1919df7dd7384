/*
 * Supplies a StringArrayResourceBundle whose strings are all decoded when it is constructed: the
 * constructor builds the complete array with one unscramble call per entry and assigns it to a.
 * Because entries are positional, inserting or removing one moves every entry after it to a new
 * index, so changes must keep the sequence intact.
 */
package com.borland.jbcl.editors;

import com.borland.jb.util.StringArrayResourceBundle;

public class ResTable extends StringArrayResourceBundle
{

  public ResTable()
  {
    // Each construction decodes every entry afresh and builds a new array.
    a = new String[]
        {
        // one entry per ResIndex constant, in index order
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble(""),
          unscramble("")
    };
  }

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    // toCharArray returns a copy, so the literal passed in is left untouched; a null argument
    // would throw NullPointerException here.
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      // The key repeats every five characters: index 0 uses 0x29, index 4 uses 0x1f, and index 5
      // wraps back to 0x29.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x29;
          break;
        case 1: key = 0x02;
          break;
        case 2: key = 0x5d;
          break;
        case 3: key = 0x38;
          break;
        default: key = 0x1f;
          break;
      }
      // XOR is its own inverse, so running this routine over its own output returns the original
      // text; all keys are below 0x80, so only low bits change and the char cast loses nothing.
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

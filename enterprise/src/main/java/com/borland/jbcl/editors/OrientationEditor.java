/*
 * Builds an integer-tag property editor with two choices, passing IntegerTagEditor the values 0
 * and 1, the two orientation strings from Res.bundle, and two strings produced by unscramble.
 */
package com.borland.jbcl.editors;

/**
 * An Editor for integer Tags describing Orientations.
 *
 */
public class OrientationEditor extends IntegerTagEditor
{

  public OrientationEditor()
  {
    super(new int[]
          {
          0, 1
    }, new String[]
          {
          Res.bundle.getString(ResIndex.ORIENTATION_0),
          Res.bundle.getString(ResIndex.ORIENTATION_1)

    },
    new String[]
    {
          unscramble(""),
          unscramble("")
    });
  }

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      // Position modulo 5 selects the key, so index 3 is XORed with 0x21 and index 5 wraps back to
      // 0x7b.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x7b;
          break;
        case 1: key = 0x3b;
          break;
        case 2: key = 0x73;
          break;
        case 3: key = 0x21;
          break;
        default: key = 0x52;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

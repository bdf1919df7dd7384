/*
 * Builds an integer-tag property editor for four message results, handing IntegerTagEditor the
 * values 1, 2, 4 and 8, four display strings read from Res.bundle, and four strings from
 * unscramble, each array lined up by position.
 */
package com.borland.jbcl.editors;

/**
 * An Editor for integer Tags describing message results.
 *
 */
public class MessageResultEditor extends IntegerTagEditor
{

  public MessageResultEditor()
  {
    super(new int[]
          {
          1, 2, 4, 8
    }, new String[]
          {
          Res.bundle.getString(ResIndex.MESSAGE_OPTION_0),
          Res.bundle.getString(ResIndex.MESSAGE_RESULT_1),
          Res.bundle.getString(ResIndex.MESSAGE_RESULT_2),
          Res.bundle.getString(ResIndex.MESSAGE_RESULT_3)

    },
    new String[]
    {
          unscramble(""),
          unscramble(""),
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
      // Each character is XORed with one of five keys chosen by its position modulo 5, so index 6
      // gives j = 1 and key 0x0f; running the same keys again restores the input.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x5f;
          break;
        case 1: key = 0x0f;
          break;
        case 2: key = 0x16;
          break;
        case 3: key = 0x3d;
          break;
        default: key = 0x7a;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

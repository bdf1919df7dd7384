/*
 * Builds an integer-tag property editor with four choices, passing IntegerTagEditor three arrays
 * of length four: the values 1, 9, 6 and 14, display strings read from Res.bundle by ResIndex key,
 * and strings produced by the private unscramble helper.
 */
package com.borland.jbcl.editors;

/**
 * An Editor for integer Tags describing a set of message buttons.
 *
 */
public class MessageButtonSetEditor extends IntegerTagEditor
{

  public MessageButtonSetEditor()
  {
    super(new int[]
          {
          1, 9, 6, 14
    },
          new String[]
          {
          Res.bundle.getString(ResIndex.MESSAGE_OPTION_0),
          Res.bundle.getString(ResIndex.MESSAGE_BUTTONS_1),
          Res.bundle.getString(ResIndex.MESSAGE_BUTTONS_2),
          Res.bundle.getString(ResIndex.MESSAGE_BUTTONS_3)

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
      // The key cycles every five characters: index 7 gives j = 2 and key 0x3d, while indices 0, 5
      // and 10 all use 0x33.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x33;
          break;
        case 1: key = 0x36;
          break;
        case 2: key = 0x3d;
          break;
        case 3: key = 0x2d;
          break;
        default: key = 0x68;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

/*
 * Builds an integer-tag property editor for ten shape types, passing IntegerTagEditor the values 0
 * through 9, ten display strings read from Res.bundle by ResIndex.SHAPE_TYPE_0 to SHAPE_TYPE_9,
 * and ten strings produced by unscramble, each array ordered by index. Every construction reads
 * the bundle and decodes the strings again.
 */
package com.borland.jbcl.editors;

/**
 * A Property Editor for a shape-type.
 *
 */
public class ShapeTypeEditor extends IntegerTagEditor
{

  public ShapeTypeEditor()
  {
    super(new int[]
          {
          0, 1, 2, 3, 4, 5, 6, 7, 8, 9
    }, new String[]
          {
          Res.bundle.getString(ResIndex.SHAPE_TYPE_0),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_1),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_2),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_3),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_4),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_5),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_6),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_7),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_8),
          Res.bundle.getString(ResIndex.SHAPE_TYPE_9)
    },
    new String[]
    {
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
    });
  }

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      // The key depends only on position modulo 5, so index 8 gives j = 3 and key 0x2f, and the
      // same five keys repeat for longer strings.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x10;
          break;
        case 1: key = 0x6a;
          break;
        case 2: key = 0x3e;
          break;
        case 3: key = 0x2f;
          break;
        default: key = 0x15;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

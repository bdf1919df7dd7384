/*
 * Offers six integer choices, 0 to 5, to IntegerTagEditor, with tag strings decoded once when the
 * class loads and display strings built on first construction and cached in a static field that
 * every instance shares.
 */
package com.borland.jbcl.editors;

public class ParameterTypeEditor extends IntegerTagEditor
{
  static int[] values     = new int[]
      {
      0, 1, 2, 3, 4, 5
      };
  static String[] tags    = new String[]
      {
      unscramble(""),
      unscramble(""),
      unscramble(""),
      unscramble(""),
      unscramble(""),
      unscramble("")
  };
  static String[] resourceStrings;

  public ParameterTypeEditor()
  {
    // makeResourceStrings is static, so it may run before the super call; later instances reuse
    // the cached array.
    super(values, makeResourceStrings(), tags);
  }

  static String[] makeResourceStrings()
  {
    if (resourceStrings == null)
    {
      // Only the first display string comes from Res.bundle; the other five are decoded locally.
      int n = 6;
      resourceStrings = new String[n];
      resourceStrings[0] = Res.bundle.getString(ResIndex.PARAMETER_TYPE_0);
      resourceStrings[1] = unscramble("");
      resourceStrings[2] = unscramble("");
      resourceStrings[3] = unscramble("");
      resourceStrings[4] = unscramble("");
      resourceStrings[5] = unscramble("");
    }
    return resourceStrings;
  }

  // XOR-decodes a string constant
  private static String unscramble(String encrypted)
  {
    char[] chs = encrypted.toCharArray();
    for (int i = 0, len = chs.length; i < len; i++)
    {
      // i % 5 picks the key, so index 9 gives j = 4 and key 0x30.
      int j = i % 5;
      int key;
      switch (j)
      {
        case 0: key = 0x66;
          break;
        case 1: key = 0x7f;
          break;
        case 2: key = 0x77;
          break;
        case 3: key = 0x6c;
          break;
        default: key = 0x30;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

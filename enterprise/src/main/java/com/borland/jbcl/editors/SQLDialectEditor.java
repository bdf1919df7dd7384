/*
 * Offers the SQL dialect values 1, 2 and 3 to IntegerTagEditor, with three tag strings decoded
 * when the class loads and three display strings fetched from Res.bundle on first construction,
 * then cached in a static field.
 */
package com.borland.jbcl.editors;

/**
 * Property Editor for an SQL dialect property.
 *
 */
public class SQLDialectEditor extends IntegerTagEditor
{
  static int[] values;
  static String[] tags =
  {
        unscramble(""),
        unscramble(""),
        unscramble("")
  };
  static String[] resourceStrings;
  static
  {
    // Runs after tags is set because static initialisers execute in source order; the trailing
    // comma after 3 adds no element.
    values = new int[]
    {
        1,
        2,
        3,
    };
  }

  public SQLDialectEditor()
  {
    super(values, makeResourceStrings(), tags);
  }

  static String[] makeResourceStrings()
  {
    // Filled on the first call only; later constructors receive the same array.
    if (resourceStrings == null)
    {
      int n = 3;
      resourceStrings = new String[n];
      resourceStrings[0] = Res.bundle.getString(ResIndex.SQL_DIALECT_0);
      resourceStrings[1] = Res.bundle.getString(ResIndex.SQL_DIALECT_1);
      resourceStrings[2] = Res.bundle.getString(ResIndex.SQL_DIALECT_2);
    }
    return resourceStrings;
  }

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
        case 0: key = 0x1c;
          break;
        case 1: key = 0x27;
          break;
        case 2: key = 0x4b;
          break;
        case 3: key = 0x28;
          break;
        default: key = 0x67;
          break;
      }
      chs[i] = (char) (chs[i] ^ key);
    }
    return new String(chs);
  }

}

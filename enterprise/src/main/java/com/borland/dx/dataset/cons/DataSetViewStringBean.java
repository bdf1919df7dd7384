/*
 * Builds, at class initialization, a public static table of four-cell string rows. The second cell
 * of each row is a localized text read from Res.bundle, and the other cells come from
 * decodeString.
 */
package com.borland.dx.dataset.cons;

public class DataSetViewStringBean {
  /**
   * Rows keep declaration order rather than key order, so the row keyed index55 comes first and
   * index53 second.
   */
  public static final String[][] dataSetViewStrings = {
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index55),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index53),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index54),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index76),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index66),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index71),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index72),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index73),
          decodeString(""),
          decodeString("")
      }
  };

  // XOR-decodes an embedded string with a five-value cycling key.
  private static String decodeString(String paramString) {
    char[] chars1 = paramString.toCharArray();
    int i = chars1.length;
    for (int j = 0; j < i; j++) {
      char[] chars2 = chars1;
      int k = j;
      char c = chars1[j];
      int m;
      // Uses the same position-modulo-5 scheme as the other tables, but with its own keys;
      // position 3 gives 3 % 5 = 3 and selects 104.
      switch (j % 5) {
        case 0:
          m = 69;
          break;
        case 1:
          m = 40;
          break;
        case 2:
          m = 50;
          break;
        case 3:
          m = 104;
          break;
        default:
          m = 32;
      }
      // A second pass with the same keys restores the input.
      chars2[k] = (char) (c ^ m);
    }
    return new String(chars1);
  }

}

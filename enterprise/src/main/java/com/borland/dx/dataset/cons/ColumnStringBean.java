/*
 * Builds, once at class initialization, a public static table of string rows, where each row has
 * four or five cells. The second cell of every row is a localized text fetched from Res.bundle by
 * a ResIndex key, and each other cell comes from passing an embedded literal through decodeString.
 * Reading columnStrings therefore first initializes Res and loads its bundle, so a missing or
 * wrong-typed bundle makes this class fail to initialize. The final modifier fixes only the outer
 * reference: rows and cells stay writable, and every reader shares the one table.
 */
package com.borland.dx.dataset.cons;

public class ColumnStringBean {
  /**
   * Rows keep their declaration order, not the order of their ResIndex keys, so a row's position
   * cannot be derived from its key; for example, the row keyed index26 sits before the one keyed
   * index24. Rows also differ in length, so code reading a fifth cell must check the row's length
   * first.
   */
  public static final String[][] columnStrings = {
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index0),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index1),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index2),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index3),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index4),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index5),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index6),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index7),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index8),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index9),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index11),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index13),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index14),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index16),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index17),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index18),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index20),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index21),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index22),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index26),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index24),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index27),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index27),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index28),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index29),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index30),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index31),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index32),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index33),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index44),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index34),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index35),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index42),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index40),
          decodeString(""),
          decodeString(""),
          decodeString("")
      },
      {
          decodeString(""),
          Res.bundle.getString(ResIndex.index41),
          decodeString(""),
          decodeString("")
      }

  };

  // XOR-decodes an embedded string with a five-value cycling key.
  private static String decodeString(String paramString) {
    // toCharArray returns a new array, so the in-place XOR below never alters the caller's string.
    char[] chars1 = paramString.toCharArray();
    int i = chars1.length;
    for (int j = 0; j < i; j++) {
      // chars2 and k are only aliases of chars1 and j, so the write below lands in chars1 at the
      // current position.
      char[] chars2 = chars1;
      int k = j;
      char c = chars1[j];
      int m;
      // The key depends only on position modulo 5 and repeats every five characters; for example,
      // position 7 gives 7 % 5 = 2 and selects 121, and position 10 wraps back to remainder 0 and
      // 95.
      switch (j % 5) {
        case 0:
          m = 95;
          break;
        case 1:
          m = 9;
          break;
        case 2:
          m = 121;
          break;
        case 3:
          m = 101;
          break;
        // Reached only for remainder 4, because j is never negative and j % 5 is therefore 0
        // through 4.
        default:
          m = 122;
      }
      // XOR with the same key is its own inverse, so running the result through this method again
      // restores the input. Every key is below 128, so only the low seven bits of each char can
      // change, and the cast brings the int result back into char range.
      chars2[k] = (char) (c ^ m);
    }
    // Builds the result from the now-modified array.
    return new String(chars1);
  }

}

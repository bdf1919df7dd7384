/*
 * Supplies bean introspection data for a toolbar component by filling fields inherited from
 * BasicBeanInfo from within its constructor. The constructor first resolves the described class by
 * name and caches it in a static field. It then builds a table of string rows whose second column
 * is text fetched from Res.bundle and whose other columns are literals, nulls or results of
 * decodeString. decodeString is the only helper and runs only during construction, so each new
 * instance decodes its values again.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

/**
 * Serializable is declared here, but beanClass is static and so is never written when an instance
 * is serialized.
 */
public class JdbNavToolBarBeanInfo extends BasicBeanInfo implements Serializable {

  /**
   * Caches the resolved Class for all instances. It stays null until a constructor call succeeds,
   * and a failed lookup leaves it null, so the next construction tries again.
   */
  static Class beanClass;

  public JdbNavToolBarBeanInfo() {
    try {
      // The conditional assignment both stores into beanClass and yields the Class, so later
      // constructions skip Class.forName. On first use forName also loads and initializes the
      // named class.
      t = beanClass == null ? beanClass = Class.forName(decodeString("")) : beanClass;
    }
    catch (ClassNotFoundException ex) {
      // Rethrown as an unchecked Error so the constructor needs no throws clause; only the message
      // is carried over, not the original exception.
      throw new NoClassDefFoundError(ex.getMessage());
    }
    // Rows differ in length. Most have four entries. Some add a decoded fifth entry. Others put a
    // null at index four followed by one or two decoded strings, and two rows have decoded strings
    // at both index four and five. Index one is always a resource text looked up by integer key,
    // and indexes two and three are always plain literals rather than decoded or looked-up values.
    r = new String[][] {
      {
        decodeString(""),
          Res.bundle.getString(312),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(317),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(318),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(319),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(321),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(330),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(309),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(310),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(311),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(313),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(315),
          "",
          "",
          decodeString(""),
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(316),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(322),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(323),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(325),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(326),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(327),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(328),
          "",
          "",
        null,
          decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(329),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(314),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(226),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(95),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(227),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(230),
          "",
          "",
          decodeString(""),
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(221),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(233),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(234),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(235),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(236),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(237),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(238),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(239),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(240),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(241),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(242),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(243),
          "",
          "",
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(332),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(223),
          "",
          "",
        null,
          decodeString(""),
        decodeString("")
      },
      {
        decodeString(""),
          Res.bundle.getString(225),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(231),
          "",
          ""
      },
      {
        decodeString(""),
          Res.bundle.getString(232),
          "",
          ""
      }
    };
  }

	// Reverses the string obfuscation with a repeating five-character XOR key.
	private static String decodeString( String desPassword) {
		// Works on the copy made by toCharArray, so the caller's String is untouched; each char is
		// replaced in place and the array becomes the result.
		char achar[] = desPassword.toCharArray();
		int len = achar.length;
		// Each char is visited exactly once, so the output has the same length as the input.
		for (int i = 0; i < len; i++) {
			// The key char depends only on position modulo 5. For example, index 7 gives 7 % 5 = 2
			// and uses '{', while index 9 gives 4 and falls to the default branch.
			switch (i % 5) {
			  case 0:
				achar[i] = (char) (achar[i] ^ '\'');
				break;

			  case 1:
				achar[i] = (char) (achar[i] ^ 'V');
				break;

			  case 2:
				achar[i] = (char) (achar[i] ^ '{');
				break;

			  case 3:
				achar[i] = (char) (achar[i] ^ 'E');
				break;

			  // Reached only when i % 5 is 4, since cases 0 to 3 are listed above; i is never
			  // negative, so no other remainder can occur.
			  default:
				achar[i] = (char) (achar[i] ^ '>');
				break;

			}
		}
		// XOR with the same char twice restores the original, so calling this method on its own
		// output returns the input.
		return new String(achar);
	}
}

/*
 * Supplies bean introspection data for a tree component by filling fields inherited from
 * BasicBeanInfo from within its constructor. Construction resolves and caches the described class,
 * then fills a one-row Object table and a larger table of string rows. Texts come from Res.bundle
 * by integer key, and the remaining entries are literals, nulls or decodeString results. Its first
 * nineteen string rows use the same bundle keys, in the same order and shapes, as the toolbar
 * file's rows, but decodeString here uses a different set of five key chars.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

/**
 * Because beanClass is static, it is not part of an instance's serialized state.
 */
public class JdbNavTreeBeanInfo extends BasicBeanInfo implements Serializable {

  /**
   * Null until the first successful lookup; a ClassNotFoundException leaves it null, so the next
   * constructor call repeats Class.forName.
   */
  static Class beanClass;

  public JdbNavTreeBeanInfo() {
    try {
      // The assignment inside the conditional stores and returns the Class in one step, so only
      // the first successful construction pays for the lookup and class initialization.
      t = beanClass == null ? beanClass = Class.forName(decodeString("")) : beanClass;
    }
    catch (ClassNotFoundException ex) {
      // Converts the checked exception into an Error so callers need not handle it; the original
      // exception is dropped and only its message is kept.
      throw new NoClassDefFoundError(ex.getMessage());
    }
    // A single row pairing a decoded string with false, which autoboxes to Boolean.FALSE because
    // the row type is Object.
    e = new Object[][]{
      {
        decodeString(""),
        false
      }
    };
    // Rows here have four, five, six or seven entries. The longer ones carry a null at index four
    // followed by one or two decoded strings. One row has a decoded string directly at index four,
    // and the rows for keys 315 and 331 are the only ones with no null before a decoded extra.
    // Index one always comes from the bundle.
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
            Res.bundle.getString(141),
            "",
            "",
          null,
            decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(142),
            "",
            "",
          null,
            decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(144),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(145),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(146),
            "",
            ""
        },
        {
          decodeString(""),
            Res.bundle.getString(147),
            "",
            ""
        },
        {
          decodeString(""),
            Res.bundle.getString(148),
            "",
            ""
        },
        {
          decodeString(""),
            Res.bundle.getString(149),
            "",
            "",
          null,
            decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(150),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(151),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(152),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(153),
            "",
            ""
        },
        {
          decodeString(""),
            Res.bundle.getString(175),
            "",
            "",
          null,
            decodeString(""),
          decodeString("")
        },
        {
          decodeString(""),
            Res.bundle.getString(331),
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
            Res.bundle.getString(303),
            "",
            ""
        }
    };
  }

	// Reverses the string obfuscation with a repeating five-character XOR key.
	private static String decodeString( String desPassword) {
		// toCharArray gives a fresh array, so the argument String is left unchanged while chars
		// are rewritten in place.
		char achar[] = desPassword.toCharArray();
		int len = achar.length;
		// One pass over every position; the result always has the input's length.
		for (int i = 0; i < len; i++) {
			// Selects one of five key chars by position: index 12 gives 12 % 5 = 2 and uses 'S',
			// and index 3 uses 'e'.
			switch (i % 5) {
			  case 0:
				achar[i] = (char) (achar[i] ^ '>');
				break;

			  case 1:
				achar[i] = (char) (achar[i] ^ 'G');
				break;

			  case 2:
				achar[i] = (char) (achar[i] ^ 'S');
				break;

			  case 3:
				achar[i] = (char) (achar[i] ^ 'e');
				break;

			  // Only i % 5 == 4 arrives here, since the four other remainders are matched above.
			  default:
				achar[i] = (char) (achar[i] ^ '"');
				break;

			}
		}
		// Applying the same XOR key twice cancels out, so decoding an already decoded value gives
		// back the original input.
		return new String(achar);
	}
}

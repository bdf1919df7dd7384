/*
 * Describes a bean through an inherited class field and a sixteen-row table. The constructor
 * decodes a class name, loads it with loadClass and caches it statically. If loading throws,
 * beanClass stays null, so the next construction tries again.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBTextDataBinderBeanInfo  extends BasicBeanInfo  implements Serializable {
    /**
     * Static cache, filled by the first constructor call that loads the class successfully.
     */
    static Class beanClass;

    public DBTextDataBinderBeanInfo() {
        Class beanType = beanClass == null ? (beanClass = loadClass(zkmToString(""))) : beanClass;
        this.t = beanType;
        // The first and seventh rows (bundle indices 331 and 297) add a fifth decoded entry; the
        // other fourteen rows have four entries.
        this.r = new String[][]{new String[]{zkmToString(""), Res.bundle.getString(331), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(332), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(289), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(286), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(290), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(291), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(297), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(287), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(288), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(295), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(296), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(293), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(294), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(299), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(298), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(292), "", ""}};
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Converting the checked exception to NoClassDefFoundError lets the failure leave the
            // constructor unchecked, with the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // XOR-decodes the string with a repeating five-character key.
    private static String zkmToString(String s) {
        // toCharArray returns a fresh array, so editing it leaves s unchanged.
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            // Running the routine twice with the same key gives back the input, because x ^ k ^ k
            // equals x.
            chars[i] ^= "P:\\I)".charAt(i % 5);
        }

        // The string is built from the XORed copy, one output character per input character.
        return new String(chars);
    }
}

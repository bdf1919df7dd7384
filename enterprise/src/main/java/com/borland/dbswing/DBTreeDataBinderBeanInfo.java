/*
 * Provides bean metadata like the sibling classes: a statically cached class loaded by decoded
 * name, and a five-row inherited table mixing decoded strings with Res.bundle texts.
 */
package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class DBTreeDataBinderBeanInfo  extends BasicBeanInfo  implements Serializable {
    /**
     * Static cache, loaded on the first successful construction.
     */
    static Class beanClass;

    public DBTreeDataBinderBeanInfo() {
        Class beanType = beanClass == null ? (beanClass = loadClass(zkmToString(""))) : beanClass;
        this.t = beanType;
        // The rows for bundle indices 331 and 282 carry a fifth decoded entry; the others have
        // four.
        this.r = new String[][]{new String[]{zkmToString(""), Res.bundle.getString(331), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(332), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(302), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(282), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(303), "", ""}};
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Wrapping the exception in NoClassDefFoundError lets a missing class escape the
            // constructor without a throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // XOR-decodes the string with a repeating five-character key.
    private static String zkmToString(String s) {
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            // Each character is XORed with key character i % 5, so index 5 wraps back to key
            // character 0.
            chars[i] ^= "ZHs\r1".charAt(i % 5);
        }

        return new String(chars);
    }
}

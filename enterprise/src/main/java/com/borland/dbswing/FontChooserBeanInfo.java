package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class FontChooserBeanInfo  extends BasicBeanInfo  implements Serializable {
    static Class beanClass;

    public FontChooserBeanInfo() {
        Class beanType = beanClass == null ? (beanClass = loadClass(zkmToString(""))) : beanClass;
        this.t = beanType;
        this.r = new String[][]{new String[]{zkmToString(""), Res.bundle.getString(265), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(274), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(267), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(275), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(276), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(277), "", ""}};
    }

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // XOR-decodes the string with a repeating five-character key.
    private static String zkmToString(String s) {
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; ++i) {
            chars[i] ^= "\u0002Vc%C".charAt(i % 5);
        }

        return new String(chars);
    }
}

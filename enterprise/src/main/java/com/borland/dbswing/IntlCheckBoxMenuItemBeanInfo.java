package com.borland.dbswing;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class IntlCheckBoxMenuItemBeanInfo  extends BasicBeanInfo  implements Serializable {
    static Class beanClass;

    public IntlCheckBoxMenuItemBeanInfo() {
        Class beanType = beanClass == null ? (beanClass = loadClass(zkmToString(""))) : beanClass;
        this.t = beanType;
        this.r = new String[][]{new String[]{zkmToString(""), Res.bundle.getString(312), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(317), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(318), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(319), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(321), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(330), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(309), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(310), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(311), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(313), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(315), "", "", zkmToString(""), zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(316), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(322), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(323), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(325), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(326), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(327), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(328), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(329), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(85), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(314), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(86), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(89), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(90), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(91), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(92), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(93), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(94), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(95), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(96), "", "", zkmToString(""), null, null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(324), "", "", null, zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(97), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(98), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(99), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(100), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(101), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(102), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(103), "", ""}, new String[]{zkmToString(""), Res.bundle.getString(104), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(105), "", "", zkmToString("")}, new String[]{zkmToString(""), Res.bundle.getString(110), "", ""}};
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
            chars[i] ^= "<\u000e\u0015\u0014|".charAt(i % 5);
        }

        return new String(chars);
    }
}

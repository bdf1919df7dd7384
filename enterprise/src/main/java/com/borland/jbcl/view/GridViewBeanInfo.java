/*
 * Builds bean metadata for a grid view. The constructor stores the described class in t and fills
 * r with one row per property. Each row holds decoded strings and a localized text taken from
 * Res.a. Four rows add a fifth entry: the name of the class held in editorClass, modelClass,
 * rendererClass or columnClass. Those classes are looked up on first use and cached in static
 * fields, so later instances reuse them without another Class.forName call.
 */
package com.borland.jbcl.view;

import com.borland.jb.util.BasicBeanInfo;

import java.io.Serializable;

public class GridViewBeanInfo extends BasicBeanInfo
    implements Serializable
{
    public GridViewBeanInfo()
    {
        // The class is resolved only while viewClass is still null. Every later construction
        // reuses the cached Class object.
        t = viewClass == null ? viewClass = classForName(decodeText("")) : viewClass;
        // Each inner array keeps the same order: a decoded string, the localized text at the given
        // Res.a index, then two more decoded strings. Rows carrying a class name append it as a
        // fifth element, so rows have either four or five entries. Index 50 is used twice, once in
        // the editorClass row and once in the columnClass row.
        r = (new String[][] {
            {
                decodeText(""), Res.a.getString(73), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(16), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(18), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(74), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(75), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(76), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(21), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(77), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(22), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(23), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(24), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(25), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(28), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(29), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(30), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(78), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(79), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(80), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(50), decodeText(""), decodeText(""), (editorClass == null ? editorClass = classForName(decodeText("")) : editorClass).getName()
            }, {
                decodeText(""), Res.a.getString(39), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(81), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(82), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(83), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(42), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(45), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(47), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(48), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(84), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(85), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(86), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(87), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(53), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(44), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(91), decodeText(""), decodeText(""), (modelClass == null ? modelClass = classForName(decodeText("")) : modelClass).getName()
            }, {
                decodeText(""), Res.a.getString(60), decodeText(""), decodeText(""), (rendererClass == null ? rendererClass = classForName(decodeText("")) : rendererClass).getName()
            }, {
                decodeText(""), Res.a.getString(61), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(92), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(50), decodeText(""), decodeText(""), (columnClass == null ? columnClass = classForName(decodeText("")) : columnClass).getName()
            }, {
                decodeText(""), Res.a.getString(66), decodeText(""), decodeText("")
            }, {
                decodeText(""), Res.a.getString(67), decodeText(""), decodeText("")
            }
        });
    }

    /**
     * Rethrows the checked ClassNotFoundException as an unchecked NoClassDefFoundError with the
     * same message. This lets the constructor call it inline, but a class that cannot be found
     * makes construction fail with an Error.
     */
    static Class classForName(String s) { try { return Class.forName(s); } catch (ClassNotFoundException ex) { throw new NoClassDefFoundError(ex.getMessage()); } }

    /**
     * This and the next four static fields are shared by all instances. Each stays null until the
     * constructor first needs that class.
     */
    static Class viewClass;

    static Class modelClass;

    static Class editorClass;

    static Class rendererClass;

    static Class columnClass;

    // XOR-decodes an obfuscated string literal with a repeating five-value key
    private static String decodeText(String in)
    {
        char[] chars = in.toCharArray();
        int length = chars.length;
        for(int i = 0; i < length; i++)
        {
            int key;
            // The key depends on the position modulo 5. Positions 0 to 4 use 75, 7, 120, 110 and
            // 25, and position 5 starts again at 75.
            switch(i % 5)
            {
            case 0:
                key = 75;
                break;
            case 1:
                key = 7;
                break;
            case 2:
                key = 120;
                break;
            case 3:
                key = 110;
                break;
            default:
                key = 25;
                break;
            }
            // Each char is replaced in place, so the result always has the same length as the
            // input. XOR with the same key cycle is its own inverse, so running the routine twice
            // returns the original text.
            chars[i] = (char)(chars[i] ^ key);
        }
        return new String(chars);
    }
}

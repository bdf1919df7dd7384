/*
 * Builds, once at class load, a fixed table of string rows with four or five strings each. The
 * second string in each row comes from Res.bundle by index, and decodeString supplies the others.
 * Two rows add a fifth string, the name of a class that loadClass looks up on first need and keeps
 * in cachedResourceClass.
 */
package com.borland.datastore.cons;

public class TxManagerStringBean
{
    /**
     * Starts null; the second row reuses the class cached by the first, so its own name argument
     * is never loaded.
     */
    static Class cachedResourceClass;
    public static final String[][] resourceRows;
    
    static {
        // Bundle indexes run 13, 14, 15, 17, 16, 18, 20, 19, so row order does not follow index
        // order.
        resourceRows = new String[][] {
            {
                decodeString(""), Res.bundle.getString(13), decodeString(""), decodeString(""), (((TxManagerStringBean.cachedResourceClass == null) ? (TxManagerStringBean.cachedResourceClass = loadClass(decodeString(""))) : TxManagerStringBean.cachedResourceClass).getName())
            }, 
            {
                decodeString(""), Res.bundle.getString(14), decodeString(""), decodeString(""), (((TxManagerStringBean.cachedResourceClass == null) ? (TxManagerStringBean.cachedResourceClass = loadClass(decodeString(""))) : TxManagerStringBean.cachedResourceClass).getName())
            }, 
            {
                decodeString(""), Res.bundle.getString(15), decodeString(""), decodeString("")
            }, 
            {
                decodeString(""), Res.bundle.getString(17), decodeString(""), decodeString("")
            }, 
            {
                decodeString(""), Res.bundle.getString(16), decodeString(""), decodeString("")
            }, 
            {
                decodeString(""), Res.bundle.getString(18), decodeString(""), decodeString("")
            }, 
            {
                decodeString(""), Res.bundle.getString(20), decodeString(""), decodeString("")
            }, 
            {
                decodeString(""), Res.bundle.getString(19), decodeString(""), decodeString("")
            }
        };
    }
    
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex2) {
            // Rethrowing as an Error lets the static initializer call this without a checked
            // exception; a failure then stops the class from initializing.
            throw new NoClassDefFoundError(ex2.getMessage());
        }
    }
    
    // Reverses the XOR obfuscation applied to string constants.
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            // The key is chosen by i % 5, so positions 0 and 5 both use 27, and XOR with the same
            // key twice restores a char.
            charArray[i] ^= (char)(new int[] { 27, 41, 93, 126, 64 }[i % 5]);
        }
        return new String(charArray);
    }
}

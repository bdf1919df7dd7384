/*
 * Builds, once at class load, seven string rows from Res.messages entries 0 to 6 plus decoded
 * constants. Rows two and seven add a fifth string, the name of a class loaded on first need and
 * kept in cachedClass. loadClass turns a missing class into NoClassDefFoundError, which stops
 * class initialization.
 */
package com.borland.datastore.jdbc.cons;

public class DataStoreServerStringBean
{
    public static final String[][] resourceRows;
    /**
     * Starts null; the seventh row reuses the class the second row cached, so its name argument
     * goes unused.
     */
    static Class cachedClass;
    
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException ex2) {
            throw new NoClassDefFoundError(ex2.getMessage());
        }
    }
    
    // Reverses the XOR obfuscation applied to string constants.
    private static String decodeString(final String s) {
        final char[] charArray = s.toCharArray();
        for (int length = charArray.length, i = 0; i < length; ++i) {
            charArray[i] ^= (char)(new int[] { 55, 41, 118, 8, 4 }[i % 5]);
        }
        return new String(charArray);
    }
    
    static {
        // Row order puts message 1 before message 0, and the other rows follow message order 2 to
        // 6.
        resourceRows = new String[][] {
            { decodeString(""), Res.messages.getString(1), decodeString(""), decodeString("") }, 
            {
                decodeString(""), Res.messages.getString(0), decodeString(""), decodeString(""), (((DataStoreServerStringBean.cachedClass == null) ? (DataStoreServerStringBean.cachedClass = loadClass(decodeString(""))) : DataStoreServerStringBean.cachedClass).getName()) }, 
            { decodeString(""), Res.messages.getString(2), decodeString(""), decodeString("") }, 
            { decodeString(""), Res.messages.getString(3), decodeString(""), decodeString("") }, 
            { decodeString(""), Res.messages.getString(4), decodeString(""), decodeString("") }, 
            { decodeString(""), Res.messages.getString(5), decodeString(""), decodeString("") }, 
            {
                decodeString(""), Res.messages.getString(6), decodeString(""), decodeString(""), (((DataStoreServerStringBean.cachedClass == null) ? (DataStoreServerStringBean.cachedClass = loadClass(decodeString(""))) : DataStoreServerStringBean.cachedClass).getName())
            }
        };
    }
}

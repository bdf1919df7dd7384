/*
 * Fills BasicBeanInfo's inherited fields: t gets a class loaded by name on first construction and
 * cached statically, and r gets the row table built by DataStoreServerStringBean.
 */
package com.borland.datastore.jdbc;

import com.borland.datastore.jdbc.cons.DataStoreServerStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class DataStoreServerBeanInfo extends BasicBeanInfo
{
    static Class cachedBeanClass;

    public DataStoreServerBeanInfo() {
        // The first instance loads and stores the class, and later instances reuse
        // cachedBeanClass; a failed load throws NoClassDefFoundError from the constructor.
        this.t = ((DataStoreServerBeanInfo.cachedBeanClass == null) ? (DataStoreServerBeanInfo.cachedBeanClass = loadClass(decodeString(""))) : DataStoreServerBeanInfo.cachedBeanClass);
        this.r = DataStoreServerStringBean.resourceRows;
    }
    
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
            charArray[i] ^= (char)(new int[] { 118, 67, 38, 27, 92 }[i % 5]);
        }
        return new String(charArray);
    }
}

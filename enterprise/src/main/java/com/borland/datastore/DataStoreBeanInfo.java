/*
 * Describes a bean class to the JavaBeans introspector by reusing the connection bean's property
 * list and appending this bean's own rows after it.
 */
package com.borland.datastore;

import com.borland.datastore.cons.DataStoreStringBean;

public class DataStoreBeanInfo extends DataStoreConnectionBeanInfo
{
    /**
     * Kept apart from the inherited cache so that each class keeps its own resolved bean type.
     */
    static Class cachedClass2;
    
    /**
     * Rethrows a missing class as an unchecked error, so the constructor need not declare
     * ClassNotFoundException.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException ex)
        {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
    
    public DataStoreBeanInfo()
    {
        // The superclass constructor has already set beanClass and the connection rows; this
        // replaces beanClass and keeps those rows for the append below.
        beanClass = (
          cachedClass2 == null
          ? (cachedClass2 = loadClass(decodeString("")))
          : cachedClass2);
        appendPropertyDescriptors(DataStoreStringBean.rows);
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decodeString(String str)
    {
        char chars[] = str.toCharArray();
        for(int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= new int[]{108, 71, 111, 62, 118}[i % 5];

        return new String(chars);
    }
}

/*
 * Supplies BeanInfo for a bean class. The class is resolved once by name and cached, and the
 * property descriptors come straight from a shared table of rows; a subclass builds on the
 * descriptors this constructor sets.
 */
package com.borland.datastore;

import com.borland.datastore.cons.DataStoreConnectionStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class DataStoreConnectionBeanInfo extends BasicBeanInfo
{
    /**
     * Filled on the first construction; later instances reuse it instead of calling Class.forName
     * again.
     */
    static Class cachedClass;

    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException exception)
        {
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    public DataStoreConnectionBeanInfo()
    {
        beanClass = (cachedClass == null ? (cachedClass = loadClass(decodeString(""))) : cachedClass);
        propertyDescriptors = DataStoreConnectionStringBean.rows;
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decodeString(String str)
    {
        char chars[] = str.toCharArray();
        for(int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= new int[]{115, 52, 127, 61, 21}[i % 5];

        return new String(chars);
    }
}

/*
 * Supplies BeanInfo for a pump bean type, resolving the bean class by name once and caching it
 * statically, then taking its property descriptors from a shared row table.
 */
package com.borland.datastore;

import com.borland.datastore.cons.DataStorePumpStringBean;
import com.borland.jb.util.BasicBeanInfo;

public class DataStorePumpBeanInfo extends BasicBeanInfo
{
    /**
     * Null until the first constructor call resolves the class; a failed lookup leaves it null, so
     * the next construction tries again.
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
            // NoClassDefFoundError is unchecked, so the constructor can fail without declaring a
            // checked exception.
            throw new NoClassDefFoundError(exception.getMessage());
        }
    }

    public DataStorePumpBeanInfo()
    {
        beanClass = (cachedClass == null ? (cachedClass = loadClass(decodeString(""))) : cachedClass);
        propertyDescriptors = DataStorePumpStringBean.rows;
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decodeString(String str)
    {
        char chars[] = str.toCharArray();
        for(int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= new int[]{30, 89, 110, 64, 114}[i % 5];

        return new String(chars);
    }
}

/*
 * Supplies BeanInfo for a transaction manager bean. The bean class is resolved by name on first
 * use and cached, and the descriptors come from the resourceRows table rather than a rows table.
 */
package com.borland.datastore;

import com.borland.datastore.cons.TxManagerStringBean;

public class TxManagerBeanInfo extends com.borland.jb.util.BasicBeanInfo
{
    /**
     * Shared by all instances and filled only by the constructor.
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

    public TxManagerBeanInfo()
    {
        beanClass = (cachedClass == null ? (cachedClass = loadClass(decodeString(""))) : cachedClass);
        propertyDescriptors = TxManagerStringBean.resourceRows;
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decodeString(String str)
    {
        char chars[] = str.toCharArray();
        // The character at index 9 uses key entry 9 % 5 = 4, the last one.
        for(int i = 0, j = chars.length; i < j; i++)
            chars[i] ^= new int[]{87, 20, 77, 64, 68}[i % 5];

        return new String(chars);
    }
}

/*
 * Bridges a per-host property cache to native code; both methods do nothing and return false while
 * JMSessionImpl.cacheEnabled is false. setCachedState flattens the Hashtable into parallel key and
 * value arrays before the native call.
 */
package com.apple.mrj.JManager;

import java.util.Enumeration;
import java.util.Hashtable;

public class JMSessionImpl_jni
{
	static native boolean jniPopulateCachedHashtableForMSIE401(String host, Hashtable properties);

	static native boolean jniCacheHashtableForMSIE401(String host, Object[] keys, Object[] values);

	public static boolean getCachedState(String host, Hashtable properties)
	{
		if (JMSessionImpl.cacheEnabled == true)
			return jniPopulateCachedHashtableForMSIE401(host, properties);
		else
			return false;
	}

	public static boolean setCachedState(String host, Hashtable properties)
	{
		Object[] keys;
		Object[] values;

		if (JMSessionImpl.cacheEnabled == true)
		{
			keys = new Object[properties.size()];
			values = new Object[keys.length];

			// Both enumerations walk the same unchanged table in the same order, so index i pairs
			// each key with its own value.
			Enumeration eKeys = properties.keys();
			Enumeration eValues = properties.elements();

			for (int i = 0; i < keys.length; i++)
			{
				keys[i] = eKeys.nextElement();
				values[i] = eValues.nextElement();
			}

			return jniCacheHashtableForMSIE401(host, keys, values);
		}
		else
			return false;
	}
}

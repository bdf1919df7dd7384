/*
 * Deserializes objects while resolving each class named in the stream through one applet class
 * loader instead of the default lookup. The superclass constructor reads the stream header before
 * the loader is checked, and a null loader is rejected with JMAppletIllegalArgumentException.
 */
package com.apple.mrj.JManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

class JMAppletObjectInputStream extends ObjectInputStream
{
	private JMAppletClassLoader classLoader;

	public JMAppletObjectInputStream ( InputStream in, JMAppletClassLoader classLoader )
		throws IOException, StreamCorruptedException
	{
		super ( in );
		if(classLoader == null)
			throw new JMAppletIllegalArgumentException ( zkmToString ( "" ) );
		this.classLoader = classLoader;
	}

	/**
	 * ObjectInputStream calls this for each class descriptor; the name goes unchanged to the
	 * loader, so a ClassNotFoundException from it ends deserialization.
	 */
	protected Class resolveClass ( ObjectStreamClass desc ) 
		throws IOException, ClassNotFoundException
	{
		String name = desc.getName();		
		return classLoader.loadClass ( name );
	}

	// Decodes an encoded string constant.
	private static String zkmToString ( String s )
	{
		// Each character is XORed with one of five keys chosen by its index modulo 5, so index 5
		// reuses the key of index 0, and applying the method twice restores the input.
		char[] chars = s.toCharArray();
		for ( int i = 0; i < chars.length; i++ )
		{
			int key;
			switch ( i % 5 )
			{
				case 0: key = 107; break;
				case 1: key = 7; break;
				case 2: key = 59; break;
				case 3: key = 69; break;
				default: key = 71; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String ( chars );
	}
}

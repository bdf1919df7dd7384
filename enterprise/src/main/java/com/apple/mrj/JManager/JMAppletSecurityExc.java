/*
 * Builds security exception messages by looking up a system property named by a prefix plus the
 * given key, falling back to the prefixed key itself as text. The longer forms append the
 * operation and then the path after separators.
 */
package com.apple.mrj.JManager;

public class JMAppletSecurityExc extends SecurityException
{
	public JMAppletSecurityExc ( String s )
	{
		super(System.getProperty(zkmToString("") + s, zkmToString("") + s));
      }

	public JMAppletSecurityExc ( String s, String op )
	{
		super(System.getProperty(zkmToString("") + s, zkmToString("") + s) + zkmToString("") + op);
      }

	public JMAppletSecurityExc ( String s, String op, String path )
	{
		super(System.getProperty(zkmToString("") + s, zkmToString("") + s) + zkmToString("") + op + zkmToString("") + path);
      }

	// Decodes an encoded string constant.
	private static String zkmToString ( String s )
	{
		char[] chars = s.toCharArray();
		for ( int i = 0; i < chars.length; i++ )
		{
			int key;
			switch ( i % 5 )
			{
				case 0: key = 51; break;
				case 1: key = 76; break;
				case 2: key = 34; break;
				case 3: key = 64; break;
				default: key = 95; break;
			}
			// XOR with a key chosen by index modulo 5 keeps each character's position significant.
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String ( chars );
	}
}

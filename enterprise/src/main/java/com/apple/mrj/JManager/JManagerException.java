/*
 * Exception for native failures. checkError treats zero as success and throws for any other code,
 * and messages are built from an unscrambled prefix plus the code or text.
 */
package com.apple.mrj.JManager;

public class JManagerException extends Exception
{
	JManagerException(int errorCode)
	{
		super(unscramble("") + errorCode + "");
	}

	JManagerException(String msg)
	{
		super(unscramble("") + msg + "");
	}

	static void checkError(int errorCode)  throws JManagerException
	{
		if (errorCode != 0)
			throw new JManagerException(errorCode);
	}
	
	/**
	 * XORs each char with one of five key values chosen by index mod 5.
	 */
	private static String unscramble(String str)
        {
		char c[] = str.toCharArray();
           		 for (int i = 0, l = c.length; i < l; i++) c[i] ^= ((i % 5 == 0) ? 28 : ((i % 5 == 1) ? 22 : ((i % 5 == 2) ? 82 : ((i % 5 == 3) ? 3 : 125))));
           		return new String(c);
        }
}

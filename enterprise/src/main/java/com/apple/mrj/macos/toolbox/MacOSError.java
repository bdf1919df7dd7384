/*
 * Unchecked Error subclass carrying a native result code; checkResult throws a MacOSError for any
 * non-zero code and returns quietly on zero.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ErrorConstants;

public class MacOSError extends Error implements ErrorConstants
{	public static final short defaultCode = 0;

	public int errorCode;
	
    /**
     * Builds the message from the unscramble output followed by the code.
     */
    public MacOSError(int resultCode)
    {	super(unscramble("")+resultCode+"");
    	this.errorCode = resultCode;
    }
	
	public MacOSError(int resultCode, String msg)
	{	super(msg+""+resultCode+"");
		this.errorCode = resultCode;
	}

	public static void checkResult(int result) throws MacOSError
	{	if(result!=0)throw new MacOSError(result);
	}

	public int getErrorNumber()
	{	return errorCode;
	}

	/**
	 * Uses the same five-position XOR scheme as ListHandle, with its own masks.
	 */
	private static String unscramble(String in)
	{	char[] str = in.toCharArray();
		int L = str.length;
		int i;
		for(i=0;i<L;i++)
		{	int bits;

			switch(i%5)
			{	case 0:	bits = 0x57;break;
				case 1:	bits = 0x22;break;
				case 2:	bits = 0x33;break;
				case 3:	bits = 0x76;break;
				default:bits = 0x52;break;
			}
			str[i] ^= bits;
		}
		return new String(str);
	}
}

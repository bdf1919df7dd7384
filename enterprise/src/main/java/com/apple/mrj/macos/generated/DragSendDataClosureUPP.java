/*
 * Wraps a DragSendDataInterface object in a MethodClosureUPP, giving the superclass the object,
 * two strings run through xorChars and the fixed integer 16352.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class DragSendDataClosureUPP extends MethodClosureUPP
{
	public DragSendDataClosureUPP(DragSendDataInterface component)
	{
		super(component, xorChars(""), xorChars(""), 16352);
	}

    // Decodes a string stored with a repeating five-character XOR key.
    private static String xorChars(String str)
    {
    	char[] chars = str.toCharArray();
    	char xorChar;
    	for(int i = 0; i < chars.length; i++)
    	{
			// The key character depends on the index modulo 5, so indexes 0, 5 and 10 share a key
			// and index 7 uses 0x13.
			switch(i % 5)
			{
			    case 0:
			    	xorChar = 0x78;
			    	break;
			    case 1:
			    	xorChar = 0x16;
			    	break;
			    case 2:
			    	xorChar = 0x13;
			    	break;
			    case 3:
			    	xorChar = 0x52;
			    	break;
			    default:
			    	xorChar = 0x5d;
			    	break;
			}    		    		
			// XOR is its own inverse, so running a result through the same key again restores the
			// input.
			chars[i] ^= xorChar;										
    	}
    	return new String(chars);
    }
}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;

/**
* A <CODE>OSType</CODE> represents a Mac OS <I>FourCharCode</I>.
* <BR>--Can be created from a String, 4 characters, an int or the bytes of a struct.
*	--Can be translated to a string using the toString method.
*
*/
public class OSType 
{
	public int value;


    public OSType() {
    }
    public OSType(int value)
    {
	this.value = value;
    }
    /**
    * Creates a <CODE>OSType</CODE>
    */
    // Creates an OSType from the first 4 characters of a String
    public OSType(String fourChars)
    {
	this.value = OSUtils.makeOSType(fourChars);
    }

    
    public OSType(char ch1, char ch2, char ch3, char ch4)
    {
	this.value = OSUtils.makeOSType(ch1, ch2, ch3, ch4);
    }

    /**
    * Provides a String representation of the Mac OS Codes. 
    * Note, this does not reverse bytes and so will show non-Intel byte ordering
    */
    public String toString()
    {
		return OSUtils.osTypeToString(value);
    }

    public OSType(Struct struct, int offset) {
        value = OSUtils.makeOSType(struct.getBytesAt(offset, 4));
    }

    public final int toInt()
    {
	return value;
    }
}

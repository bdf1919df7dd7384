/*
 * Static helpers over Mac OS Toolbox calls: reading the application name from low memory, debugger
 * hooks, packing and unpacking four-character codes, locating system folders and reading the
 * double-click interval. The makeOSType overloads pack four chars or bytes big-endian into one
 * int, and osTypeToString unpacks such an int back into four chars, highest byte first. findFolder
 * hands one-element arrays to FindFolder as out parameters and passes its result code through
 * MacOSError.checkResult before building an FSSpec.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.FolderFunctions;
import com.apple.mrj.macos.generated.LowMemFunctions;
import com.apple.mrj.macos.generated.TypesFunctions;

/**
* <CODE>OSUtils</CODE> provides glue for some of
* the miscellaneous operating system services.
*/

public final class OSUtils
{
    /**
     * Private so the class is used only through its static members.
     */
    private OSUtils()
	{
	}

    /**
     * Built with the no-arg constructor, so it names the current process rather than a looked-up
     * serial number.
     */
    public static ProcessSerialNumber currentProcess = new ProcessSerialNumber();
/**
* Returns the application's name.
*/
    public static String getAppName()
	{
	// 256 bytes covers a Pascal string: one length byte plus at most 255 characters.
	return TranslateString.pascalByteArrayToString(
			new DataPointer(LowMemFunctions.LMGetCurApName(), 256).getBytes());
	}

/**Low level debugger messages
    */
    public static void debugStr(String message)
	{
	new StringPtr(message).debugStr();
	}


/**Low level debugger
    */
    public static void debugger()
	{
	TypesFunctions.Debugger();
	}

    public static final int typeText = 0x54455854; // 'TEXT'
    public static final int magicNumber  = 1313836139;
    public static final String javaExtension = ".java";
    public static final String classExtension = ".class";
    public static final String emptyString = "";
    public static final short sentinelShort = -32768;

    public static final int makeOSType(char ch1, char ch2, char ch3, char ch4)
	{
	// Each char lands in its own byte, high to low; 'T','E','X','T' gives 0x54455854, the value of
	// typeText.
	return ( ((int) ch1) << 24 ) | ( ((int) ch2) << 16 ) | ( ((int) ch3) << 8 ) | ((int) ch4);
	}


    public static final int makeOSType(byte[] data)
	{
	byte[] newData = new byte[4];

	// At most four bytes are copied and shorter arrays end in zero bytes, so {0x41, 0x42} gives
	// 0x41420000.
	int length = data.length >= 4 ? 4 : data.length;
	for (int i = 0; i < length; i++)
	    newData[i] = data[i];

	if (data.length < 4)
	    for (int i = data.length; i < 4; i++)
	    	newData[i] = (byte) 0;


	// The & 0xff keeps a negative byte from sign-extending; without it 0x80 would become
	// 0xFFFFFF80 and overwrite the higher bytes.
	return ((newData[0] & 0xff) << 24) | ((newData[1] & 0xff) << 16)
		| ((newData[2] & 0xff) << 8) | (newData[3] & 0xff);
	}

    public static final int makeOSType(String s)
	{
	// Characters past the fourth are ignored; a string shorter than four throws
	// StringIndexOutOfBoundsException.
	return makeOSType(s.charAt(0), s.charAt(1), s.charAt(2), s.charAt(3));
	}

    public static final String osTypeToString(int osType)
	{
	char[] nameArray = new char[4];

	// reverse bytes
	for (int i = 0; i < 4; i++)
	{
	    // Slots fill from index 3 down, taking the low byte each pass, so the high byte ends up
	    // first.
	    nameArray[3 - i] = (char) (osType & 0xff);
	    osType >>= 8;
	}
	return new String(nameArray, 0, 4);
	}

    private static short findFolder(short vRefNum, int folderType, boolean createFolder, short[] foundVRefNum, int[] dir)
	{
	return FolderFunctions.FindFolder(vRefNum, folderType, createFolder, foundVRefNum, dir);
	}
    
    public static FSSpec findFolder(short vRefNum, int folderType, boolean createFolder)
	{
	// The one-element arrays serve as out parameters; their contents after the call build the
	// returned FSSpec.
	short[] foundVRefNum = new short[1];
	foundVRefNum[0] = vRefNum;

	int[] dir = new int[1];
	dir[0] = 2;

	MacOSError.checkResult(findFolder(vRefNum, folderType, createFolder, foundVRefNum, dir));
	return new FSSpec(foundVRefNum[0], dir[0]);
	}

    // get the preference for double click interval
    public static int getDoubleClickTicks()
    {
    	return LowMemFunctions.LMGetDoubleTime();
    }
}

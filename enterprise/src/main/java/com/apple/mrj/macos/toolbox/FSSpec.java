package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.FInfoStruct;
import com.apple.mrj.macos.generated.FSSpecStruct;
import com.apple.mrj.macos.generated.FileFunctions;

import java.io.File;

/**
 * FSSpec is a File Manager file system specification: a volume reference
 * number, a parent directory ID and a name.
 */
public class FSSpec
{
	FSSpecStruct fsSpec;

	FSSpecStruct getFSSpec()
	{
		return fsSpec;
	}
	
	/**
	 * Create a new uninitialized FSSpec.
	 */
public FSSpec()
{
	fsSpec = new FSSpecStruct();
}

public FSSpec(FSSpecStruct fsSpecStruct)
{
	this.fsSpec = fsSpecStruct;
}

public FSSpec(String path)
{
	this();
	short result = VMFunctions.Path2FSSpec(cstring(path), getFSSpec());
	if (result == -43 || result == 0)
		;
	else
		MacOSError.checkResult(result);
}

public FSSpec(File file)
{
	this(file.getPath());
}

public FSSpec(short vrefNum, int dirID, String name)
{
	this();
	setVRefNum(vrefNum);
	setParID(dirID);
	setName(name);
}

public FSSpec(short vrefNum, int dirID)
{
	this(vrefNum, dirID, "");
}

public short makeFSSpec(short vrefNum, int dirID, byte[] fileName)
{
	return FileFunctions.FSMakeFSSpec(vrefNum, dirID, fileName, getFSSpec());
}

public short makeFSSpec(short vrefNum, int dirID, String name)
{
	return makeFSSpec(vrefNum, dirID, pstring(name));
}

public short makeFSSpec(short vrefNum, int dirID)
{
	return makeFSSpec(vrefNum, dirID, (byte[]) null);
}

public short makeFSSpec()
{
	return makeFSSpec(getVRefNum(), getParID(), getName());
}

public FSSpec(Struct struct, int offset)
{
	fsSpec = new FSSpecStruct(struct, offset);
}

public FSSpec(Struct struct)
{
	this(struct, 0);
}

public final short getVRefNum()
{
	return fsSpec.getVRefNum();
}

public final int getParID()
{
	return fsSpec.getParID();
}

public final String getName()
{
	return TranslateString.pascalByteArrayToString(fsSpec.getName());
}

public final void setVRefNum(short vrefNum)
{
	fsSpec.setVRefNum(vrefNum);
}

public final void setParID(int dirID)
{
	fsSpec.setParID(dirID);
}

public final void setName(String name)
{
	fsSpec.setName(TranslateString.asPascalBytes(name));
}

public final byte[] getBytes()
{
	return ((ByteArrayStruct) fsSpec).getByteArray();
}

public String toString()
{
    return "[" + getVRefNum() +
           unscramble("") + getParID() +
           unscramble("") + getName() + "]";
}

public FSSpec makeParent()
{
	FSSpec shorterSpec = new FSSpec();
	shorterSpec.makeFSSpec(getVRefNum(), getParID(), "");
	
	return shorterSpec;
}

public File toFile()
{
	int handle = VMFunctions.PossibleSpec2FullPath(getFSSpec());
	if (handle == 0)
		return null;
	String path = cstrToString(handle);
	return new File(path);
}

private static String cstrToString(int handle)
{
	Handle h = new Handle(handle);
	byte[] bytes = ((HandleStruct) h).getBytesAt(0, h.getSize());
	h.dispose();
	int length = bytes.length;
	if (bytes[length - 1] == 0)
		length--;
	return new String(bytes, 0, length);
}

private static byte[] cstring(String s)
{
	byte[] bytes = s.getBytes();
	byte[] cstring = new byte[bytes.length + 1];
	System.arraycopy(bytes, 0, cstring, 0, bytes.length);
	cstring[bytes.length] = 0;
	return cstring;
}

private static byte[] pstring(String s)
{
	byte[] bytes = s.getBytes();
	int length = bytes.length;
	if (length > 255) throw new ArrayIndexOutOfBoundsException(length);
	byte[] pstring = new byte[length + 1];
	System.arraycopy(bytes, 0, pstring, 1, bytes.length);
	pstring[0] = (byte) length;
	return pstring;
}

/**
 * Call FSpGetFInfo.
 * @return A new FInfoStruct holding information about <code>fsSpec</code>.
 */
public FInfoStruct getFInfo()
{
	FInfoStruct fInfoStruct = new FInfoStruct();
	short result = FileFunctions.FSpGetFInfo(fsSpec, fInfoStruct);
	MacOSError.checkResult(result);
	return fInfoStruct;
}

/**
 * Call FSpSetFInfo.
 * @param fInfoStruct The info to set <code>fsSpec</code>.
 */
public void setFInfo(FInfoStruct fInfoStruct)
{
	short result = FileFunctions.FSpSetFInfo(fsSpec, fInfoStruct);
	MacOSError.checkResult(result);
}

public void setHasCustomIcon(boolean hasCustomIcon)
{
	FInfoStruct fInfoStruct = getFInfo();
	if (hasCustomIcon) {
		fInfoStruct.setFdFlags((short) (fInfoStruct.getFdFlags() | 0x0400));
	} else {
		fInfoStruct.setFdFlags((short) (fInfoStruct.getFdFlags() & ~0x0400));
	}
	setFInfo(fInfoStruct);
}

public boolean hasCustomIcon()
{
	return (getFinderFlags() & 0x0400) != 0;
}

public void setHasBundle(boolean hasBundle)
{
	FInfoStruct fInfoStruct = getFInfo();
	if (hasBundle) {
		fInfoStruct.setFdFlags((short) (fInfoStruct.getFdFlags() | 0x2000));
	} else {
		fInfoStruct.setFdFlags((short) (fInfoStruct.getFdFlags() & ~0x2000));
	}
	setFInfo(fInfoStruct);
}

public boolean hasBundle()
{
	return (getFinderFlags() & 0x2000) != 0;
}

public short getFinderFlags()
{
	return getFInfo().getFdFlags();
}

/**
 * Sets the type and creator code information in the targeted file, but optionally can leave either the type
 * or creator unchanged. The FInfo record is fetched, modified, and written back.
 *
 * @param type the new type code of the target file, or any value if fixType is false.
 * @param fixType if true, set the type code, otherwise leave unchanged.
 * @param creator the new creator code of the target file, or any value if fixCreator is false.
 * @param fixCreator if true, set the creator code, otherwise leave unchanged.
 *
 * @see #setTypeAndCreator(int,int)
 */
public void setTypeAndCreator(int type, boolean fixType, int creator, boolean fixCreator)
{
	FInfoStruct info = getFInfo();
	if (fixType)
		info.setFdType(type);
	if (fixCreator)
		info.setFdCreator(creator);
	setFInfo(info);
}

public void setTypeAndCreator(int type, int creator)
{
	setTypeAndCreator(type, true, creator, true);
}

public void setTypeAndCreator(String type, String creator)
{
	setTypeAndCreator(OSUtils.makeOSType(type), OSUtils.makeOSType(creator));
}

public int getType()
{
	return getFInfo().getFdType();
}

public int getCreator()
{
	return getFInfo().getFdCreator();
}

public void setType(int type)
{
	setTypeAndCreator(type, true, -1, false);
}

public void setCreator(int creator)
{
	setTypeAndCreator(-1, false, creator, true);
}

public void syncTypeAndCreatorWith(FSSpec realFile)
{
	FInfoStruct real = realFile.getFInfo();
	setTypeAndCreator(real.getFdType(), real.getFdCreator());
}

public void syncTypeAndCreatorWith(File realFile)
{
	syncTypeAndCreatorWith(new FSSpec(realFile));
}

/**
 * Sets both the type and creator for a file specified by a File object.
 * If only the type or creator is to be set, use setType or setCreator instead.
 *
 * @param file the file whose type and creator are to be set.
 * @param type the type to set this file to.
 * @param creator the creator to set this file to.
 */
public static void setTypeAndCreator(File file, int type, int creator)
{
	new FSSpec(file).setTypeAndCreator(type, creator);
}

/**
 * Sets the type and creator for the specified file to the values
 * represented by the four-character strings in the second and third parameters.
 *
 * @param file the File to set the type and creator for.
 * @param type the value to set as the type of <code>file</code>.
 * @param creator the value to set as the creator of <code>file</code>.
 */
public static void setTypeAndCreator(File file, String type, String creator)
{
	setTypeAndCreator(file, OSUtils.makeOSType(type), OSUtils.makeOSType(creator));
}

public static void setType(File file, int type)
{
	new FSSpec(file).setType(type);
}

public static void setType(File file, String type)
{
	setType(file, OSUtils.makeOSType(type));
}

public static void syncTypeAndCreator(File realFile, File file)
{
	FSSpec spec = new FSSpec(file);
	spec.syncTypeAndCreatorWith(realFile);
}

// XORs each character with a repeating five-value key.
static private String unscramble(String theString)
{
	char[] chars = theString.toCharArray();
	int reps = 5;
	int i = 0;
	int howMany = chars.length;
			
	while ((i) < (howMany)) {
		int bits = 0;
		switch ((i) % (reps)) {
			case 0:		bits = 6; break;
			case 1:		bits = 118; break;
			case 2:		bits = 9; break;
			case 3:		bits = 81; break;
			case 4:		bits = 44; break;
		}
				
		chars[i] ^= bits;
		i += 1;
	}
			
	return new String(chars);
}
}

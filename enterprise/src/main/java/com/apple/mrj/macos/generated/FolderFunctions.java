/*
 * Binds one native folder lookup, whose found volume and directory come back through the
 * one-element arrays foundVRefNum and foundDirID.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.FoldersLib;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class FolderFunctions implements FoldersLib, Framework, InterfaceLib
{
	private FolderFunctions() {}

	public static native short FindFolder(short vRefNum, int folderType, boolean createFolder, short[] foundVRefNum, int[] foundDirID);
}

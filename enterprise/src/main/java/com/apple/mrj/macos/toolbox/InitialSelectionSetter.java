package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.DlgHookYDInterface;
import com.apple.mrj.macos.generated.FSSpecStruct;
import com.apple.mrj.macos.generated.StandardFileReplyStruct;
import com.apple.mrj.macos.generated.WindowRecordStruct;

import java.io.File;

/**
 * A dialog hook that sets up an initial name or directory
 * for the standard file dialog box.
 */
class InitialSelectionSetter implements DlgHookYDInterface {
	private boolean hasInitialDirectory;
	private short vRefNum;		// initial directory parameters
	private int parentId;
	private byte[] initialName;	// initial file name, can be null
	private StandardFileReplyStruct reply;
	
	/**
	 * The parameter "initialName" can be null if there is no initial value.
	 * The string "initialDirName" can also be null; if it names a directory,
	 * a trailing separator is added when missing.
	 */
	InitialSelectionSetter(String initialDirName, String initialName, StandardFileReplyStruct reply) {
		this.reply = reply;
		this.hasInitialDirectory = false;
		
		if ((initialDirName != null) && (initialDirName.length() != 0)) {
			File pathname = new File(initialDirName);
			if (pathname.isDirectory()) {
				if (!initialDirName.endsWith(File.separator)) {
					initialDirName += File.separator;
				}
				FSSpec specifier = new FSSpec(initialDirName + decodeString(""));
				vRefNum = specifier.getVRefNum();
				parentId = specifier.getParID();
				hasInitialDirectory = true;
			}
		}
		
		if ((initialName != null) && (initialName.length() != 0)) {
			byte[] inBytes = initialName.getBytes();
			int len = inBytes.length;
			if (len > 31) {
				len = 31;
			}
			this.initialName = new byte[len+1];
			System.arraycopy(inBytes, 0, this.initialName, 1, len);
			this.initialName[0] = (byte) len;
			VMFunctions.DecodeEscapedFileName(this.initialName);
		}
	}
	
	/**
	 * A hook function to set the initial value for the name of the file to save.
	 */
	public short DlgHookYD(short item, int theDialog, int parm) {
		int theItem = (int) item;
		WindowRecordStruct window = new WindowRecordStruct(theDialog);
		int refCon = window.getRefCon();
		if (refCon != 0x73746466)		// 'stdf'
		{
		}
		else if (theItem == -1){
			if (this.hasInitialDirectory || (this.initialName != null))
			{
				FSSpecStruct whereToSave = reply.getSfFile();
				if (this.hasInitialDirectory)
				{
					whereToSave.setVRefNum(this.vRefNum);
					whereToSave.setParID(this.parentId);
				}

				if (this.initialName != null)
				{
					whereToSave.setName(this.initialName);
				}

				reply.setSfFile(whereToSave);
				return 110;
			}
		}

		return item;
	}

	/**
	 * A simple exclusive-or encoding
	 */
	private static String decodeString(String theString) {
		char stringChars[] = theString.toCharArray();
		int charsLeft = stringChars.length;
		for (int i = 0; i < charsLeft; i++)
		{
			int keyChar;
			switch (i % 5) {
				case 0:
					keyChar = 26;
					break;
				case 1:
					keyChar = 112;
					break;
				case 2:
					keyChar = 4;
					break;
				case 3:
					keyChar = 117;
					break;
				default:
					keyChar = 100;
					break;
			}
			stringChars[i] = (char) (stringChars[i] ^ keyChar);
		}

		return new String(stringChars);
	}
}

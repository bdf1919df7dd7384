/*
 * Shows Navigation Services dialogs to open a file, choose a folder or save a file, and returns
 * the chosen item as an FSSpec, or null. Each dialog first checks available(), loads the library,
 * fetches the default options, sets the optional message and may build a default-location
 * descriptor. It then runs the native dialog and converts a successful reply through
 * GetFSSpecFromReply. Java FilenameFilters are wrapped as MacToIoFilterAdapter and then as a
 * NavToMacFilterAdapter inside a native callback.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.NavDialogOptionsStruct;
import com.apple.mrj.macos.generated.NavObjectFilterClosureUPP;
import com.apple.mrj.macos.generated.NavReplyRecordStruct;
import com.apple.mrj.macos.generated.NavigationFunctions;

import java.io.File;
import java.io.FilenameFilter;

public class NavServices {

	static final int textFileType = 0x54455854; // OSType 'TEXT'
	static final int javaCreatorCode = 0x6a617661; // OSType 'java'
	
	/**
	 * Any Throwable, including a failure to link the native library, is reported as unavailable
	 * instead of being thrown.
	 */
	public static boolean available() {
		int result = 0;
		try {
			return NavigationFunctions.NavServicesCanRun();
		}
		catch (Throwable t) {
			return false;
		}
	}
	
	public static FSSpec GetTextFile() {
		return GetTextFile(null);
	}
	
	public static FSSpec GetTextFile(String message) {
		return GetTextFile(message, (FilenameFilter)null);
	}
	
	public static FSSpec GetTextFile(String message, FilenameFilter filter) {
		int[] typeList = new int[1];
		typeList[0] = textFileType;
		// Restricts the dialog to files of type TEXT.
		NavTypeList typeListObj = new NavTypeList(typeList);
		MacToIoFilterAdapter ioFilterAdapter = null;
		// A null filter leaves the adapter null, so no filter callback is installed.
		if(filter != null) ioFilterAdapter = new MacToIoFilterAdapter(filter);
		FSSpec result = GetFile(message, typeListObj, ioFilterAdapter, null, null);
		// The type list is freed after the dialog returns.
		typeListObj.dispose();
		return result;
	}

	public static FSSpec GetFile(String message, FilenameFilter filter) {
		MacToIoFilterAdapter ioFilterAdapter = null;
		if(filter != null) ioFilterAdapter = new MacToIoFilterAdapter(filter);
		return GetFile(message, null, ioFilterAdapter, null, null);
	}

	public static FSSpec GetFile(String message, FilenameFilter filter, String location, String fileName) {
		MacToIoFilterAdapter ioFilterAdapter = null;
		if(filter != null) ioFilterAdapter = new MacToIoFilterAdapter(filter);
		return GetFile(message, null, ioFilterAdapter, location, fileName);
	}

	private static FSSpec GetFSSpecFromReply(NavReplyRecordStruct outReply) {
		FSSpec result = null;
		// Only a valid reply is read; otherwise the result stays null.
		if(outReply.getValidRecord()) {
			AEDescList descList = new AEDescList(outReply.getSelection());
			AEDesc[] descArray = descList.ToArray();
			// Only the first selected item becomes the result, after which every element and the
			// list itself are disposed.
			result = descArray[0].ToFSSpec();
			for(int i = 0; i < descArray.length; i++)
				if(descArray[i] != null) descArray[i].dispose();
			descList.dispose();
		}
		return result;
	}


	public static FSSpec GetFile(	String message,
									NavTypeList typeList,
									MacFileFilter filter,
									String location,
									String fileName) {
		FSSpec result = null;
		// Without Navigation Services the call returns null and shows no dialog.
		if(available()) {
			NavDialogOptionsStruct dialogOptions = new NavDialogOptionsStruct();
			NavReplyRecordStruct outReply = new NavReplyRecordStruct();
			NavObjectFilterClosureUPP upp = null;
			AEDesc defaultDesc = null;
			if(filter != null) upp = new NavObjectFilterClosureUPP(new NavToMacFilterAdapter(filter));
			// Loads the library before any other Navigation call in this method.
			NavigationFunctions.NavLoad();
			NavigationFunctions.NavGetDefaultDialogOptions(dialogOptions);
			setMessage(dialogOptions, message);
			try {
				// set the location
				if((location != null) && (location.length() != 0)) {
					File locFile = new File(location);
					if(locFile.isDirectory()) {
						// A trailing separator is added so that location + fileName forms a path;
						// for example, /Docs and a.txt become /Docs/a.txt.
						if(!location.endsWith(File.separator))
							location = location + File.separator;
						FSSpec fsSpec;
						if((fileName != null) && (fileName.length() != 0)) {
							// Populated with combined file name and path.
							fsSpec = new FSSpec(location + fileName);
							if(!fsSpec.toFile().exists()) { // specified file isn't there; use 1st one in the directory (if any)
								// When the named file is missing, the first name listed in the
								// directory becomes the default, in whatever order File.list
								// gives; an empty directory keeps the spec for the missing file.
								String[] locList = locFile.list();
								if(locList.length > 0) {
									fsSpec = new FSSpec(location + locList[0]);
									if(fsSpec.toFile().isDirectory()) {
										// Bit 0x400 is set only when that substitute entry is
										// itself a directory.
										dialogOptions.setDialogOptionFlags(dialogOptions.getDialogOptionFlags() | 0x400);
									}
								}
							}
							else if(fsSpec.toFile().isDirectory()) {
								dialogOptions.setDialogOptionFlags(dialogOptions.getDialogOptionFlags() & ~0x80);
							}
						}
						else {
							// Populated with only path.
							fsSpec = new FSSpec(location);
						}
						// A default descriptor is built only when location names an existing
						// directory; otherwise defaultDesc stays null and the dialog picks its own
						// starting point.
						defaultDesc = new AEDesc(fsSpec);
					}
				}

				// Bit 0x80 is cleared on every call, whichever branch ran above.
				dialogOptions.setDialogOptionFlags(dialogOptions.getDialogOptionFlags() & ~0x80);

				int stat = NavigationFunctions.NavChooseFile(defaultDesc, outReply, dialogOptions, null, null, upp, typeList, 0);
				// Any nonzero status, such as a cancel, leaves the result null.
				if(stat == 0) {
					result = GetFSSpecFromReply(outReply);
				}
			}
			finally {
				// The finally block frees the default descriptor and the reply even if the dialog
				// call throws.
				if(defaultDesc != null) defaultDesc.dispose();
				NavigationFunctions.NavDisposeReply(outReply);
			}
		}
		return result;
	}

	public static FSSpec GetFolder(String message, FilenameFilter filter) {
		MacToIoFilterAdapter ioFilterAdapter = null;
		if(filter != null) ioFilterAdapter = new MacToIoFilterAdapter(filter);
		return GetFolder(message, ioFilterAdapter);
	}

	public static FSSpec GetFolder(String message, MacFileFilter filter) {
		FSSpec result = null;
		if(available()) {
			NavDialogOptionsStruct dialogOptions = new NavDialogOptionsStruct();
			NavReplyRecordStruct outReply = new NavReplyRecordStruct();
			NavObjectFilterClosureUPP upp = null;
			if(filter != null) upp = new NavObjectFilterClosureUPP(new NavToMacFilterAdapter(filter));
			NavigationFunctions.NavLoad();
			NavigationFunctions.NavGetDefaultDialogOptions(dialogOptions);
			setMessage(dialogOptions, message);
			// No default location is passed, so the dialog starts at its own default.
			int stat = NavigationFunctions.NavChooseFolder(null, outReply, dialogOptions, null, upp, 0);
			if(stat == 0) {
				result = GetFSSpecFromReply(outReply);
			}
			NavigationFunctions.NavDisposeReply(outReply);
		}
		return result;
	}

	public static FSSpec PutFile(String message, String location, String fileName) {
		FSSpec result = null;
		if(available()) {
			NavDialogOptionsStruct dialogOptions = new NavDialogOptionsStruct();
			NavReplyRecordStruct outReply = new NavReplyRecordStruct();
			AEDesc defaultDesc = null;
			NavigationFunctions.NavLoad();
			NavigationFunctions.NavGetDefaultDialogOptions(dialogOptions);
			try {
				// set the location
				if((location != null) && (location.length() != 0) && (new File(location).isDirectory())) {
					if(!location.endsWith(File.separator))
						location = location + File.separator;
					defaultDesc = new AEDesc(new FSSpec(location));
				}
				// set the fileName
				if((fileName != null) && (fileName.length() != 0)) {
					// Builds a Pascal string in a 256-byte buffer, with the length in byte 0 and
					// the characters from byte 1. DecodeEscapedFileName then rewrites it in place
					// before it becomes the suggested name.
					byte[] bFileName = new byte[256];
					bFileName[0] = (byte)fileName.length();
					TranslateString.toBytes(fileName.toCharArray(), bFileName, 1);
					VMFunctions.DecodeEscapedFileName(bFileName);
					dialogOptions.setSavedFileName(bFileName);
				}
				// Sets the lowest option flag bit on top of the defaults.
				dialogOptions.setDialogOptionFlags(dialogOptions.getDialogOptionFlags() | 1);
				setMessage(dialogOptions, message);
				// Saved files are tagged with the TEXT type and java creator codes.
				int stat = NavigationFunctions.NavPutFile(defaultDesc, outReply, dialogOptions, null, textFileType, javaCreatorCode, 0);
				if(stat == 0) {
					result = GetFSSpecFromReply(outReply);
				}
			}
			finally {
				if(defaultDesc != null) defaultDesc.dispose();
				NavigationFunctions.NavDisposeReply(outReply);
			}
		}
		return result;
	}

	private static void setMessage(NavDialogOptionsStruct dialogOptions, String message) {
		// A null message leaves the default options' message unchanged.
		if(message != null) {
			byte[] bMessage = TranslateString.asPascalBytes(message);
			dialogOptions.setMessage(bMessage);
		}
	}

}

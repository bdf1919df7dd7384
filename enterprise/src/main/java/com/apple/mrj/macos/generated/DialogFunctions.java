package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.DialogsLib;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class DialogFunctions implements DialogsLib, AppearanceLib, fw, InterfaceLib {
	private DialogFunctions() {
	}

	/*
	extern pascal SInt16		StopAlert(SInt16 alertID, void* filterProc);
	*/
	public static native short StopAlert(short alertID, int filterProc);
	

	/*
	extern pascal void		ParamText(const Str255 param0,const Str255 param1,const Str255 param2,const Str255 param3);
	*/
	public static native void ParamText(byte[] param0,byte[] param1,byte[] param2,byte[] param3);

}

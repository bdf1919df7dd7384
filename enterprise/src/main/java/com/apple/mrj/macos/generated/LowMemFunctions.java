package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class LowMemFunctions implements fw, InterfaceLib {
    private LowMemFunctions() {}

    /**
     * Native method entry point
     */
    public static native short LMGetKeyThresh();

    /**
     * Native method entry point
     */
    public static native int LMGetDoubleTime();

    /**
     * Native method entry point
     */
    public static native short LMGetSysFontSize();

    /**
     * Native method entry point
     */
    public static native int LMGetCurApName();

}

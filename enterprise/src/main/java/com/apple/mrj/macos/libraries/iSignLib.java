/*
 * Exposes a SharedLibrary whose constant loads the native iSignLib library through JDirectLinker.
 */
package com.apple.mrj.macos.libraries;

import com.apple.jdirect.SharedLibrary;
import com.apple.mrj.jdirect.JDirectLinker;

public interface iSignLib extends SharedLibrary
{
	public static final Object library = JDirectLinker.loadLibrary("iSignLib");
}

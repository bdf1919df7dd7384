/*
 * Exposes a SharedLibrary whose constant loads the native WindowsLib library through
 * JDirectLinker.
 */
package com.apple.mrj.macos.libraries;

import com.apple.jdirect.SharedLibrary;
import com.apple.mrj.jdirect.JDirectLinker;

public interface WindowsLib extends SharedLibrary
{
	public static final Object library = JDirectLinker.loadLibrary("WindowsLib");
}

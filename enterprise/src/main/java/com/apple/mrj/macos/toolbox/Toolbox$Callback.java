package com.apple.mrj.macos.toolbox;

/**
 * This callback interface is implemented by the client to wrap some
 * function as a callback object to work with releaseWhileCalling.
 */

public interface Toolbox$Callback
{
	public Object run() throws Throwable;
}

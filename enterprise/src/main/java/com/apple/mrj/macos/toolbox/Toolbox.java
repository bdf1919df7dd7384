package com.apple.mrj.macos.toolbox;

/**
 * The singleton instance of Toolbox class is created at class initialization time and
 * handed to the native side as the monitor object.
 */

public class Toolbox
{
	public static Toolbox instance = new Toolbox();

	static
	{
		setMonitorGlobal(instance);
	}

	private Toolbox()
	{
	}

	private static native void setMonitorGlobal(Object monitorLock);

	/***** Release the monitor while a callback runs on another thread *********/

	public synchronized Object releaseWhileCalling(Toolbox$Callback callback)
	{
		Toolbox$ReleaseWhileCallingThread thread = new Toolbox$ReleaseWhileCallingThread(this, callback);

		thread.start();

		do
		{
			try
			{
				wait();
			}
			catch (InterruptedException caught)
			{
			}

		} while (!thread.done);

		return thread.result;
	}

}

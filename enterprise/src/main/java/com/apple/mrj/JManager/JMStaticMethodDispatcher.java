/*
 * Runs a static-method call on its own thread: post starts the thread, and run hands the target
 * class, source, object ID and method number to JMAWTContextImpl.execInternalStatic. ThreadDeath
 * is rethrown so that stopping the thread still works, while other exceptions and errors go to
 * reportContextException.
 */
package com.apple.mrj.JManager;

class JMStaticMethodDispatcher extends MDispatchable implements Runnable
{
	Class target;
	int source;
	int objectID;
	int method;

	public JMStaticMethodDispatcher(Class s, int i, int j, int k)
	{
		target = s;
		source = i;
		objectID = j;
		method = k;
	}

	public boolean isInputEvent()
	{
		return true;
	}

	public void post()
	{
		new Thread(this).start();
		return;
	}

	public void run()
	{
		// A new thread inherits the poster's priority, so it is reset to normal first.
		Thread.currentThread().setPriority(Thread.NORM_PRIORITY);

		try
		{
			JMAWTContextImpl.execInternalStatic(target, source, objectID, method);
		}
		catch (ThreadDeath td)
		{
			throw td;
		}
		catch (Exception e)
		{
			JMAWTContextImpl.reportContextException(e);
		}
		catch (Error e)
		{
			JMAWTContextImpl.reportContextException(e);
		}
	}
}

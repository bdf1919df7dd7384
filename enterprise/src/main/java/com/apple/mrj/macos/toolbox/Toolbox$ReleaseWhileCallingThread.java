package com.apple.mrj.macos.toolbox;

/**
 * Thread that runs the client callback and wakes the owner waiting in
 * releaseWhileCalling once the callback has returned.
 */

class Toolbox$ReleaseWhileCallingThread extends Thread
{
	/**
	 * The object that released while calling.
	 */
	private final Toolbox owner;

	/**
	 * The callback object to invoke.
	 */
	private Toolbox$Callback callback;

	/**
	 * The result returned by the callback.
	 */
	Object result;

	/**
	 * This is set to true when the callback's run() routine returns.
	 */
	boolean done;

	/**
	 * Create a new thread to run the callback.
	 *
	 * @param owner the Toolbox whose monitor the caller waits on.
	 * @param callback the client callback that will be invoked.
	 */

	Toolbox$ReleaseWhileCallingThread(Toolbox owner, Toolbox$Callback callback)
	{
		// Name the thread after the calling thread.
		super(new StringBuffer(unscramble("")).append(Thread.currentThread().getName()).toString());
		this.owner = owner;

		/*
		 * Make sure to not create a thread with higher priority than client.
		 */
		setPriority(Math.min(Thread.currentThread().getPriority(), Thread.MAX_PRIORITY));
		this.callback = callback;
	}

	/**
	 * Invoke the client's run() routine.
	 */

	public void run()
	{
		try
		{
			result = callback.run();
		}
		catch (Throwable thrown)
		{
			result = thrown;
		}
		finally
		{
			done = true;

			/*
			 * Wake the thread waiting in releaseWhileCalling.
			 */
			synchronized (owner)
			{
				owner.notifyAll();
			}
		}
	}

	private static String unscramble(String toTransform)
	{
		char[] unscrambledString = toTransform.toCharArray();
		final int stringLength = unscrambledString.length;
		
		for (int i = 0; i < stringLength; i++) {
			char unscrambledChar = unscrambledString[i];
			
			int xorAmount = 0;
			switch (i % 5) {
				case 0:
					xorAmount = 19;
					break;
				case 1:
					xorAmount = 5;
					break;
				case 2:
					xorAmount = 'q';
					break;
				case 3:
					xorAmount = 'j';
					break;
				case 4:
					xorAmount = '&';
					break;
			}
			unscrambledChar = (char) (unscrambledChar ^ xorAmount);
			unscrambledString[i] = unscrambledChar;
		}
		
		return new String(unscrambledString);
	}
}

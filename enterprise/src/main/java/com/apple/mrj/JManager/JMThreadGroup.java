/*
 * A thread group that forwards each MEventDispatcher call to a dispatcher that can be replaced
 * through setDispatcher. Groups are created under the main group, and removeAllThreads stops the
 * group's other live threads from a helper thread running outside the group.
 */
package com.apple.mrj.JManager;

import java.awt.AWTEvent;

class JMThreadGroup extends ThreadGroup implements MEventDispatcher
{
	MEventDispatcher dispatcher;

	/**
	 * Climbs until the parent's parent is null. Example: system > main > applet returns main; a
	 * thread in the root group itself gets the root back.
	 */
	static final ThreadGroup getMainThreadGroup()
	{
		ThreadGroup tg;

		// Get the main thread group
		tg = Thread.currentThread().getThreadGroup();
		while (tg.getParent() != null && tg.getParent().getParent() != null)
			tg = tg.getParent();

		return tg;
	}

	JMThreadGroup(MEventDispatcher _dispatcher)
	{
		super(getMainThreadGroup(), _dispatcher.toString());

		dispatcher = _dispatcher;
	}

	void setDispatcher(MEventDispatcher _dispatcher)
	{
		dispatcher = _dispatcher;
	}

	public int getContext()
	{
		return dispatcher.getContext();
	}

	public void queueEvent(AWTEvent event)
	{
		dispatcher.queueEvent(event);
	}

	public void releaseID(int id)
	{
		dispatcher.releaseID(id);
	}

	public int allocMenuID(boolean allocCodeResID)
	{
		return dispatcher.allocMenuID(allocCodeResID);
	}

	public JMAppletPage getPage()
	{
		return dispatcher.getPage();
	}

	public MEventDispatcher getDispatcher()
	{
		return dispatcher;
	}
	void removeAllThreads(final Thread ct)
	{
		int count;

		Thread[] lst = new Thread[activeCount()];
		// activeCount is only an estimate; enumerate's return value bounds the helper's loop.
		count = enumerate(lst, true);

		final int finalCount = count;
		final Thread[] finalLst = lst;

		// The helper runs in the main group, so it is not among the threads it stops, and it skips
		// the initiator so the caller survives.
		Thread t = new Thread(getMainThreadGroup(), unscramble(""))
			{
				private final int threadCount = finalCount;
				private final Thread initiator = ct;
				private final JMThreadGroup owner = JMThreadGroup.this;
				private final Thread[] threads = finalLst;

				public void run()
				{
					for (int i = 0; i < threadCount; i++)
					{
						if (threads[i] != initiator && threads[i].isAlive())
							threads[i].stop();
					}

					synchronized (owner)
					{
						owner.notify();
					}
				}
			};

 		// Holding the lock while starting the helper means its notify cannot run before wait
 		// releases the lock; the caller waits at most 10 seconds.
 		synchronized (this)
 		{
			t.start();
			try
			{
				this.wait(10000);
			}
			catch (InterruptedException ie) {}
 		}
	}
	
	/**
	 * Same XOR scheme as in JMSessionImpl, with a different five-value key.
	 */
	private static String unscramble(String str)
    {
		char c[] = str.toCharArray();
    		for (int i = 0, l = c.length; i < l; i++) c[i] ^= ((i % 5 == 0) ? 68 : ((i % 5 == 1) ? 97 : ((i % 5 == 2) ? 92 : ((i % 5 == 3) ? 41 : 108))));
    		return new String(c);
	}
}

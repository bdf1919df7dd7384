/*
 * Work item that, when posted, starts a new thread to call an indexed method on the target with
 * two int arguments through JMAWTContextImpl.execInternalObject. Exceptions and errors are
 * reported to the context rather than thrown, except ThreadDeath, which is rethrown so the thread
 * still stops.
 */
package com.apple.mrj.JManager;

class JMObjMethodDispatcher extends MDispatchable implements Runnable
{
	Object target;
	int methodIndex;
	int arg1, arg2;

	public JMObjMethodDispatcher(Object target, int methodIndex, int arg1, int arg2)
	{
		this.target = target;
		this.methodIndex = methodIndex;
		this.arg1 = arg1;
		this.arg2 = arg2;
	}
	
	public void post()
	{
		new Thread(this).start();
	}
	
	public void run()
	{
		// 5 equals Thread.NORM_PRIORITY, so the work does not inherit the poster's priority.
		Thread.currentThread().setPriority(5);
		try {
		    JMAWTContextImpl.execInternalObject(target, methodIndex, arg1, arg2);
		} 
		catch( ThreadDeath t) {throw t;}
		catch( Exception t) {JMAWTContextImpl.reportContextException(t);}
		catch( Error t) {JMAWTContextImpl.reportContextException(t);}
	}
	
	/**
	 * Every instance reports itself as an input event.
	 */
	public boolean isInputEvent()
    {
        return true;
    }
}

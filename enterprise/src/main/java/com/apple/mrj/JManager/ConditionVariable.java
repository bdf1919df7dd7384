/*
 * A one-shot latch, where once Notify sets the flag every current and later Wait returns, since
 * nothing resets it.
 */
package com.apple.mrj.JManager;

// file ConditionVariable.java

class ConditionVariable  {
	private boolean signaled = false;
	
	synchronized void Notify() {
		signaled = true;
		notifyAll();
	}
	
	synchronized void Wait() {
		while (signaled == false)
			try {
				// An interrupt is ignored and waiting resumes.
				wait();
			} catch (InterruptedException e) {}
		}
}

// Stand-in for com.apple.mrj.JManager.MEventDispatcher of the classic Mac OS Java runtime (JManager):
// marks a thread or thread group that dispatches the host's events for one AWT context.
package com.apple.mrj.JManager;

public interface MEventDispatcher {
}

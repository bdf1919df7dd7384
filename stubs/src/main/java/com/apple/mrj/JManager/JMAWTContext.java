// Stand-in for com.apple.mrj.JManager.JMAWTContext of the classic Mac OS Java runtime (JManager):
// the type of an AWT context (a thread group or event dispatcher) of the host application.
package com.apple.mrj.JManager;

public interface JMAWTContext {
}

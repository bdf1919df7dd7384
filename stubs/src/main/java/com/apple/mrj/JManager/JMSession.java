// Stand-in for com.apple.mrj.JManager.JMSession of the classic Mac OS Java runtime (JManager):
// the type of a host application's Java session.
package com.apple.mrj.JManager;

public interface JMSession {
}

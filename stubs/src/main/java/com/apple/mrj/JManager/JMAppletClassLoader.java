// Stand-in for com.apple.mrj.JManager.JMAppletClassLoader of the classic Mac OS Java runtime (JManager):
// the class loader of an applet.
package com.apple.mrj.JManager;

public interface JMAppletClassLoader {
	Class loadClass(String name) throws ClassNotFoundException;
}

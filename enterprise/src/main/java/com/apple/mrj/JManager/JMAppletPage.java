/*
 * Contract for an applet page: class loaders requested per code URL, a thread group recorded per
 * viewer when it asks for a loader, removal of that group, and lookup of a group for a given
 * loader.
 */
package com.apple.mrj.JManager;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

public interface JMAppletPage
{
	public Hashtable getPossibleClassLoaders ( );
	public void addContext ( JMAWTContextImpl context );
	public JMAppletClassLoader getClassLoader ( URL url, JMAppletViewer_OLD viewer, ThreadGroup group ) throws IOException;
	public void flushThreadGroup ( JMAppletViewer_OLD viewer );
	public Hashtable getPossibleGroups ( );
	public ThreadGroup getGroupForCurrentLoaderAndContext ( JMAppletClassLoader threadLoader );
}

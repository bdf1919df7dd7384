/*
 * Offers the same page behavior, but the loader and group tables are static, so all instances
 * share one loader per URL and one group entry per viewer. getClassLoader locks the loader table,
 * flushThreadGroup locks the group table, and the group lookup locks the instance. The lookup
 * links the tables by matching a viewer's code base to the URL under which the given loader is
 * cached.
 */
package com.apple.mrj.JManager;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

class JMAppletPageImpl_ForJManager1 extends JMReferenced implements JMAppletPage
{
	private static Hashtable classLoaders = new Hashtable ( );
	private static Hashtable threadGroups = new Hashtable ( );

	JMAppletPageImpl_ForJManager1( int ref )
	{
		super (ref);
	}

	public void addContext ( JMAWTContextImpl context )
	{
	}

	public JMAppletClassLoader getClassLoader ( URL url, JMAppletViewer_OLD viewer, ThreadGroup group )
		throws IOException
	{
synchronized(classLoaders) {
		JMAppletClassLoader_IMPL impl = (JMAppletClassLoader_IMPL)classLoaders.get ( url );
		if(impl == null)
		{
			impl = new JMAppletClassLoader_IMPL ( url, this );
			classLoaders.put ( url, impl );
		}		
		threadGroups.put ( viewer, group );
		return new JMAppletClassLoader_ROOT ( impl, group );
	}}

	public void flushThreadGroup ( JMAppletViewer_OLD viewer )
	{
synchronized(threadGroups) {
		threadGroups.remove ( viewer );
	}}

	public Hashtable getPossibleClassLoaders ( )
	{
		return classLoaders;
	}

	public Hashtable getPossibleGroups ( )
	{
		return threadGroups;
	}

	/**
	 * For each URL whose cached loader equals threadLoader, scans the viewers whose code base
	 * matches that URL and returns the first group with a dispatcher, in Hashtable enumeration
	 * order; null if none. Every stored group must be a JMThreadGroup or the cast fails.
	 */
	public synchronized ThreadGroup getGroupForCurrentLoaderAndContext ( JMAppletClassLoader threadLoader )
	{
		Enumeration e = classLoaders.keys();
		for ( ; e.hasMoreElements(); ) {
			Object refURL = e.nextElement();
			Object loaderInTable = classLoaders.get ( refURL );
			if ((loaderInTable != null) && (threadLoader.equals ( loaderInTable ))) {
				Enumeration e2 = threadGroups.keys();

				for ( ; e2.hasMoreElements(); ) {
					Object viewerInTable = e2.nextElement();
					if ((viewerInTable != null) && (JMAppletPageImpl.fastEqualURL (((JMAppletViewer_OLD)viewerInTable).getCodeBase(), refURL))) {
						JMThreadGroup group = (JMThreadGroup)threadGroups.get ( viewerInTable );
						// A group without a dispatcher is skipped and the scan continues, so with
						// viewers A (no dispatcher) and B (dispatcher) on the same URL, B's group
						// is returned.
						if(group.getDispatcher() != null)
							return group;
					}
				}
			}
		}

		return null;
	}
}

/*
 * Caches one class loader per code URL for this page instance and records each viewer's thread
 * group whenever it requests a loader. Every getClassLoader call returns a new root wrapper bound
 * to the given group around the shared cached loader. Group lookup here ignores both tables and
 * returns the calling thread's group.
 */
package com.apple.mrj.JManager;

import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

class JMAppletPageImpl extends JMReferenced implements JMAppletPage
{
	/**
	 * The getters return these live tables, so callers see later changes and can modify them
	 * without holding this object's lock.
	 */
	private Hashtable classLoaders = new Hashtable ( );
	private Hashtable threadGroups = new Hashtable ( );

	JMAppletPageImpl ( int ref )
	{
		super (ref);
	}

	public void addContext ( JMAWTContextImpl context )
	{
	}

	/**
	 * Example: two viewers on the same URL share one JMAppletClassLoader_IMPL but each gets its
	 * own JMAppletClassLoader_ROOT; calling again for the same viewer replaces its stored group.
	 */
	public synchronized JMAppletClassLoader getClassLoader ( URL url, JMAppletViewer_OLD viewer, ThreadGroup group )
		throws IOException
	{
		JMAppletClassLoader_IMPL impl = (JMAppletClassLoader_IMPL)classLoaders.get ( url );
		if(impl == null)
		{
			impl = new JMAppletClassLoader_IMPL ( url, this );
			classLoaders.put ( url, impl );
		}
		threadGroups.put ( viewer, group );
		return new JMAppletClassLoader_ROOT (impl, group);
	}

	public synchronized void flushThreadGroup ( JMAppletViewer_OLD viewer )
	{
		threadGroups.remove ( viewer );
	}

	public Hashtable getPossibleClassLoaders ( )
	{
		return classLoaders;
	}

	public Hashtable getPossibleGroups ( )
	{
		return threadGroups;
	}

	public synchronized ThreadGroup getGroupForCurrentLoaderAndContext ( JMAppletClassLoader threadLoader )
	{
		return Thread.currentThread().getThreadGroup();
	}

	/**
	 * Identity is checked first, then toString text, so distinct objects that print the same count
	 * as equal; a null a that is not identical to b throws NullPointerException.
	 */
	static boolean fastEqualURL ( Object a, Object b )
	{
		if(a == b)		return true;
		if(a.toString().equals(b.toString()))
		{
			return true;
		}
		else
		{
			return false;
		}
	}
}

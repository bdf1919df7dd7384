/*
 * Pairs a JMAppletClassLoader_IMPL with a thread group and forwards every loader call to that
 * instance. grab and release count the owners. When release brings the count to zero, it stops the
 * thread group, drops the reference and releases the resource loader.
 */
package com.apple.mrj.JManager;

import java.io.InputStream;
import java.net.URL;

class JMAppletClassLoader_ROOT implements JMAppletClassLoader
{
	JMAppletClassLoader_IMPL classLoaderImpl;
	ThreadGroup threadGroup;

	// magic number count for tracking multiple class loader object owners
	int refCount = 0;

	JMAppletClassLoader_ROOT(JMAppletClassLoader_IMPL a_classLoaderImpl,
							 ThreadGroup a_threadGroup)
	{
		classLoaderImpl = a_classLoaderImpl;
		threadGroup = a_threadGroup;
	}

	public ClassLoader getActualClassLoader()
	{
		return classLoaderImpl;
	}

	JMAppletClassLoader_IMPL getImpl()
	{
		return classLoaderImpl;
	}

	public ThreadGroup getThreadGroup()
	{
		return threadGroup;
	}

	public JMAppletResourceLoader getResourceLoader()
	{
		return classLoaderImpl.resourceLoader;
	}

	public URL getCodeBase()
	{
		return classLoaderImpl.codeBase;
	}

	public Class loadClass(String name) throws ClassNotFoundException
	{
		return classLoaderImpl.loadClass(name);
	}

	public Class loadClass(String name, boolean resolve)
	throws ClassNotFoundException
	{
		return classLoaderImpl.loadClass(name, resolve);
	}

	public JMAppletClassEntry defineClassFromBytes(String name, byte b[],
			int off, int len)
	{
		return classLoaderImpl.defineClassFromBytes(name, b, off, len);
	}

	public InputStream getResourceAsStream(String name)
	{
		return classLoaderImpl.getResourceAsStream(name);
	}

	public URL getResource(String name)
	{
		return classLoaderImpl.getResource(name);
	}

	public JMAppletPage getPage()
	{
		return classLoaderImpl.getPage();
	}

	/**
	 * Each owner must pair this with one release.
	 */
	synchronized void grab()
	{
		refCount++;
		getThreadGroup();
	}

	synchronized void release()
	{
		refCount--;

		// After this, getThreadGroup returns null.
		if (refCount == 0) {
			// this should kill all threads
			threadGroup.stop();

			threadGroup = null;

			// start cleaning up the resource loader stuff also, like RAM cache
			getResourceLoader().release();
		} else if (refCount < 0) {
			refCount = 0;
		}
	}
}

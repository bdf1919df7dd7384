/*
 * Loads applet classes for one code base in a fixed order: the system class path first, then class
 * bytes staged in classEntries, then class files fetched over URLs resolved against the code base.
 * classEntries is filled from the resource loader's JAR cache by loadClassFromCache, or by
 * defineClassFromBytes. findClassDirect, isClassLoadable and loadCode each define a staged entry,
 * copy its signers and remove it from the table in a finally block. When the resource loader loads
 * on demand, loadClass asks it which JAR holds a class, has it load that JAR, then stages the
 * class from the cache. Resource lookups also prefer system resources before asking the resource
 * loader.
 */
package com.apple.mrj.JManager;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;
import java.util.Vector;

import sun.net.www.protocol.http.HttpURLConnection;

class JMAppletClassLoader_IMPL extends ClassLoader implements JMAppletClassLoader
{
	private void debug(String msg)
	{
	}

	private void verbose(String msg)
	{
		// Output goes to standard out and depends only on verboseLogging, which starts false.
		if (verboseLogging) {
			System.out.println(msg);
		}
	}

	Vector pendingEntries = new Vector();
	boolean verboseLogging = false;
	JMAppletResourceLoader resourceLoader;
	// Contains all the class entries.
	protected Hashtable classEntries = new Hashtable();
	Hashtable classCache = new Hashtable();
	URL codeBase;
	boolean initialized = false;
	JMAppletPage page;

	private static final boolean DEBUG = false;
	/**
	 * Shared by all instances; it formats keyed messages with one or two arguments for verbose and
	 * errorMsg output.
	 */
	private static JMAppletMessageHandler
	messageHandler = new JMAppletMessageHandler(decodeString(""));


	JMAppletClassLoader_IMPL(URL a_codeBase, JMAppletPage a_page)
	{
		super();
		codeBase = a_codeBase;
		page = a_page;
		// The resource loader is built with a reference back to this loader, and getResourceLoader
		// and the ROOT wrapper hand out this same instance.
		resourceLoader = new JMAppletResourceLoader(this);
	}

	public JMAppletResourceLoader getResourceLoader()
	{
		return resourceLoader;
	}

	public URL getCodeBase()
	{
		return codeBase;
	}

	/**
	 * Writes the first len bytes of data to a file in the working directory; any failure,
	 * including on close, is reported through JMAWTContextImpl and never thrown.
	 */
	private void dumpData(String fname, byte[] data, int len)
	{
		FileOutputStream foS = null;

		try {
			// Only the last 31 characters of the name are kept; a 40-character name keeps the
			// substring from index 9 onward.
			if (fname.length() > 31) {
				fname = fname.substring(fname.length() - 31);
			}

			foS = new FileOutputStream(fname);
			foS.write(data, 0, len);
		} catch (Exception e) {
			JMAWTContextImpl.reportContextException(e);
		} finally {
			if (foS != null) {
				try {
					foS.close();
				} catch (Exception e) {
					JMAWTContextImpl.reportContextException(e);
				}
			}
		}
	}

	/**
	 * Reads the whole response body from url into a byte array and defines a class from it; any
	 * non-IO failure, such as a ClassFormatError from defineClass, is rethrown as an IOException
	 * naming the URL.
	 */
	private Class loadClass(String name, URL url) throws IOException
	{
		InputStream is = null;
		Class clazz;

		try {
			URLConnection urlConnection = url.openConnection();

			// Prevents the connection from prompting the user, for example for credentials.
			urlConnection.setAllowUserInteraction(false);

			is = HttpURLConnection.openConnectionCheckRedirects(urlConnection);

			int contentLength = urlConnection.getContentLength();
			byte data[];
			// With a known length the buffer is exact; with an unknown length (-1) it starts at
			// 4096 bytes and doubles when full.
			if (contentLength == -1) {
				data = new byte[1024 * 4];
			} else {
				data = new byte[contentLength];
			}
			int len = 0;
			int off = 0;

			Thread thread = Thread.currentThread();
			// The loop ends at end of stream or when the current thread is interrupted. For an
			// unknown-length body of 10000 bytes the buffer grows 4096, 8192, 16384, and the loop
			// ends with off at 10000.
			while ((len = is.read(data, off, data.length - off)) >= 0
				   && !thread.isInterrupted()) {
				off += len;

				if (off == data.length) {
					// With a known content length a full buffer means the body is complete, so no
					// further read is attempted.
					if (contentLength >= 0) {
						break;
					}

					byte newData[] = new byte[off * 2];
					System.arraycopy(data, 0, newData, 0, off);
					data = newData;
				}
			}

			// An interrupted read fails with an IOException rather than defining a class from
			// partial bytes.
			if (thread.isInterrupted()) {
				throw new IOException(JMAppletClassLoader_IMPL.decodeString(
										  "")
									  + url);
			}

			// Only the first off bytes are used, so the unused tail of a doubled buffer is
			// ignored.
			clazz = defineClass(name, data, 0, off);
		} catch (IOException e) {
			// make IOException stand out
			throw e;
		} catch (Throwable t) {
			// any other failure is reported as an IOException
			throw new IOException(JMAppletClassLoader_IMPL.decodeString(
									  "")
								  + url);
		} finally {
			// The stream is closed on every path, including failures.
			if (is != null) {
				is.close();
			}
		}

		return clazz;
	}

	/*
	 * Check that the URL "spec" is relative to the "base" URL
	 * and thus doesn't violate the security of the applet.
	 */
	static URL makeRelativeURLWithSecurity(URL base, String spec)
	throws MalformedURLException
	{
		// An absolute spec replaces the base entirely, which is why the checks below compare the
		// resolved URL with the base.
		URL url = new URL(base, spec);

		String spath = base.getHost();
		String dpath = url.getHost();

		// The protocol, host string and port must all match the base, or a SecurityException is
		// thrown. Hosts are compared with String.equals, so a difference in letter case counts as
		// a mismatch. getPort returns -1 when no port is written, so an omitted port and an
		// explicit default port also count as different.
		if (!base.getProtocol().equals(url.getProtocol())
			|| (spath == null && dpath != null)
			|| (spath != null && !spath.equals(dpath))
			|| base.getPort() != url.getPort()) {
			throw new SecurityException(JMAppletClassLoader_IMPL.decodeString(
											""));
		} else {
			return url;
		}
	}

	public Class loadClass(String className) throws ClassNotFoundException
	{
		return loadClass(className, true);
	}

	public Class loadClass(String className, boolean resolve)
	throws ClassNotFoundException
	{
		// Order: already loaded, system class, JAR cache, then either the direct fetch or
		// on-demand JAR loading; a class that is still unresolved ends in ClassNotFoundException.
		Class clazz = findLoadedClass(className);
		SecurityManager security;
		int i;

		if (clazz == null) {
			security = System.getSecurityManager();

			// The package access check runs only under a security manager, and one class name,
			// produced by decodeString, is exempt from it.
			if (security != null) {
				if (!className.equals(JMAppletClassLoader_IMPL.decodeString(
										  ""))) {
					i = className.lastIndexOf('.');

					if (i >= 0) {
						security.checkPackageAccess(className.substring(0, i));
					}
				}
			}

			try {
				// System classes take precedence; the ClassNotFoundException is swallowed so the
				// applet sources are tried next.
				return findSystemClass(className);
			} catch (ClassNotFoundException e) {
				;
			}

			String fileLoc = className.replace('.', '/');
			fileLoc += JMAppletClassLoader_IMPL.decodeString("");
			// This only stages the bytes in classEntries; findClassDirect or isClassLoadable later
			// defines them.
			loadClassFromCache(className, fileLoc);

			// Without on-demand loading, findClassDirect defines a staged entry or fetches the
			// class file from the code base.
			if (resourceLoader.loadOnDemand() == false) {
				// then we don't have the jar file already, so search for a
				// class direct in the same place as the jar files
				clazz = findClassDirect(className);
			}
		}

		if ((clazz == null) && resourceLoader.loadOnDemand()) {
			/*
			 * Search the hashtable that matches each class to the jar file
			 * that contains it.  If they wanted the class, and it does
			 * not exist already then the class must exist in this hashtable.
			 * If it doesn't then the class doesn't exist in this applet
			 */
			String jarFile = resourceLoader.getClassHash().findJar(className);

			// An empty JAR name means no JAR is known for the class, so it is looked up directly.
			if (jarFile.equals("")) {
				clazz = findClassDirect(className);
			} else {
				try {
					// If the class was not already staged, its JAR is loaded through the resource
					// loader and the class is staged from the cache.
					if (isClassLoadable(className) == false) {
						resourceLoader.loadJar(getCodeBase(), jarFile);
						String fileLoc = className.replace('.', '/');
						fileLoc += JMAppletClassLoader_IMPL.decodeString("");
						loadClassFromCache(className, fileLoc);
					}
				} catch (IOException e) {
					// The finally block still runs findClassDirect before this exception leaves
					// the method.
					throw new ClassNotFoundException(className);
				} finally {
					// set clazz here, since isClassLoadable returns true if the class
					// was defined - has no previous knowledge.
					clazz = findClassDirect(className);
				}
			}
		}

		if (clazz == null) {
			throw new ClassNotFoundException(className);
		}

		if (resolve) {
			resolveClass(clazz);
		}

		return clazz;
	}

	/**
	 * Rather than only testing, this defines a staged class and returns true when an entry
	 * existed. The entry is removed even if defineClass throws, so a bad entry is dropped and the
	 * error propagates to the caller.
	 */
	private synchronized boolean isClassLoadable(String className)
	{
		// try defining the class individually first
		JMAppletClassEntry cEntry = (JMAppletClassEntry)
									classEntries.get(className);

		if (cEntry != null) {
			try {
				// No name is passed, so the class name is taken from the bytes themselves.
				Class clazz = super.defineClass(cEntry.data, cEntry.offset,
												cEntry.length);

				// set signers on this class
				if (cEntry.signers != null) {
					setSigners(clazz, cEntry.signers);
				}
			} finally {
				classEntries.remove(className);
			}

			return true;
		}

		return false;
	}

	/**
	 * Order: already loaded, staged from the JAR cache, system class, on-demand loadClass, then a
	 * direct fetch from the code base. File-not-found, format errors and other exceptions and
	 * errors are logged, and null is returned.
	 */
	private synchronized Class loadCode(String filePath, String suffix,
										String className) throws
	  ClassNotFoundException, IOException
	{
		Class clazz;

		SecurityManager security;
		int i;

		if ((clazz = findLoadedClass(className)) != null) {
			return clazz;
		}

		String fileLoc = filePath + suffix;
		loadClassFromCache(className, fileLoc);
		JMAppletClassEntry cEntry = (JMAppletClassEntry)
									classEntries.get(className);

		if (cEntry != null) {
			try {
				clazz = super.defineClass(cEntry.data, cEntry.offset,
										  cEntry.length);

				// set signers on this class
				if (cEntry.signers != null) {
					setSigners(clazz, cEntry.signers);
				}
			} finally {
				classEntries.remove(className);
			}

			return clazz;
		}

		security = System.getSecurityManager();

		if (security != null) {
			i = className.lastIndexOf('.');

			if (i >= 0) {
				// Unlike findClassDirect, this path checks package access rather than package
				// definition.
				security.checkPackageAccess(className.substring(0, i));
			}
		}

		try {
			return findSystemClass(className);
		} catch (ClassNotFoundException e) {
			;
		}

		// variable to hold final class
		Class finalClass = null;

		try {
			// resolve the class file against the code base
			URL loadTarget = makeRelativeURLWithSecurity(codeBase, fileLoc);

			if (verboseLogging) {
				String key = JMAppletClassLoader_IMPL.decodeString(
								 "");
				verbose(messageHandler.getMessage(key, loadTarget.toString(),
												  className));
			}

			/*
			 * Search the hashtable that matches each class to the jar file
			 * that contains it.  If they wanted the class, and it does
			 * not exist already then the class must exist in this hashtable.
			 * If it doesn't then the class doesn't exist in this applet
			 */
			if (resourceLoader.loadOnDemand()) {
				// loadClass throws rather than returning null. Its ClassNotFoundException is
				// logged by the Exception handler below and null is returned, so the direct fetch
				// runs only when on-demand loading is off.
				finalClass = loadClass(className);
			}

			// if class == null, then no jar file was found, so
			// try to load it locally
			if (finalClass == null) {
				finalClass = loadClass(className, loadTarget);
			}
		} catch (FileNotFoundException e) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			errorMsg(key, className);
		} catch (ClassFormatError e) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			errorMsg(key, className);
		} catch (IOException e) {
			// FileNotFoundException is caught first, so only other IOExceptions reach the caller,
			// which turns them into ClassNotFoundException.
			throw e;
		} catch (Exception e) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			errorMsg(key, e.toString(), className);
		} catch (ThreadDeath t) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			errorMsg(key, className);
			throw t;
		} catch (Error e) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			errorMsg(key, e.toString(), className);
		}

		if (finalClass != null) {
			resolveClass(finalClass);
		}

		return finalClass;
	}

	/**
	 * Maps a name, which may be a slash path, a dotted class name or a name with a file suffix,
	 * onto one or more loadCode attempts. The suffix keeps its leading dot.
	 */
	Class loadCode(String name) throws ClassNotFoundException
	{
		String classExtension = JMAppletClassLoader_IMPL.decodeString("");
		String emptyString = JMAppletClassLoader_IMPL.decodeString("");
		int lastPeriod = name.lastIndexOf('.');
		String className;
		String suffix = "";

		if (lastPeriod != -1) {
			suffix = name.substring(lastPeriod);
		}

		// For a slash path with a dot, "pkg/Sub/Main.class" becomes filePath "pkg/Sub/Main",
		// suffix ".class" and className "pkg.Sub.Main".
		if (lastPeriod != -1 && name.indexOf('/') != -1) {
			String filePath = name.substring(0, lastPeriod);
			className = filePath.replace('/', '.');

			try {
				return loadCode(filePath, suffix, className);
			} catch (IOException e) {
				throw new ClassNotFoundException(className);
			}
		}

		// For "pkg.Main" the suffix is ".Main". The first try uses path "pkg/Main" with
		// classExtension. The second uses path "pkg", suffix ".Main" and class "pkg". The third
		// uses path "pkg", suffix ".Main" and class "pkg.Main".
		if (!suffix.equals(emptyString) && !suffix.equals(classExtension)) {
			try {
				// try the default suffix first, then the name's own
				// suffix, then the whole name
				String filePath = name.replace('.', '/');
				suffix = classExtension;
				className = filePath.replace('/', '.');

				return loadCode(filePath, suffix, className);
			} catch (IOException | ClassNotFoundException e) {
				if (lastPeriod < 0) {
					lastPeriod = name.length();
				}

				String filePath = name.substring(0, lastPeriod).replace('.',
									  '/');
				suffix = name.substring(lastPeriod);
				className = filePath.replace('/', '.');

				try {
					return loadCode(filePath, suffix, className);
				} catch (IOException | ClassNotFoundException e2) {
					String filePath1 =
					  name.substring(0, lastPeriod).replace('.', '/');
					suffix = name.substring(lastPeriod);
					className = name.replace('/', '.');

					try {
						// Only IOException is converted here; a ClassNotFoundException from the
						// last try propagates unchanged.
						return loadCode(filePath1, suffix, className);
					} catch (IOException e3) {
						throw new ClassNotFoundException(className);
					}
				}
			}
		} else {
			// A name without a dot uses its full length, so "Main" gives path "Main" with
			// classExtension appended.
			if (lastPeriod < 0) {
				lastPeriod = name.length();
			}
			String filePath = name.substring(0, lastPeriod).replace('.', '/');
			suffix = classExtension;
			className = filePath.replace('/', '.');

			try {
				return loadCode(filePath, suffix, className);
			} catch (IOException e) {
				throw new ClassNotFoundException(className);
			}
		}
	}

	/**
	 * Checks package definition permission under a security manager, then only stages the bytes;
	 * the class is defined later, when a lookup finds the entry.
	 */
	public JMAppletClassEntry defineClassFromBytes(String name, byte b[],
			int off, int len)
	{
		SecurityManager security = System.getSecurityManager();
		String pckName = "";
		int i = name.lastIndexOf('.');

		if (i >= 0) {
			pckName = name.substring(0, i);
		}

		if (security != null) {
			security.checkPackageDefinition(pckName);
		}

		return (defineClassNoPackageCheck(name, b, off, len));
	}

	private JMAppletClassEntry defineClassNoPackageCheck(String name, byte b[],
			int off, int len)
	{
		// Signers start as null, and put replaces any earlier staged entry with the same name.
		JMAppletClassEntry classEntry = new JMAppletClassEntry(b, off, len, name, null);
		classEntries.put(name, classEntry);
		return classEntry;
	}

	void errorMsg(String messageKey, String arg1)
	{
		// always report this to the system, not the applet
		System.err.println(messageHandler.getMessage(messageKey, arg1));
	}

	void errorMsg(String messageKey, String arg1, String arg2)
	{
		// always report this to the system, not the applet
		System.err.println(messageHandler.getMessage(messageKey, arg1, arg2));
	}

	/**
	 * Order: already loaded, staged entry, package definition check, then a fetch of the class
	 * file from the code base. Every Exception and every Error except ThreadDeath yields null
	 * instead of propagating.
	 */
	private synchronized Class findClassDirect(String name)
	{
		// Check to see if the file has already been loaded...
		Class clazz;

		if ((clazz = findLoadedClass(name)) != null) {
			return clazz;
		}

		// try defining the class individually first
		JMAppletClassEntry cEntry = (JMAppletClassEntry)
									classEntries.get(name);

		if (cEntry != null) {
			try {
				clazz = super.defineClass(cEntry.data, cEntry.offset,
										  cEntry.length);

				// set signers on this class
				if (cEntry.signers != null) {
					setSigners(clazz, cEntry.signers);
				}
			} finally {
				classEntries.remove(name);
			}

			return clazz;
		}

		if (verboseLogging) {
			String key = JMAppletClassLoader_IMPL.decodeString(
							 "");
			verbose(messageHandler.getMessage(key,
											  Thread.currentThread().getName(), name));
		}

		SecurityManager security = System.getSecurityManager();

		if (security != null) {
			int i = name.lastIndexOf('.');

			if (i >= 0) {
				security.checkPackageDefinition(name.substring(0, i));
			}
		}

		String fileLoc =
		  name.replace('.', '/') + JMAppletClassLoader_IMPL.decodeString(
			  "");

		try {
			URL t = makeRelativeURLWithSecurity(codeBase, fileLoc);
			if (verboseLogging) {
				String key = JMAppletClassLoader_IMPL.decodeString(
								 "");
				verbose(messageHandler.getMessage(key, t.toString(), name));
			}
			// This calls the private loadClass(String, URL) overload, which reads the bytes and
			// defines the class.
			clazz = loadClass(name, t);
		} catch (Exception ex) {
			clazz = null;
		} catch (ThreadDeath t) {
			throw t;
		} catch (Error e) {
			clazz = null;
		}

		return clazz;
	}

	/**
	 * Looks the file path up in the JAR cache and stages the whole data array under name, with the
	 * cache entry's signers, but only when the path returned by processJAREntry starts with one of
	 * two prefixes.
	 */
	private void loadClassFromCache(String name, String fileLoc)
	{
		// check the cache and don't re-load if in cache!
		JARCacheEntry jCacheEntry =
		  resourceLoader.getJARCache().load(fileLoc);

		if (jCacheEntry != null) {
			byte[] data = jCacheEntry.getData();
			fileLoc = JMAppletResourceLoader.processJAREntry(fileLoc,
					  jCacheEntry.getBaseURL(), data);

			// We only return valid classes...
			if (fileLoc.startsWith(JMAppletClassLoader_IMPL.decodeString(""))
				|| fileLoc.startsWith(JMAppletClassLoader_IMPL.decodeString(""))) {
				JMAppletClassEntry classEntry =
				  defineClassNoPackageCheck(name, data, 0, data.length);
				classEntry.signers = jCacheEntry.getSigners();
			}
		}
	}

	/**
	 * HTTP code 200 gives true and any code of 400 or above gives false. Other codes, such as 3xx
	 * or 204, fall through to true. For other protocols the stream is opened and closed, and any
	 * exception gives false.
	 */
	private boolean resourceExists(URL url)
	{
		boolean result = true;

		// see if the URL is valid
		try {
			URLConnection uConn = url.openConnection();

			if (uConn instanceof java.net.HttpURLConnection) {
				java.net.HttpURLConnection huConn = (java.net.HttpURLConnection) uConn;
				int respCode = huConn.getResponseCode();

				if (respCode == 200) {
					return true; // resource exists
				} else if (respCode >= 400) {
					return false; // resource doesn't exist
				}
			} else {
				InputStream uStream = url.openStream();
				uStream.close();
			}
		} catch (Exception e) {
			result = false;
		}

		return result;
	}

	public URL getResource(String resourceName)
	{
		String str;

		if (verboseLogging) {
			str = JMAppletClassLoader_IMPL.decodeString("");
			verbose(messageHandler.getMessage(str, resourceName));
		}

		// A system resource always wins over the applet's own resources.
		URL systemResource = ClassLoader.getSystemResource(resourceName);

		if (systemResource != null) {
			if (verboseLogging) {
				str = JMAppletClassLoader_IMPL.decodeString("");
				verbose(messageHandler.getMessage(str, resourceName));
			}

			return systemResource;
		}

		String location = resourceLoader.getResourceAsName(resourceName);
		URL url;

		try {
			// A location that is not a valid URL, or one that fails the existence probe, yields
			// null.
			url = new URL(location);

			if (!resourceExists(url)) {
				url = null;
			}
		} catch (Exception e) {
			url = null;
		}

		return url;
	}

	public InputStream getResourceAsStream(String name)
	{
		if (verboseLogging) {
			String request = JMAppletClassLoader_IMPL.decodeString("");
			request += name;
			verbose(request);
		}

		// The system stream is tried first; otherwise the resource loader's stream is returned.
		InputStream resource = ClassLoader.getSystemResourceAsStream(name);

		if (resource != null) {
			if (verboseLogging) {
				String request =
				  JMAppletClassLoader_IMPL.decodeString("");
				verbose(messageHandler.getMessage(request, name));
			}

			return resource;
		}

		return resourceLoader.getResourceAsStream(name);
	}

	public JMAppletPage getPage()
	{
		return page;
	}

	public ClassLoader getActualClassLoader()
	{
		return this;
	}

    /**
     * Decodes a string that was masked with a repeating XOR key.
     *
     * @param ob a string with masked content
     * @return the decoded string
     */
	private static String decodeString(String ob)
	{
		char[] chars = ob.toCharArray();

		for(int i = 0, length = chars.length; i < length; i++) {
			// Character i is XORed with key slot i % 5, so the output has the input's length, and
			// applying the method twice returns the input.
			chars[i] ^= switch(i % 5) {
				case 0 -> 61;
				case 1 -> 69;
				case 2 -> 109;
				case 3 -> 103;
				default -> 51;
			};
		}

		return new String(chars);
	}
}

/*
 * Wraps the single active session with a native host library. Construction loads that library,
 * records the session reference and flags in static fields, and registers the object as the
 * default HTTP authenticator, so login challenges reach native dialogs. Most methods pass the
 * static sessionRef to native JManagerImpl calls and turn nonzero result codes into
 * JManagerException through checkError. Proxy settings are read and written as system properties,
 * under keys built from proxyKeys plus unscrambled suffixes. forgetReference clears the static
 * state, so native calls receive a session reference of zero until another instance is
 * constructed.
 */
package com.apple.mrj.JManager;

import com.apple.mrj.internal.jdirect.ArrayCopy;
import com.apple.mrj.jdirect.JDirectLinker;
import com.apple.mrj.macos.generated.MemoryFunctions;
import com.apple.mrj.macos.toolbox.FSSpec;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Properties;

import sun.net.www.protocol.http.HttpURLConnection;
import sun.net.www.protocol.http.MoreAdvancedHttpAuthenticator;

public class JMSessionImpl extends JMReferenced implements JMSession, MoreAdvancedHttpAuthenticator
{
	/**
	 * These static flags are read by other classes; cacheEnabled decides whether JMSessionImpl_jni
	 * touches the native cache at all.
	 */
	public static boolean cacheEnabled = false;
	public static boolean authEnabled = false;
	/**
	 * Because current and sessionRef are static, each new instance overwrites them, and JMTextImpl
	 * reads sessionRef directly, so only the most recently constructed session is reachable.
	 */
	public static JMSessionImpl current;
	public static int sessionRef;

	/**
	 * Loads extra entries into the system properties and swallows any exception, so class loading
	 * never fails on that file; proxyKeys must be filled here because the proxy methods index it.
	 */
	static
	{
		Properties properties=System.getProperties();
		try
		{			
			properties.load(new FileInputStream(System.getProperty(unscramble(""))
			 + unscramble("")));
			System.setProperties(properties);
			
		}
		catch (Exception e)
		{
		}
		proxyKeys = new String[] {unscramble(""),unscramble(""),unscramble("")};
		
	}

	/**
	 * Clears the static session state before releasing the base reference, so later calls see no
	 * current session.
	 */
	public void
	forgetReference()
	{
		current = null;
		sessionRef = 0;
		super.forgetReference();
	}

	JMSessionImpl(int libID, boolean enableAuth, boolean enableCaching, int sref)
	{
		super(sref);

		// The library is loaded before any state is recorded, and the instance registers itself as
		// authenticator last, so challenges arrive only once sessionRef is set.
		JManagerImpl.sessionHolder = JDirectLinker.loadLibrary(libID);

		authEnabled = enableAuth;
		cacheEnabled = enableCaching;

		sessionRef = sref;
		current = this;

		HttpURLConnection.setDefaultAuthenticator(this);
	}

	public int
	getSessionRef()
	{
		return sessionRef;
	}

	public int
	getClientData() throws JManagerException
	{
		// A one-element array acts as the out-parameter that the native call fills.
		int[] res = new int[1];

		JManagerException.checkError(JManagerImpl.JMGetSessionData(sessionRef, res));

		return res[0];
	}

	public void
	setClientData(int clientData) throws JManagerException
	{
		JManagerException.checkError(JManagerImpl.JMSetSessionData(sessionRef, clientData));
	}

	public void
	addToClassPath(File file) throws FileNotFoundException, JManagerException
	{
		if (!file.exists())
			throw new FileNotFoundException(file.getName());

		FSSpec fss = new FSSpec(file);

		JManagerException.checkError(JManagerImpl.JMAddToClassPath(sessionRef, fss.getBytes()));
	}

	public String
	fileToURL(File file) throws JManagerException
	{
		byte[] bytes;

		FSSpec fss = new FSSpec(file);

		int handle = JManagerImpl.JMFSSToURL(sessionRef, fss.getBytes());

		// A zero handle means no URL could be made; this returns null instead of throwing, unlike
		// the other methods.
		if (handle == 0)
			return null;

		// Example: a handle of 20 bytes yields 19 copied bytes, because the final NUL is dropped.
		int size = MemoryFunctions.GetHandleSize(handle) - 1;		// Don't include NULL entry at the end

		bytes = new byte [size];

		ArrayCopy.copyHandleToArray(handle, 0, bytes, 0, bytes.length);

		// The handle is owned by this method after the native call, so it is disposed once its
		// bytes are copied.
		MemoryFunctions.DisposeHandle(handle);

		// The deprecated constructor with a high byte of zero turns each byte into a char whose
		// high byte is zero.
		return new String(bytes, 0, 0, bytes.length);
	}

	public File
	urlToFile(String urlString) throws JManagerException
	{
		FSSpec fss = new FSSpec();

		JMTextImpl text = new JMTextImpl(urlString);

		JManagerException.checkError(JManagerImpl.JMURLToFSS(sessionRef, text.getTextRef(), fss.getBytes()));

		// The temporary native text reference is released once the native lookup has used it.
		text.forgetReference();

		return fss.toFile();
	}

	public JMProxyInfo
	getProxyProps(int connectionType) throws JManagerException
	{
		JMProxyInfo proxyInfo = new JMProxyInfo();

		// connectionType indexes the three proxyKeys entries, so only 0 to 2 are accepted; any
		// other value throws ArrayIndexOutOfBoundsException.
		String proxy = proxyKeys[connectionType];
		
		proxyInfo.set = Boolean.getBoolean(proxy + unscramble(""));
		
		proxyInfo.name = System.getProperty((proxy + unscramble("")),"");
		String p = System.getProperty((proxy + unscramble("")),unscramble(""));
		// The port text is trimmed before parsing; non-numeric text throws NumberFormatException.
		proxyInfo.port = Integer.parseInt(p.trim());

		return proxyInfo;
	}

	public void
	setProxyProps(int connectionType,  JMProxyInfo proxyInfo) throws JManagerException
	{
		String proxyKey = proxyKeys[connectionType];

		Hashtable systemProperties = System.getProperties();

		// When the proxy is off, only the flag property is written, and any earlier name and port
		// stay in place.
		if (proxyInfo.set)
		{
			systemProperties.put(proxyKey + unscramble(""), new Boolean(proxyInfo.set).toString());
			systemProperties.put(proxyKey + unscramble(""), proxyInfo.name);
			systemProperties.put(proxyKey + unscramble(""), new Integer(proxyInfo.port).toString());
		}
		else
			systemProperties.put(proxyKey + unscramble(""), new Boolean(proxyInfo.set).toString());

		return;
	}

	public int
	getSessionTextEncoding()
	{
		return JManagerImpl.jmGetSessionEncoding(sessionRef);
	}

	/**
	 * Checks for a dispatcher thread first, then walks up the thread-group chain to the nearest
	 * JMAWTContext; a null thread or no match falls back to the default context.
	 */
	public JMAWTContext getContextForThread(Thread tr)
	{
		ThreadGroup tg;

		if (tr != null) {
			if((tr instanceof MEventDispatcher)){
				// Single-ThreadGroup event dispatchers
				return (JMAWTContext)tr;
			}

			tg = tr.getThreadGroup();
			while (tg != null) {
				if((tg instanceof JMAWTContext)){
					return (JMAWTContext)tg;
				}
				tg = tg.getParent();
			}
		}

		return (JMAWTContext)JMAWTContextImpl.defaultContext;
	}

	private static native String doMRJAuthDialog(int sessionRef, String host, String realm);

	private static native boolean doMRJAuthFailedDialog(int sessionRef, String host, String realm);

	public static native int doMRJCertAuthDialog(int sessionRef, String trustedCAs, String realm, String title, String message, String cookie);

	public boolean schemeSupported(String s)
	{
		return s.toLowerCase().equals(unscramble(""));
	}

	/**
	 * The native dialog returns the entered credentials, or null on cancel; a non-null result is
	 * encoded by BasicAuthentication.encryptString.
	 */
	public String authString(URL url, String s, String s1)
	{
		String auth;

		auth = doMRJAuthDialog(sessionRef, url.getHost(), s1);

		if (auth == null)
			return null;

		return BasicAuthentication.encryptString(auth);
	}

	/**
	 * Asks the native dialog, after a failed attempt, whether to keep retrying authentication.
	 */
	public boolean shouldContinueRequestingAuth(URL url, String s, String s1)
	{
		return doMRJAuthFailedDialog(sessionRef, url.getHost(), s1);
	}
	
	/**
	 * XORs each char with one of five key values picked by index mod 5; since XOR undoes itself,
	 * applying it twice gives back the input.
	 */
	private static String unscramble(String str)
  	{
		char c[] = str.toCharArray();
    		for (int i = 0, l = c.length; i < l; i++) c[i] ^= ((i % 5 == 0) ? 79 : ((i % 5 == 1) ? 2 : ((i % 5 == 2) ? 109 : ((i % 5 == 3) ? 115 : 119))));
    		return new String(c);
	}

	/**
	 * Declared without an initializer, so the value set in the static block stays.
	 */
	private static String[] proxyKeys;
	
}

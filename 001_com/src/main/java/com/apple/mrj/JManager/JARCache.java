package com.apple.mrj.JManager;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLConnection;
import java.security.Certificate;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

import sun.net.www.protocol.http.HttpURLConnection;
import sun.security.provider.IdentityDatabase;
import sun.security.provider.SystemIdentity;
import sun.security.provider.TrustPass;
import sun.security.util.BigInt;
import sun.security.x509.X500Name;
import sun.security.x509.X509Cert;

/**
 * JARCache provides caching of jars to files for applet applications.
 */
class JARCache implements Runnable {

	// Static stuff

	/**
	 * Debugging flag.
	 */
	private static final boolean DEBUG_ENABLED = false;

	/**
	 * JARCache version number.
	 */
	public static final byte VERSION = 1;

	/**
	 * True if JARCache is enabled, false otherwise.
	 */
	private static boolean cacheEnabled = true;

	/**
	 * Vector of CachedJARs shared by all JARCache instances.
	 */
	private static Vector globalJars;

	/**
	 * List of cache files.
	 */
	private static JARCacheFileList fileList;

	// Instance variables

	/**
	 * Background thread that reads Identities.
	 */
	private Thread thread;

	/**
	 * Vector of CachedJARs that have been loaded from this JARCache.
	 */
	private Vector loadedJars;

	/**
	 * CachedJAR that is currently being loaded.
	 */
	private CachedJAR pendingJar;

	/**
	 * Lock object shared with the background thread.
	 */
	private Object lock = new Object();

	/**
	 * Vector of Identities constructed on a background thread.
	 */
	private Vector identities = null;

	/**
	 * True if the last background read failed, false otherwise.
	 */
	private boolean failed;

	/**
	 * DataInputStream of Identities being read on the background thread.
	 */
	private DataInputStream input;

	private static final String PREFIX = "";

	/**
	 * Default maximum cache size.
	 */
	private static final long DEFAULT_MAX_SIZE = 100 * 1024 * 1024;

	private static final String INDEX_SUFFIX = "";

	private static final String DATA_SUFFIX = "";

	private static final String TEMP_SUFFIX = "";

	/**
	 * Date format for output.
	 */
	private static final SimpleDateFormat dateFormat =
		new SimpleDateFormat(decodeString(""), Locale.US);

	private static final String HEADER_TEXT = "";

	private static final String HEADER_FOOTER = "";

	/**
	 * True if debug output is enabled, false otherwise.
	 */
	private static boolean verboseEnabled;

	/**
	 * True if filtered verbose output is enabled, false otherwise.
	 */
	private static boolean verboseFiltered;

	/**
	 * True if a second kind of filtered verbose output is enabled.
	 */
	private static boolean verboseFilterAll;

	/**
	 * True if debug output should be written to a file.
	 */
	private static boolean logFileEnabled;

	/**
	 * Name of the log file if logFileEnabled is true.
	 */
	private static String logFile;

	/**
	 * Maximum cache size in bytes.
	 */
	private static long maxCacheSize;

	/**
	 * Directory for cache files.
	 */
	private static File cacheDir;

	static {

		String cacheProp = System.getProperty (decodeString (""));
		cacheEnabled = (cacheProp == null) ||
			 !cacheProp.equalsIgnoreCase (decodeString (""));

		String verboseProp = System.getProperty (decodeString (""));
		verboseEnabled = (verboseProp != null) &&
			verboseProp.equalsIgnoreCase (decodeString (""));

		String filterProp = System.getProperty (decodeString (""));
		verboseFiltered = (filterProp != null) &&
			filterProp.equalsIgnoreCase (decodeString (""));

		String filterAllProp = System.getProperty (decodeString (""));
		verboseFilterAll = (filterAllProp != null) &&
			filterAllProp.equalsIgnoreCase (decodeString (""));

		logFile = System.getProperty (decodeString (""));
		logFileEnabled = (logFile != null);

		// Parse the cache size property string

		String cacheSizeProp = System.getProperty (decodeString (""));
		if (cacheSizeProp == null) {
			maxCacheSize = DEFAULT_MAX_SIZE;
		} else {
			cacheSizeProp = cacheSizeProp.trim();
			long multiplier = 1;
			try {
				if (cacheSizeProp.endsWith ("") ||
					cacheSizeProp.endsWith ("")) {
						multiplier = 1024 * 1024;
						cacheSizeProp = cacheSizeProp.substring (0,
							cacheSizeProp.length() - 1);
				} else if (cacheSizeProp.endsWith ("") ||
					cacheSizeProp.endsWith ("")) {
						multiplier = 1024;
						cacheSizeProp = cacheSizeProp.substring (0,
							cacheSizeProp.length() - 1);
				}

				maxCacheSize =
					multiplier * Long.valueOf (cacheSizeProp).longValue();
			} catch (Exception e) {
				maxCacheSize = DEFAULT_MAX_SIZE;
				if (maxCacheSize % (1024 * 1024) == 0) {
					cacheSizeProp = maxCacheSize / (1024 * 1024) + "";
				} else if (maxCacheSize % 1024 == 0) {
					cacheSizeProp = maxCacheSize / 1024 + "";
				}
				error (decodeString ("") + cacheSizeProp);
			}
		}

		// Locate the cache directory

		String cacheDirName = System.getProperty (decodeString (""));
		cacheDir = null;
		if (cacheDirName != null) {
			cacheDir = new File (cacheDirName);
		} else {
			// Use the default cache directory
			cacheDir = new File (
				System.getProperty (
					decodeString ("")),
					decodeString ("")
			);

			if (!cacheDir.exists() || !cacheDir.isDirectory() ||
				!cacheDir.canRead() || !cacheDir.canWrite()) {
				// Create the parent directory if necessary
				new File (
					System.getProperty(decodeString ("")),
					decodeString (""))
				.mkdir();

				// Use it as a place to cache applets
				cacheDir = new File (
					System.getProperty (
						decodeString ("")),
						decodeString (""));
			}
		}

		// Make sure that the cache directory is a valid place to cache
		// applets

		if (cacheDir == null || !cacheDir.exists() ||
			!cacheDir.isDirectory() || !cacheDir.canRead() || !cacheDir.canWrite()) {
			// If we can't create a cache to store applets in,
			// just don't cache them.
			if (cacheDirName != null) {
				header (decodeString ("") + cacheDirName + decodeString (""));
			} else {
				header (decodeString ("") + cacheDir + decodeString (""));
			}
			cacheEnabled = false;
		} else {
			header (decodeString ("") + cacheDir +
					decodeString ("") + maxCacheSize + decodeString (""));
		}

		// Create the shared vector of CachedJARs and the file list

		if (cacheEnabled) {
			globalJars = new Vector();
			fileList = new JARCacheFileList();
			dateFormat.setTimeZone (TimeZone.getTimeZone (decodeString ("")));
		}
	}

	/**
	 * Creates a new JARCache instance.  <code>JARCache</code>es should
	 * only be created when necessary, as they have threads associated
	 * with them.
	 */
	protected JARCache() {
		if (cacheEnabled) {
			loadedJars = new Vector();
			thread = new Thread (this, decodeString (""));
			thread.start();
		}
	}

	/**
	 * Reads Identity information from the Input Stream.
	 * It should be run on a background thread to avoid needlessly
	 * preventing the current thread from running.
	 */
	public void run() {
		Thread currentThread = Thread.currentThread();
		synchronized (lock) {

			// Continue running until this thread is set to null
			// by 'dropLoaderRefs'

			while (thread == currentThread) {

				// Wait for a DataInputStream to read from

				if (input == null) {
					try {
						lock.wait();
					}
					catch (InterruptedException ie) {
						continue;
					}

					if (thread != currentThread) {
						return;
					}
				}

				try {
					IdentityScope systemScope =
						IdentityScope.getSystemScope();

					IdentityScope tempScope =
						((JMAppletSecurityOld) System.getSecurityManager())
						.getTempCertDatabase();

					Vector tempVector = new Vector();

					int vectorLength = input.readInt();

					ObjectInputStream subStream = new ObjectInputStream (input);

					// Read in all Identities in the DataInputStream

					for (int i = 0; i < vectorLength; i++) {

						// Data in the input stream, from left to right:
						//
						//    Principal name        UTF
						//    Identity public key   Object
						//    Certificate count     int
						//    Certificates          Object[]

						String principalName = subStream.readUTF();
						PublicKey publicKey =
							(PublicKey) subStream.readObject();
						int certCount = subStream.readInt();
						Certificate[] certificates =
							new Certificate[certCount];
						for (int j = 0; j < certCount; j++) {
							certificates[j] =
								(Certificate) subStream.readObject();
						}

						// If this Identity is already in System scope, don't
						// bother creating a new one.

						Identity id = systemScope.getIdentity (publicKey);

						if (id != null) {
							identities.addElement (id);

							// If this Identity is for a certificate that was
							// trusted temporarily this session, trust it.

						} else if (tempScope.getIdentity (publicKey)
							!= null) {

							SystemIdentity si =
								(SystemIdentity) systemScope.getIdentity (publicKey);

							if (si == null) {
								si = new SystemIdentity (principalName, systemScope);
								si.setPublicKey (publicKey);

								for (int j = 0; j < certCount; j++) {
									si.addCertificate (certificates[j]);
								}
							}

							TrustPass.setTrusted (si, true);
							identities.addElement (si);

							// Notify the user of the certificates that need
							// to be trusted before this Identity is accepted.

						} else if (certificates.length > 0) {
							X509Cert cert = (X509Cert) certificates[0];

							X500Name subj = cert.getSubjectName();
							X500Name issuer = cert.getIssuerName();

							String subjString = new String ("");
							String issuerString = new String ("");

							try {
								String name = null;
								String ou = null;

								StringBuffer nameBuffer =
									new StringBuffer (subj.getCommonName());

								name = subj.getOrganizationalUnit();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								name = subj.getOrganization();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								name = subj.getCountry();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								subjString = nameBuffer.toString();

								nameBuffer = new StringBuffer (
									issuer.getCommonName());

								name = issuer.getOrganizationalUnit();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								name = issuer.getOrganization();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								name = issuer.getCountry();
								if (name != null && name.length() > 0) {
									nameBuffer.append (
										decodeString (""));
									nameBuffer.append (name);
								}

								issuerString = nameBuffer.toString();

							} catch (IOException ioe) {
							}

							BigInt serialBigInt = cert.getSerialNumber();
							Date notBefore = cert.getNotBefore();
							Date notAfter = cert.getNotAfter();
							int version = cert.getVersion() + 1;

							int trusted = JMSessionImpl.doMRJCertAuthDialog
								(JMSessionImpl.sessionRef,
								subjString,
								issuerString,
								serialBigInt.toString().trim(),
								notAfter.toString(),
								"");

							if (trusted == 1 || trusted == 2) {

								// trust the cert
								id = systemScope.getIdentity (publicKey);
								if (id == null) {
									SystemIdentity si =
										new SystemIdentity (principalName,
											systemScope);

									si.setPublicKey (publicKey);

									for (int j = 0; j < certCount; j++) {
										si.addCertificate (
											certificates[j]);
									}

									id = (Identity) si;
								}

								// Add the Identity to the vector of Identities
								// that have been loaded by this CachedJAR
								identities.addElement (id);

								// Trusted for this session only: add it to
								// the temp database.

								if (trusted == 1) {
									TrustPass.setTrusted ((SystemIdentity) id, true);
									tempScope.addIdentity (id);

									// Else trusted == 2; permanently trust

								} else if (trusted == 2) {
									TrustPass.setTrusted ((SystemIdentity) id, true);
									systemScope.addIdentity (id);
									((IdentityDatabase) systemScope).save();
								}
							}
						}
					}
				} catch (IOException ioe) {
					failed = true;
				} catch (ClassNotFoundException cnfe) {
					failed = true;
				} catch (KeyManagementException kme) {
					failed = true;
				}

				// Clear the input stream and wake the waiting caller.

				input = null;
				identities = null;
				lock.notify();
			}
		}
	}

	/**
	 * Determines if a requested URL is cached by this JARCache.  If a URL
	 * is not cached, it is assumed that it will be loaded via a call to
	 * <code>JARCache.beginStoring</code> being called immediately after
	 * <code>isCached</code> returns false.  This method also returns false
	 * if cacheing is not enabled or the url has another protocol.
	 * If the URL has changed, or this is
	 * the first time the URL has been loaded and stored, the CachedJAR is
	 * prepared for reading/writing.
	 * @param originalURL The URL of the JAR this method is checking for.
	 * @param adjustedURL The URL after redirects.
	 * @param testLoader A loader to test with using the contents of the
	 * cached jar.
	 * @return True if originalUrl has been stored by this JARCache
	 * and accurately reflects the requested URL.
	 */
	protected boolean isCached (URL originalURL, URL adjustedURL,
		JMAppletResourceLoader testLoader) throws IOException {

		if (cacheEnabled &&
			originalURL.getProtocol().equals (decodeString (""))) {

			CachedJAR cachedJar = new CachedJAR (this, originalURL,
				adjustedURL, testLoader);

			if (cachedJar.checkUpToDate()) {
				loadedJars.addElement (cachedJar);

				// Add a shared reference to this CachedJAR
				globalJars.addElement (cachedJar);
				return true;

			} else {
				// Prepare to load and store the URL
				pendingJar = cachedJar;
				return false;
			}
		}

		// If cacheing is not enabled, return false;
		return false;
	}

	/**
	 * Called when a JARCache is ready to store a URL.
	 * @param url The URL that will be loaded using the returned
	 * <code>InputStream</code>.
	 * @return An <code>InputStream</code> to load a URL from.
	 */
	protected InputStream beginStoring (URL url) throws IOException {
		InputStream is = null;

		if (cacheEnabled && pendingJar != null) {
			try {
				pendingJar.open();
				is = pendingJar.getInputStream();
			} catch (IOException ioe) {
				writeError();
			}
		}

		if (is == null) {
			URLConnection uc = url.openConnection();

			// Fall back to loading the URL directly.

			if (uc instanceof HttpURLConnection) {
				is = HttpURLConnection.openConnectionCheckRedirects (uc);
			} else if (uc instanceof com.apple.mrj.protocol.www.URLConnection) {
				is = com.apple.mrj.protocol.www.URLConnection.openConnectionCheckRedirects (uc);
			} else {
				is = url.openStream();
			}
		}

		return is;
	}

	/**
	 * Stores a URL that has been loaded.
	 * @param key The cache key.
	 * @param jarData The byte data from the jar.
	 * @param identities An array of Identities that are associated with
	 * this JAR.
	 */
	protected void store (String key, byte[] jarData, Identity[] identities) {
		if (cacheEnabled && pendingJar != null) {
			try {
				pendingJar.storeData (key, jarData, identities);

			} catch (IOException ioe) {
				writeError();
			}
		}
	}

	/**
	 * Called by a JARCache when storing a URL is complete.
	 */
	protected void doneStoring() {
		if (cacheEnabled && pendingJar != null) {
			try {
				pendingJar.close();
			} catch (IOException ioe) {
				writeError();
			}

			pendingJar = null;
		}
	}

	/**
	 * Loads resources from the cache.
	 */
	protected JARCacheEntry load (String fileToFind) {
		if (!cacheEnabled) {
			return null;
		}

		CachedJAR tempJar = null;
		boolean foundCachedJar = false;

		int size = loadedJars.size() - 1;

		for (int i = size; i >= 0; i--) {
			tempJar = (CachedJAR) loadedJars.elementAt (i);
			if (tempJar.matches (fileToFind)) {
				foundCachedJar = true;
				break;
			}
		}

		if (foundCachedJar) {
			try {
				return tempJar.getEntry (fileToFind);

			// A read failure means the cached data is bad; drop the
			// CachedJAR and load its URL again.

			} catch (IOException ioe) {
				readError (tempJar);
			}
		}

		return null;
	}

	/**
	 * Loads URL-to-entry data from the CachedJAR that caches the given URL.
	 */
	protected static JARCacheEntry load (URL sourceUrl) {
		if (!cacheEnabled) {
			return null;
		}

		CachedJAR tempJar = null;
		boolean cachedJarFound = false;

		int size = globalJars.size() - 1;

		for (int i = size; i >= 0; i--) {
			tempJar = (CachedJAR) globalJars.elementAt (i);
			if (tempJar.matchesUrl (sourceUrl)) {
				cachedJarFound = true;
				break;
			}
		}

		if (cachedJarFound) {
			try {
				return tempJar.getEntryForUrl (sourceUrl);
			} catch (IOException ioe) {}
		}

		return null;
	}

	/**
	 * Removes all references to the given loader and stops the
	 * background thread.
	 */
	protected void dropLoaderRefs (JMAppletResourceLoader loader) {
		if (!cacheEnabled) {
			return;
		}

		// Remove global references to CachedJARs of this loader.

		int size = globalJars.size() - 1;

		for (int i = size; i >= 0; i--) {
			CachedJAR tempJar = (CachedJAR) globalJars.elementAt (i);

			if (tempJar.getLoader() == loader) {
				globalJars.removeElementAt (i);
			}
		}

		// Let the background thread die.

		synchronized (thread) {
			synchronized (lock) {
				thread = null;
				lock.notify();
			}
		}
	}

	/**
	 * Cleans up old cache files.
	 */
	private void cleanup() {
		long cacheSize = 0; // number of bytes used

		// Count the number of bytes used by cache files

		String[] fileArray = cacheDir.list();
		for (int i = 0; i < fileArray.length; i++) {
			if (isIndexFile (fileArray[i]) || isDataFile (fileArray[i]) ||
				fileArray[i].endsWith (decodeString ("")) ||
				fileArray[i].endsWith (decodeString ("")) ||
				fileArray[i].endsWith (decodeString (""))) {

				cacheSize += new File (cacheDir, fileArray[i]).length();
			}
		}

		if ((verboseEnabled || logFileEnabled) &&
			cacheSize > maxCacheSize) {
				verbose (decodeString (""));
		}

		// Clean out files!

		long numBytes = 0;
		while (cacheSize > maxCacheSize) {
			File file;
			synchronized (fileList) {
				// Get the oldest file
				if ((file = fileList.getOldestFile()) == null) {
					generateFileList();
					file = fileList.getOldestFile();
				}
			}

			numBytes = freeFile (file);
			cacheSize -= numBytes;
			if (numBytes == 0) {
				break;
			}
		}
	}

	/**
	 * Frees a single cached file.
	 * @return The number of bytes freed.
	 */
	private long freeFile (File file) {
		long numBytesDel = 0;

		if (file == null || !file.exists()) {
			return 0;
		}

		if (isIndexFile (file.getName())) {
			File dataFile = getDataFile (file.getName());

			boolean dataFileExisted = dataFile.exists();
			numBytesDel += delete (dataFile);

			// Delete the index file if the data file doesn't exist or
			// if the data file was deleted
			if (!dataFileExisted || (numBytesDel > 0)) {
				numBytesDel += delete (file);
			}

		} else {
			numBytesDel += delete (file);
		}

		return numBytesDel;
	}

	/**
	 * Deletes a file.
	 * @return The number of bytes deleted, or 0 if the file cannot be deleted.
	 */
	private long delete (File file) {
		long numBytes = 0;
		if (file.exists()) {
			long length = file.length();
			file.delete();
			if (!file.exists()) {
				numBytes += length;
				if (verboseEnabled || logFileEnabled) {
					verbose (decodeString ("") + file);
				}
			}
		}

		return numBytes;
	}

	/**
	 * Builds a list of all pre-existing cache files.
	 */
	private void generateFileList() {
		String[] fileArray = cacheDir.list();
		for (int i = 0; i < fileArray.length; i++) {
			if (isIndexFile (fileArray[i]) ||
				fileArray[i].endsWith (decodeString ("")) ||
				fileArray[i].endsWith (decodeString ("")) ||
				fileArray[i].endsWith (decodeString (""))) {
					fileList.insert (new File (cacheDir, fileArray[i]));
			}
		}
	}

	/**
	 * Determines if file is an index file.
	 * @param fileName The name of the file to be checked.
	 * @return True if 'fileName' is an index file, false otherwise.
	 */
	private boolean isIndexFile (String fileName) {
		int length = fileName.length();
		return fileName.lastIndexOf (decodeString ("")) == length - 4 &&
			Character.isDigit (fileName.charAt (length - 1)) &&
			Character.isDigit (fileName.charAt (length - 2));
	}

	/**
	 * Determines whether a provided file is a data file.
	 * @param fileName The name of the file to test.
	 * @return True if 'fileName' is a data file, false otherwise.
	 */
	private boolean isDataFile (String fileName) {
		int length = fileName.length();
		return fileName.lastIndexOf (decodeString ("")) == length - 4 &&
			Character.isDigit (fileName.charAt (length - 1)) &&
			Character.isDigit (fileName.charAt (length - 2));
	}

	/**
	 * Constructs the name for a data file that is associated with an
	 * index file.
	 * @param indexFileName The name of the index file.
	 * @return The Data file.
	 */
	private File getDataFile (String indexFileName) {
		String filePrefix = indexFileName.substring (0,
			indexFileName.length() - 4);
		String fileDigit =
			indexFileName.substring (indexFileName.length() - 2);

		return new File (cacheDir, filePrefix + decodeString ("") +
			fileDigit);
	}

	/**
	 * Prints the verbose debug header.
	 */
	private static void header (String message) {
		if (logFileEnabled) {
			try {
				OutputStreamWriter writer = new FileWriter (logFile, true);
				writer.write (decodeString (""), 0, 39);
				writer.write (decodeString (""), 0, 39);
				String dateString = new Date().toString() + "\n";
				writer.write (dateString, 0, dateString.length());
				writer.close();
			} catch (IOException ioe) {
			}
		}

		if (verboseEnabled || logFileEnabled) {
			verbose (message);
		}
	}

	/**
	 * Prints a verbose debug line to standard output when verbose output
	 * is enabled, and also to a log file if it is enabled.
	 */
	private static void verbose (String message) {
		if (verboseEnabled || (verboseFiltered &&
			message.indexOf (decodeString ("")) != -1) ||
			(verboseFilterAll &&
			(message.indexOf (decodeString ("")) != -1))) {
				System.out.println (decodeString ("") + message);
		}

		if (logFileEnabled) {
			try {
				OutputStreamWriter writer = new FileWriter (logFile, true);
				String dateString = message + "\n";
				writer.write (dateString, 0, dateString.length());
				writer.close();
			} catch (IOException ioe) {
			}
		}
	}

	/**
	 * Prints an error to standard output, or through the verbose output
	 * when verbose output or the log file is enabled.
	 */
	private static void error (String message) {
		if (verboseEnabled || logFileEnabled) {
			verbose (message);
		}

		if (!verboseEnabled) {
			System.out.println (message);
		}
	}

	/**
	 * Removes references to a CachedJAR after a read error and loads the
	 * URL that was in the CachedJAR, referring it to the pendingJar
	 * field.
	 */
	private void readError (CachedJAR errorJar) {
		// Print error information
		error (decodeString ("") +
			errorJar.getUrl());

		error (decodeString ("") + errorJar.getUrl());

		// Remove global references

		loadedJars.removeElement (errorJar);
		globalJars.removeElement (errorJar);

		errorJar.reset();
		pendingJar = errorJar;

		try {
			beginStoring (errorJar.getUrl());
			URLConnection uc = errorJar.getUrl().openConnection();
			InputStream is = null;

			if (uc instanceof HttpURLConnection) {
				is = HttpURLConnection.openConnectionCheckRedirects (uc);
			} else if (uc instanceof com.apple.mrj.protocol.www.URLConnection) {
				is = com.apple.mrj.protocol.www.URLConnection.openConnectionCheckRedirects (uc);
			} else {
				is = errorJar.getUrl().openStream();
			}

			// Reload the jar through its loader
			errorJar.getLoader().loadJar (errorJar.getIdentities(),
				is);

			doneStoring();

		} catch (IOException ioe) {
			// No need to reset(), already been done
		}
	}

	/**
	 * Call when an error occurs writing a CachedJAR.  Reports the error
	 * and clears the pendingJar field.
	 */
	private void writeError() {
		error (decodeString ("") +
			pendingJar.getUrl() +
			decodeString (""));
			pendingJar.reset();
			pendingJar = null;
	}

	/**
	 * Outputs debug info.  Currently unused.
	 */
	private void debug (String message) {
		if (DEBUG_ENABLED) {
			System.out.println (message);
		}
	}

	/**
	 * Decodes an encoded string.
	 */
	private static String decodeString (String code) {
		char[] chars = code.toCharArray();
		int codeLength = chars.length;
		for (int i = 0; i < codeLength; i++) {
			switch (i % 5) {
				default:
				case 0:
					chars[i] ^= 123;
					break;
				case 1:
					chars[i] ^= 106;
					break;
				case 2:
					chars[i] ^= 44;
					break;
				case 3:
					chars[i] ^= 111;
					break;
				case 4:
					chars[i] ^= 89;
					break;
			}
		}

		return new String (chars);
	}
}

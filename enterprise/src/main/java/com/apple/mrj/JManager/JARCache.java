package com.apple.mrj.JManager;

import com.apple.mrj.protocol.www.http.HTTPURLConnection;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.Certificate;
import java.security.Identity;
import java.security.IdentityScope;
import java.security.KeyManagementException;
import java.security.PublicKey;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Vector;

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

			if (cachedJar.isUpToDate()) {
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
				pendingJar.beginWriting();
				is = pendingJar.getInputStream();
			} catch (IOException ioe) {
				writeError();
			}
		}

		if (is == null) {
			URLConnection uc = url.openConnection();

			// Fall back to loading the URL directly.

			if (uc instanceof sun.net.www.protocol.http.HttpURLConnection) {
				is = sun.net.www.protocol.http.HttpURLConnection.openConnectionCheckRedirects (uc);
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
				pendingJar.writeEntry (key, jarData, identities);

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
				pendingJar.doneWriting();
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
			if (tempJar.contains (fileToFind)) {
				foundCachedJar = true;
				break;
			}
		}

		if (foundCachedJar) {
			try {
				return tempJar.readEntry (fileToFind);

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
			if (tempJar.contains (sourceUrl)) {
				cachedJarFound = true;
				break;
			}
		}

		if (cachedJarFound) {
			try {
				return tempJar.readEntry (sourceUrl);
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
			errorJar.getURL());

		error (decodeString ("") + errorJar.getURL());

		// Remove global references

		loadedJars.removeElement (errorJar);
		globalJars.removeElement (errorJar);

		errorJar.remove();
		pendingJar = errorJar;

		try {
			beginStoring (errorJar.getURL());
			URLConnection uc = errorJar.getURL().openConnection();
			InputStream is = null;

			if (uc instanceof sun.net.www.protocol.http.HttpURLConnection) {
				is = sun.net.www.protocol.http.HttpURLConnection.openConnectionCheckRedirects (uc);
			} else if (uc instanceof com.apple.mrj.protocol.www.URLConnection) {
				is = com.apple.mrj.protocol.www.URLConnection.openConnectionCheckRedirects (uc);
			} else {
				is = errorJar.getURL().openStream();
			}

			// Reload the jar through its loader
			errorJar.getLoader().loadJar (errorJar.getBaseURL(),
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
			pendingJar.getURL() +
			decodeString (""));
			pendingJar.remove();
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

	static class CachedJAR implements FilenameFilter {
	    
		private final JARCache cache;
		private JMAppletResourceLoader  loader;
		private URL		url;
		private URL		baseURL;
		private       String  fileBaseName;
		private       String  baseURLString;
	
		private Hashtable       contents;
		private Vector          knownSigners;
		private HttpURLConnection   connection;
		private long lastModified;
		private long expiration;
	
		private File            dataFile;
		private File            indexFile;
	
		private FileOutputStream    fileOutput;
		private byte	indexVersion;
		private BufferedOutputStream    bufferedOutput;
		private RandomAccessFile    dataAccess;
		private InputStream             inputStream;
		private int                     writeOffset;
		private File            tempFile;
		private boolean upToDate;

		CachedJAR(JARCache jarcache, URL url, URL baseURL, JMAppletResourceLoader jmappletresourceloader)
				throws IOException {
			cache  = jarcache;
			this.url  = url;
			this.baseURL  = baseURL;
			baseURLString   = baseURL.toString();
			loader  = jmappletresourceloader;
			contents  = new Hashtable();
			knownSigners = new Vector();
			inputStream = null;
			connection = null;
			generateFileName();
			tempFile = new File(cacheDir, String
						.valueOf(fileBaseName)
						+ decodeString(""));
			upToDate = checkUpToDate();
			if (upToDate) {
				try {
					dataAccess = new RandomAccessFile(dataFile, "");
					readIndex();
					if (connection != null)
						connection.disconnect();
				} catch (IOException ioexception) {
					error(decodeString("")
							+ url);
				
					error(decodeString("")
						      + url);
				
					upToDate = false;
				}
			}
			if (verboseEnabled || logFileEnabled) {
				if (upToDate)
					verbose(
						decodeString("")
						      + url);
			
				else
					verbose(
						decodeString("")
						      + url);
			
			}
		}

		private boolean isUpToDate() {
			return upToDate;
		}
	
		private URL getURL() {
			return url;
		}
	
		private URL getBaseURL() {
			return baseURL;
		}
	
		private JMAppletResourceLoader getLoader() {
			return loader;
		}

		private void remove() {
			if (bufferedOutput != null) {
				try {
					bufferedOutput.close();
					bufferedOutput = null;
				} catch (IOException ioexception) {}
			}
			if (fileOutput != null) {
				try {
					fileOutput.close();
					fileOutput = null;
				} catch (IOException ioexception) {}
			}
			if (dataAccess != null) {
				try {
					dataAccess.close();
					dataAccess = null;
				} catch (IOException ioexception) {}
			}
			if (indexFile != null) {
				indexFile.delete();
			}
			if (dataFile != null) {
				dataFile.delete();
			}
			if (tempFile != null) {
				tempFile.delete();
			}
		}
	
		private void writeIndex() throws IOException {
			DataOutputStream dataoutputstream = new DataOutputStream(
									new BufferedOutputStream(
									new FileOutputStream(indexFile)));
			dataoutputstream.writeByte(1);
			dataoutputstream.writeUTF(url.toString());
			dataoutputstream.writeLong(lastModified);
			dataoutputstream.writeLong(expiration);
			dataoutputstream.writeInt(knownSigners.size());
			ObjectOutputStream objectoutputstream = new ObjectOutputStream(
								dataoutputstream);
			for (int i = 0; i < knownSigners.size(); i++) {
				Identity identity     = (Identity) knownSigners.elementAt(i);
				String    name    = identity.getName();
				PublicKey publicKey = identity.getPublicKey();
				objectoutputstream.writeUTF(name);
				objectoutputstream.writeObject(publicKey);
				Certificate acertificate[] = identity.certificates();
				objectoutputstream.writeInt(acertificate.length);
				for (int y = 0; y < acertificate.length; y++)
					objectoutputstream.writeObject(acertificate[y]);
			}
			for (Enumeration enumeration = contents.keys(); enumeration.hasMoreElements(); ) {
				String name = (String) enumeration.nextElement();
				ContentsEntry entry = (ContentsEntry) contents.get(name);
				dataoutputstream.writeInt(name.length());
				dataoutputstream.writeBytes(name);
				if (entry.indexes != null) {
					dataoutputstream.writeInt(entry.indexes.length);
					for (int u = 0; u < entry.indexes.length; u++)
						dataoutputstream.writeInt(
							entry.indexes[u]);
				} else {
					dataoutputstream.writeInt(0);
				}
				dataoutputstream.writeInt(entry.offset);
				dataoutputstream.writeInt(entry.length);
			}
			dataoutputstream.close();
		}
	
		private String readIndexHeader(DataInputStream datainputstream) throws IOException {
			boolean need_to_create_stream = false;
			if (datainputstream == null) {
				need_to_create_stream = true;
				datainputstream = new DataInputStream(
								new BufferedInputStream(
								new FileInputStream(indexFile)));
			}
			indexVersion  = datainputstream.readByte();
			String indexedURL =  datainputstream.readUTF();
			lastModified   =  datainputstream.readLong();
			expiration       = datainputstream.readLong();
			if (need_to_create_stream)
				datainputstream.close();
			return indexedURL;
		}
	
		private void readIndex() throws IOException {
			DataInputStream datainputstream = new DataInputStream(
							new BufferedInputStream(
							new FileInputStream(indexFile)));
			readIndexHeader(datainputstream);
			// let the cache read the signers from the stream and wait until it is done
			synchronized (cache.thread) {
				synchronized (cache.lock) {
					cache.identities = knownSigners;
					cache.input = datainputstream;
					cache.failed = false;
					cache.lock.notify();
					try {
						cache.lock.wait();
					} catch (InterruptedException interruptedexception) {
						cache.failed = true;
					}
					if (cache.failed)
						throw new IOException();
				}
			}
		
			SecurityManager securityManager = System.getSecurityManager();
			try {
				do {
					byte abyte0[] = new byte[datainputstream.readInt()];
					datainputstream.readFully(abyte0);
					String name = new String(abyte0);
					if (name
					.endsWith(decodeString(""))) {
						String className = name.substring(0,
								name.length() - 6);
						className = className.replace('/', '.');
						int lastDot = className.lastIndexOf('.');
						String packageName;
						if (lastDot >= 0)
							packageName = className.substring(0, lastDot);
						else
							packageName = "";
						if (securityManager != null)
							securityManager.checkPackageDefinition(packageName);
					}
					int count = datainputstream.readInt();
					int indexes[] = new int[count];
					for (int i = 0; i < count; i++)
						indexes[i] = datainputstream.readInt();

					int offset = datainputstream.readInt();
					int length = datainputstream.readInt();
					contents.put(name, new ContentsEntry(cache, indexes, offset, length));
					if (name.endsWith(decodeString(""))) {
						byte data[] = new byte[length];
						synchronized (dataAccess) {
							dataAccess.seek(offset);
							dataAccess.readFully(data);
						}
						loader.processOnDemandList(name, data);
					}
				} while (true);
			} catch (EOFException eofexception) {
				datainputstream.close();
				return;
			}
		}
	
		private void beginWriting() throws IOException {
			if (verboseEnabled
			|| logFileEnabled) {
				verbose(
					decodeString("")
					      + url
					      + decodeString("")
					      + fileBaseName);
				verbose(
					decodeString("")
					      + tempFile);
			}
			fileOutput = new FileOutputStream(tempFile);
			bufferedOutput = new BufferedOutputStream(fileOutput);
			writeOffset = 0;
		}
	
		private void writeEntry(String name, byte bytes[],
				  Identity signers[]) throws IOException {
			int is[] = null;
			if (bufferedOutput != null)
				bufferedOutput.write(bytes);
			synchronized (knownSigners) {
				if (signers != null) {
					is = new int[signers.length];
					for (int s = 0; s < signers.length; s++) {
						is[s] = -1;
						for (int i = 0; i < knownSigners.size(); i++) {
							if (signers[s].equals(
									knownSigners.elementAt(i))) {
								is[s] = i;
								break;
							}
						}
						if (is[s] == -1) {
							is[s] = knownSigners.size();
							knownSigners.addElement(signers[s]);
						}
					}
				}
			}
			contents.put(name, new ContentsEntry(cache, is, writeOffset, bytes.length));
			writeOffset += bytes.length;
		}
	
		private void doneWriting() throws IOException {
			if (bufferedOutput != null) {
				bufferedOutput.close();
				bufferedOutput = null;
			}
			dataFile.delete();
			indexFile.delete();
			writeIndex();
			tempFile.renameTo(dataFile);
			cache.cleanup();
			if (connection != null)
				connection.disconnect();
		}
	
		private JARCacheEntry readEntry(String name) throws IOException {
			ContentsEntry jarcache_contentsentry = (ContentsEntry) contents.get(name);
			byte abyte0[] = new byte[jarcache_contentsentry.length];
			synchronized (dataAccess) {
				dataAccess.seek(jarcache_contentsentry.offset);
				dataAccess.readFully(abyte0);
			}
			JARCacheEntry jarcacheentry = new JARCacheEntry();
			jarcacheentry.setData(abyte0);
			jarcacheentry.setBaseURL(baseURL);
			jarcacheentry.setName(name);
			Identity aidentity[] = new Identity[jarcache_contentsentry.indexes.length];
			for (int i = 0; i < aidentity.length; i++)
				aidentity[i] = (Identity) knownSigners
						.elementAt(jarcache_contentsentry.indexes[i]);

			jarcacheentry.setSigners(aidentity);
			return jarcacheentry;
		}
	
		private JARCacheEntry readEntry(URL entryURL) throws IOException {
			String name = entryURL.toString().substring(baseURLString.length());
			return readEntry(name);
		}
	
		private boolean contains(String name) {
			return contents.containsKey(name);
		}

		private boolean contains(URL entryURL) {
			String name = entryURL.toString();
			if (name.startsWith(baseURLString))
				return contains(name.substring(baseURLString
						.length()));
			else
				return false;
		}

		private InputStream getInputStream() {
			return inputStream;
		}

		private boolean checkUpToDate() throws IOException {
			byte abyte0[] = new byte[100];
			for (int i = 0; i < 100; i++)
				abyte0[i] = 0;

			boolean flag = false;
			String names[] = cacheDir.list(this);
			for (int n = 0; n < names.length; n++) {
				String s2 = names[n].substring(
						names[n].length() - 2);
				int number = Integer.valueOf(s2).intValue();
				indexFile = new File(cacheDir,
						names[n]);
				dataFile = new File(cacheDir, String
							.valueOf(fileBaseName)
							+ decodeString("")
							+ s2);
				if (dataFile.exists()) {
					abyte0[number] = 1;
					try {
						String s3 = readIndexHeader((DataInputStream) null);
						if (s3 != null && s3.equalsIgnoreCase(url.toString())) {
							flag = true;
							break;
						}
					} catch (IOException ioexception1) {}
				}
			}
			if (!flag) {
				// pick the first unused slot number
				int slot;
				for (slot = 0; slot < 100 && abyte0[slot] != 0; slot++);
				if (slot > 99)
					slot = 99;
				if (slot < 10) {
					indexFile = new File(cacheDir, String
								.valueOf(fileBaseName)
								+ decodeString("")
								+ "" + slot);
					dataFile = new File(cacheDir, String
								.valueOf(fileBaseName)
								+ decodeString("")
								+ "" + slot);
				} else {
					indexFile = new File(cacheDir, String
								.valueOf(fileBaseName)
								+ decodeString("")
								+ slot);
					dataFile = new File(cacheDir, String
								.valueOf(fileBaseName)
								+ decodeString("")
								+ slot);
				}
			} else {
				if (indexVersion > 1) {
					if (verboseEnabled
					|| logFileEnabled)
						verbose(
							String.valueOf(fileBaseName)
							      + decodeString("")
							      + decodeString(""));
					return false;
				}
				try {
					RandomAccessFile randomaccessfile = new RandomAccessFile(
									indexFile, decodeString(""));
					randomaccessfile.write(1);
					randomaccessfile.close();
				} catch (IOException ioexception) {
					cache.pendingJar = this;
					cache.writeError();
				}
			}
			try {
				connection = new sun.net.www.protocol.http.HttpURLConnection(url, url.getHost(),
						url.getPort());
				connection.setAllowUserInteraction(false);
				if (flag) {
					connection.setIfModifiedSince(lastModified);
					String s = dateFormat
							.format(new Date(lastModified));
					connection.setRequestProperty(decodeString(""), s);
				}
				connection = openConnectionCheckRedirects(connection);
				connection.getResponseMessage();
				int responseCode = connection
						.getResponseCode();
				inputStream = connection.getInputStream();
				if (responseCode == 304) {
					if (verboseEnabled
					|| logFileEnabled)
						verbose(
							url
							      + decodeString("")
							      + new Date(lastModified).toString());
					return true;
				}
				if (responseCode >= 200 && responseCode <= 299) {
					long l = lastModified;
					lastModified = connection.getLastModified();
					expiration = connection.getExpiration();
					if (lastModified == l && flag) {
						if (verboseEnabled
						|| logFileEnabled)
							verbose(
								url
								      + decodeString("")
								      + decodeString(""));
						return true;
					}
					if ((verboseEnabled
					|| logFileEnabled) && flag) {
						verbose(
							url
							      + decodeString("")
							      + decodeString(""));
						verbose(
							decodeString("")
							      + new Date(lastModified));
						verbose(
							decodeString("")
							      + new Date(l));
					}
				} else if (verboseEnabled
				|| logFileEnabled)
					verbose(decodeString("")
						      + responseCode
						      + decodeString("")
						      + url
						      + decodeString("")
						      + (new Date(lastModified).toString()) + "");
			
				connection = (HttpURLConnection) url.openConnection();
				connection = openConnectionCheckRedirects(connection);
				inputStream = connection.getInputStream();
				return false;
			} catch (IOException ioexception) {
				if (verboseEnabled || logFileEnabled)
					verbose(decodeString("")
						      + url);
			
				throw ioexception;
			}
		}
	
		// follows redirects only to the same protocol, port and host, at most five times
		private HttpURLConnection openConnectionCheckRedirects(URLConnection urlconnection) throws IOException {
			int redirects = 0;
			do {
				HttpURLConnection httpurlconnection = (HttpURLConnection) urlconnection;
				if (urlconnection instanceof sun.net.www.protocol.http.HttpURLConnection)
					((sun.net.www.protocol.http.HttpURLConnection) urlconnection)
							.setInstanceFollowRedirects(false);
				if (urlconnection instanceof HTTPURLConnection)
					((HTTPURLConnection) urlconnection)
							.setInstanceFollowRedirects(false);
				httpurlconnection.getInputStream();
				int responseCode = httpurlconnection.getResponseCode();
				if (responseCode >= 300 && responseCode <= 305 && responseCode != 304) {
					URL  url = httpurlconnection.getURL();
					String   s = httpurlconnection.getHeaderField(decodeString(""));
					URL  url1 = null;
					if (s != null)
						url1 = new URL(url, s);
					httpurlconnection.disconnect();
					if (url1 == null
					    || !url.getProtocol().equals(url1.getProtocol())
					    || url.getPort() != url1.getPort()
					    || !hostsEqual(url, url1)
					    || redirects >= 5)
						throw new SecurityException(
								decodeString(""));
					redirects++;
					urlconnection = (HttpURLConnection) url1.openConnection();
				} else {
					return httpurlconnection;
				}
			} while (true);
		}
	
		private boolean hostsEqual(URL url, URL url1) {
			String host = url.getHost();
			String otherHost = url1.getHost();
			if (host == null)
				return otherHost == null;
			if (otherHost == null)
				return false;
			if (host.equalsIgnoreCase(otherHost))
				return true;
			try {
				InetAddress inetaddress = InetAddress.getByName(host);
				InetAddress inetaddress1 = InetAddress.getByName(otherHost);
				return inetaddress.equals(inetaddress1);
			} catch (UnknownHostException unknownhostexception) {
				return false;
			} catch (SecurityException securityexception) {
				return false;
			}
		}
	
		private void generateFileName() {
			long l;
			if (url.getFile().length() < 16) {
				l = url.hashCode();
			} else {
				String fname = url.getFile();
				int slash = fname.lastIndexOf('/');
				String s2 = fname.substring(0, slash);
				String s3 = fname.substring(slash + 1);
				String s4 = url.getHost()
						.toLowerCase();
				l = s2.hashCode() ^ s3.hashCode() ^ s4.hashCode() ^ url
						.getProtocol().hashCode();
			}
			if (l < 0L)
				l += 0x7fffffffL;
			fileBaseName = Long.toString(l, 16);
		}

		public boolean accept(File file, String name) {
			if (name.startsWith(String.valueOf(fileBaseName)
					+ decodeString("")))
				return true;
			else
				return false;
		}

		static boolean _access$0(CachedJAR jar) {
			return jar.isUpToDate();
		}

		static void _access$1(CachedJAR jar) throws IOException {
			jar.beginWriting();
		}

		static InputStream _access$2(CachedJAR jar) {
			return jar.getInputStream();
		}

		static void _access$3(CachedJAR jar, String name, byte[] bytes, Identity[] signers) throws IOException {
			jar.writeEntry(name, bytes, signers);
		}

		static void _access$4(CachedJAR jar) throws IOException {
			jar.doneWriting();
		}

		static boolean _access$5(CachedJAR jar, String name) {
			return jar.contains(name);
		}

		static JARCacheEntry _access$6(CachedJAR jar, String name) throws IOException {
			return jar.readEntry(name);
		}

		static boolean _access$7(CachedJAR jar, URL entryURL) {
			return jar.contains(entryURL);
		}

		static JARCacheEntry _access$8(CachedJAR jar, URL entryURL) throws IOException {
			return jar.readEntry(entryURL);
		}

		static JMAppletResourceLoader _access$9(CachedJAR jar) {
			return jar.getLoader();
		}

		static URL _access$10(CachedJAR jar) {
			return jar.getURL();
		}

		static void _access$11(CachedJAR jar) {
			jar.remove();
		}

		static URL _access$12(CachedJAR jar) {
			return jar.getBaseURL();
		}

		// strings are stored XOR-encoded with a five-character key
		private static String decodeString(String s) {
			char[] chars = s.toCharArray();
			int length = chars.length;
			for (int i = 0; i < length; i++) {
				int key;
				switch (i % 5) {
					case 0:
						key = 63;
						break;
					case 1:
						key = 64;
						break;
					case 2:
						key = 45;
						break;
					case 3:
						key = 91;
						break;
					default:
						key = 63;
						break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			return new String(chars);
		}
	
	}  // end of nested class: CachedJAR

	static class ContentsEntry {

		private final JARCache cache;
		// indexes of this entry's signers
		private int[] indexes;
		// offset within the cached data file where this entry starts
		private int offset;
		// length of this entry
		private int length;

		ContentsEntry(JARCache jarcache, int[] signerIndexes, int i,
				int j) {
			cache = jarcache;
			indexes = signerIndexes;
			offset = i;
			length = j;
		}

		static int[] _access$0(ContentsEntry entry) {
			return entry.indexes;
		}

		static int _access$1(ContentsEntry entry) {
			return entry.offset;
		}

		static int _access$2(ContentsEntry entry) {
			return entry.length;
		}
	}  // end of nested class: ContentsEntry
}

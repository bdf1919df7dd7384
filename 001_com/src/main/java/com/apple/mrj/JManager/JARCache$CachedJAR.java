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
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.security.Certificate;
import java.security.Identity;
import java.security.PublicKey;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

class JARCache$CachedJAR implements FilenameFilter {
	    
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

	JARCache$CachedJAR(JARCache jarcache, URL url, URL baseURL, JMAppletResourceLoader jmappletresourceloader)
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
		tempFile = new File(JARCache._access$0(), String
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
				JARCache._access$1(decodeString("")
						+ url);
				
				JARCache._access$1(decodeString("")
					      + url);
				
				upToDate = false;
			}
		}
		if (JARCache._access$2() || JARCache._access$3()) {
			if (upToDate)
				JARCache._access$4(
					decodeString("")
					      + url);
			
			else
				JARCache._access$4(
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
			indexFile = null;
		}
		if (dataFile != null) {
			dataFile.delete();
			dataFile = null;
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
			JARCache$ContentsEntry entry = (JARCache$ContentsEntry) contents.get(name);
			dataoutputstream.writeInt(name.length());
			dataoutputstream.writeBytes(name);
			if (JARCache$ContentsEntry._access$0(entry) != null) {
				dataoutputstream.writeInt(JARCache$ContentsEntry._access$0(entry).length);
				for (int u = 0; u < JARCache$ContentsEntry._access$0(entry).length; u++)
					dataoutputstream.writeInt(
						JARCache$ContentsEntry._access$0(entry)[u]);
			} else {
				dataoutputstream.writeInt(0);
			}
			dataoutputstream.writeInt(JARCache$ContentsEntry._access$1(entry));
			dataoutputstream.writeInt(JARCache$ContentsEntry._access$2(entry));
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
		synchronized (JARCache._access$5(cache)) {
			synchronized (JARCache._access$6(cache)) {
				JARCache._access$8(cache, knownSigners);
				JARCache._access$10(cache, datainputstream);
				JARCache._access$12(cache, false);
				JARCache._access$6(cache).notify();
				try {
					JARCache._access$6(cache).wait();
				} catch (InterruptedException interruptedexception) {
					JARCache._access$12(cache, true);
				}
				if (JARCache._access$11(cache))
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
				contents.put(name, new JARCache$ContentsEntry(cache, indexes, offset, length));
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
		if (JARCache._access$2()
		|| JARCache._access$3()) {
			JARCache._access$4(
				decodeString("")
				      + url
				      + decodeString("")
				      + fileBaseName);
			JARCache._access$4(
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
		contents.put(name, new JARCache$ContentsEntry(cache, is, writeOffset, bytes.length));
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
		JARCache._access$13(cache);
		if (connection != null)
			connection.disconnect();
	}
	
	private JARCacheEntry readEntry(String name) throws IOException {
		JARCache$ContentsEntry jarcache_contentsentry = (JARCache$ContentsEntry) contents.get(name);
		byte abyte0[] = new byte[JARCache$ContentsEntry._access$2(jarcache_contentsentry)];
		synchronized (dataAccess) {
			dataAccess.seek(JARCache$ContentsEntry._access$1(jarcache_contentsentry));
			dataAccess.readFully(abyte0);
		}
		JARCacheEntry jarcacheentry = new JARCacheEntry();
		jarcacheentry.setData(abyte0);
		jarcacheentry.setBaseURL(baseURL);
		jarcacheentry.setName(name);
		Identity aidentity[] = new Identity[JARCache$ContentsEntry._access$0(jarcache_contentsentry).length];
		for (int i = 0; i < aidentity.length; i++)
			aidentity[i] = (Identity) knownSigners
					.elementAt(JARCache$ContentsEntry._access$0(jarcache_contentsentry)[i]);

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
		String names[] = JARCache._access$0().list(this);
		for (int n = 0; n < names.length; n++) {
			String s2 = names[n].substring(
					names[n].length() - 2);
			int number = Integer.valueOf(s2).intValue();
			indexFile = new File(JARCache._access$0(),
					names[n]);
			dataFile = new File(JARCache._access$0(), String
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
				indexFile = new File(JARCache._access$0(), String
							.valueOf(fileBaseName)
							+ decodeString("")
							+ "" + slot);
				dataFile = new File(JARCache._access$0(), String
							.valueOf(fileBaseName)
							+ decodeString("")
							+ "" + slot);
			} else {
				indexFile = new File(JARCache._access$0(), String
							.valueOf(fileBaseName)
							+ decodeString("")
							+ slot);
				dataFile = new File(JARCache._access$0(), String
							.valueOf(fileBaseName)
							+ decodeString("")
							+ slot);
			}
		} else {
			if (indexVersion > 1) {
				if (JARCache._access$2()
				|| JARCache._access$3())
					JARCache._access$4(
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
				JARCache._access$14(cache);
			}
		}
		try {
			connection = new sun.net.www.protocol.http.HttpURLConnection(url, url.getHost(),
					url.getPort());
			connection.setAllowUserInteraction(false);
			if (flag) {
				connection.setIfModifiedSince(lastModified);
				String s = JARCache._access$15()
						.format(new Date(lastModified));
				connection.setRequestProperty(decodeString(""), s);
			}
			connection = openConnectionCheckRedirects(connection);
			connection.getResponseMessage();
			int responseCode = connection
					.getResponseCode();
			inputStream = connection.getInputStream();
			if (responseCode == 304) {
				if (JARCache._access$2()
				|| JARCache._access$3())
					JARCache._access$4(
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
					if (JARCache._access$2()
					|| JARCache._access$3())
						JARCache._access$4(
							url
							      + decodeString("")
							      + decodeString(""));
					return true;
				}
				if ((JARCache._access$2()
				|| JARCache._access$3()) && flag) {
					JARCache._access$4(
						url
						      + decodeString("")
						      + decodeString(""));
					JARCache._access$4(
						decodeString("")
						      + new Date(lastModified));
					JARCache._access$4(
						decodeString("")
						      + new Date(l));
				}
			} else if (JARCache._access$2()
			|| JARCache._access$3())
				JARCache._access$4(decodeString("")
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
			if (JARCache._access$2() || JARCache._access$3())
				JARCache._access$4(decodeString("")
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

	static boolean _access$0(JARCache$CachedJAR jar) {
		return jar.isUpToDate();
	}

	static void _access$1(JARCache$CachedJAR jar) throws IOException {
		jar.beginWriting();
	}

	static InputStream _access$2(JARCache$CachedJAR jar) {
		return jar.getInputStream();
	}

	static void _access$3(JARCache$CachedJAR jar, String name, byte[] bytes, Identity[] signers) throws IOException {
		jar.writeEntry(name, bytes, signers);
	}

	static void _access$4(JARCache$CachedJAR jar) throws IOException {
		jar.doneWriting();
	}

	static boolean _access$5(JARCache$CachedJAR jar, String name) {
		return jar.contains(name);
	}

	static JARCacheEntry _access$6(JARCache$CachedJAR jar, String name) throws IOException {
		return jar.readEntry(name);
	}

	static boolean _access$7(JARCache$CachedJAR jar, URL entryURL) {
		return jar.contains(entryURL);
	}

	static JARCacheEntry _access$8(JARCache$CachedJAR jar, URL entryURL) throws IOException {
		return jar.readEntry(entryURL);
	}

	static JMAppletResourceLoader _access$9(JARCache$CachedJAR jar) {
		return jar.getLoader();
	}

	static URL _access$10(JARCache$CachedJAR jar) {
		return jar.getURL();
	}

	static void _access$11(JARCache$CachedJAR jar) {
		jar.remove();
	}

	static URL _access$12(JARCache$CachedJAR jar) {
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
	
}  // end of nested class: JARCache$CachedJAR

package com.apple.mrj.protocol.appletresource;

import com.apple.mrj.JManager.JMAppletResourceLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * A connection to a loose resource.
 */

public class AppletResourceConnection extends URLConnection {

	private URL resourceUrl;
	private String archiveName;  // e.g., file:/tmp/foobar
	private String entryName;    // e.g., /images/foo.gif
	private Object resource; // either an InputStream or another loaded resource object
	
	private static boolean debugEnabled = false;

	protected AppletResourceConnection(URL url) throws MalformedURLException, IOException {
		super(url);
		debug(decodeString("") + url + "");
		
		String spec = url.getFile();
		if (spec.startsWith("")) {
			spec = spec.substring(1);
		}
		archiveName = spec.substring(0, spec.indexOf(decodeString("")));

		entryName = spec.substring(spec.indexOf(decodeString("")) + 3);
		
		resourceUrl = new URL(archiveName + entryName);
		
		debug(decodeString("") + archiveName);
		debug(decodeString("") + entryName);
		debug(decodeString("") + resourceUrl);
	}

	/**
	 * Loads the resource referenced by this URL.
	 */
	public void connect() throws IOException {
		debug(decodeString("") + resourceUrl + decodeString(""));

		Object resourceHandle = JMAppletResourceLoader.getLocalResource(resourceUrl);

		if (resourceHandle == null) {
			debug(decodeString(""));
			this.resource = null;
		} else {
			debug(decodeString(""));
			this.resource = resourceHandle;
		}
	}
	
	/**
	 * Returns the loaded resource, connecting first if needed.
	 */
	public Object getContent() throws IOException {
		if (!connected) {
			connect();
		}
		return resource;
	}
	
	/**
	 * Gets an InputStream for reading data from the resource REFERENCED
	 * by this URL. 
	 */
	public InputStream getInputStream() throws IOException {
		if (!connected) {
			connect();
		}
		if (resource instanceof InputStream) {
			return (InputStream) resource;
		}
		return JMAppletResourceLoader.getLocalResourceStream(resourceUrl);
	}

	private void debug(String text) {
		if (debugEnabled) {
			System.err.println(text);
		}
	}

	// XOR-decodes an obfuscated string constant
	private static String decodeString(String s) {
		char[] chars = s.toCharArray();
		int length = chars.length;
		for (int i = 0; i < length; i++) {
			int index = i;
			char ch = chars[index];
			int key;
			switch (i % 5) {
				case 0:
					key = 118;
					break;
				case 1:
					key = 66;
					break;
				case 2:
					key = 60;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 8;
					break;
			}
			chars[index] = (char) (ch ^ key);
		}
		return new String(chars);
	}

}

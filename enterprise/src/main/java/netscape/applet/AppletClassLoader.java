/*
 * Loads applet classes over the network relative to a base URL, and caches each class it defines.
 * loadClass(String, boolean) first checks the cache, then the system classes. Only after that does
 * it call findAppletClass, which turns the class name into a path under the base URL and fetches
 * the bytes with the private loadClass(URL). It then defines the class and checks that the defined
 * name matches the request. With a SecurityManager installed, package access is checked before
 * lookup and package definition before fetching. When MozillaAppletContext.h is above 0, the
 * requested names and URLs are printed.
 */
package netscape.applet;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Hashtable;

final class AppletClassLoader extends ClassLoader {
  /**
   * Maps a class name to the Class this loader defined for it. Only findAppletClass adds entries.
   */
  Hashtable classCache;
  URL baseUrl;
  MozillaAppletContext appletContext;

  AppletClassLoader(MozillaAppletContext appletContext,URL baseUrl) {
    // Ensure there is a trailing slash in base URL for href
    String path = baseUrl.getFile();
    int i = path.lastIndexOf('/');
    // The file name is cut only when the last slash is neither the first nor the last character.
    // For example, /a/b/Page.html becomes /a/b/, while /a/b/ and /Page.html stay as they are.
    if ((i > 0) && (i < (path.length() - 1))) {
	try {
	    baseUrl = new URL(baseUrl, path.substring(0, i + 1));
	} catch (MalformedURLException ex) {
	    // Ignore this error.
	}
    }

    this.baseUrl = baseUrl;
    this.appletContext = appletContext;
    classCache = new Hashtable();
  }

  /**
   * Answers for the base URL as normalised by the constructor.
   */
  boolean mayScript () {
    return EmbeddedAppletFrame.getMayScript(baseUrl);
  }

  /**
   * Reads the whole response into a buffer and defines a class from it. With a known
   * Content-Length the buffer has exactly that size. With an unknown length (-1) it starts at 4096
   * bytes and doubles whenever it fills, e.g. 4096, then 8192, then 16384.
   */
  private Class loadClass(URL url) throws IOException {
    InputStream in = null;
    try {
      URLConnection conn = url.openConnection();
      conn.setAllowUserInteraction(false); // don't let them ask for user/pass
      in = conn.getInputStream();
      int len = conn.getContentLength();
      byte[] data = new byte[len == -1 ? 4096 : len];
      int totalRead = 0;
      for (;;) {
	int read = in.read(data,totalRead,data.length-totalRead);
	if (read < 0) {
	  break;
	}
	totalRead += read;
	// Once the buffer is full and the length was known, reading stops, so bytes past the declared
	// length are never read.
	if (totalRead == data.length) {
	  if (len >= 0) {
	    break;
	  } else {			// length of content was unknown
	    byte[] newData = new byte[totalRead * 2];
	    System.arraycopy(data,0,newData,0,totalRead);
	    data = newData;
	  }
	}
      }
      // Only the first totalRead bytes are passed, so the unused tail of a doubled buffer is
      // ignored.
      return defineClass(data,0,totalRead);
    } finally {
      // The stream is closed both after a successful define and when reading or defining throws.
      if (in != null) {
	  in.close();
      }
    }
  }

  public Class loadClass(java.lang.String name) throws ClassNotFoundException {
    return loadClass(name,true);
  }

  /**
   * Cached classes skip both the package check and the system lookup. A class found by
   * findSystemClass is returned directly, so it is not resolved or cached here.
   */
  protected Class loadClass(String name,boolean resolve) throws ClassNotFoundException {
    Class c = (Class)classCache.get(name);
    if (c == null) {
      SecurityManager sm = System.getSecurityManager();
      if (sm != null) {
        // The package is everything before the last dot. A name without a dot gets no package
        // check.
        int i = name.lastIndexOf('.');
        if (i >= 0) {
          sm.checkPackageAccess(name.substring(0,i));
        }
      }
      try {
        return findSystemClass(name);
      } catch (ClassNotFoundException ex) {
        c = findAppletClass(name);
      }
    }
    if (c != null) {
      if (resolve) {
        resolveClass(c);
      }
      return c;
    } else {
      throw new ClassNotFoundException(name);
    }
  }

  /**
   * Synchronized and re-reads the cache, so two threads asking for the same class define it only
   * once.
   */
  private synchronized Class findAppletClass(String name)	throws ClassNotFoundException {
    Class c = (Class)classCache.get(name);
    if (c != null) {
      return c;
    }

    if (appletContext != null && MozillaAppletContext.h > 0) {
      System.out.println(unscramble("") + name);
    }
	
    // Check that the class's package may be defined here.
    SecurityManager sm = System.getSecurityManager();
    if (sm != null) {
      int i = name.lastIndexOf('.');
      if (i >= 0) {
          sm.checkPackageDefinition(name.substring(0,i));
      }
    }

    // Generate the applet relative URL.
    // Convert class name into path.
    String pathname = name.replace('.','/') + unscramble("");
    URL url;
    try {
      // The path is resolved against the base URL, which the constructor made to end in a slash
      // where possible.
      url = new URL(baseUrl,pathname);
    } catch (MalformedURLException ex) {
      throw new ClassNotFoundException(name);
    }

    if (appletContext != null && MozillaAppletContext.h > 0) {
      System.out.println(unscramble("") + url);
    }
	
    // Get the class from the stream
    Class newClass;
    try {
      newClass = loadClass(url);
    } catch (IOException ex) {
      throw new ClassNotFoundException(name);
    }

    // Some more sanity checking on the class being defined.
    if (!name.equals(newClass.getName())) {
      throw new ClassFormatError(name + unscramble("") + newClass.getName());
    }
    classCache.put(name,newClass);
    return newClass;
  }

  /**
   * XORs each character with one of five fixed codes picked by its index modulo 5. Applying it
   * twice returns the input.
   */
  private static String unscramble (String str) {
    char[] chars = str.toCharArray ();
    int len = chars.length;
    for (int i = 0; i < len; i++) {
      char c = chars[i];
      int code;
      switch (i % 5) {
      case 0: code = 103; break;
      case 1: code = 120; break;
      case 2: code = 98; break;
      case 3: code = 26; break;
      default: code = 85; break;
      }
      chars[i] = (char)(c ^ code);
    }
    String copy = new String (chars);
    return copy;
  }
}

/*
 * Reads the applet and param tags of an HTML page with two regular expressions, then acts as both
 * stub and context for one TelmeNix applet shown in an AWT frame. Parameters are stored under
 * lowercase names, so lookups ignore case, and the page's folder serves as both document base and
 * code base. Browser actions such as showStatus and showDocument are only printed to standard
 * output. main must attach the stub before init so that the applet's parameter and base lookups
 * reach this host.
 */
package telmenix;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Example host: does the browser's part for an HTML page written by the desktop
 * export. It serves the page's applet params and its folder as document base,
 * prints showStatus/showDocument, and runs TelmeNix in a window.
 * Usage: java telmenix.ViewerHost page.html|folder
 */
public class ViewerHost implements AppletStub, AppletContext {
  /**
   * Group 1 is the tag name and group 2 the attribute text up to the first '>', so a '>' inside a
   * quoted value ends the tag early.
   */
  private static final Pattern TAG = Pattern.compile("<(applet|param)\\b([^>]*)>", Pattern.CASE_INSENSITIVE);
  /**
   * A value is double-quoted (group 3), single-quoted (group 4) or bare up to whitespace or '>'
   * (group 5).
   */
  private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))");

  /**
   * Maps lowercase param names to raw values; the value is null when a param tag has no value
   * attribute.
   */
  private final Map params = new HashMap();
  /**
   * Holds whatever the applet stores through setStream; a later put under the same key replaces
   * the earlier stream.
   */
  private final Map streams = new HashMap();
  private final URL documentBase;
  private Applet applet;
  /**
   * These defaults stay when the page has no applet tag or the tag lacks the attribute; main and
   * tests read them directly.
   */
  int width = 400;
  int height = 300;

  /** Reads the applet size and params of the given page. */
  public ViewerHost(File page) throws Exception {
    // getAbsoluteFile is needed so a bare name such as "page.html" still has a parent folder.
    documentBase = page.getAbsoluteFile().getParentFile().toURI().toURL();
    // ISO-8859-1 maps every byte to one char, so any file decodes without error.
    Matcher tag = TAG.matcher(new String(Files.readAllBytes(page.toPath()), "ISO-8859-1"));
    while (tag.find()) {
      Map attrs = new HashMap();
      Matcher a = ATTR.matcher(tag.group(2));
      while (a.find()) {
        // Only one of the three value groups is set for a match.
        String v = a.group(3) != null ? a.group(3) : a.group(4) != null ? a.group(4) : a.group(5);
        // Names are lowercased; a repeated attribute keeps its last value.
        attrs.put(a.group(1).toLowerCase(), v);
      }
      if (tag.group(1).equalsIgnoreCase("param")) {
        // A param without a name is skipped, and a later param with the same name overrides the
        // earlier one.
        if (attrs.get("name") != null)
          params.put(((String) attrs.get("name")).toLowerCase(), attrs.get("value"));
      } else {
        // A non-numeric size makes the constructor throw NumberFormatException; with several
        // applet tags the last one wins.
        if (attrs.get("width") != null) width = Integer.parseInt((String) attrs.get("width"));
        if (attrs.get("height") != null) height = Integer.parseInt((String) attrs.get("height"));
      }
    }
  }

  public static void main(String[] args) throws Exception {
    File page = new File(args[0]);
    // For a folder, the first .html or .htm file in sorted path order is shown; the folder must
    // contain at least one.
    if (page.isDirectory()) {
      File[] pages = page.listFiles((dir, name) -> name.toLowerCase().endsWith(".html") || name.toLowerCase().endsWith(".htm"));
      java.util.Arrays.sort(pages);
      page = pages[0];
    }
    ViewerHost host = new ViewerHost(page);
    final TelmeNix viewer = new TelmeNix();
    // Set before anything calls getApplets, so that enumeration holds the viewer rather than null.
    host.applet = viewer;
    viewer.setStub(host);
    // The preferred size drives frame.pack below; setSize gives the applet its size before layout.
    viewer.setPreferredSize(new Dimension(host.width, host.height));
    viewer.setSize(host.width, host.height);
    Frame frame = new Frame(page.getName());
    frame.add(viewer);
    frame.pack();
    frame.addWindowListener(new WindowAdapter() {
      // Stops and destroys the applet, then exits the JVM.
      public void windowClosing(WindowEvent e) { viewer.stop(); viewer.destroy(); System.exit(0); }
    });
    frame.setVisible(true);
    // init and start run after the frame is visible; a failure is printed and the window stays
    // open.
    try {
      viewer.init();
      viewer.start();
    } catch (Throwable t) {
      t.printStackTrace();
      host.showStatus("applet not initialized: " + t);
    }
  }

  // AppletStub
  public boolean isActive() { return true; }
  public URL getDocumentBase() { return documentBase; }
  public URL getCodeBase() { return documentBase; }
  public String getParameter(String name) { return (String) params.get(name.toLowerCase()); }
  public AppletContext getAppletContext() { return this; }
  public void appletResize(int w, int h) { } // the page's layout is fixed

  // AppletContext
  public AudioClip getAudioClip(URL url) { return Applet.newAudioClip(url); }
  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }
  public Applet getApplet(String name) { return null; }
  /**
   * Before main assigns applet, this enumerates a single null element.
   */
  public Enumeration getApplets() { return Collections.enumeration(Collections.singleton(applet)); }
  /**
   * Uses "_self" as the default target.
   */
  public void showDocument(URL url) { showDocument(url, "_self"); }
  public void showDocument(URL url, String target) { System.out.println("showDocument: " + url + " [" + target + "]"); }
  public void showStatus(String status) { System.out.println("status: " + status); }
  public void setStream(String key, InputStream stream) { streams.put(key, stream); }
  public InputStream getStream(String key) { return (InputStream) streams.get(key); }
  public Iterator getStreamKeys() { return streams.keySet().iterator(); }
}

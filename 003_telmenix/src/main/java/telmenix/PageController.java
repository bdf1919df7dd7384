/*
 * Reads viewer parameters, builds and loads a root ZoomNode, keeps a key-to-node table, and loads
 * up to two pixel images that must match the renderer's image size. loadDocument is the entry
 * point: it reads parameters first, so the default source, zoom limit, level, image sources and
 * page name are set before the root node is created and loaded. loadPixels then picks the named
 * page, or page 0 of the active node, as the root's first page. The node table is filled through
 * putNode and drives the bulk setters and findPage, while commonPath and findPaths compute routes
 * for navigation.
 */
package telmenix;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PageController
{
  public static boolean stopRequested;
  private ZoomNode rootNode;
  private	ZoomNode activeNode;
  private String defaultSource = null;
  private String title = "";
  private int backgroundColor = 0xffffff;
  private int zoomLimit = 1000;
  /**
   * Keys map to ZoomNodes and entries are added only through putNode; the bulk setters and
   * findPage walk the values in Hashtable enumeration order, which has no fixed sequence.
   */
  private Hashtable pageMap = new Hashtable(6);
  /**
   * When false, both pixel getters return null but the loaded arrays are kept, so enabling again
   * restores them without reloading.
   */
  private boolean enabled = true;
  private String primarySource;
  private String secondarySource;
  /**
   * Stays null until loadImages finds an image whose size matches the renderer's.
   */
  private int[] primaryPixels = null;
  private int[] secondaryPixels = null;
  private TelmeNix viewer;
  private String pageName;


  public PageController(TelmeNix viewer)
  {
    this.viewer = viewer;
  }

  public final int getBackgroundColor()
  {
    return backgroundColor; 
  }

  public final ZoomNode getRootNode()
  {
    return rootNode;
  }

  public final ZoomNode getNode(Object key)
  {
    return (ZoomNode)pageMap.get(key);
  }

  public final int[] getSecondaryPixels()
  {
    if(enabled)
      return secondaryPixels;
    else
      return null;
  }

  public final int[] getPrimaryPixels()
  {
    if(enabled)
      return primaryPixels;
    else
      return null;
  }

  private final String getDefaultSource()
  {
    return defaultSource;
  }

  private final ZoomPage getPageNamed()
  {
    return findPage(pageName);
  }

  private final ZoomNode getActiveNode()
  {
    return activeNode;
  }

  /**
   * Needs activeNode set, as loadDocument does, or this throws NullPointerException.
   */
  public ZoomPage getFirstPage()
  {
    return activeNode.getOrCreatePage(0);
  }

  public final int getZoomLimit()
  {
    return zoomLimit;
  }

  public final void setRootNode(ZoomNode node)
  {
    rootNode = node;
  }

  public void applySecondarySource(String secondarySource)
  {
    // Passing the source already in use returns at once, so no reload happens.
    if(this.secondarySource != null && this.secondarySource.equals(secondarySource)) return;
    // Only a source ending with one of the two accepted suffixes is applied; any other leaves the
    // current source and pixels as they were.
    if(secondarySource.endsWith(decodeString(""))||secondarySource.endsWith(decodeString("")))
    {
      this.setSecondarySource(secondarySource);
      secondaryPixels = null;
      // loadImages clears and reloads both images, not just this one.
      loadImages();
    }
  }

  public final void setActiveNode(ZoomNode node)
  {
    activeNode = node;
  }

  private void setPrimarySource(String source)
  {
    primarySource = source;
  }

  private void setSecondarySource(String source)
  {
    secondarySource = source;
  }


  public void applyPrimarySource(String primarySource)
  {
    if(this.primarySource != null && this.primarySource.equals(primarySource)) return;
    if(primarySource.endsWith(decodeString(""))||primarySource.endsWith(decodeString("")))
    {
      this.setPrimarySource(primarySource);
      primaryPixels = null;
      loadImages();
    }
  }

  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * Resolves each set source against the viewer and loads its pixels. If either image's width or
   * height differs from the renderer's, both arrays are cleared and a status message is shown, so
   * the two images are used together or not at all.
   */
  private void loadImages()
  {
    primaryPixels = null;
    secondaryPixels = null;
    boolean decodingError = false;
    if(primarySource != null)
    {
      PageImage pageImage = new PageImage((AppletUtil.resolveUrl(viewer, primarySource)).toString());
      Dimension dimension = new Dimension();
      int pixels[] = pageImage.loadPixels(viewer, dimension);
      // Pixels are only used when the image matches the renderer's size
      if(dimension.width == viewer.getRenderer().getImageWidth() && dimension.height == viewer.getRenderer().getImageHeight())
        primaryPixels = pixels;
      else
        decodingError = true;
    }
    if(secondarySource != null)
    {
      PageImage pageImage = new PageImage((AppletUtil.resolveUrl(viewer, secondarySource)).toString());
      Dimension dimension = new Dimension();
      int pixels[] = pageImage.loadPixels(viewer, dimension);
      if(dimension.width == viewer.getRenderer().getImageWidth() && dimension.height == viewer.getRenderer().getImageHeight())
        secondaryPixels = pixels;
      else
        decodingError = true;
    }
    if(decodingError)
    {
      secondaryPixels = null;
      primaryPixels = null;
      viewer.showStatus(decodeString(""));
    }
  }

  public final void setPageName(String source)
  {
    pageName = source;
  }

  private final void setDefaultSource(String defaultSource)
  {
    this.defaultSource = defaultSource;
  }

  public void setAllTitles(String title)
  {
    // Only nodes registered with putNode are changed; the three other bulk setters below work the
    // same way.
    Enumeration enumeration = pageMap.elements();
    while(enumeration.hasMoreElements())
    {
      ((ZoomNode)enumeration.nextElement()).setName(title);
    }
  }

  public void setAllLabels(String labelColor)
  {
    Enumeration enumeration = pageMap.elements();
    while(enumeration.hasMoreElements())
    {
      ((ZoomNode)enumeration.nextElement()).setDimColor(labelColor);
    }
  }

  public void setAllSizes(int size)
  {
    Enumeration enumeration = pageMap.elements();
    while(enumeration.hasMoreElements())
    {
      ((ZoomNode)enumeration.nextElement()).setArrowSize(size);
    }
  }

  private final void setBackgroundColor(int backgroundColor)
  {
    this.backgroundColor = backgroundColor; 
  }

  private final void setTitle(String title)
  {
    this.title = title;
  }

  public final void setZoomLimit(int zoomLimit)
  {
    // Values below 1 are clamped, so 0 or -5 become 1.
    if(zoomLimit < 1)
      zoomLimit = 1;
    this.zoomLimit = zoomLimit;
  }

  private final void setViewerLevel(int level)
  {
    ((TelmeNix)viewer).getArrowRenderer().setLevel(level);
  }

  public void setAllLevels(int level)
  {
    Enumeration enumeration = pageMap.elements();
    while(enumeration.hasMoreElements())
    {
      ((ZoomNode)enumeration.nextElement()).setWeight(level);
    }
  }

  public void putNode(Object child, ZoomNode newNode)
  { 
    pageMap.put(child, newNode);
  }

  /**
   * Builds each page's ancestor chain root-first, then drops the shared prefix. For example, from
   * A/B/C to A/B/D gives [C] and [D]: the pages to leave and the pages to enter. Both pages must
   * be non-null, since elementAt(0) on an empty chain throws.
   */
  public Vector[] commonPath(ZoomPage from, ZoomPage to)
  {
    Vector v0 = new Vector(10);
    Vector v1 = new Vector(10);
    for(ZoomPage page = from; page != null; page = page.getParent())
    {
      v0.insertElementAt(page, 0);
    }
    for(ZoomPage page = to; page != null; page = page.getParent())
    {
      v1.insertElementAt(page, 0);
    }
    // When the roots differ, the first page of each chain is dropped anyway; the loop below then
    // only strips further entries that match.
    if((ZoomPage)v0.elementAt(0) != (ZoomPage)v1.elementAt(0))
    {
      v0.removeElementAt(0);
      v1.removeElementAt(0);
    }
    // Strip the shared leading part of both paths
    while(v0.size() != 0 && v1.size() != 0)
    {
      ZoomPage p0 = (ZoomPage)v0.elementAt(0);
      ZoomPage p1 = (ZoomPage)v1.elementAt(0);
      if(p0 != p1)
        break;
      v0.removeElementAt(0);
      v1.removeElementAt(0);
    }
    return new Vector[] { v0, v1 };
  }

  public Vector findPaths(ZoomNode from, ZoomNode to)
  {
    // The value passed last becomes the first element of every path found; PageNavigator reads
    // paths from index 1, so only the child indexes after it act as moves.
    return collectPaths(from, to, new Vector(), new Hashtable(), new Vector(), 45);
  }

  public ZoomPage findPage(String path)
  {
    // A null path returns null without searching any node.
    if(path == null)
      return null;
    ZoomPage page = null;
    Enumeration enumeration = pageMap.elements();
    while(enumeration.hasMoreElements())
    {
      // The first node whose own search finds the path wins, so with several matches the
      // enumeration order decides.
      page = ((ZoomNode)enumeration.nextElement()).findPage(path);
      if(page != null)
        break;
    }
    return page;
  }

  public boolean loadDocument(String documentSource)
  {  
    // Parameters are read first so that a null documentSource can fall back to the default source
    // they set.
    readParameters();
    if(documentSource == null)
      documentSource = getDefaultSource();
    ZoomNode root = new ZoomNode(viewer, this);
    setActiveNode(root);
    setRootNode(root);
    // On failure, false is returned with the new root already installed as root and active node
    // and with no images loaded.
    if(!root.load(documentSource))
      return false;
    if(!root.loadChildren())
      return false;
    loadImages();
    root.setPage(root.getOrCreatePage(0));
    root.setFirstPage(root.getOrCreatePage(0));
    AppletUtil.hashString(viewer, getActiveNode().getCaption());
    return true;
  }

  /**
   * Each parameter is applied only when present. The background colour is parsed as hex and the
   * other numbers as decimal, so a malformed value throws NumberFormatException out of
   * loadDocument.
   */
  private void readParameters()
  {
    String parameter = viewer.getParameter(decodeString(""));
    if(parameter != null)
      setDefaultSource(viewer.getParameter(decodeString("")));
    if(viewer.getParameter(decodeString("")) != null)
      setTitle(viewer.getParameter(decodeString("")));
    if(viewer.getParameter(decodeString("")) != null)
      setBackgroundColor(Integer.valueOf(viewer.getParameter(decodeString("")), 16).intValue());
    // Goes through setZoomLimit, so values below 1 are clamped to 1.
    if(viewer.getParameter(decodeString("")) != null)
      setZoomLimit(Integer.valueOf(viewer.getParameter(decodeString("")), 10).intValue());
    if(viewer.getParameter(decodeString("")) != null)
      setViewerLevel(Integer.valueOf(viewer.getParameter(decodeString("")), 10).intValue());
    if(viewer.getParameter(decodeString("")) != null)
      applyPrimarySource(viewer.getParameter(decodeString("")));
    if(viewer.getParameter(decodeString("")) != null)
      applySecondarySource(viewer.getParameter(decodeString("")));
    if(viewer.getParameter(decodeString("")) != null)
      setPageName(viewer.getParameter(decodeString("")));
  }

  /**
   * With a page name that resolves, the root is replaced by that page's getPageSize node and the
   * named page becomes its first page. Otherwise page 0 of the active node becomes the root's
   * first page. The chosen page's pixels are returned after its command action and status text are
   * shown.
   */
  public int[] loadPixels()
  {
    int[] loadPixels = null;
    // getPageNamed searches every registered node on each call, so this branch runs findPage
    // several times.
    if(getPageNamed() != null)
    {
      setRootNode(getPageNamed().getPageSize());
      getRootNode().getPage().getPixels();
      getRootNode().setFirstPage(getPageNamed());
      loadPixels = getPageNamed().getPixels();
      getPageNamed().showCommandAction();
      getPageNamed().showStatusText();
    }
    else
    {
      getRootNode().setFirstPage(getFirstPage());
      loadPixels = getFirstPage().getPixels();
      getFirstPage().showCommandAction();
      getFirstPage().showStatusText();
    }
    return loadPixels;
  }

  // Depth-first search over the child links; keeps the shorter of the found index path and the best one so far
  private Vector collectPaths(ZoomNode from, ZoomNode to, Vector v, Hashtable h, Vector shortest, int ck)
  {
    // Each branch works on its own copies of the path and visited set, so entries added in one
    // branch do not leak into its siblings; the visited set only stops cycles along the current
    // path.
    v = (Vector)v.clone();
    h = (Hashtable)h.clone();
    v.addElement(new Integer(ck));
    if(from != null)
    {
      // contains checks values, which equal the keys here because each node is stored under
      // itself.
      if(!h.contains(from))
      {
        if(from == to)
        {
          // The found path replaces the best only when there is no best yet or it is not longer; a
          // best of size 4 and a new path of size 3 return the new one, and equal sizes also keep
          // the new one.
          return v.size() > shortest.size() && shortest.size() != 0 ? shortest : v;
        }
        h.put(from, from);
        // Each node has four child slots, and the slot index becomes the next path element; a null
        // child ends its branch after that index is appended.
        for(ck = 0; ck < 4; ck++)
        {
          shortest = collectPaths(from.getChild(ck), to, v, h, shortest, ck);
        }
      }
    }
    return shortest;
  }

  // XOR-decodes an obfuscated string literal
  private static String decodeString(String s0)
  {
    char [] ca0 = s0.toCharArray();
    int n = ca0.length;
    int i = 0;
    do
    {
      int k;
      // The key repeats every five positions, so position 7 uses the same key as position 2.
      switch(i % 5)
      {
        case 0:
          k = 19;
          break;
        case 1:
          k = 100;
          break;
        case 2:
          k = 122;
          break;
        case 3:
          k = 60;
          break;
        default:
          k = 62;
          break;
      }
      ca0[i] ^= k;
      i++;
    }
    while(i < n);
    return new String(ca0);
  }
}

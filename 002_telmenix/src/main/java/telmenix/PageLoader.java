/*
 * Reads viewer parameters, loads a tree of map pages and keeps the pixels of two images sized to
 * the viewer display, along with a table of registered trees keyed by caller-chosen objects.
 * initializeFromPage calls readParameters first, so the source name, limits and image locations
 * are set before the root NavNode loads and initializes. The images are then fetched again, and
 * page 0 becomes the tree's root and default page. computeLayout then picks the named page, or the
 * first page, and returns its pixels. The static abortFlag is checked in loops and fetches, so
 * raising it cuts work short and keeps partial results.
 */
package telmenix;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Loads imagemap structure and keeps active pages information.
 */
public class PageLoader {

    private String sourceName		= null;
    private String description		= "";
    private int backgroundRgb		= 0xffffff;
    private int limit				= 1000;
    /**
     * The ForAll setters and findPage walk these values in Hashtable enumeration order, which is
     * unspecified.
     */
    private Hashtable trees			= new Hashtable(6);
    private NavNode root;
    private NavNode currentTree;
    /**
     * When false, the pixel getters return null but the arrays are kept, so setting it true again
     * brings them back.
     */
    private boolean active			= true;
    private String primaryLocation;
    private String secondaryLocation;
    private int[] primaryPixels		= null;
    private int[] secondaryPixels	= null;
    private TelmeNix viewer;
    private String pageName;

    /**
     * Static, so it is shared by every loader; once it is set, loops and image fetches here stop
     * early and keep whatever they have built.
     */
    public static boolean abortFlag = false;
    /**
     * Constructs page loader for specific TelmeNix instance
     * @param viewer viewer instance
     */
    public PageLoader(TelmeNix viewer) {
        super();
        this.viewer = viewer;
    }

    public final int getBackgroundColor() {
        return backgroundRgb;
    }

    public final NavNode getRoot() {
        return root;
    }

    public final NavNode getTreeByKey(Object key) {
        return (NavNode)trees.get(key);
    }

    public final int[] getSecondaryPixels() {
        return active ? secondaryPixels : null;
    }

    public final int[] getPrimaryPixels() {
        return active ? primaryPixels : null;
    }

    private final String getSourceName() {
        return sourceName;
    }

    private final MapArea findPageByName() {
        return findPage(pageName);
    }

    private final NavNode getCurrentTree() {
        return currentTree;
    }

    public MapArea getFirstPage() {
        return currentTree.getOrCreatePage(0);
    }

    public final int getLimit() {
        return limit;
    }

    public final void setRoot(NavNode value) {
        root = value;
    }

    public void setSecondaryLocation(String value) {
        // Setting the same location again returns without a refetch; a value that ends with
        // neither dString suffix is ignored and the old image stays.
        if (secondaryLocation != null && secondaryLocation.equals(value)) return;
        if (value.endsWith(dString("")) || value.endsWith(dString(""))) {
            setSecondaryField(value);
            secondaryPixels = null;
            // reloadImages refetches both images, not only the one that changed.
            reloadImages();
        }
     }

    public final void setCurrentTree(NavNode value) {
        currentTree = value;
    }

    private void setPrimaryLocation(String value) {
        primaryLocation = value;
    }

    private void setSecondaryField(String value) {
        secondaryLocation = value;
    }

    public void setPrimaryLocationAndReload(String value) {

        // Same early return and suffix check as setSecondaryLocation.
        if (primaryLocation != null && primaryLocation.equals(value)) return;

        if (value.endsWith(dString("")) || value.endsWith(dString(""))) {

            setPrimaryLocation(value);
            primaryPixels = null;
            reloadImages();
        }
     }

    public void setActive(boolean value) {
        active = value;
    }

    private void reloadImages() {
        primaryPixels = null;
        secondaryPixels = null;
        // Set when either image fails, so both arrays are cleared together and the pair is
        // all-or-nothing.
        int errorExists = 0;
        if ((primaryLocation != null) && !abortFlag) {
            ImageResource r = new ImageResource(AppletUtils.resolveUrl(viewer, primaryLocation).toString());
            Dimension d = new Dimension();
            int[] px = r.fetchPixels(viewer, d);

            // An image is kept only when its size equals the display's, for example a 640x480
            // image on a 640x480 display; any other size, or an abort, counts as an error.
            if (!abortFlag && d.width == viewer.getDisplay().getWidth() &&
                !abortFlag && d.height == viewer.getDisplay().getHeight() &&
                !abortFlag) primaryPixels = px; else
                errorExists = 1;
        }
        if ((secondaryLocation != null) && !abortFlag) {
            ImageResource r = new ImageResource(AppletUtils.resolveUrl(viewer, secondaryLocation).toString());
            Dimension d = new Dimension();
            int[] px = r.fetchPixels(viewer, d);
            if (!abortFlag && d.width == viewer.getDisplay().getWidth() &&
                !abortFlag && d.height == viewer.getDisplay().getHeight()&&
                !abortFlag) secondaryPixels = px; else
                errorExists = 1;
        }
        if (errorExists == 1) {
            primaryPixels = secondaryPixels = null;
            // The status text comes from dString and is shown once, even if both images fail.
            viewer.showStatus(dString(""));
        }
    }

    public final void setPageName(String value) {
        pageName = value;
    }

    private final void setSourceName(String value) {
        sourceName = value;
    }

    public void setTitleForAll(String value) {
        // If abortFlag is raised, the loop stops after the current tree and the later trees keep
        // their old title.
        Enumeration keys = trees.elements();
        while (keys.hasMoreElements()) {
            NavNode el = (NavNode)keys.nextElement();
            el.setTitle(value);
            if (abortFlag) break;
        }
    }


    public void setCaptionForAll(String value) {
        Enumeration keys = trees.elements();
        while (keys.hasMoreElements()) {
            NavNode el = (NavNode)keys.nextElement();
            el.setCaption(value);
            if (abortFlag) break;
        }
    }

    public void setBackgroundForAll(int value) {
        Enumeration keys = trees.elements();
        while (keys.hasMoreElements()) {
            NavNode el = (NavNode)keys.nextElement();
            el.setCustomColor(value);
            if (abortFlag) break;
        }
    }

    private final void setBackgroundColor(int value) {
        backgroundRgb = value;
    }

    private final void setDescription(String value) {
        description = value;
    }

    public final void setLimit(int value) {
        // Clamped to at least 1, so 0 or -5 becomes 1.
        if (value < 1) value = 1;
        limit = value;
    }

    private final void updateViewerLimit(int value) {
        // The value goes to the zoom controller and is not stored in limit.
        viewer.getZoomController().setLimit(value);
    }

    public void setDepthForAll(int value) {
        Enumeration keys = trees.elements();
        while (keys.hasMoreElements()) {
            NavNode el = (NavNode)keys.nextElement();
            el.setSize(value);
            if (abortFlag) break;
        }
    }

    public void registerTree(Object key, NavNode node) {
        // An existing key has its tree replaced; a null key or node throws NullPointerException,
        // as Hashtable requires.
        trees.put(key, node);
    }
/**
 * Builds the ancestor chains of two pages, ordered from the top down,
 * and strips the leading part they have in common.
 * @param from one element to check
 * @param to the other element to check
 * @return 2 values - the remaining chain of from and the remaining chain of to
 */
    public Vector[] computePathDiff(MapArea from, MapArea to) {

        // Each chain walks getParent upward and inserts at index 0, so index 0 holds the topmost
        // ancestor and the last element is the page itself.
        Vector list1 = new Vector(10),
               list2 = new Vector(10);
        MapArea first = from;
        while (first != null && !abortFlag) {
            list1.insertElementAt(first, 0);
            first = first.getParent();
            if (abortFlag) break;
        }

        MapArea second = to;
        while (second != null && !abortFlag) {
            list2.insertElementAt(second, 0);
            second = second.getParent();
            if (abortFlag) break;
        }

        // Both arguments must be non-null, because an empty chain makes elementAt(0) throw.
        first = (MapArea) list1.elementAt(0);
        second = (MapArea) list2.elementAt(0);
        // When the tops differ, both are dropped and the loop compares the next level; equal tops
        // are left for the loop to remove.
        if (!abortFlag) {
            if (first != second) {
                list1.removeElementAt(0);
                list2.removeElementAt(0);
            }
        } else list2.removeElementAt(0);

        // Matching fronts are removed until a chain empties or the fronts differ; chains [A,B,C]
        // and [A,B,D] leave [C] and [D], and a page compared with its ancestor B leaves [C] and an
        // empty chain.
        while (list1.size() != 0 && !abortFlag && list2.size() != 0 && !abortFlag) {
            first = (MapArea) list1.elementAt(0);
            second = (MapArea) list2.elementAt(0);
            if (!abortFlag && first == second) {
                list1.removeElementAt(0);
                list2.removeElementAt(0);
            } else if (!abortFlag) break;
            if (abortFlag) break;
        }

        Vector[] ret =  new Vector[2];
        ret[0] = list1;
        ret[1] = list2;


        return ret;

    }

    public Vector findPaths(NavNode from, NavNode to) {
        // Starts with an empty trace, visited table and best; 45 becomes the first trace entry,
        // and later entries are child indexes 0 to 3.
        return searchPaths(from,to,new Vector(),new Hashtable(), new Vector(), 45);
    }

    public MapArea findPage(String name) {
    	if (name == null) return null;
        MapArea ret;

        // The first tree whose findPage matches wins, so with duplicate names the result depends
        // on enumeration order.
        Enumeration items = trees.elements();
        while (items.hasMoreElements()) {
            NavNode el = (NavNode)items.nextElement();
            ret = el.findPage(name);
            if (ret != null) {
                return ret;
            }
        }

        return null;
    }

    public boolean initializeFromPage(String value) {
        readParameters();
        // A null argument falls back to the source name that readParameters just read.
        if (value == null) value = getSourceName();
        NavNode node = new NavNode(viewer, this);
        setCurrentTree(node);
        setRoot(node);

        // On failure it returns false, but the new node is already in place as current tree and
        // root.
        if (!node.load(value)) return false;

        if (!node.initialize()) return false;
        // readParameters may already have fetched the images once, before the tree existed.
        reloadImages();

        node.setRoot(node.getOrCreatePage(0));
        node.setDefaultPage(node.getOrCreatePage(0));
        AppletUtils.showCaption(viewer, getCurrentTree().getCaption());

        return true;
    }

    private void readParameters() {
        // Each parameter is optional; an absent one keeps the field's default.
        if (viewer.getParameter(dString("")) != null) setSourceName(viewer.getParameter(dString("")));
        if (viewer.getParameter(dString("")) != null) setDescription(viewer.getParameter(dString("")));
        // Parsed as hexadecimal, so ff0000 gives 0xff0000; text that isn't valid hex throws
        // NumberFormatException out of initializeFromPage.
        if (viewer.getParameter(dString("")) != null)
            setBackgroundColor(Integer.valueOf(viewer.getParameter(dString("")),16).intValue());
        // Parsed as decimal and then clamped by setLimit to at least 1.
        if (viewer.getParameter(dString("")) != null)
            setLimit(Integer.valueOf(viewer.getParameter(dString("")),10).intValue());
        if (viewer.getParameter(dString("")) != null)
            updateViewerLimit(Integer.valueOf(viewer.getParameter(dString("")),10).intValue());
        // Image locations go through the reload setters, so they can start fetches here.
        if (viewer.getParameter(dString("")) != null) setPrimaryLocationAndReload(viewer.getParameter(dString("")));
        if (viewer.getParameter(dString("")) != null) setSecondaryLocation(viewer.getParameter(dString("")));
        if (viewer.getParameter(dString("")) != null) setPageName(viewer.getParameter(dString("")));
    }

    public int[] computeLayout()
    {
        int[] pp = null;

        // findPageByName repeats the search across all trees each time it is called below.
        MapArea loadedPage = findPageByName();
        if (loadedPage != null)
        {
        	// The named page's settings tree becomes the root, and the page itself becomes that
        	// tree's default page and supplies the returned pixels, captions and status.
        	setRoot(findPageByName().getSettings());
            getRoot().getRoot().getImagePixels();
            getRoot().setDefaultPage(findPageByName());
           	pp = findPageByName().getImagePixels();
           	findPageByName().drawCaptions();
           	findPageByName().showStatusMessage();
        }
        else
        {
        	// Used when pageName is unset or no tree holds it; the root must already be set, as
        	// initializeFromPage does.
        	getRoot().setDefaultPage(getFirstPage());
        	pp = getFirstPage().getImagePixels();
           	getFirstPage().drawCaptions();
           	getFirstPage().showStatusMessage();
        }
        return pp;
    }

    private Vector searchPaths(NavNode from, NavNode to, Vector trace, Hashtable oper, Vector best, int pos) {

        // Copies keep each branch's steps and visited nodes from leaking into sibling branches.
        Vector trace1 = (Vector) trace.clone();
        Hashtable oper1 = (Hashtable) oper.clone();

        // An abort returns this branch's copied trace, which lacks pos, instead of the best.
        if (abortFlag) return trace1;
        // pos is appended before the null and visited checks, so even a dead branch's copy holds
        // it.
        trace1.addElement(new Integer(pos));

        // A null child, or a node already visited on this branch, ends the branch and keeps the
        // current best.
        if (from == null || oper1.contains(from)) return best;
        if (abortFlag) return best;
        // For example, a best of 3 entries beats a new trace of 4, while a trace of 3 or fewer
        // replaces it.
        if (from == to) {
            // a longer trace never replaces a non-empty best one
            if (trace1.size() > best.size() && best.size() != 0)
                return best;
            if (trace1.size() >= best.size())
                best.elements();
            return trace1;
        } else oper1.put(from, from);

        // Children 0 to 3 are tried in order, each call receiving the best so far, so the result
        // is the shortest trace found, with ties going to the later one.
        for (int i = 0; i < 4 && !abortFlag; i++) {
             best = searchPaths(from.getChild(i), to, trace1, oper1, best, i);
             if (abortFlag) break;
        }
        return best;

    }

    // Decodes an encoded string literal.
    private static String dString(String s) {
        char[] data = (s).toCharArray();

        for (int i = 0; i < data.length; i++) {
            // Each character is XORed with one of five key characters chosen by its index modulo
            // 5, so applying the method twice gives back the input.
            data[i] = (char) (data[i] ^ ((i % 5 == 4) ? 'E' : (i % 5 == 3) ? '\u0018' : (i % 5 == 2) ? 'm' : (i % 5 == 1) ? '(' : 'm'));
        }

        return new String(data);
    }

}

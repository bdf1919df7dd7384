/*
 * Holds a document's ZoomNode objects in a hashtable, together with viewer settings read from
 * applet parameters and the pixel arrays of two optional background images. openDocument is the
 * entry point: it reads the parameters, loads a root ZoomNode, loads the images through
 * reloadImages, and fixes page 0 as that node's root and first page. loadPixels then renders the
 * starting page, either the named page or page 0. The displayed node (getRootNode/setRootNode) and
 * the current node (getCurrentNode/setCurrentNode) are separate fields; both start as the loaded
 * node, and loadPixels may move the displayed node. findPathPair and findPaths compute routes
 * between two pages through their parent chains and between two nodes through their child links.
 */
package telmenix;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class PageTree {
    /**
     * Node whose pages are shown; returned by getRootNode and replaced in loadPixels when the
     * named page belongs to another node.
     */
    private ZoomNode displayNode;
    /**
     * Node the document was loaded into; getFirstPage and the remote call in openDocument read it
     * through getCurrentNode.
     */
    private ZoomNode rootNode;
    private String defaultName = null;
    private String label = "";
    /**
     * 0xFFFFFF, with all 24 colour bits set; readParameters replaces it with a value parsed in
     * base 16.
     */
    private int backgroundColor = 16777215;
    private int zoomLimit = 1000;
    /**
     * Every ZoomNode registered through putNode; the setXForAll methods and findPage walk its
     * values in the table's unspecified order.
     */
    private Hashtable nodes = new Hashtable(6);
    /**
     * When false, both pixel getters return null even though the arrays stay loaded.
     */
    private boolean cacheEnabled = true;
    private String smallImageUrl;
    private String largeImageUrl;
    /**
     * Filled by reloadImages only when the image's width and height both equal the renderer's.
     */
    private int[] smallPixels = null;
    private int[] largePixels = null;
    private TelmeNix viewer;
    /**
     * Name of the page loadPixels opens first; when null, or when no node has a page of that name,
     * page 0 is used instead.
     */
    private String pageName;
    /** Nothing sets this (ZoomRenderer flips it only while TelmeNix.unsetCount, never written, is not 0): it is always false. */
    public static boolean unsetFlag;

    public PageTree(TelmeNix viewer) {
        this.viewer = viewer;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    private final String getDefaultName() {
        return defaultName;
    }

    public final ZoomNode getRootNode() {
        return displayNode;
    }

    private final ZoomNode getCurrentNode() {
        return rootNode;
    }

    public final ZoomNode getNode(Object paramObject) {
        return (ZoomNode) nodes.get(paramObject);
    }

    public final int[] getSmallPixels() {
        if (cacheEnabled)
            return smallPixels;
        return null;
    }

    public final int[] getLargePixels() {
        if (cacheEnabled)
            return largePixels;
        return null;
    }

    public final void setRootNode(ZoomNode node) {
        displayNode = node;
    }

    public final void setCurrentNode(ZoomNode node) {
        rootNode = node;
    }

    /**
     * A URL equal to the current one is skipped, so the same image is not fetched twice. Only
     * names ending in one of two suffixes are accepted; any other name leaves the old URL and
     * pixels in place. The argument must be non-null, since endsWith is called on it. Both images
     * are reloaded, not just the large one.
     */
    public void updateLargeImage(String paramString) {
        if (largeImageUrl != null && largeImageUrl.equals(paramString))
            return;
        if (paramString.endsWith(decodeString("")) || paramString.endsWith(decodeString(""))) {
            setLargeImageUrl(paramString);
            largePixels = null;
            reloadImages();
        }
    }

    private void setLargeImageUrl(String paramString) {
        largeImageUrl = paramString;
    }


    /**
     * Page 0 of the current node, created on demand; after loadPixels this node can differ from
     * the displayed one.
     */
    public Page getFirstPage() {
        return rootNode.getOrCreatePage(0);
    }


    /**
     * Fetches each configured image through ContentHolder, which fills size with the image's
     * dimensions, and keeps the pixels only when they match the renderer exactly. Any mismatch
     * sets status to 1, which discards both arrays, even one that did match, and shows a status
     * message. Example: with a 400x300 renderer, a 400x300 small image and a 400x200 large image,
     * both arrays end up null.
     */
    private void reloadImages() {
        boolean flag = unsetFlag;
        smallPixels = null;
        largePixels = null;
        // becomes 1 when an image's size does not match the renderer's
        int status = 0;
        String imageUrl = smallImageUrl;
        if (!flag) {
            if (imageUrl != null) {
                // Relative URLs are resolved against the viewer before loading.
                ContentHolder content = new ContentHolder(AppletHelper.resolveUrl(viewer, smallImageUrl).toString());
                Dimension size = new Dimension();
                int[] pixels = content.build(viewer, size);
                int dim = size.width;
                if (!flag) {
                    if (dim == viewer.getRenderer().getWidth()) {
                        dim = size.height;
                        if (flag)
                            status = dim;
                        else if (dim == viewer.getRenderer().getHeight()) {
                            smallPixels = pixels;
                            if (flag)
                                status = 1;
                        } else {
                            status = 1;
                        }

                    } else {
                        status = 1;
                    }
                } else {
                    status = dim;
                }
            }
            // With unsetFlag false, the large image is checked after the small one.
            imageUrl = largeImageUrl;
        }


        if (imageUrl != null) {
            ContentHolder content = new ContentHolder(AppletHelper.resolveUrl(viewer, largeImageUrl).toString());
            Dimension size = new Dimension();
            int[] pixels = content.build(viewer, size);
            int dim = size.width;
            if (!flag) {
                if (dim == viewer.getRenderer().getWidth()) {
                    dim = size.height;
                    if (flag)
                        status = dim;
                    else if (dim == viewer.getRenderer().getHeight()) {
                        largePixels = pixels;
                        if (flag)
                            status = 1;
                    } else {
                        status = 1;
                    }
                } else {
                    status = 1;
                }
            } else {
                status = dim;
            }
        }

        if (status == 1) {
            largePixels = null;
            smallPixels = null;
            viewer.showStatus(decodeString(""));
        }

    }


    public final void setPageName(String paramString) {
        pageName = paramString;
    }

    private final void setDefaultName(String paramString) {
        defaultName = paramString;
    }


    /**
     * Passes the URL to each registered node's setColor; nodes added later with putNode do not
     * receive it.
     */
    public void setSmallImageForAll(String smallImageUrl) {
        Enumeration enumeration = nodes.elements();
        while (enumeration.hasMoreElements()) {
            ZoomNode node = (ZoomNode) enumeration.nextElement();
            node.setColor(smallImageUrl);
            if (unsetFlag)
                break;
        }
    }


    public void setLargeImageForAll(String largeImageUrl) {
        Enumeration enumeration = nodes.elements();
        while (enumeration.hasMoreElements()) {
            ZoomNode node = (ZoomNode) enumeration.nextElement();
            node.setCustomColor(largeImageUrl);
            if (unsetFlag)
                break;
        }
    }

    private final Page getCurrentPage() {
        return findPage(pageName);
    }

    /**
     * Passes the value to each registered node's setArrowSize; as with the other setXForAll
     * methods, only nodes already in the table are updated.
     */
    public void setColorForAll(int backgroundColour) {

        Enumeration enumeration = nodes.elements();
        while (enumeration.hasMoreElements()) {
            ZoomNode node = (ZoomNode) enumeration.nextElement();
            node.setArrowSize(backgroundColour);
            if (unsetFlag)
                break;
        }
    }

    public void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }


    private void setSmallImageUrl(String value) {
        smallImageUrl = value;
    }

    private final void setBackgroundColor(int value) {
        backgroundColor = value;
    }

    private final void setLabel(String value) {
        label = value;
    }

    /**
     * Values below 1, including 0 and negatives, are stored as 1, so the limit is never less than
     * 1.
     */
    public final void setZoomLimit(int value) {
        if (value < 1)
            value = 1;
        zoomLimit = value;
    }

    public final int getZoomLimit() {
        return zoomLimit;
    }

    /**
     * Hands the value to the viewer's transition as its type.
     */
    private final void applyZoom(int value) {
        viewer.getTransition().setTransitionType(value);
    }

    public void setZoomForAll(int value) {
        Enumeration enumeration = nodes.elements();
        while (enumeration.hasMoreElements()) {
            ZoomNode node = (ZoomNode) enumeration.nextElement();
            node.setShape(value);
            if (unsetFlag)
                break;
        }
    }

    public void putNode(Object key, ZoomNode value) {
        nodes.put(key, value);
    }

    /**
     * Builds each page's ancestor chain from the top down to the page itself and strips the shared
     * prefix. What remains is the part of each chain below the point where they split. Example:
     * chains A,B,C and A,B,D share a top, the loop removes A and B, and the result is [C] and [D].
     * For tops X and Y that differ, both tops are removed first, giving [C] and [D] as well.
     */
    public Vector[] findPathPair(Page paramPage1, Page paramPage2) {
        boolean flag = unsetFlag;
        Vector chainA = new Vector(10);
        Vector chainB = new Vector(10);
        Page page = paramPage1;
        while (true) {
            if (page != null) {
                // Inserting at index 0 makes the chain run from the topmost ancestor down to the
                // page.
                chainA.insertElementAt(page, 0);
                page = page.getParent();
                if (flag)
                    break;
                continue;
            }
            page = paramPage2;
            break;
        }

        Page aElementsA;
        while (true) {
            if (page != null) {
                chainB.insertElementAt(page, 0);
                aElementsA = page.getParent();
                if (flag)
                    break;
                page = aElementsA;
                continue;
            }
            // Both pages must be non-null, because the first element of each chain is read.
            aElementsA = (Page) chainA.elementAt(0);
            break;
        }

        Page bElementsA = (Page) chainB.elementAt(0);
        if (!flag) {
            // When the two tops differ, each chain loses its top here; when they are the same, the
            // loop below removes them together with any further shared entries.
            if (aElementsA != bElementsA) {
                chainA.removeElementAt(0);
                chainB.removeElementAt(0);
            }
        } else {
            chainB.removeElementAt(0);
        }

        // drop the leading entries both chains share
        while (chainA.size() != 0) {
            if (chainB.size() == 0)
                break;
            aElementsA = (Page) chainA.elementAt(0);
            bElementsA = (Page) chainB.elementAt(0);
            if (aElementsA != bElementsA)
                break;
            chainA.removeElementAt(0);
            chainB.removeElementAt(0);
            if (flag)
                break;
        }
        Vector[] result = new Vector[2];
        result[0] = chainA;
        result[1] = chainB;
        return result;
    }

    /**
     * Returns the shortest path found from the first node to the second as a Vector of Integers:
     * 45 marks the start, followed by one child index from 0 to 3 for each step. An empty Vector
     * means that no path was found.
     */
    public Vector findPaths(ZoomNode paramNode1, ZoomNode paramNode2) {
        return searchPaths(paramNode1, paramNode2, new Vector(), new Hashtable(), new Vector(), 45);
    }

    /**
     * Returns the first match from any registered node. If several nodes hold the same name, the
     * one returned depends on hashtable order.
     */
    public Page findPage(String paramString) {
        Enumeration enumeration;
        if (paramString == null)
            return null;

        enumeration = nodes.elements();

        while (enumeration.hasMoreElements()) {
            ZoomNode localNode = (ZoomNode) enumeration.nextElement();
            Page page;
            page = localNode.findPage(paramString);
            if (page != null)
                return page;
        }
        return null;
    }

    /**
     * Returns false if the node fails to load or to initialise its children. A null name falls
     * back to the default name that readParameters has just set.
     */
    public boolean openDocument(String paramString) {
        readParameters();
        if (paramString == null)
            paramString = getDefaultName();
        // The current and displayed nodes are replaced before loading, so after a false return
        // they still point at the node that failed.
        ZoomNode node = new ZoomNode(viewer, this);
        setCurrentNode(node);
        setRootNode(node);
        if (!node.loadFrom(paramString))
            return false;
        if (!node.initChildren())
            return false;

        // Images are loaded only after the children are initialised, and before page 0 is fixed as
        // both root and first page.
        reloadImages();
        node.setRootPage(node.getOrCreatePage(0));
        node.setFirstPage(node.getOrCreatePage(0));

        AppletHelper.callRemote(viewer, getCurrentNode().getLinkTarget());
        return true;
    }

    // XORs the characters with a repeating five-value key
    private static String decodeString(String encoded) {
        // The counter alternates between a bounds check and the XOR of one character, so the loop
        // ends when i1 reaches the length. A one-character string starts at the XOR step. Applying
        // the same key a second time restores the input.
        char[] src = encoded.toCharArray();
        int length = src.length;
        int i1 = 0;
        int counter = length <= 1 ? 0 : 1;
        while (true) {
            if (counter != 0) {
                if (i1 >= length) {
                    return new String(src);
                }
                counter = 0;
                continue;
            }

            char tmp = src[i1];
            int l1;
            switch (i1 % 5) {
                case 0:
                    l1 = 94;
                    break;
                case 1:
                    l1 = 24;
                    break;
                case 2:
                    l1 = 82;
                    break;
                case 3:
                    l1 = 39;
                    break;
                default:
                    l1 = 34;
                    break;
            }
            src[i1] = (char) (tmp ^ l1);
            i1++;

            counter = 1;
        }
    }

    /**
     * Each parameter is optional and changes its field only when present. The background colour is
     * parsed as hexadecimal, and the zoom limit and transition type as decimal; a malformed number
     * throws NumberFormatException out of openDocument.
     */
    private void readParameters() {

        if (viewer.getParameter(decodeString("")) != null)
            setDefaultName(viewer.getParameter(decodeString("")));
        if (viewer.getParameter(decodeString("")) != null)
            setLabel(viewer.getParameter(decodeString("")));
        if (viewer.getParameter(decodeString("")) != null)
            setBackgroundColor(Integer.valueOf(viewer.getParameter(decodeString("")), 16).intValue());

        if (viewer.getParameter(decodeString("")) != null)
            setZoomLimit(Integer.valueOf(viewer.getParameter(decodeString("")), 10).intValue());

        if (viewer.getParameter(decodeString("")) != null)
            applyZoom(Integer.valueOf(viewer.getParameter(decodeString("")), 10).intValue());

        // Both images go through the update methods, so each accepted image is fetched at once and
        // validated against the renderer.
        if (viewer.getParameter(decodeString("")) != null)
            updateSmallImage(viewer.getParameter(decodeString("")));


        if (viewer.getParameter(decodeString("")) != null)
            updateLargeImage(viewer.getParameter(decodeString("")));

        if (viewer.getParameter(decodeString("")) != null)
            setPageName(viewer.getParameter(decodeString("")));

    }

    /**
     * Same rules as updateLargeImage: a repeated URL is ignored, only the two suffixes are
     * accepted, the argument must be non-null, and both images are reloaded.
     */
    public void updateSmallImage(String smallImageUrl) {
        if (this.smallImageUrl != null && this.smallImageUrl.equals(smallImageUrl))
            return;
        if (smallImageUrl.endsWith(decodeString("")) || smallImageUrl.endsWith(decodeString(""))) {
            setSmallImageUrl(smallImageUrl);
            smallPixels = null;
            reloadImages();
        }
    }

    /**
     * Renders the starting page and returns its pixels. If pageName matches a page, that page's
     * node becomes the displayed node, and the node's root page is rendered first. The named page
     * is then set as first page, rendered, activated and shown. Otherwise page 0 of the current
     * node is used on the displayed node. getCurrentPage searches every node on each call.
     */
    public int[] loadPixels() {
        int[] som;
        if (getCurrentPage() != null) {
            setRootNode(getCurrentPage().getNode());
            getRootNode().getRootPage().render();
            getRootNode().setFirstPage(getCurrentPage());
            som = getCurrentPage().render();
            getCurrentPage().activate();
            getCurrentPage().show();
        } else {
            getRootNode().setFirstPage(getFirstPage());
            som = getFirstPage().render();
            getFirstPage().activate();
            getFirstPage().show();
        }
        return som;

    }


    /**
     * Depth-first search. Each call copies the path and the visited table, so sibling branches do
     * not see each other's visits, and a node is excluded only while it is on the current path,
     * which stops cycles. outputVector_1 carries the best path so far through all calls; a null or
     * already visited node returns it unchanged.
     */
    private Vector searchPaths(ZoomNode node1, ZoomNode node2, Vector outputVector, Hashtable table1, Vector outputVector_1, int child) {
        boolean flag = unsetFlag;
        Vector v1 = (Vector) outputVector.clone();
        Hashtable table2 = (Hashtable) table1.clone();
        Vector resultPath = v1;
        if (!flag) {
            resultPath.addElement(new Integer(child));
            if (node1 != null && !table2.contains(node1)) {
                // Example: with a best path of [45,1,2], a new path [45,3] is returned. A new path
                // longer than a non-empty best returns the best, and with equal lengths the newer
                // path is kept.
                if (node1 == node2) {
                    // keep the shorter of the found path and the best one so far
                    if (v1.size() > outputVector_1.size() && outputVector_1.size() != 0)
                        return outputVector_1;
                    if (v1.size() >= outputVector_1.size())
                        outputVector_1.elements();
                    return v1;
                }

                table2.put(node1, node1);

                Vector output = outputVector_1;

                // Four child slots, 0 to 3, are tried in order; a null child ends its branch at
                // the null check above.
                for (int nodeIndex = 0; nodeIndex < 4; nodeIndex++) {
                    output = searchPaths(node1.getChildAt(nodeIndex), node2, v1, table2, output, nodeIndex);
                    if (flag) {
                        break;
                    }
                }
                return output;
            }
            resultPath = outputVector_1;
        }
        return resultPath;
    }


}

/*
 * Coordinates a set of linked image areas: loadParameters reads the applet parameters, installs a
 * new ZoomImage as both top and current image, lets it load its own parameter file and then its
 * neighbors' files, loads optional mask buffers, and returns the int buffer of the start view or
 * of the top view. Every loaded ZoomImage registers itself in the images table under its URL.
 * findView searches that table, and ZoomImage uses it to reuse neighbors that are already loaded.
 * buildZoomList and findPath answer navigation questions between two views and between two images.
 */
package enterprise.telmenix;

import enterprise.MainController;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ZoomEngine2 {

    /**
     * Set only by parseAppletParameters; loadParameters uses it when called without a URL.
     */
    private String parameterURL = null; // Parameter url
    private String regCode = "";
    /**
     * Defaults to white (0xffffff); an applet parameter replaces it, parsed as hexadecimal.
     */
    private int backColor = 0xffffff; // Applet back color
    /**
     * Defaults to 1000; an applet parameter replaces it, parsed as decimal.
     */
    private int zoomDuration = 1000; // Zoom duration

    /**
     * After loadParameters both point to the entry image, until resolveBuffer moves curImage to
     * the image that owns the start view.
     */
    private ZoomImage curImage;
    private ZoomImage topImage;

    // contain all area 
    private Hashtable images = new Hashtable(6);

    private String maskImageURL;
    private String maskAlphaURL;

    /**
     * Both stay null unless loadMasks runs in enterprise mode with the matching URL set.
     */
    private int maskImage[] = null;
    private int maskAlpha[] = null;

    private ZoomApplet applet;

    /**
     * Tag of the view to show first; getStartView resolves it through findView on every call.
     */
    private String startViewTag;

    public ZoomEngine2(ZoomApplet applet2) {
        applet = applet2;
    }

    // ***********************************************************************************************
    //                                  Get Method
    // ***********************************************************************************************
    public final int getBackColor() {
        return backColor;
    }

    public final ZoomImage getCurImage() {
        return curImage;
    }

    // return area(object) from hashtable based the given URL key
    public final ZoomImage getImage(Object url) {
        return (ZoomImage) images.get(url);
    }

    public final int[] getMaskAlpha() {
        return maskAlpha;
    }

    public final int[] getMaskImage() {
        return maskImage;
    }

    private final String getParameterURL() {
        return parameterURL;
    }

    /**
     * Repeats the search over all images on each call; returns null when no tag is configured or
     * no view carries it.
     */
    private final ZoomView getStartView() {
        return findView(startViewTag);
    }

    private final ZoomImage getTopImage() {
        return topImage;
    }
    
    public ZoomView getTopView() {
        // Creates view 0 if the top image does not have it yet; throws NullPointerException if
        // called before a top image is set.
        return topImage.createOrGetView(0); // view 0 is the top view
    }

    public final int getZoomDuration() {
        return zoomDuration;
    }

    // ***********************************************************************************************
    //                                  Set Method
    // ***********************************************************************************************
    public final void setCurImage(ZoomImage image) {
        curImage = image;
    }

    public final void setTopImage(ZoomImage image) {
        topImage = image;
    }

    private void setMaskImage(String maskImage1) {
        this.maskImageURL = maskImage1;
    }

    private void loadMasks() {
        // Cleared first so that a repeated load, or a non-enterprise applet, leaves no masks from
        // an earlier call.
        maskImage = null;
        maskAlpha = null;

        // masks are only loaded in enterprise mode
        if (!applet.isEnterprise()) {
            return;
        }

        // if maskImageURL available then converted it to abitmap !
        if (maskImageURL != null) {
            // AppletUtils.makeURL resolves the URL against the applet before the Bitmap reads it.
            maskImage = new Bitmap(AppletUtils.makeURL(applet, maskImageURL).toString()).getBuffer(applet);
        }
        if (maskAlphaURL != null) {
            maskAlpha = new Bitmap(AppletUtils.makeURL(applet, maskAlphaURL).toString()).getBuffer(applet);
        }

    }

    private void setMaskAlpha(String maskAlpha1) {
        this.maskAlphaURL = maskAlpha1;
    }

    private final void setStartView(String view) {
        startViewTag = view;
    }

    private final void setParameterURL(String Parameter) {
        parameterURL = Parameter;
    }

    private final void setBackColor(int color) {
        backColor = color;
    }

    private final void setRegCode(String code) {
        regCode = code;
    }

    private final void setZoomDuration(int zoom) {
        zoomDuration = zoom;
    }

    public void addImage(Object key, ZoomImage image) {
        images.put(key, image);
    }

    /**
     * Returns two lists, [0] for view1 and [1] for view2, each holding the view's ancestor chain
     * ordered from the root down with the leading views the two chains share removed. Both views
     * must be non-null, or elementAt(0) throws ArrayIndexOutOfBoundsException.
     */
    public Vector[] buildZoomList(ZoomView view1, ZoomView view2) {
        Vector view1Zoom = new Vector(10);
        Vector view2Zoom = new Vector(10);

        // View Hiearcihee locatin process 
        ZoomView currentView = view1;
        while (currentView != null) {
            // Inserting at index 0 while climbing parents puts the root first: C with parent B and
            // root A gives [A, B, C].
            view1Zoom.insertElementAt(currentView, 0);
            currentView = currentView.getParent();
        }
       
        currentView = view2;

        while (currentView != null) {
            view2Zoom.insertElementAt(currentView, 0);
            currentView = currentView.getParent();
        }


        // When the two roots differ, both are dropped once and the loop below compares the next
        // levels.
        if (((ZoomView) view1Zoom.elementAt(0)) != (ZoomView) view2Zoom.elementAt(0)) {
            view1Zoom.removeElementAt(0);
            view2Zoom.removeElementAt(0);
        }
       
        // Strips the shared prefix: for [A, B, C] and [A, B, D] it removes A and B, leaving [C]
        // and [D]; for the same view twice both lists end empty.
        while (view1Zoom.size() != 0 && view2Zoom.size() != 0 && (ZoomView) view1Zoom.elementAt(0) == (ZoomView) view2Zoom.elementAt(0)) {
            view1Zoom.removeElementAt(0);
            view2Zoom.removeElementAt(0);

        }

        Vector[] zoomList = new Vector[2];
        zoomList[0] = view1Zoom;
        zoomList[1] = view2Zoom;

        return zoomList;

    }

    /**
     * Starts with an empty path and an empty visited set; 45 fills the previous-arrow slot of the
     * first step, so a result has one more element than arrow moves.
     */
    public Vector findPath(ZoomImage startImage, ZoomImage endImage) {

        Vector way = new Vector();
        Vector shortWay = new Vector();

        return findPath(startImage, endImage, way, new Hashtable(), shortWay, 45);
    }

    /**
     * Returns the first match met while enumerating the images table; Hashtable order is
     * unspecified, so when tags repeat across images the winner is not fixed.
     */
    public ZoomView findView(String vname) {

        if (vname == null) {
            return null;
        }

        ZoomImage image;

        for (Enumeration e = images.elements(); e.hasMoreElements();) {
            image = ((ZoomImage) e.nextElement());
            ZoomView view = image.findView(vname);

            if (view != null) {
                return view;
            }
        }

        return null;
    }

    public int[] loadParameters() {
        return loadParameters(null);
    }

    /**
     * Order matters: applet parameters come first because they supply the fallback URL, the mask
     * URLs and the start view tag, and masks and the start buffer are resolved only after all
     * linked images are in the images table.
     */
    public int[] loadParameters(String url) {


        // Parsing the applet Parametrs
        parseAppletParameters();
        // fall back to the parameter URL from the applet parameters
        if (url == null) {
            url = getParameterURL();
        }

        ZoomImage entry = new ZoomImage(applet, this);
        setTopImage(entry);
        setCurImage(entry);

        // loadparamaters based on each of area
        entry.loadParameters(url);
        // Neighbors already registered under their URL are reused, so a ring of images that link
        // back to each other is loaded once.
        entry.loadNeighborParameters();
        loadMasks();
        
        // Top area is default(starview) 
        entry.setTopView(entry.createOrGetView(0));
        entry.setCurrentView(entry.createOrGetView(0));


        return resolveBuffer();
    }

    /**
     * Each block reads one applet parameter whose name comes from unscramble and, when present,
     * stores it through the matching setter; absent parameters keep the field defaults. A
     * malformed color or duration makes Integer.valueOf throw NumberFormatException out of
     * loadParameters.
     */
    private void parseAppletParameters() {

        if (applet.getParameter(unscramble("")) != null) {
            System.out.println(unscramble("") + applet.getParameter(unscramble("")));
            // The stored URL joins MainController.defaultSubDir, MainController.defaultName and
            // the parameter value.
            setParameterURL(MainController.defaultSubDir +"" + MainController.defaultName +"" + applet.getParameter(unscramble("")));
            
        }
        if (applet.getParameter(unscramble("")) != null) {
            System.out.println(unscramble(""));
            setRegCode(applet.getParameter(unscramble("")));
        }
        if (applet.getParameter(unscramble("")) != null) {
            // Base 16: a value of ff0000 gives 16711680.
            setBackColor(Integer.valueOf(applet.getParameter(unscramble("")), 16).intValue());
            System.out.println(unscramble("") + (Integer.valueOf(applet.getParameter(unscramble("")), 16).intValue()));
        }
        if (applet.getParameter(unscramble("")) != null) {
            setZoomDuration(Integer.valueOf(applet.getParameter(unscramble("")), 10).intValue());
        }
        if (applet.getParameter(unscramble("")) != null) {
            setMaskImage(applet.getParameter(unscramble("")));
            System.out.println(unscramble("") + applet.getParameter(unscramble("")));
        }
        if (applet.getParameter(unscramble("")) != null) {
            setMaskAlpha(applet.getParameter(unscramble("")));
        }
        if (applet.getParameter(unscramble("")) != null) {
            setStartView(applet.getParameter(unscramble("")));
        }
    }

    // ********************************************************************************************
    // *                   		resolveBuffer
    // ********************************************************************************************
    private int[] resolveBuffer() {

        ZoomView startView = null;

        // Check for a configured start view
        if (getStartView() != null) {
            
            // set Current image for applet starting
            setCurImage(getStartView().getZoomImage());

            // The owning image's top view buffer is requested before its current view is set; the
            // returned array is not kept.
            getCurImage().getTopView().getBuffer();
            getCurImage().setCurrentView(getStartView());

            // return buffer to main
            startView = getStartView();
            
            return startView.getBuffer();
        }
        
        // If no start view defined, return top view buffer
        return getTopView().getBuffer();
    }

    // ********************************************************************************************
    // *                   		 Path finding
    // ********************************************************************************************
    private Vector findPath(ZoomImage startImage, ZoomImage endImage, Vector way, Hashtable wayHash, Vector shortWay, int previousArrow) {
        // copy so each branch keeps its own path
        way = (Vector) way.clone();
        // The visited table is copied too, so an image is excluded only on the current branch and
        // other branches may still pass through it.
        wayHash = (Hashtable) wayHash.clone();

        // The arrow is added before the checks below, so a path that reaches endImage ends with
        // the arrow that led into it.
        way.addElement(new Integer(previousArrow)); // adding the stopped link 

        // contains tests values, which here are the same objects as the keys because each image is
        // stored as both.
        if ((startImage == null) || wayHash.contains(startImage)) {
            // Dead end or already visited
            return shortWay;
        }
        // The shorter of way and shortWay wins, an empty shortWay meaning no path yet. Example:
        // the start's arrow-2 neighbor is endImage, so way is [45, 2], shortWay is empty and [45,
        // 2] is returned; on equal length the new way is returned.
        if (startImage == endImage) {

            if ((way.size() > shortWay.size()) && shortWay.size() != 0) {
                return shortWay;
            }

            if (way.size() < shortWay.size()) {
                return way;
            }

            shortWay.elements();

            return way;
        }

        wayHash.put(startImage, startImage); // adding the stopped link to the hashtable list

        // Arrows 0 to 3 are tried in order; each call gets the best path so far and returns it or
        // a shorter one.
        for (int i = 0; i < 4; i++) {
            shortWay = findPath(startImage.getNeighborImage(i), endImage, way, wayHash, shortWay, i);
        }

        return shortWay;
    }
	
	
	// Decodes an XOR-obfuscated string constant
	private static String unscramble (String x)
	    {
	    // XORs each character with one of five values chosen by its index modulo 5, so indexes 0
	    // and 5 use the same value; applying it twice returns the input.
	    char red[] = x.toCharArray ();
	    int grn = red.length;
	    for (int blu = 0; blu < grn; blu++)
		{
		red[blu] ^=
		    (blu % 5 == 0) ? 65 :
		    (blu % 5 == 1) ? 37 :
		    (blu % 5 == 2) ? 20 :
		    (blu % 5 == 3) ? 118 :
		    118;
		}
	    return new String (red);
	}
}

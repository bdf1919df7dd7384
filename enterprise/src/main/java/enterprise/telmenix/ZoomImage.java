/*
 * Holds one image area: a table of ZoomView objects keyed by integer level, links to up to four
 * neighboring areas, and the settings and triangle polygons for the navigation arrows.
 * loadParameters reads the area's parameter text, first header settings and then one section per
 * view, each created or fetched by level and attached to its parent. It then registers the area
 * with the engine under its URL and parses view 0's data for the MainController edition.
 * loadNeighborParameters then creates neighbor areas, or reuses them through that registry, and
 * recurses into them.
 */
package enterprise.telmenix;

import enterprise.MainController;
import java.awt.Color;
import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ZoomImage {

    private ZoomApplet applet;
    private ZoomEngine2 engine;

    private ZoomView topView;

    /**
     * Keyed by Integer view index; each index keeps one ZoomView once created.
     */
    private Hashtable views = new Hashtable(20);

    private String zoomingScript = null;

    /**
     * Indexed by arrow: 0 up, 1 left, 2 right, 3 down, the same order createArrowPolygons uses.
     */
    private String[] neighborURLs = new String[4];
    /**
     * Filled by loadNeighborParams; null where no neighbor URL was given or nothing has been
     * loaded yet.
     */
    private ZoomImage[] neighborImages = new ZoomImage[4];
    /**
     * Built lazily; every entry stays null when arrowSize is 0.
     */
    private Polygon[] arrowPolygons; // up - left - right - down

    private int arrowThinColor = Constants.COLOR_YELLOW;
    /**
     * Color.red has a blue component of 0, so the default is 0 until a header line sets it.
     */
    private int arrowFatColor = Color.red.getBlue();

    private int arrowStyle = 2;
    /**
     * setArrowSize keeps this within 0..3.
     */
    private int arrowSize = 2;

    private int zoomMode = 0;

    private String onInitScript = null;

    /**
     * -1 means no arrow is selected.
     */
    private int selectedArrow = -1;

    /**
     * Creating view 0 makes it current; the engine sets it again after loading, and selectedView
     * changes only through setSelectedView.
     */
    private ZoomView currentView;
    private ZoomView selectedView;


    /**
     * Guards parseViewData so view data is parsed once per image.
     */
    private boolean viewDataParsed = false;


    public ZoomImage(ZoomApplet applet2, ZoomEngine2 engine2) {
        applet = applet2;
        engine = engine2;
    }

    public final ZoomView getTopView() {
        return topView;
    }

    private final String getZoomingScript() {
        return zoomingScript;
    }

    public final String getNeighborURL(int arrow) {
        // 0 = up
        return neighborURLs[arrow];
    }

    public final ZoomImage getNeighborImage(int arrow) {
        // 0 = up
        return neighborImages[arrow];
    }

    public final int getArrowThinColor() {
        return arrowThinColor;
    }

    public final int getArrowFatColor() {
        return arrowFatColor;
    }

    /**
     * Builds the polygons on first use; returns null for every arrow when arrowSize is 0 and
     * throws ArrayIndexOutOfBoundsException outside 0..3.
     */
    public final Polygon getArrowPolygon(int arrow) {
        if (arrowPolygons == null)
            createArrowPolygons();

        return arrowPolygons[arrow];
    }

    public final int getArrowSize() {
        return arrowSize;
    }

    public final int getZoomMode() {
        return zoomMode;
    }

    public final int getArrowStyle() {
        return arrowStyle;
    }

    public final String getOnInitScript() {
        return onInitScript;
    }

    public final ZoomView getSelectedView() {
        return selectedView;
    }

    public final ZoomView getCurrentView() {
        return currentView;
    }

    public final int getSelectedArrow() {
        // 0 = up
        return selectedArrow;
    }

    /**
     * Enumerates only the neighbors that exist, in arrow order 0 to 3.
     */
    private Enumeration getArrowLinks() {
        Vector arrows = new Vector(4);
        for (int i = 0; i < 4; i++) {
            if (neighborImages[i] != null) {
                arrows.addElement(neighborImages[i]);
            }
        }

        return arrows.elements();
    }

    public final void setCurrentView(ZoomView view) {
        currentView = view;
    }

    public final void setSelectedArrow(int arrow) {
        // 0 = up
        selectedArrow = arrow;
    }

    public final void setTopView(ZoomView view) {
        topView = view;
    }

    private final void setZoomingScript(String zomingScript) {
        this.zoomingScript = zomingScript;
    }

    /**
     * Also forwards the mode to the applet's zoom engine, which must therefore exist while
     * parameters load.
     */
    private final void setZoomMode(int zoomMode) {
        this.zoomMode = zoomMode;
        applet.getZoomEngine().setZoomMode(zoomMode);
    }

    private final void setNeighborImage(ZoomImage image, int arrow) {
        // 0 = up
        neighborImages[arrow] = image;
    }

    private final void setNeighborURL(String URL, int arrow) {
        // 0 = up
        neighborURLs[arrow] = URL;
    }

    /**
     * Parses hexadecimal, so ffff00 gives 16776960; a malformed value throws
     * NumberFormatException, which loadParams does not catch.
     */
    private final void setArrowThinColor(String thinColor) {
        arrowThinColor = Integer.parseInt(thinColor, 16);
    }

    private final void setArrowFatColor(String fatColor) {
        arrowFatColor = Integer.parseInt(fatColor, 16);
    }

    /**
     * Clamps 5 to 3 and -1 to 0, then rebuilds the polygons at once, so the applet's renderer must
     * exist while parameters load.
     */
    private final void setArrowSize(int arrowSize) {
        if (arrowSize > 3)
            arrowSize = 3;
        if (arrowSize < 0)
            arrowSize = 0;

        this.arrowSize = arrowSize;
        createArrowPolygons();
    }

    private final void setArrowStyle(int arrowStyle) {
        this.arrowStyle = arrowStyle;
    }

    private final void setOnInitScript(String initScript) {
        onInitScript = initScript;

    }

    public final void setSelectedView(ZoomView view) {
        selectedView = view;
    }

    // ********************************************************************************************
    // *                  Returns the view with the given index, creating it if needed
    // ********************************************************************************************
    public ZoomView createOrGetView(int viewindex) {

        // Creating on demand lets a child section create its parent's view by index before the
        // parent's own section is read; the same object is then filled in later.
        Integer key = new Integer(viewindex);

        // key is contain in the viewindex so return the ZoomVIew
        if (views.containsKey(key)) {
            return (ZoomView) views.get(key);
        }

        // Creating the ZoomView and associated with the viewindex
        ZoomView view = new ZoomView(applet, this);
        views.put(key, view);

        // view 0 is the top view and starts as the current view
        if (viewindex == 0) {
            currentView = view;
        }

        return view;
    }

    // ********************************************************************************************
    // *                      Return ZoomView with the given tag
    // ********************************************************************************************
    public ZoomView findView(String targetId) {
        // Linear search by tag that skips untagged views; with repeated tags any of them may be
        // returned, since Hashtable order is unspecified.
        if(targetId==null){return null;}

        Enumeration all_views = views.elements();

        while (all_views.hasMoreElements()) {
            ZoomView view = (ZoomView) all_views.nextElement();


            // for each ZoomView
            if ((view.getTag() != null) && view.getTag().equals(targetId)) {
                return view;
            }
        }

        return null;
    }

    public void loadParameters(String url) {
        // The result of loadParams is not checked, so the image is registered and view 0 is parsed
        // even when the file could not be read.
        this.loadParams(url);
        // Registering before loadNeighborParameters runs lets a neighbor that links back find this
        // image in the engine instead of loading it again.
        engine.addImage(url, this);
        parseViewData();
        
        // Neighbors are only available in enterprise mode
        if (!applet.isEnterprise()) {
            // With the URLs cleared, loadNeighborParams has nothing to load outside enterprise
            // mode.
            for (int i = 0; i<4; i++) {
                this.setNeighborURL(null, i);
            }
        }
        
        addDemoViews();
    }

    
    public void loadNeighborParameters() {
        // 0 = up
        this.loadNeighborParams();
    }
        
    public void addDemoViews() {
        
    }
    
    /**
     * Each arrow is an isosceles triangle whose tip sits OFFSET pixels inside the middle of one
     * edge, with half-width and depth outlineDelta = 3 * arrowSize + 1. Example: arrowSize 2 and a
     * width of 400 give outlineDelta 7 and an up arrow at (200,5), (207,12), (193,12).
     */
    private void createArrowPolygons() {
        // Allocated before the size check, so with arrowSize 0 getArrowPolygon finds a non-null
        // array of nulls and does not rebuild it.
        arrowPolygons = new Polygon[4];

        if (getArrowSize() == 0) {
            return;
        }
        ZoomRenderer g = applet.getGfx();
        int vMax = g.getWidth();
        int hMax = g.getHeight();

        int outlineDelta = 3 * getArrowSize() + 1;
        int OFFSET = 5;

        int[] x = new int[3];
        int[] y = new int[3];

        // ********************************************************************************************
        // *                                  Generating UP arrow
        // ********************************************************************************************

        // Up arrow --------------------------------------------------------------------------------------------
        int offsetX = 0;
        int offsetY = 0;

        x[0] = vMax / 2 + offsetX;
        y[0] = OFFSET; //default 5 
        x[1] = x[0] + outlineDelta;
        y[1] = y[0] + outlineDelta;
        x[2] = x[0] - outlineDelta;
        y[2] = y[0] + outlineDelta;

        arrowPolygons[0] = new Polygon(x, y, 3);

        // Down arrow -----------------------------------------------------------------------------------------------
        x[0] = vMax / 2 + offsetX;
        // hMax - 1 is the last row, so the down tip sits OFFSET rows above the bottom edge with
        // its base above the tip.
        y[0] = hMax - 1 - OFFSET;
        x[1] = x[0] + outlineDelta;
        y[1] = y[0] - outlineDelta;
        x[2] = x[0] - outlineDelta;
        y[2] = y[0] - outlineDelta;

        arrowPolygons[3] = new Polygon(x, y, 3);

        // Left arrow ---------------------------------------------------------------------------------------------------
        x[0] = OFFSET;
        y[0] = hMax / 2 + offsetY;
        x[1] = x[0] + outlineDelta;
        y[1] = y[0] - outlineDelta;
        x[2] = x[0] + outlineDelta;
        y[2] = y[0] + outlineDelta;

        arrowPolygons[1] = new Polygon(x, y, 3);

        // Right arrow -------------------------------------------------------------------------------------------------
        x[0] = vMax - 1 - OFFSET;
        y[0] = hMax / 2 + offsetY;
        x[1] = x[0] - outlineDelta;
        y[1] = y[0] - outlineDelta;
        x[2] = x[0] - outlineDelta;
        y[2] = y[0] + outlineDelta;

        arrowPolygons[2] = new Polygon(x, y, 3);

    }
    
    /**
     * The number passed to parseData depends on the MainController edition, the demo flag and
     * dirty3. In enterprise non-demo mode the boolean parseData returns decides
     * applet.enterpriseMode, and demo editions set it directly. Standard non-demo and core leave
     * it unchanged.
     */
    private void parseViewData() {
	    boolean tmp = false;
            if (viewDataParsed) {
		return;
            }

            viewDataParsed = true;

            ZoomView top = this.createOrGetView(0);
            
		
            if (MainController.isEnterprise()) {

                    if (MainController.isDemo()) {
                            top.parseData(17);
                            applet.enterpriseMode = true;
                    } else {
			if (MainController.dirty3) {
				tmp = top.parseData(29);
			} else {
				tmp = top.parseData(13);
			}
                        
                        applet.enterpriseMode = tmp;
                    }
            } else if (MainController.isStandard()) {
                    if (MainController.isDemo()) {
                            top.parseData(17);
                            applet.enterpriseMode = false;
                    } else {
                            top.parseData(19);
                    }
            } else {
                    // Core
                    top.parseData(23);
            }
		    
	}
    
    // ********************************************************************************************
    // *                      Parsing the Parameter
        // return false if the parameter file could not be read
        // return true otherwise
    // ********************************************************************************************
    private boolean loadParams(String url) {

        // Reads in two phases: header lines of key and value until a line starting with the
        // section marker, then one section per view. Returns false only on IOException; number and
        // substring errors propagate to the caller.
        URLConnection cx = null;
        BufferedReader in = null;

        try {

            // Open connection for the url parameter
            cx = AppletUtils.makeURL(applet, url).openConnection();

            // the the file content from the given urls
            in = new BufferedReader(new InputStreamReader(cx.getInputStream()));


            // Each line is read after a mark, so when the marker line is found, reset() rewinds to
            // its start for the second phase.
            in.mark(128);
            String on = in.readLine();

            while (on != null) {
                if (on.startsWith(unscramble(""))) {
                    // Reset the in buffer to previous marked position
                    in.reset();
                    break;
                }
                // pos is one past the first delimiter; since indexOf gives -1 when the delimiter
                // is absent, pos > 0 exactly when the line has one, and value runs to the next
                // delimiter.
                int pos = on.indexOf("");
                pos++;

                if (pos > 0) {
                    String value = on.substring(pos, on.indexOf("", pos));

                    // Keys are matched anywhere in the line in this order, so the first key in the
                    // chain wins for a line holding several.
                    if (on.indexOf(unscramble("")) >= 0) {
                        this.setZoomingScript(value);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setNeighborURL(value, 1);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setNeighborURL(value, 2);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setNeighborURL(value, 0);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setNeighborURL(value, 3);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setArrowThinColor(value);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setArrowFatColor(value);
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setArrowStyle(Integer.parseInt(value, 10));
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setArrowSize(Integer.parseInt(value, 10));
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setZoomMode(Integer.parseInt(value));
                    } else if (on.indexOf(unscramble("")) >= 0) {
                        this.setOnInitScript(value);
                    }
                }

                in.mark(128);
                on = in.readLine();
            }

            in.mark(128);

            // After reset() this returns the marker line again, which opens the first view
            // section; if the header had no marker, on is null and no views are read.
            on = in.readLine();

            while (on != null) {
                // The level is parsed from the characters between index 4 and the delimiter, and
                // markerID is everything before the delimiter; with the delimiter at index 6,
                // characters 4 and 5 hold the level, for example 12.
                int MarkeripID = on.indexOf("");
                int BulunduguLevel = Integer.parseInt(on.substring(4, MarkeripID), 10);
                String markerID = on.substring(0, MarkeripID);

                ZoomView view = this.createOrGetView(BulunduguLevel);

                view.parseParameters(in, on, markerID, MarkeripID, this);

                // A parent id of -1 marks a root view; otherwise the parent is created or fetched
                // by index and the two are linked both ways.
                int parentViewName = view.getParentId();
                if (parentViewName != -1) {

                    // sub area olusturacak 
                    ZoomView parentView = createOrGetView(parentViewName);
                    parentView.addChild(view);
                    view.setParent(parentView);
                }

                on = in.readLine();
                
                // skip lines until the next view starts
                while((on != null) && !(on.startsWith(unscramble("")))) {
    			on = in.readLine();
                }
            }

            return true;

        } catch (IOException e) {

            // The message includes the URL; the finally block still closes the reader, and false
            // is returned.
            System.out.println(unscramble("") + url + "");
            
        } finally {
            try { if (in != null) in.close(); } catch (IOException e) { }
        }

        return false;
    }

    // ********************************************************************************************
    // *                      Parsing the Parameter
    // ********************************************************************************************
    private void parseParameters(BufferedReader _in, String firstLine) {

        // Applies header settings from firstLine until a line starting with the marker. It handles
        // fewer keys than loadParams, leaving out both arrow colors and the zoom mode, and tests
        // arrow size before arrow style.
        String on = firstLine;
        
		while ((on != null) && !on.startsWith(unscramble(""))) {

                    int pos = on.indexOf("");
                    pos++;

                    if (pos > 0) {

                        String value = on.substring(pos, on.indexOf("", pos));

                        if (on.indexOf(unscramble("")) >= 0) {
                                this.setZoomingScript(value);
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setNeighborURL(value, 1);
                        } else if(on.indexOf(unscramble("")) >= 0) {
                                this.setNeighborURL(value, 2);  
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setNeighborURL(value, 0);
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setNeighborURL(value, 3);
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setArrowSize(Integer.parseInt(value, 10));
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setArrowStyle(Integer.parseInt(value, 10));
                        } else if (on.indexOf(unscramble("")) >= 0) {
                                this.setOnInitScript(value);
                        }
                    }

                    try {
                            on = _in.readLine();
                    } catch (Exception e) {}
		} 
                
    }

    /**
     * For each arrow with a URL but no linked image, reuses the image the engine holds for that
     * URL or builds a new one. A new image loads and registers itself and loads its own neighbors
     * before view 0 becomes its top and current view; only then is it linked here.
     */
    private void loadNeighborParams() {
        for (int i = 0; i < 4; i++) {
            // Skipping arrows that already have an image lets this run again without reloading
            // them.
            if ((getNeighborURL(i) != null) && (getNeighborImage(i) == null)) {
                ZoomImage neighborImage = engine.getImage(getNeighborURL(i));

                if (neighborImage == null) {
                    neighborImage = new ZoomImage(applet, engine);
                    neighborImage.loadParameters(getNeighborURL(i));
                    neighborImage.loadNeighborParameters();

                    neighborImage.setTopView(neighborImage.createOrGetView(0));
                    neighborImage.setCurrentView(neighborImage.createOrGetView(0));

                }
                setNeighborImage(neighborImage, i);

                System.out.println();
            }
        }
    }

    // Decodes an XOR-obfuscated string constant
    private static String unscramble (String x)
    {
	// Same scheme as the engine's decoder but with its own five values chosen by index modulo 5;
	// XORing twice with the same value gives the input back.
	char red[] = x.toCharArray ();
	int grn = red.length;
	for (int blu = 0; blu < grn; blu++)
	    {
	    red[blu] ^=
		(blu % 5 == 0) ? 82 :
		(blu % 5 == 1) ? 70 :
		(blu % 5 == 2) ? 77 :
		(blu % 5 == 3) ? 62 :
		103;
	    }
	return new String (red);
	}

}

package enterprise.telmenix;

import java.awt.Dimension;
import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Simple ZoomView class to hold a hierarchy of views.
 *
 */
public class ZoomView
{
    // public data members
    /** 
     * coordinates of the first corner of rotated rectangle 
     */
    public float x0, y0;

    /** 
     * coordinates of the second corner of rotated rectangle 
     */
    public float x1, y1;

    /** 
     * coordinates of the third corner of rotated rectangle 
     */
    public float x2, y2;

    /** 
     * coordinates of the forth corner of rotated rectangle 
     */
    public float x3, y3;

    /** 
     * a URL that will be opened in this view 
     */
    private String url;

    /** 
     * a tag of the view 
     */
    private String tag;

    // private data members
    /** 
     * a pointer to the parent ZoomImage object 
     */
    private ZoomImage zoomImage;

    /** 
     * a pointer to the parent applet object 
     */
    private ZoomApplet context;

    /** 
     * a pointer to the parent ZoomView object 
     */
    private ZoomView parent;

    /** 
     * a container where all children ZoomView objects (e.g., polygons) are held 
     */
    private Vector children;

    /**
     * specifies id of the parent ZoomView 
     */
    private int parentId;

    /** 
     * the bitmap holding the image data 
     */
    private Bitmap bitmap;

    /**
     * data string readed from IHTML
     */
    private String data;

    /** 
     * coordinates of the first corner of rotated rectangle 
     */
    private float x;
    private float y;

    /** 
     * size of the rectangle
     */
    private float width;
    private float height;

    /** 
     * angle of rotation of the rectangle
     */
    private double angle;

    /**
     * frame target
     */
    private String target;

    /**
     * status text
     */
    private String statusText;

    /**
     * onMouseOver script
     */
    private String onMouseOverScript;

    /**
     * onMouseClick script
     */
    private String onMouseClickScript;

    /**
     * fat color
     */
    private int fatColor = Constants.COLOR_BLUE;

    /**
     * thin color
     */
    private int thinColor = Constants.COLOR_RED;

    /**
     * fat color initialized flag
     */
    private boolean fatColorInitialized = false;

    /**
     * thin color initialized flag
     */
    private boolean thinColorInitialized = false;

    /**
     * fat enabled flag
     */
    private boolean fatEnabled = true;

    /**
     * fat enabled initialized flag
     */
    private boolean fatEnabledInitialized = false;

    /**
     * thin enabled flag
     */
    private boolean thinEnabled = true;

    /**
     * thin enabled initialized flag
     */
    private boolean thinEnabledInitialized = false;

    /**
     * Constructor. Method sets a pointer to the applet.
     *
     * @param applet a pointer to the parent applet
     * @param zoomImage a pointer to the ZoomImage object
     */
    public ZoomView(ZoomApplet applet, ZoomImage zoomImage) 
    {
        this.parent = null;
        this.children = new Vector(10);
        this.parentId = -1;

        this.context = applet;
        this.zoomImage = zoomImage;
    }

    // --------------- the following block of methods is for reading data -----------------

    public final ZoomImage getZoomImage() 
        { return zoomImage; }
    public final String getTag()
        { return tag; }
    public final float getX()
        { return x; }
    public final float getY()
        { return y; }
    public final float getWidth()
        { return width; }
    public final float getHeight()
        { return height; }
    public final double getAngle()
        { return angle; }

    /** 
     * method gets and returns parent ZoomView object 
     * @return returns a pointer to the parent ZoomView object 
     */
    public final ZoomView getParent()   
       { return parent; }

    /**
     * method returns id of the parent ZoomView objec
     * @return returns the id of the parent ZoomView object
     */
    public final int getParentId()
        { return parentId; }

    /**
     * method gets and returns the container where all children ZoomView 
     * objects (i.e. polygons) are held
     * @return vector with children (polygons) of this ZoomView object
     */
    public final Vector getChildren() 
    { 
        return children; 
    }

    /**
     * method returns fat color, asking parents if it is not initialized
     * @return fat color
     */
    public int getFatColor()
    { 
        // because it called recursively
        if (!fatColorInitialized && parent != null)
        {
            ZoomView current;
            for (current = this; !current.isFatColorInitialized() 
                    && current.getParent() != null; current = current.getParent());
            return current.getFatColor();
        }
        else
            return fatColor; 
    }

    /**
     * method returns thin color, asking parents if it is not initialized
     * @return thin color
     */
    public int getThinColor()
    { 
        // because it called recursively
        if (!thinColorInitialized && parent != null)
        {
            ZoomView current;
            for (current = this; !current.isThinColorInitialized() 
                    && current.getParent() != null; current = current.getParent());
            return current.getThinColor();
        }
        else
            return thinColor; 
    }

    /**
     * method returns fat enabled flag, asking parents if it is not initialized
     * @return fat enabled flag
     */
    public boolean getFatEnabled()
    { 
        // because it called recursively
        if (!fatEnabledInitialized && parent != null)
        {
            ZoomView current;
            for (current = this; !current.isFatEnabledInitialized() 
                    && current.getParent() != null; current = current.getParent());
            return current.getFatEnabled();
        }
        else
            return fatEnabled; 
    }

    /**
     * method returns thin enabled flag asking parents if it is not initialized
     * @return thin enabled flag
     */
    public boolean getThinEnabled()
    { 
        // because it called recursively
        if (!thinEnabledInitialized && parent != null)
        {
            ZoomView current;
            for (current = this; !current.isThinEnabledInitialized() 
                    && current.getParent() != null; current = current.getParent());
            return current.getThinEnabled();
        }
        else
            return thinEnabled; 
    }

    /** 
     * method returns the image data (rasters) of the bitmap.
     *
     * @return the rasters for this image.
     */

    public int[] getBuffer()
    {
        return bitmap.getBuffer(context);
    }

    /**
     * method returns true if image data are cached
     * @return true if image data are cached
     */
    public final boolean isCached()
    {
        return (bitmap != null && bitmap.getCache() != null);
    }

    /** 
     * method returns the filename of the bitmap of this image view
     * @return returns the filename of the bitmap of this image view
     */
    private final String getFilename()   
    { 
        return bitmap.getFilename();
    }

    /**
     * method returns OnMouseOver script
     * @return OnMouseOver script
     */
    private final String getOnMouseOverScript()
    {
        return onMouseOverScript;
    }

    /**
     * method returns OnMouseClick script
     * @return OnMouseClick script
     */
    private final String getOnMouseClickScript()
    {
        return onMouseClickScript;
    }

    /**
     * method returns status text
     * @return status text
     */
    private final String getStatusText()
    {
        return statusText;
    }

    /**
     * method return frame target for URL
     * @return frame target for URL
     */
    private final String getTarget()
    {
        return target;
    }

    /** 
     * method returns an URL of the hypertext document that should be opened
     * when this image view is clicked.
     *
     * If the result is ``null'', then nothing is clicked.
     *
     * @return returns an URL of the hypertext document that should be opened
     * when this image view is clicked or ``null''
     */
    public final String getURL()
    { 
        return url; 
    }

    /**
     * method returns true if fat color is initialized
     * @return true if fat color is initialized
     */
    private final boolean isFatColorInitialized()
    {
        return fatColorInitialized;
    }

    /**
     * method returns true if fat enabled flag is initialized
     * @return true if fat enabled flag is initialized
     */
    private final boolean isFatEnabledInitialized()
    {
        return fatEnabledInitialized;
    }

    /**
     * method returns true if thin color is initialized
     * @return true if thin color is initialized
     */
    private final boolean isThinColorInitialized()
    {
        return thinColorInitialized;
    }

    /**
     * method returns true if thin enabled flag is initialized
     * @return true if thin enabled flag is initialized
     */
    private final boolean isThinEnabledInitialized()
    {
        return thinEnabledInitialized;
    }

    // --------------- the following block of methods is for writing data -----------------

    /**
     * method sets a URL of this image view
     * @param value a string holding an URL of this image view
     */
    public final void setURL(String value)
    { 
        this.url = value; 
    }

    /** 
     * method sets a pointer to the parent ZoomView object. 
     * Parent should be ZoomView object.
     * @param parent a pointer to the parent ZoomView object 
     */
    public void setParent(ZoomView parent)
    { 
        this.parent = parent; 
    }

    /**
     * method sets data, readed from IHTML
     * @param value - a data string, readed from IHTML
     */
    private final void setData(String value)
        { this.data = value; };

    /**
     * method sets bitmap filename
     * @param value - a string cantaining URL of the bitmap
     */
    private final void setFilename(String value)
    {
        Dimension dimension = new Dimension(context.getGfx().getWidth(), context.getGfx().getHeight());
        this.bitmap = new Bitmap(value, dimension);
    }

    /**
     * method sets tag of ZoomView object
     * @param value - a string containing a tag
     */
    private final void setTag(String value)
        { this.tag = value; }

    /**
     * method sets frame target to open URL in
     * @param value string containing frame target
     */
    private final void setTarget(String value)
        { this.target = value; }

    /**
     * method sets status text to display
     * @param value string contaning status text
     */
    private final void setStatusText(String value)
        { this.statusText = value; }

    /**
     * method sets onMouseOver script to perform
     * @param value string containing onMouseOver script
     */
    private final void setOnMouseOverScript(String value)
        { this.onMouseOverScript = value; }

    /**
     * method sets onMouseClick script to perform
     * @param value string containing onMouseClick script
     */
    private final void setOnMouseClickScript(String value)
        { this.onMouseClickScript = value; }

    /**
     * method sets fat color
     * @param value string containing fat color in hexadecimal notation
     */
    private void setFatColor(String value)
    { 
        this.fatColor = Integer.parseInt(value, 16); 
        this.fatColorInitialized = true;
    }

    /**
     * method sets thin color
     * @param value string containing thin color in hexadecimal notation
     */
    public void setThinColor(String value)
    { 
        this.thinColor = Integer.parseInt(value, 16); 
        this.thinColorInitialized = true;
    }

    /**
     * method sets fat enabled flag
     * @param value flag indicating if fat clicking is enabled
     */
    public void setFatEnabled(boolean value)
    { 
        this.fatEnabled = value; 
        this.fatEnabledInitialized = true;
    }

    /**
     * method sets thin enabled flag
     * @param value flag indicating if thin clicking is enabled
     */
    public void setThinEnabled(boolean value)
    { 
        this.thinEnabled = value; 
        this.thinEnabledInitialized = true;
    }

    /**
     * method sets id of the parent ZoomView object
     * @param value an id of the parent ZoomView object
     */
    private void setParentId(int value)
        { this.parentId = value; }

    /**
     * method links the root view of the applet as the first child of this
     * ZoomView object and of all its children
     */
    public void addDemoView(ZoomView demoView)
    {
        Vector children = getChildren();

        // let all ZoomView children of this object link the root view too
        for (int i = 0; i < children.size(); i++)
        {
            // get child object
            ZoomView childZoomView = (ZoomView)children.elementAt(i);
            childZoomView.addDemoView(childZoomView);
        }

        // link the root view as the first child of this object
        insertChildFirst(context.rootView);
    }

    public void onMouseOver()
    {
    }

    public void onMouseClick()
    {
    }

    /** 
     * this method fills data fields from IHTML-stream
     * @param reader - a BufferedReader, marked with readAheadLimit = 128
     * @param readedString - the line already read from the reader
     * @param prefix - a substring, must be in the beginning of each IHTML-line
     * @param prefixLength - the length of the prefix
     * @param zoomImage - the current ZoomImage object
     */
    public void parseParameters(BufferedReader reader, String readedString, String prefix, 
        int prefixLength, ZoomImage zoomImage) throws IOException
    {       
        String name;
        String value;
        int found;

        // read all the pairs ZoomView variables from IHTML
        // if we meet incorrect data, then we stop reading and reset stream
        while (readedString != null)
        {
            if (!readedString.startsWith(prefix))
            {
                reader.reset();
                break;
            }

            // parse current string and store appropriate key and its value
            found = readedString.indexOf("") + 1;
            name = readedString.substring(prefixLength + 1, found - 2);
            value = readedString.substring(found, readedString.indexOf("", found));


            if (name.equals(ZoomView.zkmToString("")))
            {
                setFilename(AppletUtils.makeURL(this.context, value).toString());
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setTag(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setData(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setParentId(Integer.parseInt(value));
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setURL(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setTarget(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setStatusText(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setOnMouseOverScript(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setOnMouseClickScript(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setFatColor(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setThinColor(value);
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setFatEnabled((Integer.parseInt(value) == 1));
            }
            else if (name.equals(ZoomView.zkmToString("")))
            {
                setThinEnabled((Integer.parseInt(value) == 1));
            }

            // read the new string
            reader.mark(128);
            readedString = reader.readLine();
        }
    }

    /**
     * method prefetches image
     */
    public void prefetchBitmap()
    {
        bitmap.prefetch(context);
    }

    /**
     * method adds a child ZoomView object to the parent ZoomView object
     * @param zoomView points to the ZoomView object being adopted to be a child 
     * of the parent ZoomView object
     */
    public void addChild(ZoomView zoomView)
    {
        // add a pointer to the child polygon to a vector of all child polygons 
        // if child polygon differs from the parent
        if (zoomView != this)
            children.addElement(zoomView);
    }

    /**
     * method adds a child ZoomView object to the parent ZoomView object in the 
     * beginning of the array
     * @param zoomView points to the ZoomView object being adopted to be a child 
     * of the parent ZoomView object
     */
    public void insertChildFirst(ZoomView zoomView)
    {
        // add a pointer to the child polygon to a vector of all 
        // child polygons
        children.insertElementAt(zoomView, 0);
    }

    /**
     * method searches a child (polygon) of a ZoomView that this object belongs to.
     * Returns the ZoomView itself if no polygon contains the pixel (x,y).
     *
     * @param x an x coordinate within a child of the ZoomView that this 
     * object belongs to
     *
     * @param y a y coordinate within a child of the ZoomView that this 
     * object belongs to
     *
     * @return returns this ZoomView if no polygon (i.e. child of a ZoomView) 
     * contains the pixel (x,y). Otherwise, returns the polygon that contains (x,y).
     */
    public ZoomView insideView(int x, int y)
    {
        for (int i = 0; i < children.size(); i++)
        {
            ZoomView zoomView = (ZoomView)children.elementAt(i);
            if (zoomView.contains(x, y))
                return zoomView;
        }
        return this;
    }

    /** 
     * Method checks if the pixel (x, y) is contained by the polygon that is made 
     * from the the points (x0, y0), (x1, y1), (x2, y2), and (x3, y3).
     * Returns true if the pixel (x, y) is contained by the polygon 
     * and false otherwise.
     *
     * @param x the x coordinate of a pixel
     * @param y the y coordinate of a pixel
     * 
     * @return returns true if the pixel (x, y) is contained by this polygon. 
     * Otherwise, returns false. 
     */
    private boolean contains(int x, int y)
    {
        Polygon polygon = new Polygon();

        polygon.addPoint((int)x0, (int)y0);
        polygon.addPoint((int)x1, (int)y1);
        polygon.addPoint((int)x2, (int)y2);
        polygon.addPoint((int)x3, (int)y3);

        return polygon.contains(x, y);
    }

    /**
     * method parses data string readed from IHTML, and fill data fields
     * @param time - a key used to decode the data string
     * @return - true in case of success, else false
     */
    public boolean parseData(int time)
    {
        int current, next;
        boolean isOK = true;

        byte vector[] = new byte[data.length()];

        // decrypt string
        current = 65535 - time;
        for (int i = 0; i < data.length(); i++)
        {
            next = (int)(2891336453L * current) + data.charAt(0);
            current = ((next & 0xFFFF) << 16) | (next >> 16);
            vector[i] = (byte)(current & 0x0000000F);
        }

        int size = 30;
        byte result[] = new byte[size];
        for (int i = 0; i < size; i++)
            result[i] = (byte)('0' + (((data.charAt(i + 1) - 'a') - vector[i + 1]) & 0x0000000F));
        String decoded = new String(result, 0, size);

        // parse string
        this.x = parseFloat(decoded.substring(0, 6), 100); // x
        this.y = parseFloat(decoded.substring(6, 12), 100); // y
        this.width = parseFloat(decoded.substring(12, 18), 100); // width
        this.height = parseFloat(decoded.substring(18, 24), 100); // height
        this.angle = parseFloat(decoded.substring(24, 30), 1000); // angle

        // check correctness
        if (this.x == -1 || this.y == -1 || this.width == -1 || this.height == -1 || this.angle == -1)
            isOK = false;

        // definition of the absolute position of the vertexes
        if (this.angle > 180)
            this.angle -= 360;
        // degrees to radians
        double radian = this.angle * 0.017453277777777776;
        double a1 = Math.cos(radian);
        double a2 = Math.sin(radian);
        x0 = (int)(x); 
        y0 = (int)(y);
        x1 = (int)(x0 + a1 * width + 0.5); 
        y1 = (int)(y0 - a2 * width + 0.5);
        x2 = (int)(x0 + a1 * width + a2 * height + 0.5); 
        y2 = (int)(y0 - a2 * width + a1 * height + 0.5);
        x3 = (int)(x0 + a2 * height + 0.5); 
        y3 = (int)(y0 + a1 * height + 0.5);

        // for all children of this object
        Vector children = getChildren();
        for (int i = 0; i < children.size(); i++)
        {
            // get a child ZoomView object of this ZoomView object
            ZoomView childPolygonView = (ZoomView)children.elementAt(i);
            if (childPolygonView != this)
                isOK &= childPolygonView.parseData(time);
        }
        return isOK;
    }

    /**
     * this method returns a float of converted string
     * @param source String with data
     * @param defValue the divisor applied to the parsed integer
     * @returns float value in the specified string, or -1 in error case
     */
    private float parseFloat(String source, int defValue)
    {
        float result;
        try
        {
            // parse integer from string and make it a float
            result = ((float)Integer.valueOf(source).intValue() / defValue);
        }
        catch(NumberFormatException e)
        {
            result = -1;
        }
        return result;
    }

    /**
     * method converts data string with particular code into the true string
     * @param dataString string with wrong characters
     * @return true string
     */
    private static String zkmToString(String dataString)
    {
        char[] result = dataString.toCharArray();
        int len = (result).length;

        // decrypt string
        for (int i = 0; i < len; i++)
        {
            int salt;
            switch (i % 5)
            {
                case 0: salt = 118; break;
                case 1: salt =  69; break;
                case 2: salt = 120; break;
                case 3: salt =  51; break;
                default: salt =  8; break;
            }
            result[i] = (char)(result[i] ^ salt);
        }
        return new String(result);
    }
}

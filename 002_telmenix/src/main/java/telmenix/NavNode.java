package telmenix;

import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 *      Class: NavNode
 *
 *      This class is used to describe the navigator.  As such it contains:
 *
 *              1.)     Navigator title, caption, labels, size, color, and style
 *              2.)     Table of MapAreas
 *              3.)     References to root, default and current MapArea
 *              4.)     Pointers to children nodes, and labels for those nodes.
 *              5.)     Arrows for directional navigation
 *
 **/

public class NavNode
{

  private   TelmeNix    viewer;

  private   PageLoader    registry;

  private   MapArea       root;                           // Top-most page in this NavNode

  // Page
  private   Hashtable     pages                   = new Hashtable(20);    // List of pages in this NavNode

  // Label
  private   String        title                   = null;                 // Navigator title
  private   String[]      labels                  = new String[4];        // Nav labels

  // Children
  private   NavNode[]     children                = new NavNode[4];       // Child nodes, one per label

  // Color and style
  private   Polygon[]     arrows;                                         // Arrows for perspective drawing

  private   int           color                   = 0xffff22;             // Outline color
  private   int           style                   = 2;                    // Default style
  private   int           size                    = 3;                    // Default size is 3

  private   int           customColor;                                    // Not used unless following boolean is set
  private   boolean       hasCustomColor;

  // Misc
  private   String        caption                 = null;                 // Caption

  private   int           index                   = -1;                   // Index of this node

  private   MapArea       defaultPage;                                    // Points to the default page (normally 0)
  private   MapArea       currentPage;                                    // Current page

  private   boolean       initialized             = false;                // Have the viewer variables been synced?

  /**
   * Method: NavNode()
   *
   * Purpose: Constructor.  Establishes our viewer to work with
   *
   */
  public NavNode (TelmeNix parent,PageLoader pageLoader)
  {
    this.viewer=parent;
    registry=pageLoader;
  }

  /**
   * Method: getRoot()
   *
   * Purpose: Return page at head of list in this NavNode
   *
   */
  public final MapArea getRoot ()
  {
    return root;
  }

  /**
   * Method: getTitle()
   *
   * Purpose: Return title of this node
   *
   */
  public final String getTitle ()
  {
    return title;
  }

  /**
   * Method: getLabel()
   *
   * Purpose: Return filename of one of our labels
   *
   */
  public final String getLabel (int pos)
  {
    return labels[pos];
  }

  /**
   * Method: getChild()
   *
   * Purpose: Return specified child
   *
   */
  public final NavNode getChild (int pos)
  {
    return children[pos];
  }

  /**
   * Method: getColor()
   *
   * Purpose: Return outline color
   *
   */
  public final int getColor ()
  {
    return color;
  }

  /**
   * Method: getEffectiveColor()
   *
   * Purpose: Return effective color.  This might be half
   *          the outline color if they did not specify
   *          a custom color.
   *
   */
  public final int getEffectiveColor ()
  {
    int newColor;

    if ( hasCustomColor )
    {
      newColor = customColor;
    }
    else
    {
      newColor = (color & 0xfefefe) >>1;
    }

    return newColor;
  }

  /**
   * Method: getArrow()
   *
   * Purpose: Return specified perspective drawing arrow
   *
   */
  public final Polygon getArrow (int num)
  {
    if (arrows == null)
      computeArrows();
    return arrows[num];
  }

  /**
   * Method: getSize()
   *
   * Purpose: Return navigator size
   *
   */
  public final int getSize ()
  {
    return size;
  }

  /**
   * Method: getStyle()
   *
   * Purpose: Return navigator style
   *
   */
  public final int getStyle ()
  {
    return style;
  }

  /**
   * Method: getCaption()
   *
   * Purpose: Return navigator caption
   *
   */
  public final String getCaption ()
  {
    return caption;
  }

  /**
   * Method: getCurrentPage()
   *
   * Purpose: Return current page
   *
   */
  public final MapArea getCurrentPage ()
  {
    return currentPage;
  }

  /**
   * Method: getDefaultPage()
   *
   * Purpose: Return default page
   *
   */
  public final MapArea getDefaultPage ()
  {
    return defaultPage;
  }

  /**
   * Method: getIndex()
   *
   * Purpose: Return index of this node
   *
   */
  public final int getIndex ()
  {
    return index;
  }

  /**
   * Method: listChildren()
   *
   * Purpose: Return list of children
   *
   */
  private Enumeration listChildren()
    {
      Vector childNodes = new Vector(4);

      for (int index = 0; index < 4; index++) {
        if ( children[index] != null ) {
          childNodes.addElement(children[index]);
        }
      }

      return childNodes.elements();
    }

  /**
   * Method: setDefaultPage()
   *
   * Purpose: Set new default page
   *
   */
  public final void setDefaultPage (MapArea nMap)
  {
    defaultPage = nMap;
  }

  /**
   * Method: setIndex()
   *
   * Purpose: Set index of this node
   *
   */
  public final void setIndex (int newIndex)
  {
    index = newIndex;
  }

  /**
   * Method: setRoot()
   *
   * Purpose: Set root page for this NavNode
   *
   **/
  public final void setRoot (MapArea nMap)
  {
    root = nMap;
  }

  /**
   * Method: setTitle()
   *
   * Purpose: Set title of this node.
   *
   **/
  private final void setTitle (String newTitle)
  {
    title = newTitle;
  }

  /**
   * Method: setChild()
   *
   * Purpose: Set given child NavNode reference
   *
   **/
  private final void setChild (int childNum, NavNode newNode)
    {
      children[childNum] = newNode;
    }

  /**
   * Method: setLabel()
   *
   * Purpose: Set our label for the given position
   *
   **/
  private final void setLabel (int pos, String str)
    {
      labels[pos] = str;
    }

  /**
   * Method: setColor()
   *
   * Purpose: Set our color
   *
   **/
  public final void setColor (String hexString)
    {
      boolean hexValid = true;

      if ( hexString.length () == 7 )
      {
        if ( hexString.startsWith ("") )
          hexString = hexString.substring (1, hexString.length ());
      }

      if ( hexString.length () != 6 )
        hexValid = false;

      if ( hexValid && AppletUtils.isHex (hexString) == false )
         hexValid = false;

      if ( hexValid )
        color = Integer.parseInt(hexString,16);
      else
        System.out.println (decodeString("")) ;

      return;
    }

    /**
     * Method: setCustomColor()
     *
     * Purpose: Set custom color.  If no custom color
     *          is set, the effective color is half
     *          the outline color.
     *
     **/
    public final void setCustomColor (String hexString)
      {
        boolean hexValid = true;

        if ( hexString.length () == 7 )
        {
          if ( hexString.startsWith ("") )
            hexString = hexString.substring (1, hexString.length ());
        }

        if ( hexString.length () != 6 )
          hexValid = false;

        if ( hexValid && AppletUtils.isHex (hexString) == false )
           hexValid = false;

        if ( hexValid )
        {
          customColor = Integer.parseInt(hexString,16);
          hasCustomColor = true;
        }
        else
          System.out.println (decodeString("")) ;

        return;
      }

  /**
   * Method: setSize()
   *
   * Purpose: Set our size, enforcing range of 0-3
   *
   **/
  public final void setSize (int newSize)
    {
      if ( newSize > 3 )
        newSize = 3;

      if ( newSize < 0 )
        newSize = 0;

      size = newSize;
      computeArrows();
    }

  /**
   * Method: setStyle()
   *
   * Purpose: Set our style, enforcing range of 0-3
   *
   **/
  public final void setStyle (int newStyle)
    {
      if (  ( newStyle < 0 ) || ( newStyle > 3 ) )
         newStyle = 2;							      // Default style
      style = newStyle;
    }

  /**
   * Method: setCaption()
   *
   * Purpose: Set our current caption
   *
   **/
  private final void setCaption (String newCap)
    {
      caption = newCap;
    }

  /**
   * Method: setCurrentPage()
   *
   * Purpose: Set current page
   *
   **/
  public final void setCurrentPage (MapArea page)
    {
      currentPage = page;
    }

  /**
   * Method: getOrCreatePage()
   *
   * Purpose: Find and return the specified page in this NavNode
   *          If it doesn't exist, create a new page
   *
   **/
  public MapArea getOrCreatePage (int pageIndex)
  {
    MapArea newPage;

    Integer i = new Integer (pageIndex);
    if ( pages.containsKey (i) == true )
    {
      // Page already exists
      newPage = (MapArea) pages.get (i);
    }
    else
    {
      // Page doesn't exist yet
      newPage = new MapArea (viewer,this,pageIndex);
      pages.put (i,newPage);

      // If we are the default page, point to this one
      if ( pageIndex == 0 )
        defaultPage = newPage;
    }

    return newPage;
  }

  /**
   * Method: findPage()
   *
   * Purpose: Find a page with the given id.
   *
   **/
  public MapArea findPage (String targets)
    {
      MapArea destArea = null;

      if ( targets != null )								// A null id finds nothing
      {
        for ( Enumeration e = pages.elements(); e.hasMoreElements (); )
        {
          MapArea checkArea = (MapArea) e.nextElement ();							// Check out this next page

          if ( checkArea.getShapeId () != null &&
               checkArea.getShapeId ().equals (targets) ==
              true )
          {
            destArea = checkArea;
            break;
          }
        }
      }

      return destArea;									// Return area
    }

  /**
   * Method: load()
   *
   * Purpose: Loads our map from the given URL
   *
   */
  public boolean load (String mapUrl)
  {
    boolean result = true;

    // Load maps
    result = parseSource (mapUrl);

    if (result) {

      // Attempt to register ourself
      registry.registerTree (mapUrl,this);

      // Sync viewer variables
      syncViewer ();

      if ( !viewer.isPlateMode () )
      {
        // Non-plate maps can't have children
        for ( int index = 0; index < 4; index++ ) {
          setLabel (index,(String) null);
        }
      }

      onLoadFailed ();
    }

    return result;
  }

  /**
   * Method: initialize()
   *
   * Purpose: Creates children for this NavNode.
   *
   */
  public boolean initialize ()
  {
    return createChildren ();
  }

  /**
   * Method: onLoadFailed();
   *
   * Purpose: Called at the end of a successful load; does nothing here
   *
   */
  public void onLoadFailed ()
    {
    }

  /**
   * Method: computeArrows()
   *
   * Purpose: Computes needed perspective arrows
   *
   */
  private void computeArrows ()
    {
      int length;
      Polygon a;

      arrows = new Polygon[4];
      if ( getSize () == 0 )
        return;

      // Get dimensions
      PixelBuffer editBuffer = viewer.getPixelBuffer ();
      int imageWidth = editBuffer.getWidth (), imageHeight = editBuffer.getHeight ();

      // Compute arrow size
      length = 1 + getSize () * 3;

      // left
      a = new Polygon ();
      a.addPoint (5,imageHeight/2 + 0     );
      a.addPoint (5+length,imageHeight/2 +0   -length);
      a.addPoint (5+length,imageHeight/2 +0   +length);
      arrows[1] = a;

      // right
      a = new Polygon ();
      a.addPoint (imageWidth-1-5,imageHeight/2 +0     );
      a.addPoint (imageWidth-1-5 -length,imageHeight/2 +0   -length);
      a.addPoint (imageWidth-1-5 -length,imageHeight/2 +0   +length);
      arrows[2] = a;

      // up
      a = new Polygon ();
      a.addPoint (imageWidth/2 + 0,       5           );
      a.addPoint (imageWidth/2 + 0+length,5       +length);
      a.addPoint (imageWidth/2 + 0-length,5       +length);
      arrows[0] = a;

      // down
      a = new Polygon ();
      a.addPoint (imageWidth/2 + 0,       imageHeight-1-5);
      a.addPoint (imageWidth/2 + 0+length,imageHeight-1-5 -length);
      a.addPoint (imageWidth/2 + 0-length,imageHeight-1-5 -length);
      arrows[3] = a;
    }

  /**
   * Method: syncViewer()
   *
   * Purpose: Syncs viewer variables with the data
   *          loaded for this NavNode
   *
   **/
  private void syncViewer ()
    {
      if ( initialized )
        return;
      initialized = true;
      MapArea m = getOrCreatePage (0);

      // Plate size
      BoolResult b = new BoolResult();
      m.decodeShape (29,b);
      if ( b.value )
      {
        TelmeNix.plateMode = true;
        viewer.perspective = true;
        return;
      }

      // Perspective
      m.decodeShape (13,b);
      viewer.perspective = b.value;
      if ( b.value == false )
        m.decodeShape (19,b);
    }

  /**
   * Method: parseSource()
   *
   * Purpose: Decodes a NavNode
   *
   **/
  private boolean parseSource (String locator)
    {
      boolean result = true;

      // Never assigned, only checked on close
      BufferedReader reader = null;

      // Reads the URL that contains the NavNode
      LineReader processor = null;

      try
      {

        // Open URL
        final URL u = AppletUtils.resolveUrl(viewer,locator);

        // Start reading
        processor = new LineReader(u.toString());
        boolean next = processor.load();
        String name,
                data;
        MapArea currentMap = null;

        if ( next == false )
        {
          result = false;
        }
        else
        {
          next = processor.next();

          // Parse each line
          while ( next )
          {

            // Handle next link name/data
            name = processor.getKey();
            if ( name.startsWith (decodeString("")) )
            {

              // Map marker found
              int endMarker = name.indexOf ("");
              int mapNum =
                    Integer.parseInt (name.substring (4,endMarker));

              String mapName = name.substring (0,endMarker+1);
              MapArea nMap = getOrCreatePage (mapNum);
              currentMap = nMap;

              // Decode the map
              currentMap.parse (processor,mapName,this);

              // Put it in it's parent
              int parent = currentMap.getLayer ();
              if (parent != -1)
              {
                MapArea parentMap = getOrCreatePage (parent);
                parentMap.addChild (currentMap);
                currentMap.setParent (parentMap);
              }
            }
            else if ( name.equals (decodeString("")) )
            {
              // Title
              data = processor.getValue ();
              setTitle (data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Label 1
              data = processor.getValue ();
              setLabel (1,data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Label 2
              data = processor.getValue ();
              setLabel (2,data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Label 0
              data = processor.getValue ();
              setLabel (0,data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Label 3
              data = processor.getValue ();
              setLabel (3,data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Custom color
              data = processor.getValue ();
              setCustomColor (data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Color
              data = processor.getValue ();
              setColor (data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Style
              data = processor.getValue ();
              try
              {
                setStyle (Integer.parseInt (data));
              }
              catch (NumberFormatException nfe)
              {
                setStyle (2);
              }
            }
            else if ( name.equals (decodeString("")) )
            {

              // Size
              data = processor.getValue ();
              try
              {
                setSize (Integer.parseInt (data));
              }
              catch (NumberFormatException nfe)
              {
                setSize (3);
              }
            }
            else if ( name.equals (decodeString("")) )
            {

              // Window caption
              data = processor.getValue ();
              setCaption (data);
            }
            else if ( name.equals (decodeString("")) )
            {

              // Page to mark in the viewer
              data = processor.getValue ();
              try
              {
                viewer.getPageTracker().markPage (Integer.parseInt (data));
              }
              catch (NumberFormatException nfe)
              {
                viewer.getPageTracker().markPage (0);
              }

            }

            // Next
            next = processor.next();

          }
        }
      }
      catch (IOException ie)
      {
        // Some kind of error
        System.out.println (String.valueOf(String.valueOf((new StringBuffer(decodeString(""))).append(locator).append("")))) ;

        result = false;
      }
      finally
      {
        try
        {
          if ( reader != null ) {
            reader.close();
          }
        }
        catch (IOException ie)
        {
          System.out.println (decodeString(""));
        }
      }

      return result;
    }

  /**
   * Method: createChildren()
   *
   * Purpose: Create jumps for this NavNode
   *
   **/
  private boolean createChildren ()
    {
      // Iterate through labels, create children we can find
      boolean all_loaded = true;
      for ( int index = 0; index < 4; index++ )
        if ( ( getLabel (index) ) != null &&
           (  ( getChild (index) ) == null ) )
        {

          // Can we find it?
          NavNode tree = registry.getTreeByKey ((Object) getLabel (index));
          if ( tree == null )
          {
            // Nope, try and load it
            tree = new NavNode(viewer,registry);
            all_loaded &= tree.load (getLabel (index));
            all_loaded &= tree.initialize ();
            tree.setRoot (tree.getOrCreatePage (0));
            tree.setDefaultPage (tree.getOrCreatePage (0));
          }

          // Link it in
          setChild (index,tree);
        }

      return all_loaded;
    }

  // XOR-decodes a string constant; every char is decoded, even for one-char input
  private static String decodeString(String encoded) {
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int pos = 0;
    do {
      int key;
      switch (pos % 5) {
        case 0:
          key = 39;
          break;
        case 1:
          key = 55;
          break;
        case 2:
          key = 31;
          break;
        case 3:
          key = 54;
          break;
        default:
          key = 2;
          break;
      }
      chars[pos] = (char)(chars[pos] ^ key);
      pos++;
    } while (pos < length);
    return new String(chars);
  }
}

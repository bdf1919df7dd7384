package telmenix;

import java.awt.Dimension;
import java.awt.Polygon;
import java.io.IOException;
import java.util.Vector;

/**
 * Page is the internal representation of single navigation area.
 */
public class Page
{
  /** The layer this map area belongs to.                            */
  private int          layer  = -1;
  /** Our parent map area (null for root).                           */
  private Page      parent = null;
  /** The child map areas.                                           */
  private Vector       children = new Vector(10);
  /** Our id number.                                                 */
  private int number;
  /** Our given name.                                                */
  private String name;
  /** X-coordinate of upper left corner.                             */
  private float  x;
  /** Y-coordinate of upper left corner.                             */
  private float  y;
  /** Width of the area.                                             */
  private float  width;
  /** Height of the area.                                            */
  private float  height;
  /** Angle of x axis.                                               */
  private double angle;
  /** Coordinates of corner 1.                                       */
  public float   x0, y0;
  /** Coordinates of corner 2.                                       */
  public float   x1, y1;
  /** Coordinates of corner 3.                                       */
  public float   x2, y2;
  /** Coordinates of corner 4.                                       */
  public float   x3, y3;
  /** Name of map shape area.                                        */
  private String shapeId;
  /** Destination url.                                               */
  private String text;
  /** Target frame.                                                  */
  private String hint;
  /** Status text being displayed.                                   */
  private String status;
  /** Tooltip text being displayed.                                  */
  private String tooltip;
  /** Caption being displayed.                                       */
  private String caption;
  /** The fill color.                                                */
  private int   fillColor = 0x44FF;
  /** The stroke color.                                              */
  private int   strokeColor = 0xFF4400;
  /** Flag if fill color is explicitly set.                          */
  private boolean fillColorSet = false;
  /** Flag if stroke color is explicitly set.                        */
  private boolean strokeColorSet = false;
  /** Visible flag.                                                  */
  private boolean visible = true;
  /** Flag if visible explicitly set.                                */
  private boolean visibleSet = false;
  /** Enabled flag.                                                  */
  private boolean enabled = true;
  /** Flag if enabled explicitly set.                                */
  private boolean enabledSet = false;
  /** Loaded image, if any.                                          */
  private ContentHolder image;
  /** Our viewer.                                                    */
  private TelmeNix    viewer;
  /** Our settings node.                                             */
  private ZoomNode       settings;

  /** Create a new Page. */
  public Page(TelmeNix viewer, ZoomNode settings, int number) {
    // Nothing is parsed here; geometry comes from dispatch and the remaining fields come from
    // load.
    this.viewer   = viewer;
    this.settings = settings;
    this.number   = number;
  }

  /** Get the Page number. */
  public final int getNumber() { return this.number; }
  /** Get the corresponding settings. */
  public final ZoomNode getNode() { return settings; }
  /** Get the shape map id. */
  public final String getName() { return shapeId; }
  /** Get map location x. */
  public final float getX() { return x; }
  /** Get map location y. */
  public final float getY() { return y; }
  /** Get map area width. */
  public final float getWidth() { return width; }
  /** Get map area height. */
  public final float getHeight() { return height; }
  /** Get map area angle. */
  public final double getAngle() { return angle; }
  /** Get our parent Page. */
  public final Page getParent() { return parent; }
  /** Get our layer. */
  public final int getPageIndex() { return layer; }
  /** Get our list of children. */
  public final Vector getChildren() { return children; }
  /** Get the fill color, inherited from the nearest ancestor that sets one. */
  public int    getColor()
  {
    // Climbs to the nearest ancestor whose fill color was set explicitly, or to the root, and lets
    // that page answer with its own value. An unset chain therefore yields the root's default
    // 0x44FF.
    int  ret = fillColor;
    if (hasFillColor() || parent == null)
      return ret;
    Page pa = this;
    while (!pa.hasFillColor() && pa.getParent() != null)
    {
      pa = pa.getParent();
    }
    return pa.getColor();
  }

  /** Get the stroke color, inherited from the nearest ancestor that sets one. */
  public int    getOverlayColor()
  {
    // Same inheritance as getColor but for the stroke color; an unset chain ends at the root's
    // default 0xFF4400.
    int  ret = strokeColor;
    if (hasStrokeColor() || parent == null)
      return ret;
    Page pa = this;
    while (!pa.hasStrokeColor() && pa.getParent() != null)
    {
      pa = pa.getParent();
    }
    return pa.getOverlayColor();
  }

  /** Get the visible flag, inherited from the nearest ancestor that sets one. */
  public boolean hasContent()
  {
    // Visibility inherits like the colors; a root never set explicitly reports true.
    boolean ret = visible;
    if (hasVisibleSet() || parent == null)
      return ret;
    Page pa = this;
    while (!pa.hasVisibleSet() && pa.getParent() != null)
    {
      pa = pa.getParent();
    }
    return pa.hasContent();
  }

  /** Get the enabled flag, inherited from the nearest ancestor that sets one. */
  public boolean isEnabled()
  {
    // Enabled inherits the same way; setBordered is what marks it explicit.
    boolean ret = enabled;
    if (hasEnabledSet() || parent == null)
      return ret;
    Page pa = this;
    while (!pa.hasEnabledSet() && pa.getParent() != null)
    {
      pa = pa.getParent();
    }
    return pa.isEnabled();
  }

  /** Get the image pixels. */
  public int[] render() { return image.getPixels(viewer); }

  /** Returns true if an image is set */
  public final boolean isCached() { return image != null && image.getData() != null; }


  /** Get the image file name. */
  private final String  getImageName() { return image.getLocation(); }
  /** Get the tooltip text. */
  private final String  getTooltip() { return tooltip; }
  /** Get the caption. */
  private final String  getCaption() { return caption; }
  /** Get the status text. */
  private final String  getStatus() { return status; }
  /** Get the window name. */
  private final String  getHint() { return hint; }
  /** Get the destination URL. */
  public final String  getText() { return text; }
  /** If fill color is explicitly set. */
  private final boolean hasFillColor() { return fillColorSet; }
  /** If visible is explicitly set. */
  private final boolean hasVisibleSet() { return visibleSet; }

  /** If stroke color is explicitly set. */
  private final boolean hasStrokeColor() { return strokeColorSet; }
  /** If enabled is explicitly set. */
  private final boolean hasEnabledSet() { return enabledSet; }

  /** Set the destination URL. */
  public final void setText(String text) { this.text = text; }
  /** Set the parent area. */
  public void setParent(Page parent) { this.parent = parent; }
  /** Set the user given name. */
  public final void setName(String name) { this.name = name; }

  /** Create the image resource with the width and height of the viewer's view. */
  private final void createImage(String path)
  {
    // The image is sized to the renderer when the key is read, so the renderer must exist before
    // load runs.
    Dimension target = new Dimension(viewer.getRenderer().getWidth(),
                                       viewer.getRenderer().getHeight());
    image = new ContentHolder(path, target);
  }

  /** Set the map shape id. */
  private final void setShapeId(String shapeid) { this.shapeId = shapeid; }
  /** Set the window name. */
  private final void setHint(String hint) { this.hint = hint; }
  /** Set the status text. */
  private final void setStatus(String status) { this.status = status; }
  /** Set the tooltip text. */
  private final void setTooltip(String tooltip) { this.tooltip = tooltip; }
  /** Set the caption. */
  private final void setCaption(String caption) { this.caption = caption; }
  /** Set the fill color. */
  private void setFillColor(String fillColorString)
  {
    fillColor    = Integer.parseInt(fillColorString, 16);
    fillColorSet = true;
  }
  /** Set the stroke color. */
  public void setStrokeColor(String strokeColorString)
  {
    strokeColor    = Integer.parseInt(strokeColorString, 16);
    strokeColorSet = true;
  }
  /** Set the visible flag. */
  public void setVisible(boolean visible)
  {
    this.visible = visible;
    visibleSet   = true;
  }

  /** Set the enabled flag. */
  public void setBordered(boolean enabled)
  {
    this.enabled = enabled;
    enabledSet   = true;
  }
  /** Set the layer. */
  private void setLayer(int layer) { this.layer = layer; }

  /** Reset the shape id of this map area and of all its descendants
   *  to the viewer's default shape id.
   */
  public void resetChildren(Page pm)
  {
    // Descendants are reset depth first, before this area itself.
    Vector children = getChildren();
    int  i        = 0;
    for (; i < children.size(); i++)
    {
      Page ma = (Page)children.elementAt(i);
      ma.resetChildren(ma);
    }
    setShapeId(viewer.defaultShapeId);
  }

  /** Show the current status message. */
  public void show()
  {
    AppletHelper.callRemote(viewer, getTooltip());
    // A missing status becomes an empty string, so showStatus always receives a non-null value.
    String status = getStatus();
    if (status == null) {
      status = "";
    }
    viewer.showStatus(status);
  }

  /** Show the caption and settings title, then open the destination URL. */
  public void activate()
  {
    // Caption and settings title go out before the destination page is opened.
    AppletHelper.callRemote(viewer, getCaption());
    if (settings != null) {
      AppletHelper.callRemote(viewer, settings.getTitle());
    }
    AppletHelper.showPage(viewer, getText(), getHint());
  }

  /** Start the shape image loading process in the background. */
  public void loadImage() { image.startLoading(viewer); }

  /** Parse this zoom area. */
  public void load(ConfigReader lr, String elem, ZoomNode settings)
    throws IOException
  {
    // Reads consecutive key/value pairs that start with elem. The prefix is stripped before
    // matching, and keys matching nothing are skipped.
    do {
      // Get key name.
      String    key    = lr.getKey();
      // Check if inside map tag.
      if (!key.startsWith(elem)) {
        // The first key outside this area is handed back so the caller reads it next.
        lr.pushBack();
        return;
      }
      key    = key.substring(elem.length());
      String value = lr.getValue();
      if (key.equals(xorDecode(""))) {
        createImage(AppletHelper.resolveUrl(viewer, value).toString());
      }
      else if (key.equals(xorDecode(""))) {
        setShapeId(value);
      }
      else if (key.equals(xorDecode(""))) {
        setName(value);
      }
      else if (key.equals(xorDecode(""))) {
        // A malformed number throws NumberFormatException, which is unchecked and passes the
        // IOException clause.
        setLayer(Integer.parseInt(value));
      }
      else if (key.equals(xorDecode(""))) {
        setText(value);
      }
      else if (key.equals(xorDecode(""))) {
        setHint(value);
      }
      else if (key.equals(xorDecode(""))) {
        setStatus(value);
      }
      else if (key.equals(xorDecode(""))) {
        setTooltip(value);
      }
      else if (key.equals(xorDecode(""))) {
        setCaption(value);
      }
      else if (key.equals(xorDecode(""))) {
        // Colors are hexadecimal without a prefix; for example "FF0000" gives 16711680.
        setFillColor(value);
      }
      else if (key.equals(xorDecode(""))) {
        setStrokeColor(value);
      }
      else if (key.equals(xorDecode(""))) {
        // Only the value 1 means true; any other integer means false.
        setVisible(Integer.parseInt(value) == 1);
      }
      else if (key.equals(xorDecode(""))) {
        setBordered(Integer.parseInt(value) == 1);
      }
    } while (lr.next());
  }

  /** Add a child to this map area. */
  public void addChild(Page ma)
  {
    // Refusing itself keeps recursive walks such as resetChildren from revisiting this area
    // forever.
    if (ma == this) {
      return;
    }
    this.children.addElement(ma);
  }

  /** Insert a child into this map area. */
  public void insertChild(Page child) {
    // A child inserted first becomes the first polygon candidate in hitTest.
    this.children.insertElementAt(child, 0);
  }

  /** Find the map area under the given coordinates.
   *  Children numbered below 10000 are hit tested against their polygon;
   *  otherwise the child numbered 10000 or above with the nearest center wins.
   */
  public Page hitTest(int xp, int yp)
  {
    // Polygon children are tried in list order, and the first one containing the point wins even
    // where later ones overlap it.
    int i = 0;
    for (; i < children.size(); i++)
    {
      Page pma = (Page)children.elementAt(i);
      if (pma.getNumber() < 10000 && pma.containsPoint(xp, yp))
        return pma;
    }

    // Among children numbered 10000 or above, the smallest squared distance to the corner average
    // wins; with none, this area itself is returned. For example, corners
    // (0,0),(10,0),(10,10),(0,10) give center (5,5).
    int mindist = Integer.MAX_VALUE;
    Page pma = this;
    for (i = 0; i < children.size(); i++)
    {
      Page ma = (Page)children.elementAt(i);

      if (ma.getNumber() >= 10000) {
        int xc = (int)((ma.x0 + ma.x1 + ma.x2 + ma.x3) / 4);
        int yc = (int)((ma.y0 + ma.y1 + ma.y2 + ma.y3) / 4);
        int d  = (xc - xp) * (xc - xp) + (yc - yp) * (yc - yp);
        // Strict comparison keeps the earlier child on a tie.
        if (mindist > d) {
          mindist = d; pma = ma;
        }
      }
    }
    return pma;
  }

  /** Check if the given point is contained in this map area. */
  private boolean containsPoint(int xp, int yp)
  {
    // Corners are truncated to int, and java.awt.Polygon decides insideness by the even-odd rule.
    Polygon polygon = new Polygon();
    polygon.addPoint((int)x0, (int)y0);
    polygon.addPoint((int)x1, (int)y1);
    polygon.addPoint((int)x2, (int)y2);
    polygon.addPoint((int)x3, (int)y3);

    return polygon.contains(xp, yp);
  }

  /**
   * Decode the render specification.
   */
  public void dispatch(int z, PageEvent br)
  {
    // name must have at least 31 characters, since positions 1 to 30 are read below.
    byte[]   b3 = new byte[name.length()];
    int s  = 65535 - z;
    int i  = 0;
    for (; i < name.length(); i++)
    {
      s = (int)(s * 2891336453L + name.charAt(0)) & 0xFFFFFFFF;
      s = ((s & 0xFFFF) << 16) | (s >> 16);

      // Only the low four bits are kept, so each entry lies in 0..15.
      b3[i] = (byte)(s & 0xF);
    }
    byte[] b2 = new byte[30];
    i = 0;
    for (; i < 30; i++)
    {
      // Each character is '0' plus a value 0..15. Anything above '9' makes its field fail to
      // parse.
      b2[i] = (byte)(48 + ((name.charAt(i + 1) - 'a' - b3[i + 1]) & 0xF));
    }
    String str = new String(b2, 0, 30);
    // Six characters per field; position and size scale by 100, so "001250" gives 12.5.
    x      = parseScaled(str.substring( 0,  6), 100);
    y      = parseScaled(str.substring( 6, 12), 100);
    width  = parseScaled(str.substring(12, 18), 100);
    height = parseScaled(str.substring(18, 24), 100);
    // The angle scales by 1000, so "090000" gives 90.0.
    angle  = parseScaled(str.substring(24, 30), 1000);
    // ok holds only when no field returned the -1 failure marker.
    boolean ok = false;
    if (x != -1 && y != -1 && width != -1 && height != -1 && angle != -1)
      ok = true;
    // Angles above 180 move into the negative range; for example 270 becomes -90.
    if (angle > 180)
    {
      angle -= 360.0D;
    }
    double a = angle * 0.017453277777777776D;
    double c = Math.cos(a);
    double s2 = Math.sin(a);
    // Corners run from the upper left along the width, to the far corner, then along the height.
    // Screen y grows downward, so a positive angle tilts the width edge upward. Example: x=10,
    // y=20, width 30, height 40, angle 0 give (10,20), (40,20), (40,60), (10,60).
    x0 = (int)x;
    y0 = (int)y;
    x1 = (int)(x0 + width * c + 0.5D);
    y1 = (int)(y0 - width * s2 + 0.5D);
    x2 = (int)(x0 + width * c + height * s2 + 0.5D);
    y2 = (int)(y0 - width * s2 + height * c + 0.5D);
    x3 = (int)(x0 + height * s2 + 0.5D);
    y3 = (int)(y0 + height * c + 0.5D);

    // The reported result is true only if this area and every descendant decoded.
    Vector children = getChildren();
    int  i2         = 0;
    for (; i2 < children.size(); i2++)
    {
      Page ma = (Page)children.elementAt(i2);

      // Skipping itself stops endless recursion when an area was inserted as its own child.
      if (ma == this) {
        continue;
      }
      PageEvent br2 = new PageEvent();
      ma.dispatch(z, br2);
      ok = ok && br2.value;
    }
    br.value = ok;
  }
  /** Parse a scaled numeric value. */
  private float parseScaled(String value, int scale) {
    float res;
    try {
      // Any text Integer.valueOf rejects becomes -1.0, the marker dispatch checks for.
      res = (float)(Integer.valueOf(value).intValue()) / scale;
    } catch (NumberFormatException nfe) {
      res = -1.0F;
    }
    return res;
  }

  /** XOR decoding for the obfuscated strings. */
  private static String xorDecode(String s)
  {
    // The key cycles through five values by index. XOR with the same key restores the input, so
    // one method serves both directions.
    char[] chars = s.toCharArray();
    int length = chars.length;
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 111;
        break;
      case 1:
        key = 68;
        break;
      case 2:
        key = 68;
        break;
      case 3:
        key = 99;
        break;
      default:
        key = 39;
        break;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < length);
    return new String(chars);
  }
}

package telmenix;

import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * A single "zoom" level consisting of one or more <code>Page</code> objects
 * loaded from a configuration file. Zoom nodes link to up to four
 * neighbouring nodes to form a network of levels.
 * <br><br>
 * Typical use:<br>
 * <code><br>
 * ZoomNode node = new ZoomNode(...);<br>
 * node.loadFrom(name);<br>
 * node.initChildren();
 * </code>
 * <br><br>
 */
public class ZoomNode {

	private TelmeNix viewer;
	private PageTree book;

	// ----- property members -----
	// root page of this node
	private Page rootPage;
	// pages maps Integer to page
	private Hashtable pageTable = new Hashtable(20);

	private String title = null;

	// titles of the neighbouring nodes, by direction index
	private String titles[] = new String[4];
	// neighbouring nodes by direction index; null if none
	private ZoomNode children[] = new ZoomNode[4];

	// arrow hotspots, built on demand
	private Polygon[] hotspots;

	// default color 0xffff22
	private int color = 0x00ffff22;
	private int customColor;
	private boolean hasCustomColor;

	// text shape code, 0 to 3
	private int shape = 2;

	// arrow size, 0 to 3
	private int arrowSize = 3;

	// external link target
	private String linkTarget = null;

	// index of this node; -1 if not set
	private int index = -1;

	// page 0, or the page set as first page
	private Page firstPage;
	// active page
	private Page activePage;

	// true once attachListeners() has run
	private boolean initialized = false;

	// ========== constructor ==========

	/**
	 * Creates an empty node.
	 * <br><br>
	 */
	public ZoomNode(TelmeNix v, PageTree b) {
		viewer = v;
		book = b;
	}

	// ========== get methods ==========

	/**
	 * Returns the root <code>Page</code> of this <code>ZoomNode</code>.
	 * <br><br>
	 *
	 * @return	the root page.
	 */
	public final Page getRootPage() {
		return rootPage;
	}

	/**
	 * Returns the title of this <code>ZoomNode</code>.
	 * <br><br>
	 *
	 * @return	the title.
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * Returns the title of the neighbouring node in the indicated direction.
	 * <br><br>
	 *
	 * @param	int i: the direction index, 0 to 3.
	 * @return	the title of the child.
	 */
	public final String getTitleAt(int i) {
		return titles[i];
	}

	/**
	 * Returns the neighbouring node in the indicated direction, or
	 * <code>null</code> if there is none.
	 * <br><br>
	 *
	 * @param	int i: the direction index, 0 to 3.
	 * @return	the child <code>ZoomNode</code>.
	 */
	public final ZoomNode getChildAt(int i) {
		return children[i];
	}

	/**
	 * Returns the color of this <code>ZoomNode</code>.
	 * <br><br>
	 *
	 * @return	the color, 0x00rrggbb.
	 */
	public final int getColor() {
		return color;
	}

	/**
	 * Returns the custom color if one was set, otherwise the color at half
	 * brightness.
	 * <br><br>
	 *
	 * @return	the displayColor.
	 */
	public final int getDisplayColor() {
		if (hasCustomColor)
			return customColor;
		return (color & 0xfefefe) >> 1;
	}

	/**
	 * Returns the hotspot polygon at the indicated direction.
	 * Executes <code>buildHotspots()</code> if required.
	 * <br><br>
	 *
	 * @param	int i: the direction index, 0 to 3.
	 * @return	the hotspot polygon.
	 * @see	#buildHotspots
	 */
	public final Polygon getHotspot(int i) {
		if (hotspots == null) {
			buildHotspots();
		}
		return hotspots[i];
	}

	/**
	 * Returns the uniform arrow size for the hotspot indicators.
	 * <br><br>
	 *
	 * @return	the arrow size.
	 */
	public final int getArrowSize() {
		return arrowSize;
	}

	/**
	 * Returns the shape type for this node's text label.
	 * <br><br>
	 *
	 * @return	an integer code for the shape, 0 to 3.
	 */
	public final int getShape() {
		return shape;
	}

	/**
	 * Gets an external link location to follow for this node.
	 * <br><br>
	 *
	 * @return	the link.
	 */
	public final String getLinkTarget() {
		return linkTarget;
	}

	/**
	 * Returns the active page.
	 * <br><br>
	 *
	 * @return	the active page.
	 */
	public final Page getActivePage() {
		return activePage;
	}

	/**
	 * Returns the first page.
	 * <br><br>
	 *
	 * @return	the first page.
	 */
	public final Page getFirstPage() {
		return firstPage;
	}

	/**
	 * Returns the index of this <code>ZoomNode</code>, or -1 if none was set.
	 * <br><br>
	 *
	 * @return	the index.
	 */
	public final int getIndex() {
		return index;
	}

	private Enumeration listChildren() {
		Vector list = new Vector(4);
		for (int i = 0; i < 4; i++) {
			if (children[i] != null)
				list.addElement(children[i]);
			if (PageTree.unsetFlag)
				break;
		}
		return list.elements();
	}

	// ========== set methods ==========

	/**
	 * Sets the initial page to display when this node becomes active.
	 * <br><br>
	 *
	 * @param	Page q: the page.
	 */
	public final void setFirstPage(Page q) {
		firstPage = q;
	}

	/**
	 * Sets the index of this node.
	 * <br><br>
	 *
	 * @param	int n: the index.
	 */
	public final void setIndex(int n) {
		index = n;
	}

	/**
	 * Sets the root page of this node.
	 * <br><br>
	 *
	 * @param	Page q: the page.
	 */
	public final void setRootPage(Page q) {
		rootPage = q;
	}

	private final void setTitle(String s) {
		title = s;
	}

	private final void setChild(int i, ZoomNode n) {
		children[i] = n;
	}

	private final void setTitleAt(int i, String s) {
		titles[i] = s;
	}

	/**
	 * Sets the default text color for this node.
	 * <br><br>
	 *
	 * @param	String s: six hexadecimal digits, optionally after one prefix
	 *			character.
	 */
	public final void setColor(String s) {
		if (s.length() == 7 && s.startsWith(""))
			s = s.substring(1);
		if (s.length() == 6 && AppletHelper.isValidCode(s)) {
			color = Integer.parseInt(s, 16);
			return;
		}
		System.out.println(decodeString(""));
	}

	/**
	 * Sets a custom color for this node.
	 * <br><br>
	 *
	 * @param	String s: six hexadecimal digits, optionally after one prefix
	 *			character.
	 */
	public final void setCustomColor(String s) {
		if (s.length() == 7 && s.startsWith(""))
			s = s.substring(1);
		if (s.length() == 6 && AppletHelper.isValidCode(s)) {
			customColor = Integer.parseInt(s, 16);
			hasCustomColor = true;
			return;
		}
		System.out.println(decodeString(""));
	}

	/**
	 * Sets the uniform arrow size for the hotspot indicators and
	 * rebuilds the hotspot polygons.
	 * <br><br>
	 *
	 * @param	int w: limited between 0 and 3 (inclusive limits).
	 * @see	#buildHotspots()
	 */
	public final void setArrowSize(int w) {
		if (w > 3)
			w = 3;
		if (w < 0)
			w = 0;
		arrowSize = w;
		buildHotspots();
		return;
	}

	/**
	 * Sets the shape type for this node's text label.
	 * <br><br>
	 *
	 * @param	int n: an integer code for the shape, 0 to 3; any other
	 *			value selects 2.
	 */
	public final void setShape(int n) {
		boolean result;
		boolean flag = PageTree.unsetFlag;
		if (flag || n < 0) {
			shape = 2;
			return;
		}
		result = n < 4;
		if (flag || result) {
			shape = n;
			return;
		}
		shape = 2;
	}

	private final void setLinkTarget(String s) {
		linkTarget = s;
	}

	/**
	 * Sets the active page.
	 * <br><br>
	 *
	 * @param	Page q: the page.
	 */
	public final void setActivePage(Page q) {
		activePage = q;
	}

	// ========== public methods ==========

	/**
	 * Returns the <code>Page</code> with the indicated index, creating and
	 * storing a new one if this node does not have it yet. A newly created
	 * page 0 becomes the first page.
	 * <br><br>
	 *
	 * @param	int n: the page index.
	 * @return	the page.
	 */
	public Page getOrCreatePage(int n) {
		Page page;
		Integer key = new Integer(n);
		if (pageTable.containsKey(key)) {
			page = (Page) pageTable.get(key);
		} else {
			page = new Page(viewer, this, n);
			pageTable.put(key, page);
			if (n == 0)
				firstPage = page;
		}
		return page;
	}

	/**
	 * Returns the first <code>Page</code> at this node found to have the
	 * indicated name.
	 * <br><br>
	 * @return	the page.
	 */
	public Page findPage(String s) {
		if (s == null)
			return null;
		Page page;
		Enumeration enum_ = pageTable.elements();
		while (enum_.hasMoreElements()) {
			page = (Page) enum_.nextElement();
			if (page.getName() != null && page.getName().equals(s))
				return page;
		}
		return null;
	}

	/**
	 * Loads this node from the named configuration source and registers it
	 * with the page tree. When masking is off, the neighbour titles are
	 * cleared.
	 * <br><br>
	 *
	 * @param	String s: the resource or filename.
	 * @return	true if successful.
	 */
	public boolean loadFrom(String s) {
		if (!parseFile(s))
			return false;
		book.putNode(s, this);
		attachListeners();
		if (!viewer.isMaskingOn()) {
			for (int i = 0; i < 4; i++)
				setTitleAt(i, null);
		}
		onLoaded();
		return true;
	}

	/**
	 * Links the neighbouring nodes of this node, loading the ones not yet
	 * known to the page tree.
	 * <br><br>
	 *
	 * @return	the combined result of the loads.
	 * @see	#loadFrom(String)
	 **/
	public boolean initChildren() {
		return createChildren();
	}

	/**
	 * Called after a successful load; does nothing by default.
	 * <br><br>
	 */
	public void onLoaded() {
	}

	// ========== private methods ==========

	/**
	 * Creates <code>Polygon</code>'s for the triangular hotspots from the
	 * renderer's size.
	 * <br><br>
	 */
	private void buildHotspots() {
		hotspots = new Polygon[4];
		if (getArrowSize() == 0)
			return;
		ZoomRenderer rp = viewer.getRenderer();
		int w = rp.getWidth(),
			h = rp.getHeight();
		int a = arrowSize * 3 + 1; // 3 pixels per unit size +1 just so not 0
		int polyx[] = new int[3];
		int polyy[] = new int[3];
		// each hotspot is an isosceles triangle pointing to its edge
		int m = 5; // margin
		int left = 0 + m;
		int right = w + 0 - 1 - m;
		int base = w / 2 + 0;
		polyx[0] = base;
		polyx[1] = base + a;
		polyx[2] = base - a;
		polyy[0] = m;
		polyy[1] = m + a;
		polyy[2] = m + a;
		hotspots[0] = new Polygon(polyx, polyy, 3);
		base = w / 2 + 0;
		int top = h - 1 + 0 - m;
		polyx[0] = base;
		polyx[1] = base + a;
		polyx[2] = base - a;
		polyy[0] = top;
		polyy[1] = top - a;
		polyy[2] = top - a;
		hotspots[3] = new Polygon(polyx, polyy, 3);
		// left and right: the same triangle rotated
		base = h / 2 + 0;
		polyx[0] = left;
		polyx[1] = left + a;
		polyx[2] = left + a;
		polyy[0] = base;
		polyy[1] = base - a;
		polyy[2] = base + a;
		hotspots[1] = new Polygon(polyx, polyy, 3);
		base = h / 2 + 0;
		polyx[0] = right;
		polyx[1] = right - a;
		polyx[2] = right - a;
		polyy[0] = base;
		polyy[1] = base - a;
		polyy[2] = base + a;
		hotspots[2] = new Polygon(polyx, polyy, 3);
	}

	/**
	 * Queries page 0 once for the debug and masking flags and updates the
	 * viewer accordingly.
	 * <br><br>
	 *
	 * @see	#loadFrom(String)
	 */
	private void attachListeners() {
		if (initialized)
			return;
		initialized = true;
		Page p = getOrCreatePage(0);
		PageEvent e = new PageEvent();
		p.dispatch(29, e);
		if (e.value) {
			TelmeNix.debugMode = true;
			viewer.maskingOn = true;
			return;
		}
		p.dispatch(13, e);
		viewer.maskingOn = e.value;
		if (!e.value)
			p.dispatch(19, e);
	}

	/**
	 * Reads the configuration file specified by <code>filename</code>:
	 * first the node properties, then the page definitions.
	 * <br><br>
	 *
	 * @param 	String filename: the filename or URL.
	 * @return	true if successful.
	 */
	private boolean parseFile(String filename) {
		BufferedReader in = null;
		try {
			// resolve relative to the viewer's location
			URL filebase = AppletHelper.resolveUrl(viewer, filename);
			ConfigReader cr = new ConfigReader(filebase.toString());
			if (!cr.open())
				return false;
			// node properties, up to the first page definition
			while (cr.next()) {
				String key = cr.getKey();
				if (key.startsWith(decodeString("")))
					break;
				String value = cr.getValue();
				if (key.equals(decodeString("")))
					setTitle(value);
				else if (key.equals(decodeString("")))
					setTitleAt(1, value);
				else if (key.equals(decodeString("")))
					setTitleAt(2, value);
				else if (key.equals(decodeString("")))
					setTitleAt(0, value);
				else if (key.equals(decodeString("")))
					setTitleAt(3, value);
				else if (key.equals(decodeString("")))
					setCustomColor(value);
				else if (key.equals(decodeString("")))
					setColor(value);
				else if (key.equals(decodeString(""))) {
					try {
						setShape(Integer.parseInt(value));
					} catch (NumberFormatException ne) {
						setShape(2);
					}
				} else if (key.equals(decodeString(""))) {
					try {
						setArrowSize(Integer.parseInt(value));
					} catch (NumberFormatException ne2) {
						setArrowSize(3); // highest
					}
				} else if (key.equals(decodeString("")))
					setLinkTarget(value);
				else if (key.equals(decodeString(""))) {
					try {
						viewer.getTransition().setTransitionType(Integer.parseInt(value));
					} catch (NumberFormatException ne) {
						// default no transition
						viewer.getTransition().setTransitionType(0);
					}
				}
			}

			// read pages
			if (cr.getKey() == null || !cr.getKey().startsWith(decodeString("")))
				return true;
			do {
				// extract page index from key
				String key = cr.getKey();
				int dotIdx = key.indexOf("");
				int index = Integer.parseInt(key.substring(4, dotIdx));
				String pageName = key.substring(0, dotIdx + 1);
				// load page (creating if necessary)
				Page p = getOrCreatePage(index);
				p.load(cr, pageName, this);
				// connect with parent
				int parent = p.getPageIndex();
				if (parent != -1) {
					Page q = getOrCreatePage(parent);
					q.addChild(p);
					p.setParent(q);
				}
			} while (cr.next());
			return true;
		} catch (IOException e) {
			System.out.println(String.valueOf(
				new StringBuffer(decodeString("")).append(
				filename).append("")));
			return false;
		} finally {
			try {
				if (in != null)
					in.close();
			} catch (IOException e) {
				System.out.println(decodeString(""));
			}
		}
	}

	/**
	 * Links a node for each neighbour title that has no node yet, taking it
	 * from the page tree or, if the tree does not know it, loading a new one.
	 * <br><br>
	 *
	 * @return	the combined result of the loads.
	 * @see	#initChildren
	 */
	private boolean createChildren() {
		boolean result = true;
		for (int i = 0; i < 4; i++) {
			if (getTitleAt(i) != null &&
				getChildAt(i) == null) {
				ZoomNode node =
					book.getNode(
						getTitleAt(i));
				if (node == null) {
					// not known yet, so create a new one and load it
					node = new ZoomNode(viewer, book);
					result = result & (node.loadFrom(getTitleAt(i)) && node.initChildren());
					node.setRootPage(node.getOrCreatePage(0));
					node.setFirstPage(node.getOrCreatePage(0));
				}
				setChild(i, node);
			}
		}
		return result;
	}

	private static String decodeString(String s) {
		char ac[] = s.toCharArray();
		int i = 0;
		do {
			int k;
			switch (i % 5) {
			case 0:
				k = 51;
				break;

			case 1:
				k = 122;
				break;

			case 2:
				k = 120;
				break;

			case 3:
				k = 115;
				break;

			default:
				k = 117;
				break;
			}
			ac[i] = (char) (ac[i] ^ k);
			i++;
		} while (i < ac.length);
		return new String(ac);
	}

}

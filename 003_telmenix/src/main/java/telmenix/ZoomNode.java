/*
 * Loads one zoom node from a key/value record file: header keys set its name, four label slots,
 * colours, line weight, arrow size, caption and an arrow mode, and the records after them build a
 * tree of ZoomRegion pages keyed by integer id. load runs parseFile, registers the node with the
 * PageController under its path, runs the one-time initialize step, and binds page 0 to the
 * viewer's root region. loadChildren then turns each label into a child node, loading new ones
 * recursively. Pages are created on demand through getOrCreatePage, and arrow polygons are built
 * from the renderer's size on first use or whenever the arrow size changes.
 */
package telmenix;

import java.awt.Polygon;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class ZoomNode {
    private TelmeNix viewer;
    private PageController registry;
    private ZoomRegion page;
    /**
     * Page cache keyed by Integer id; when page 0 is created it is also stored in firstPage.
     */
    private Hashtable pages;
    private String name = null;
    /**
     * Four slots holding the paths read from the header; linkChildren passes each to another
     * ZoomNode's load, and load sets all of them to null when masks are disabled.
     */
    private String[] labels = new String[4];
    /**
     * Child node per label slot, filled by linkChildren; a slot stays null when its label is null.
     */
    private ZoomNode[] children = new ZoomNode[4];
    /**
     * One triangle per slot; every entry is null while arrowSize is 0.
     */
    private Polygon[] arrows;
    private int color = 0xFFFF22;
    /**
     * Kept in 0..3 by setWeight.
     */
    private int weight = 2;
    /**
     * Kept in 0..3 by setArrowSize.
     */
    private int arrowSize = 3;
    private int dimColor;
    private boolean hasDimColor, initialized;
    private String caption = null;
    /**
     * -1 means no parent id has been set.
     */
    private int parentId = -1;
    private ZoomRegion firstPage, currentPage;
	private static final int FLAG_BASE = 17;
	private static final int TOTAL_NODES = 4;
	private static final int ARROW_CAP = 3;
	private static final int NUMERIC_RADIX = 16;

    public ZoomNode(TelmeNix viewer, PageController registry) {
        this.pages = new Hashtable(20);
        this.viewer = viewer;
        this.registry = registry;
    }

    public final ZoomRegion getPage() {
        return page;
    }

    public final String getName() {
        return name;
    }

    public final String getLabel(int index) {
        return labels[index];
    }

    public final ZoomNode getChild(int index) {
        return children[index];
    }

    public final int getColor() {
        return color;
    }

    // without an explicit dim colour, the main colour at half brightness is used
    public final int getDimColor() {
        // Masking with 0xfefefe clears each channel's low bit so the shift cannot carry a bit into
        // the next channel; the default 0xFFFF22 becomes 0xFEFE22 and then 0x7F7F11.
        return hasDimColor ? dimColor : (color & 0xfefefe) >> 1;
    }

    public final Polygon getArrow(int index) {
        // The polygons depend on the renderer's size, so they are built here on first use rather
        // than in the constructor.
        if (arrows == null) {
            updateArrows();
        }
        return arrows[index];
    }

    public final int getArrowSize() {
        return arrowSize;
    }

    public final int getWeight() {
        return weight;
    }

    public final String getCaption() {
        return caption;
    }

    public final ZoomRegion getCurrentPage() {
        return currentPage;
    }


    public final ZoomRegion getFirstPage() {
        return firstPage;
    }

    public final int getParentId() {
        return parentId;
    }

    /**
     * Collects the non-null children in slot order; a set PageController.stopRequested ends the
     * scan early, so the result may hold fewer entries.
     */
    private Enumeration listChildren() {
        Vector children = new Vector(4);
        for (int i = 0; i < TOTAL_NODES; i++) {
            if (this.children[i] != null) {
                children.addElement(this.children[i]);
            }
            if (PageController.stopRequested) {
                break;
            }
        }
        return children.elements();
    }

    public final void setFirstPage(ZoomRegion page) {
        this.firstPage = page;
    }

    public final void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public final void setPage(ZoomRegion page) {
        this.page = page;
    }

    private final void setName(String name) {
        this.name = name;
    }

    private final void setChild(int index, ZoomNode child) {
        children[index] = child;
    }

    private final void setLabel(int index, String label) {
        labels[index] = label;
    }

    public final void setColor(String str) {
        // A seven-character value has its first character dropped, so a single leading character
        // before six hex digits is accepted.
        if (str.length() == 7 && str.startsWith("")) {
            str = str.substring(1, str.length());
        }
        // Anything other than six hex digits leaves the current colour unchanged and only prints a
        // message.
        if (str.length() != 6) {
            System.out.println(decode(""));
            return;
        }
        if (AppletUtil.isHexString(str)) {
            color = Integer.parseInt(str, NUMERIC_RADIX);
            return;
        }
        System.out.println(decode(""));
    }

    public final void setDimColor(String str) {
        if (str.length() == 7 && str.startsWith("")) {
            str = str.substring(1, str.length());
        }
        if (str.length() != 6) {
            System.out.println(decode(""));
            return;
        }
        if (AppletUtil.isHexString(str)) {
            dimColor = Integer.parseInt(str, NUMERIC_RADIX);
            // Once this is set, getDimColor returns dimColor instead of the half-brightness value.
            hasDimColor = true;
            return;
        }
        System.out.println(decode(""));
    }

    public final void setArrowSize(int size) {
        // Clamps to 0..3, so 7 becomes 3 and -2 becomes 0, then rebuilds the polygons at once.
        if (size > ARROW_CAP) {
            size = ARROW_CAP;
        }
        if (size < 0) {
            size = 0;
        }
        arrowSize = size;
        updateArrows();
    }

    public final void setWeight(int weight) {
        // Out-of-range values fall back to the default 2 rather than being clamped.
        if (weight >= 0 && weight < 4) {
            this.weight = weight;
        } else {
            this.weight = 2;
        }
    }


    private final void setCaption(String caption) {
        this.caption = caption;
    }

    public final void setCurrentPage(ZoomRegion currentPage) {
        this.currentPage = currentPage;
    }

    public ZoomRegion getOrCreatePage(int id) {
        // A cached page is returned when present, so every caller using an id gets the same
        // ZoomRegion; creating id 0 also records it as the first page.
        Integer key = new Integer(id);
        if (pages.containsKey(key)) {
            return (ZoomRegion) pages.get(key);
        }
        ZoomRegion page = new ZoomRegion(viewer, this, id);
        pages.put(key, page);
        if (id == 0) {
            firstPage = page;
        }
        return page;
    }

    public ZoomRegion findPage(String imageName) {
        if (imageName == null) {
            return null;
        }
        // Linear scan over all pages; pages without an image name never match, and with duplicate
        // names whichever page the Hashtable yields first is returned.
        Enumeration pageEnum = pages.elements();
        while (pageEnum.hasMoreElements()) {
            ZoomRegion page = (ZoomRegion) pageEnum.nextElement();
            if (page.getImageName() != null && page.getImageName().equals(imageName)) {
                return page;
            }
        }
        return null;
    }


    public boolean load(String path) {
        if (!parseFile(path)) {
            return false;
        }
        // Registering before linkChildren runs lets registry.getNode find this node under the same
        // path, so a label naming an already loaded file reuses that node instead of loading it
        // again.
        registry.register(path, this);
        initialize();
        // Without masks the labels are cleared, so a later loadChildren links no children.
        if (!viewer.isMasksEnabled()) {
            for (int i = 0; i < TOTAL_NODES; i++) {
                setLabel(i, null);
            }
        }
        attachToViewer();
        return true;
    }

    public boolean loadChildren() {
        return linkChildren();
    }

	public void attachToViewer() {
        // Page 0 is created here if parsing produced none, then bound to the viewer's root region.
        getOrCreatePage(0).setPage(viewer.rootRegion);
    }

    private void updateArrows() {
        arrows = new Polygon[TOTAL_NODES];
        if (getArrowSize() == 0) {
            return;
        }

        FetchOptions ta = viewer.getRenderer();
        int width = ta.getWidth();
        int height = ta.getHeight();
        // Half the triangle's base: arrow size 3 gives 10 pixels, so the left arrow's tip sits at
        // x=5 with its base at x=15 spanning 20 pixels vertically; size 1 gives 4.
        int aBy2 = 3 * getArrowSize() + 1;
        int borderX = 5;
        int borderY = 5;

        int[] x, y;
        // Left
        x = new int[]{borderX, borderX + aBy2, borderX + aBy2};
        y = new int[]{height / 2, height / 2 - aBy2, height / 2 + aBy2};
        // Slot order is 0 top, 1 left, 2 right, 3 bottom.
        arrows[1] = new Polygon(x, y, 3);

        // Right
        x = new int[]{width - 1 - borderX, width - 1 - borderX - aBy2, width - 1 - borderX - aBy2};
        y = new int[]{height / 2, height / 2 - aBy2, height / 2 + aBy2};
        arrows[2] = new Polygon(x, y, 3);

        // Bottom
        x = new int[]{width / 2, width / 2 + aBy2, width / 2 - aBy2};
        y = new int[]{height - 1 - borderY, height - 1 - borderY - aBy2, height - 1 - borderY - aBy2};
        arrows[3] = new Polygon(x, y, 3);

        // Top
        x = new int[]{width / 2, width / 2 + aBy2, width / 2 - aBy2};
        y = new int[]{borderY, borderY + aBy2, borderY + aBy2};
        arrows[0] = new Polygon(x, y, 3);
    }


    private void initialize() {
        // The guard makes this run at most once per node, even if load is called again.
        if (initialized) {
            return;
        }
        initialized = true;
        ZoomRegion root = getOrCreatePage(0);
        EncodedPayload buffer = new EncodedPayload();
        // The flag that the first computeCorners call writes into the buffer decides
        // viewer.masksEnabled; only when it is false is the call repeated with FLAG_BASE + 6, that
        // is 23, reusing the same buffer.
        root.computeCorners(FLAG_BASE, buffer);
        viewer.masksEnabled = buffer.flag;
        if (!buffer.flag) {
            root.computeCorners(FLAG_BASE + 6, buffer);
        }
    }

    private boolean parseFile(String path) {
		BufferedReader in = null;
		try {
			URL url = AppletUtil.resolveUrl(viewer, path);
			RecordReader st = new RecordReader(url.toString());
			if (!st.loadData()) {
				return false;
			}

			String key;
			// header keys come first, the page records follow them
			while (st.readNext()) {
				key = st.getKey();
				if (key.startsWith(decode(""))) {
					break;
				}
				String val = st.getValue();
				if (key.equals(decode(""))) {
					setName(val);
				} else if (key.equals(decode(""))) {
					// Header keys fill the label slots in the order 1, 2, 0, 3.
					setLabel(1, val);
				} else if (key.equals(decode(""))) {
					setLabel(2, val);
				} else if (key.equals(decode(""))) {
					setLabel(0, val);
				} else if (key.equals(decode(""))) {
					setLabel(3, val);
				} else if (key.equals(decode(""))) {
					setDimColor(val);
				} else if (key.equals(decode(""))) {
					setColor(val);
				} else if (key.equals(decode(""))) {
					try {
						// An unparsable number falls back to the same default the setter uses for
						// bad input.
						setWeight(Integer.parseInt(val));
					} catch (NumberFormatException nfe) {
						setWeight(2);
					}
				} else if (key.equals(decode(""))) {
					try {
						setArrowSize(Integer.parseInt(val));
					} catch (NumberFormatException nfe) {
						setArrowSize(3);
					}
				} else if (key.equals(decode(""))) {
					setCaption(val);
				} else if (key.equals(decode(""))) {
					try {
						viewer.getArrowRenderer().setMode(Integer.parseInt(val));
					} catch (NumberFormatException nfe) {
						viewer.getArrowRenderer().setMode(0);
					}
				}
			}

			// A file with only header keys ends here successfully, with no pages parsed.
			if (st.getKey() == null || !st.getKey().startsWith(decode("")))
				return true;
			do {
				key = st.getKey();
				int endpos = key.indexOf("");
				// The page id is read from the characters between position 4 and the separator,
				// and the prefix up to and including the separator is handed to parseLine to read
				// the fields of that page.
				int index = Integer.parseInt(key.substring(4, endpos));
				String prefix = key.substring(0, endpos + 1);
				ZoomRegion page = getOrCreatePage(index);
				page.parseLine(st, prefix, this);

				// link the page with its parent page
				index = page.getIndex();
				if (index != -1) {
					ZoomRegion parent = getOrCreatePage(index);
					parent.addChild(page);
					page.setParent(parent);
				}
			} while (st.readNext());
			return true;
		} catch (IOException e) {
			System.out.println(decode("") + path + "");
			return false;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				System.out.println(decode(""));
			}
		}
	}

    private boolean linkChildren() {
        boolean loaded = true;
        for (int i = 0; i < TOTAL_NODES; i++) {
            // Slots without a label or already linked are skipped, so calling this again only
            // fills what is still missing.
            if (getLabel(i) == null || getChild(i) != null) {
                continue;
            }

            ZoomNode child = registry.getNode(getLabel(i));
            if (child == null) {
                ZoomNode newChild = new ZoomNode(viewer, registry);
                // The non-short-circuit & keeps processing later slots after a failure, while &&
                // skips loading grandchildren when the child's own load fails; the child is still
                // linked in that case.
                loaded = loaded & (newChild.load(getLabel(i)) && newChild.loadChildren());
                newChild.setPage(newChild.getOrCreatePage(0));
                newChild.setFirstPage(newChild.getOrCreatePage(0));
                child = newChild;
            }

            setChild(i, child);
        }
        return loaded;
    }

    /**
     * XORs each character with a mask chosen by its position modulo 5, cycling through five fixed
     * values.
     */
    private static String decode(String value) {
        char[] ch = value.toCharArray();
        int i = 0;
        // the first character is always processed, even for an empty string
        do {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 'b';
                    break;
                case 1:
                    mask = 31;
                    break;
                case 2:
                    mask = '9';
                    break;
                case 3:
                    mask = '5';
                    break;
                default:
                    mask = '\n';
                    break;
            }
            ch[i] ^= mask;
            i++;
        } while (i < ch.length);
        return new String(ch);
    }
}

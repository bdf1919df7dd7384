/*
 * Builds the frames a TelmeNix viewer shows and draws their outlines in software, on packed
 * 0xRRGGBB int arrays of width × height. sourcePixels holds the base image. refreshDisplay copies
 * it into displayPixels and adds page outlines. paint blends displayPixels with the model's two
 * layers into workPixels, then adds hotspot triangles, the mask image and corner diagonals before
 * passing workPixels to the viewer. All line work goes through drawLine, which steps in 16.16
 * fixed point and hands each step to plotPixel, and plotPixel blends against sourcePixels, never
 * against the target array. checksumMatches must run before buildLayout, because it sets the
 * imageSize that buildLayout reads.
 */
package telmenix;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Polygon;
import java.util.Vector;
import java.util.zip.CRC32;

public class ZoomRenderer {
	
	/**
	 * Base image that plotPixel blends line colours against, so outlines always mix with this
	 * image and not with what is already drawn.
	 */
	private int[] sourcePixels;
	/**
	 * Copy of sourcePixels with page outlines added by refreshDisplay; paint uses it as the top
	 * layer.
	 */
	private int[] displayPixels;
	/**
	 * Frame that paint builds and submits; renderCentered also uses it as scratch space.
	 */
	private int[] workPixels;
	/**
	 * Image and size loaded by checksumMatches; buildLayout sizes its page from imageSize.
	 */
	private int[] loadedPixels;
	private Dimension imageSize;
	/**
	 * Image that drawMask copies near the bottom of the view; setZoomLevel paints a bar into it.
	 */
	private int[] maskPixels;
	private Dimension maskSize;
	private int pixelCount;
	private int width;
	private int height;
	private TelmeNix viewer;
	private PageTree model;
	private Object crosshairCursor;
	private Object handCursor;
	private Object moveCursor;
	private boolean overlaysEnabled = true;
	private boolean highlighted = false;
	/**
	 * drawMask draws nothing unless this is true.
	 */
	private boolean locked = false;
	private boolean bordersHidden = false;
	private float zoomLevel = 0f;
	
	public ZoomRenderer() {
	}
	
	/**
	 * Allocates the three frame buffers at width × height. maskSize is passed to build, and its
	 * width and height later set where the mask is placed and the row stride of the zoom bar.
	 */
	public ZoomRenderer(TelmeNix newviewer, int newwidth, int newheight) {
		viewer = newviewer;
		width = newwidth;
		height = newheight;
		pixelCount = width * height;
		displayPixels = new int[pixelCount];
		workPixels = new int[pixelCount];
		sourcePixels = new int[pixelCount];
		loadCursors();
		ContentHolder holder = new ContentHolder(decodeString(""));
		maskSize = new Dimension();
		maskPixels = holder.build(viewer, maskSize);
	}

	public final TelmeNix getViewer() {return viewer;}
	public final int[] getDisplayPixels() {return displayPixels;}
	public final int getWidth() {return width;}
	public final int getHeight() {return height;}
	public final boolean isHighlighted() {return highlighted;}
	public final int[] getSourcePixels() {return sourcePixels;}
	public final Object getViewerState() {return viewer.getTarget();}
	public final void disableOverlays() {overlaysEnabled = false;}
	public final void enableOverlays() {overlaysEnabled = true;}
	public final void setHighlighted(boolean newhighlighted) {highlighted = newhighlighted;}
	public final void hideBorders() {bordersHidden = true;}
	public final void setModel(PageTree newmodel) {model = newmodel;}
	
	// Loads the image and compares the CRC32 of its size and RGB data with a fixed value.
	public final boolean checksumMatches() {
		ContentHolder holder = new ContentHolder(decodeString(""));
		imageSize = new Dimension();
		loadedPixels = holder.build(viewer, imageSize);
		if (loadedPixels == null) {
			return false;
		}
		CRC32 checksum = new CRC32();
		checksum.update(((imageSize.width & 0xFF00) >> 8));
		checksum.update((imageSize.width & 0x00FF));
		checksum.update(((imageSize.height & 0xFF00) >> 8));
		checksum.update((imageSize.height & 0x00FF));
		for (int i = 0; i < (imageSize.width * imageSize.height); i++) {
			int pixelcolor = loadedPixels[i];
			checksum.update(((pixelcolor & 0xFF0000) >> 16));
			checksum.update(((pixelcolor & 0xFF00) >> 8));
			checksum.update((pixelcolor & 0x00FF));
		}
		long expected = checksum.getValue();
		if (expected != 242626764L) {
			System.out.println(decodeString(""));
			return false;
		}
		return true;
	}
	
	/**
	 * Places an invisible, borderless page of the loaded image's size in the bottom-right corner,
	 * inset by 4 pixels, with corners clockwise from top-left. Example: a 400×300 view and a
	 * 100×50 image give (296,246), (396,246), (396,296), (296,296).
	 */
	public final Page buildLayout() {
		Page root = new Page(viewer, null, -1);
		root.setName(decodeString(""));
		root.setVisible(false);
		root.setBordered(false);
		root.x0 = (width - 4 - imageSize.width);
		root.y0 = (height - 4 - imageSize.height);
		root.x1 = (width - 4 - 0);
		root.y1 = (height - 4 - imageSize.height);
		root.x2 = (width - 4 - 0);
		root.y2 = (height - 4 - 0);
		root.x3 = (width - 4 - imageSize.width);
		root.y3 = (height - 4 - 0);
		return root;
	}
	
	/**
	 * Fills the frame with white and copies the loaded image centred, cropping on each axis where
	 * it is larger than the view. Example: width 100 and image width 60 give offsetx 20, so
	 * columns 20..79 are filled. Image width 140 gives offsetx (101−140)>>1 = −20, so copying
	 * starts at source column 20 and fills all 100 columns.
	 */
	public void renderCentered() {
		boolean flag = PageTree.unsetFlag;
		for (int i = 0; i < pixelCount; i++) {
			workPixels[i] = 0xFFFFFF;
		}
		ContentHolder holder = new ContentHolder(decodeString(""));
		Dimension imagesize = new Dimension();
		int[] loadedimage = holder.build(viewer, imagesize);
		int offsetx = (((width + 1) - imagesize.width) >> 1);
		int offsety = (((height + 1) - imagesize.height) >> 1);
		int sx1 = (offsetx < 0) ? -offsetx : 0;
		int sy1 = (offsety < 0) ? -offsety : 0;
		int dx1 = (offsetx < 0) ? 0 : offsetx;
		int dy1 = (offsety < 0) ? 0 : offsety;
		int dx2 = (offsetx < 0) ? width : width - offsetx;
		int dy2 = (offsety < 0) ? height : height - offsety;
		int sy = sy1;
		for (int dy = dy1; (dy < dy2); dy++) {
			int sx = sx1;
			for (int dx = dx1; (dx < dx2); dx++) {
				int sourceindex = (sx + (sy * imagesize.width));
				int destindex = (dx + (dy * width));
				workPixels[destindex] = loadedimage[sourceindex];
				sx++;
			}
			sy++;
		}
		System.arraycopy(workPixels, 0, displayPixels, 0, pixelCount);
		viewer.submitPixels(workPixels);
		// Inverts the static flag read at the start, but only when TelmeNix.unsetCount is
		// non-zero.
		if (TelmeNix.unsetCount != 0) {
			PageTree.unsetFlag = !flag;
		}
	}
	
	public void setSourcePixels(int[] newpixels) {
		System.arraycopy(newpixels, 0, sourcePixels, 0, pixelCount);
	}
	
	public void setLocked(boolean newlocked) {
		locked = newlocked;
	}
	
	// Draws the zoom bar into the mask: white up to the zoom position, black after it.
	public void setZoomLevel(float newzoom) {
		if (maskPixels == null) {
			return;
		}
		if (newzoom > 1f) {
			newzoom = 1f;
		}
		zoomLevel = newzoom;
		int edge = maskSize.width;
		int fillend = 6 + (int) (50 * newzoom);
		for (int y = 18; y <= 24; y++) {
			for (int x = 6; x <= fillend; x++) {
				int maskpos = ((y * edge) + x);
				if (maskpos < pixelCount) {
					maskPixels[maskpos] = 0xFFFFFF;
				}
			}
			for (int x = fillend + 1; x <= 56; x++) {
				int maskpos = ((y * edge) + x);
				if (maskpos < pixelCount) {
					maskPixels[((y * edge) + x)] = 0x000000;
				}
			}
		}
	}
	
	/**
	 * The model must be set before this runs, because the root page is read from it. The copy is
	 * limited to the shorter of the two arrays, and any copy exception is ignored.
	 */
	public void refreshDisplay() {
		if (sourcePixels == null) {
			return;
		}
		Page root = model.getRootNode().getFirstPage();
		try {
			int copylen = Math.min(pixelCount, sourcePixels.length);
			System.arraycopy(sourcePixels, 0, displayPixels, 0, copylen);
		} catch (Exception ex) {
		}
		if (viewer.isMouseInside() && viewer.isLoaded() && overlaysEnabled) {
			drawOverlays(displayPixels, root);
		}
	}
	
	/**
	 * The order matters: the blend writes the whole frame, and each later step draws on top of it.
	 * Hotspots are drawn only when the root's first page has no parent. The red antialiased pass
	 * of each diagonal comes before its orange plain pass, so the centre line keeps orange while
	 * the neighbours keep red.
	 */
	public void paint() {
		if (model != null) {
			blendLayers(displayPixels, model.getSmallPixels(), model.getLargePixels(), workPixels);
			if (model.getRootNode().getFirstPage().getParent() == null && viewer.isMouseInside() && viewer.isLoaded() && overlaysEnabled) {
				drawLayers(workPixels);
			}
		}
		drawMask(workPixels);
		if (!bordersHidden) {
			drawLine(workPixels, 0, 0, width, height, 0xFF0000, true);
			drawLine(workPixels, 0, 0, width, height, 0xFF8800, false);
			drawLine(workPixels, width, 0, 0, height, 0xFF0000, true);
			drawLine(workPixels, width, 0, 0, height, 0xFF8800, false);
		}
		afterPaint();
		viewer.submitPixels(workPixels);
	}
	
	/**
	 * 0 applies handCursor, 1 moveCursor and 2 crosshairCursor. Other values, or a cursor left
	 * null by loadCursors, leave the viewer's cursor unchanged.
	 */
	public void setCursorType(int type) {
		switch (type) {
			case 0:
				if (handCursor == null) {
					return;
				}
				viewer.setCursor((Cursor) handCursor);
				return;
			case 1:
				if (moveCursor == null) {
					return;
				}
				viewer.setCursor((Cursor) moveCursor);
				return;
			case 2:
				if (crosshairCursor == null) {
					return;
				}
				viewer.setCursor((Cursor) crosshairCursor);
				return;
			default:
				return;
		}
	}
	
	/**
	 * Hook called after everything is drawn and before the frame is submitted; empty here.
	 */
	public void afterPaint() {
	}
	
	/**
	 * Copies the mask centred horizontally, with its top row at height − 40. Example: width 200,
	 * height 100 and mask width 60 give startpos (140 + 60·400)>>1 = 12070, which is row 60,
	 * column 70.
	 */
	private void drawMask(int[] pixels) {
		if (maskPixels == null) {
			return;
		}
		int maskwidth = maskSize.width;
		int maskheight = maskSize.height;
		if (!locked) {
			return;
		}
		int startpos = ((width - maskSize.width) + (((height - 32) - 8) * 2 * width)) >> 1;
		int maskpos = 0;
		for (int y = 0; y < maskheight; y++) {
			for (int x = 0; x < maskwidth; x++) {
				int destpos = ((startpos + x) + (y * width));
				if (destpos < pixelCount) {
					pixels[destpos] = maskPixels[maskpos];
				}
				maskpos++;
			}
		}
	}
	
	/**
	 * alphaw is alpha's low byte halved to 0..127. The top pixel gets weight alphaw/128 and the
	 * bottom gets (128 − alphaw)/128, computed per channel in place. The largest product,
	 * 0xFF0000·128, still fits in an int. Example: top 0xFF0000, bottom 0 and alpha 0xFF give red
	 * (0xFF0000·127)>>7 = 0xFD0200, which is masked to 0xFD0000. With no alpha layer, top is
	 * copied unchanged.
	 */
	private void blendLayers(int[] top, int[] bottom, int[] alpha, int[] output) {
		if (alpha != null) {
			for (int i = 0; i < pixelCount; i++) {
				int alphaw = ((alpha[i] & 0xFF) >> 1);
				int foregndR = ((top[i] & 0xFF0000) * alphaw);
				int foregndG = ((top[i] & 0xFF00) * alphaw);
				int foregndB = ((top[i] & 0xFF) * alphaw);
				int bgndR;
				int bgndG;
				int bgndB;
				// With no bottom layer, the model's background colour takes its place at a fixed
				// weight that does not depend on alphaw.
				if (bottom == null) {
					bgndR = ((model.getBackgroundColor() & 0xFF0000) >> 1);
					bgndG = ((model.getBackgroundColor() & 0xFF00) >> 1);
					bgndB = ((model.getBackgroundColor() & 0xFF) >> 1);
				}
				else {
					bgndR = ((bottom[i] & 0xFF0000) * (128 - alphaw));
					bgndG = ((bottom[i] & 0xFF00) * (128 - alphaw));
					bgndB = ((bottom[i] & 0xFF) * (128 - alphaw));
				}
				// Each term is shifted before the sum and then masked, so a channel's stray low
				// bits are cut off instead of being kept in the next channel.
				int finalR = (((foregndR >> 7) + (bgndR >> 7)) & 0xFF0000);
				int finalG = (((foregndG >> 7) + (bgndG >> 7)) & 0xFF00);
				int finalB = (((foregndB >> 7) + (bgndB >> 7)) & 0xFF);
				output[i] = (finalR | finalG | finalB);
			}
			return;
		}
		System.arraycopy(top, 0, output, 0, pixelCount);
	}
	
	/**
	 * Outlines every enabled child of root except the active one with a plain line in its overlay
	 * colour. The active page is drawn afterwards, antialiased and in its own colour, so it lies
	 * on top. If it is the first page, it is drawn along the view border, and only if it has a
	 * parent and content.
	 */
	private void drawOverlays(int[] pixels, Page root) {
		Page activenode = model.getRootNode().getActivePage();
		Vector childc = root.getChildren();
		for (int i = 0; (i < root.getChildren().size()); i++) {
			Page childnode = (Page) childc.elementAt(i);
			if ((childnode == activenode) || (!(childnode.isEnabled()))) {
				continue;
			}
			drawQuad(pixels, childnode.x0, childnode.y0, childnode.x1, childnode.y1, childnode.x2, childnode.y2, childnode.x3, childnode.y3, childnode.getOverlayColor(), false);
		}
		if (activenode == null) {
			return;
		}
		if (activenode != model.getRootNode().getFirstPage()) {
			if (!(activenode.hasContent())) {
				return;
			}
			drawQuad(pixels, activenode.x0, activenode.y0, activenode.x1, activenode.y1, activenode.x2, activenode.y2, activenode.x3, activenode.y3, activenode.getColor(), true);
			return;
		}
		if (activenode.getParent() == null) {
			return;
		}
		// The first page is outlined along the whole view border.
		if (activenode.hasContent()) {
			drawQuad(pixels, 0, 0, (width - 1), 0, (width - 1), (height - 1), 0, (height - 1), activenode.getColor(), true);
		}
	}
	
	/**
	 * Corners are cut to ints and joined in order 0→1→2→3→0.
	 */
	private void drawQuad(int[] pixels, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, int color, boolean antialias) {
		drawLine(pixels, (int) x0, (int) y0, (int) x1, (int) y1, color, antialias);
		drawLine(pixels, (int) x1, (int) y1, (int) x2, (int) y2, color, antialias);
		drawLine(pixels, (int) x2, (int) y2, (int) x3, (int) y3, color, antialias);
		drawLine(pixels, (int) x3, (int) y3, (int) x0, (int) y0, color, antialias);
	}
	
	// Steps along the line in 16.16 fixed point, one unit per step along the major axis.
	private void drawLine(int[] pixels, int x0, int y0, int x1, int y1, int color, boolean antialias) {
		if (sourcePixels == null) {
			return;
		}
		int intdx = (x1 - x0);
		int intdy = (y1 - y0);
		x0 = (x0 << 16);
		x1 = (x1 << 16);
		y0 = (y0 << 16);
		y1 = (y1 << 16);
		int sdx = x0;
		int sdy = y0;
		int odx;
		int ody;
		if (intdx > 0) {
			if (intdy > 0) {
				if (intdx > intdy) {
					odx = 0x10000;
					ody = (intdy << 16) / intdx;
					while (sdx < x1) {
						plotPixel(pixels, sdx, sdy, color, antialias);
						sdx += odx;
						sdy += ody;
					}
				}
				else {
					odx = (intdx << 16) / intdy;
					ody = 0x10000;
					while (sdy < y1) {
						plotPixel(pixels, sdx, sdy, color, antialias);
						sdx += odx;
						sdy += ody;
					}
				}
			}
			else if (intdy == 0) {
				odx = 0x10000;
				while (sdx < x1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdx += odx;
				}
			}
			else if (intdx > -intdy) {
				odx = 0x10000;
				ody = (intdy << 16) / intdx;
				while (sdx < x1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdx += odx;
					sdy += ody;
				}
			}
			else {
				odx = -(intdx << 16) / intdy;
				ody = -0x10000;
				while (sdy > y1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdx += odx;
					sdy += ody;
				}
			}
		}
		else if (intdy > 0) {
			if (intdx == 0) {
				ody = 0x10000;
				while (sdy < y1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdy += ody;
				}
			}
			else if (-intdx > intdy) {
				odx = -0x10000;
				ody = -(intdy << 16) / intdx;
				while (sdx > x1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdx += odx;
					sdy += ody;
				}
			}
			else {
				odx = (intdx << 16) / intdy;
				ody = 0x10000;
				while (sdy < y1) {
					plotPixel(pixels, sdx, sdy, color, antialias);
					sdx += odx;
					sdy += ody;
				}
			}
		}
		else if (intdx == 0) {
			ody = -0x10000;
			while (sdy > y1) {
				plotPixel(pixels, sdx, sdy, color, antialias);
				sdy += ody;
			}
		}
		else if (intdy == 0) {
			odx = -0x10000;
			while (sdx > x1) {
				plotPixel(pixels, sdx, sdy, color, antialias);
				sdx += odx;
			}
		}
		else if (-intdx > -intdy) {
			odx = -0x10000;
			ody = -(intdy << 16) / intdx;
			while (sdx > x1) {
				plotPixel(pixels, sdx, sdy, color, antialias);
				sdx += odx;
				sdy += ody;
			}
		}
		else {
			odx = -(intdx << 16) / intdy;
			ody = -0x10000;
			while (sdy > y1) {
				plotPixel(pixels, sdx, sdy, color, antialias);
				sdx += odx;
				sdy += ody;
			}
		}
	}
	
	/**
	 * Blends use & 0xFEFEFE before >> 1, so halving a channel never moves its low bit into the
	 * next channel. The four antialias neighbours are written only when the pixel is at least one
	 * pixel inside the edges, and each becomes half source and half colour.
	 */
	private void plotPixel(int[] pixels, int sdx, int sdy, int color, boolean antialias) {
		int px = (sdx >> 16);
		int py = (sdy >> 16);
		int dpos = (px + (py * width));
		if (antialias && px >= 1 && py >= 1 && px < width - 1 && py < height - 1) {
			pixels[(dpos + 1)] = (((sourcePixels[(dpos + 1)] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1));
			pixels[(dpos - 1)] = (((sourcePixels[(dpos - 1)] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1));
			pixels[(dpos + width)] = (((sourcePixels[(dpos + width)] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1));
			pixels[(dpos - width)] = (((sourcePixels[(dpos - width)] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1));
		}
		// The centre pixel ends as one quarter source and three quarters colour.
		if (px >= 0 && py >= 0 && px < width && py < height) {
			pixels[dpos] = (((sourcePixels[dpos] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1));
			pixels[dpos] = (((((sourcePixels[dpos] & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1)) & 0xFEFEFE) >> 1) + ((color & 0xFEFEFE) >> 1);
		}
	}
	
	/**
	 * Checks the root's four slots, skipping any with no title or hotspot. The slot equal to the
	 * root's index uses getColor, the others getDisplayColor.
	 */
	private void drawLayers(int[] pixels) {
		ZoomNode root = model.getRootNode();
		for (int i = 0; i < 4; i++) {
			if (root.getTitleAt(i) == null) {
				continue;
			}
			int color;
			if (root.getIndex() == i) {
				color = root.getColor();
			}
			else {
				color = root.getDisplayColor();
			}
			if (root.getHotspot(i) != null) {
				drawPolygon(pixels, root.getHotspot(i), color);
			}
		}
	}
	
	/**
	 * Only the first three points are used, drawn as a triangle; the polygon needs at least three.
	 * The antialiased pass comes before the plain pass, so the plain pass restores centre pixels
	 * that neighbour writes of the first pass covered.
	 */
	private void drawPolygon(int[] pixels, Polygon polygon, int color) {
		int[] pointsx = polygon.xpoints;
		int[] pointsy = polygon.ypoints;
		drawLine(pixels, pointsx[0], pointsy[0], pointsx[1], pointsy[1], color, true);
		drawLine(pixels, pointsx[1], pointsy[1], pointsx[2], pointsy[2], color, true);
		drawLine(pixels, pointsx[2], pointsy[2], pointsx[0], pointsy[0], color, true);
		drawLine(pixels, pointsx[0], pointsy[0], pointsx[1], pointsy[1], color, false);
		drawLine(pixels, pointsx[1], pointsy[1], pointsx[2], pointsy[2], color, false);
		drawLine(pixels, pointsx[2], pointsy[2], pointsx[0], pointsy[0], color, false);
	}
	
	/**
	 * If the class lookup throws, all three cursors stay null, and setCursorType then does
	 * nothing.
	 */
	private void loadCursors() {
		try {
			Class.forName(decodeString(""));
			crosshairCursor = new Cursor(Cursor.DEFAULT_CURSOR);
			handCursor = new Cursor(Cursor.HAND_CURSOR);
			moveCursor = new Cursor(Cursor.WAIT_CURSOR);
		} catch (Exception ex) {
			System.out.println(decodeString(""));
			crosshairCursor = null;
			handCursor = null;
			moveCursor = null;
		}
	}
	
	/**
	 * XORs each character with a key that repeats every five positions. Since XOR undoes itself,
	 * the same call both encodes and decodes.
	 */
	private static String decodeString(String encoded) {
		char[] buf = encoded.toCharArray();
		int len = buf.length;
		for (int i = 0; i < len; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 0x3C;
					break;
				case 1:
					key = 0x18;
					break;
				case 2:
					key = 0x02;
					break;
				case 3:
					key = 0x3C;
					break;
				default:
					key = 0x01;
					break;
			}
			buf[i] = (char) (buf[i] ^ key);
		}
		return new String(buf);
	}
	
}

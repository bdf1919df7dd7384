package enterprise.telmenix;

import java.util.Vector;

/**
 * ZoomEngine manages the zoom setting and has routines to perform
 * the actual zoom actions.
 *
 */
public class ZoomEngine {

	// reference to the main viewer applet
	private ZoomApplet viewer;
	// reference to the graphics object to paint to
	private ZoomRenderer canvas;
	// the zoom mode
	private int zoomMode;
	// buffer for smooth in-between image
	private int[] smoothBuffer;
	// width of viewer
	private int width;
	// height of viewer
	private int height;
	// total number of pixels
	private int pixelCount;

	/**
	 * returns the current zoom mode, 0=normal, otherwise post card
	 */
	public final int getZoomMode() {
		return zoomMode;
	}

	/**
	 * sets the current zoom mode, 0=normal, otherwise post card
	 */
	public final void setZoomMode(int mode) {
		zoomMode = mode;
	}

	/**
	 * @param viewer the current instance of ZoomApplet
	 */
	public ZoomEngine(ZoomApplet viewer) {
		this.viewer = viewer;
		canvas = viewer.getGfx();
		width = canvas.getWidth();
		height = canvas.getHeight();
		// smoothBuffer is sized once from the canvas dimensions; every buffer passed in later is
		// assumed to hold at least width * height pixels.
		pixelCount = width * height;
		smoothBuffer = new int[pixelCount];
		zoomMode = 0;
	}

	/**
	 * perform forward zoom
	 *
	 * @param imgArea source image area
	 */
	public void doZoomForward(ZoomView imgArea) {
		imgArea.onMouseClick();
		imgArea.prefetchBitmap();
		int[] sourceBuffer = canvas.getSourceBuffer();
		int[] currentBuffer = canvas.getCurrentBuffer();
		createSmoothBuffer(sourceBuffer);
		int duration = viewer.getZoomObject().getZoomDuration();
		ForwardZoom myZoom = new ForwardZoom(this, imgArea, sourceBuffer, currentBuffer, duration);
		myZoom.render(canvas);
		/* set the buffer of current image area to the actual bitmap
		 * or create a buffer before setting bitmap
		 */
		int[] currentCache = imgArea.getBuffer();
		// With no stored buffer, the area's bitmap is built by zooming down from its nearest
		// cached ancestor.
		if (currentCache == null) {
			currentCache = calculateBuffer(imgArea);
		}
		// The cached or rebuilt bitmap of the target area replaces the last animated frame, so the
		// final frame shown is exact.
		canvas.setSourceBuffer(currentCache);
		canvas.buildImage();
		canvas.updateImage();
		viewer.getZoomObject().getCurImage().setCurrentView(imgArea);
	}

	/**
	 * perform backward zoom towards parent image area
	 */
	public void doZoomBackwards() {
		ZoomView currentArea = viewer.getZoomObject().getCurImage().getCurrentView();
		ZoomView parentArea = currentArea.getParent();
		parentArea.onMouseClick();
		int[] destBuffer;
		int[] parentBuffer = parentArea.getBuffer();
		if (parentBuffer != null) {
			destBuffer = parentBuffer;
		} else {
			destBuffer = calculateBuffer(parentArea);
		}
		int[] currentBuffer = canvas.getCurrentBuffer();
		// The smoothed destination is what BackwardZoom's frames sample from, so the smoothing
		// must be done before rendering.
		createSmoothBuffer(destBuffer);
		int duration = viewer.getZoomObject().getZoomDuration();
		BackwardZoom myZoom = new BackwardZoom(this, currentArea, destBuffer, currentBuffer, duration);
		myZoom.render(canvas);
		canvas.setSourceBuffer(destBuffer);
		viewer.getZoomObject().getCurImage().setCurrentView(parentArea);
	}

	/**
	 * renders a single frame between imgArea and imgArea's parent at frac position
	 *
	 * @param imgArea source image area
	 * @param frac zoom position, (0 <= frac <= 1024)
	 * @param sourceBuffer source buffer
	 * @param destBuffer destination buffer
	 */
	public void render(ZoomView imgArea, int frac, int[] sourceBuffer, int[] destBuffer) {
		if (zoomMode == 0) {
			renderRegular(imgArea, frac, sourceBuffer, destBuffer);
		} else {
			renderPostcard(imgArea, frac, sourceBuffer, destBuffer);
		}
	}

	/**
	 * renders a single frame between imgArea and imgArea's parent at frac position
	 * in default zoom mode
	 *
	 * @param imgArea source image area
	 * @param frac zoom position, (0 <= frac <= 1024)
	 * @param sourceBuffer source buffer
	 * @param destBuffer destination buffer
	 */
	private void renderRegular(ZoomView imgArea, int frac, int[] sourceBuffer, int[] destBuffer) {
		// With frac 0 the area's own scale and rotation have no effect at all; raising it to 1
		// gives r = 1/1024 and keeps the mapping just off the identity.
		if (frac == 0) {
			frac = 1;
		}
		int bgColor = viewer.getZoomObject().getBackColor();
		float left = imgArea.getX();
		float top = imgArea.getY();
		float w1 = imgArea.getWidth();
		float h1 = imgArea.getHeight();
		double theta1 = imgArea.getAngle();
		float w2 = w1 / (float) width;
		// Center of the rotated area: the top-left corner plus half of its width and height
		// vectors turned by the area's angle.
		int x2 = (int) (left + (w1 * Math.cos(-theta1 * Math.PI / 180) - h1 * Math.sin(-theta1 * Math.PI / 180)) / 2);
		int y2 = (int) (top + (w1 * Math.sin(-theta1 * Math.PI / 180) + h1 * Math.cos(-theta1 * Math.PI / 180)) / 2);

		// Maps frac 0..1024 to r 0.0..1.0: 0 keeps the full view centered on the viewer, 1024
		// lands exactly on imgArea's rectangle.
		float r = (float) frac / 1024;

		float w = (1 - r) + r * w2;
		float cx = (1 - r) * (width / 2) + r * x2;
		float cy = (1 - r) * (height / 2) + r * y2;
		// Rotation grows with r to the fourth power, so the turn happens mostly near the end of
		// the zoom; at r = 0.5 only 1/16 of the angle has been applied.
		float theta = (float) (-theta1 / 180 * Math.PI * r * r * r * r);
		float costheta = (float) Math.cos(theta);
		float sintheta = (float) Math.sin(theta);
		int v1x = width / 2;
		int v1y = height / 2;

		float e00 = w * costheta;
		float e01 = -w * sintheta;

		float e10 = w * sintheta;
		float e11 = w * costheta;

		float[] f00 = new float[2];
		float[] f01 = new float[2];
		float[] f10 = new float[2];
		float[] f11 = new float[2];

		f00[0] = e00 * (-v1x) + e01 * (-v1y) + cx;
		f00[1] = e10 * (-v1x) + e11 * (-v1y) + cy;

		f10[0] = e00 * (v1x) + e01 * (-v1y) + cx;
		f10[1] = e10 * (v1x) + e11 * (-v1y) + cy;

		f01[0] = e00 * (-v1x) + e01 * (v1y) + cx;
		f01[1] = e10 * (-v1x) + e11 * (v1y) + cy;

		f11[0] = e00 * (v1x) + e01 * (v1y) + cx;
		f11[1] = e10 * (v1x) + e11 * (v1y) + cy;

		int g00x = (int) (65536 * f00[0]);
		int g00y = (int) (65536 * f00[1]);
		int g10x = (int) (65536 * f10[0]);
		int g10y = (int) (65536 * f10[1]);
		// These are per-row steps of the left and right edges, so the inner loop only needs
		// integer additions.
		int g01x = (int) (65536 * (f01[0] - f00[0]) / height);
		int g01y = (int) (65536 * (f01[1] - f00[1]) / height);
		int g11x = (int) (65536 * (f11[0] - f10[0]) / height);
		int g11y = (int) (65536 * (f11[1] - f10[1]) / height);

		int sx = g00x;
		int sy = g00y;
		int ex = g10x;
		int ey = g10y;
		int r1, g1, b1;
		int r2, g2, b2;
		int r3, g3, b3;
		int r4, g4, b4;
		int fx1, fy1;
		for (int yy = 0; yy < height; yy++) {
			// The per-pixel step is recomputed for every row because the row's start and end
			// points move independently, which lets each row follow a rotated, scaled edge.
			int incx = (ex - sx) / width;
			int incy = (ey - sy) / width;
			int x = sx;
			int y = sy;
			for (int xx = 0; xx < width; xx++) {
				// Positions are 16.16 fixed point: the upper 16 bits select the source pixel, the
				// lower 16 bits are the fraction used for bilinear blending.
				int xxx = x >> 16;
				int yyy = y >> 16;
				// The bound stops at width - 1 and height - 1 because the blend also reads the
				// pixel to the right and the pixel below; anything outside is painted with the
				// background color.
				if (xxx >= 0 && xxx < width - 1 && yyy >= 0 && yyy < height - 1) {
					int pos = xxx + yyy * width;
					// Samples come from smoothBuffer, not sourceBuffer, so createSmoothBuffer must
					// be called on the source before any render call.
					int c1 = smoothBuffer[pos];
					int c2 = smoothBuffer[pos + 1];
					int c3 = smoothBuffer[pos + width];
					int c4 = smoothBuffer[pos + width + 1];
					r1 = ((c1 >> 16) & 0xff);
					g1 = ((c1 >> 8) & 0xff);
					b1 = ((c1) & 0xff);
					r2 = ((c2 >> 16) & 0xff);
					g2 = ((c2 >> 8) & 0xff);
					b2 = ((c2) & 0xff);
					r3 = ((c3 >> 16) & 0xff);
					g3 = ((c3 >> 8) & 0xff);
					b3 = ((c3) & 0xff);
					r4 = ((c4 >> 16) & 0xff);
					g4 = ((c4 >> 8) & 0xff);
					b4 = ((c4) & 0xff);
					fx1 = (x & 0xFFFF);
					fy1 = (y & 0xFFFF);
					// Horizontal blend of the top pair: for fx1 = 32768 (one half), r1 = 0 and r2
					// = 200 give (0 + 32768 * 200) >> 16 = 100.
					r1 = ((r1 << 16) + fx1 * (r2 - r1)) >> 16;
					r3 = ((r3 << 16) + fx1 * (r4 - r3)) >> 16;
					// The vertical blend is left shifted by 16 so the final pack takes bits 16..23
					// as the channel. With 8 bit channels and a fraction below 65536 the sum stays
					// within int range.
					r1 = (r1 << 16) + fy1 * (r3 - r1);
					g1 = ((g1 << 16) + fx1 * (g2 - g1)) >> 16;
					g3 = ((g3 << 16) + fx1 * (g4 - g3)) >> 16;
					g1 = (g1 << 16) + fy1 * (g3 - g1);
					b1 = ((b1 << 16) + fx1 * (b2 - b1)) >> 16;
					b3 = ((b3 << 16) + fx1 * (b4 - b3)) >> 16;
					b1 = (b1 << 16) + fy1 * (b3 - b1);
					destBuffer[xx + yy * width] = 0xff000000 | ((r1 >> 16) << 16) & 0xff0000 | ((g1 >> 16) << 8) & 0xff00 | ((b1 >> 16)) & 0xff;
				} else {
					destBuffer[xx + yy * width] = bgColor;
				}
				x += incx;
				y += incy;
			}
			sx += g01x;
			sy += g01y;
			ex += g11x;
			ey += g11y;
		}
	}

	/**
	 * renders a single frame between imgArea and imgArea's parent at frac position
	 * in post card mode
	 *
	 * @param imgArea source image area
	 * @param frac zoom position, (0 <= frac <= 1024)
	 * @param sourceBuffer source buffer
	 * @param destBuffer destination buffer
	 */
	private void renderPostcard(ZoomView imgArea, int frac, int[] sourceBuffer, int[] destBuffer) {
		// Post card mode runs frac the other way and keeps it at least 5, so r never falls to 0.
		frac = 1023 - frac;
		if (frac < 5) {
			frac = 5;
		}
		// The whole source is copied first so pixels not covered by the inset card still show the
		// source image.
		for (int i = 0; i < width * height; i++) {
			destBuffer[i] = sourceBuffer[i];
		}

		viewer.getZoomObject().getBackColor();
		float left = imgArea.getX();
		float top = imgArea.getY();
		float w1 = imgArea.getWidth();
		float h1 = imgArea.getHeight();
		double theta1 = imgArea.getAngle();
		float w2 = w1 / (float) width;
		int x2 = (int) (left + (w1 * Math.cos(-theta1 * Math.PI / 180) - h1 * Math.sin(-theta1 * Math.PI / 180)) / 2);
		int y2 = (int) (top + (w1 * Math.sin(-theta1 * Math.PI / 180) + h1 * Math.cos(-theta1 * Math.PI / 180)) / 2);

		float r = (float) frac / 1024;

		float w = (1 - r) + r * w2;
		float cx = (1 - r) * (width / 2) + r * x2;
		float cy = (1 - r) * (height / 2) + r * y2;
		float theta = (float) (-theta1 / 180 * Math.PI * r * r * r * r);
		float costheta = (float) Math.cos(theta);
		float sintheta = (float) Math.sin(theta);
		int v1x = width / 2;
		int v1y = height / 2;

		float e00 = w * costheta;
		float e01 = -w * sintheta;

		float e10 = w * sintheta;
		float e11 = w * costheta;

		float[] f00 = new float[2];
		float[] f01 = new float[2];
		float[] f10 = new float[2];
		float[] f11 = new float[2];

		f00[0] = e00 * (-v1x) + e01 * (-v1y) + cx;
		f00[1] = e10 * (-v1x) + e11 * (-v1y) + cy;

		f10[0] = e00 * (v1x) + e01 * (-v1y) + cx;
		f10[1] = e10 * (v1x) + e11 * (-v1y) + cy;

		f01[0] = e00 * (-v1x) + e01 * (v1y) + cx;
		f01[1] = e10 * (-v1x) + e11 * (v1y) + cy;

		f11[0] = e00 * (v1x) + e01 * (v1y) + cx;
		f11[1] = e10 * (v1x) + e11 * (v1y) + cy;

		int g00x = (int) (65536 * f00[0]);
		int g00y = (int) (65536 * f00[1]);
		int g10x = (int) (65536 * f10[0]);
		int g10y = (int) (65536 * f10[1]);
		int g01x = (int) (65536 * (f01[0] - f00[0]) / height);
		int g01y = (int) (65536 * (f01[1] - f00[1]) / height);
		int g11x = (int) (65536 * (f11[0] - f10[0]) / height);
		int g11y = (int) (65536 * (f11[1] - f10[1]) / height);

		int sx = g00x;
		int sy = g00y;
		int ex = g10x;
		int ey = g10y;

		int xOffsetX = (int) (65536 * Math.cos(-theta1 * Math.PI / 180) * w1 / (float) width);
		int xOffsetY = (int) (-65536 * Math.sin(-theta1 * Math.PI / 180) * w1 / (float) width);
		int yOffsetX = (int) (65536 * Math.sin(-theta1 * Math.PI / 180) * w1 / (float) width);
		int yOffsetY = (int) (65536 * Math.cos(-theta1 * Math.PI / 180) * w1 / (float) width);

		int n_x = (int) left;
		int n_y = (int) top;

		int m_x = 0;
		int m_y = 0;

		int r1, g1, b1;
		int r2, g2, b2;
		int r3, g3, b3;
		int r4, g4, b4;
		int fx1, fy1;
		for (int yy = 0; yy < height; yy++) {
			int incx = (ex - sx) / width;
			int incy = (ey - sy) / width;
			int x = sx;
			int y = sy;
			for (int xx = 0; xx < width; xx++) {
				int xxx = x >> 16;
				int yyy = y >> 16;
				// xt, yt step through the source at the area's own scale and rotation starting at
				// its corner, while xxx, yyy give the screen position the card is drawn to.
				int xt = (m_x >> 16) + n_x;
				int yt = (m_y >> 16) + n_y;
				if (xxx > 0 && xxx < width && yyy > 0 && yyy < height && xt >= 0 && xt < width - 1 && yt >= 0 && yt < height - 1) {
					int pos = xt + yt * width;
					int c1 = smoothBuffer[pos];
					int c2 = smoothBuffer[pos + 1];
					int c3 = smoothBuffer[pos + width];
					int c4 = smoothBuffer[pos + width + 1];
					r1 = ((c1 >> 16) & 0xff);
					g1 = ((c1 >> 8) & 0xff);
					b1 = ((c1) & 0xff);
					r2 = ((c2 >> 16) & 0xff);
					g2 = ((c2 >> 8) & 0xff);
					b2 = ((c2) & 0xff);
					r3 = ((c3 >> 16) & 0xff);
					g3 = ((c3 >> 8) & 0xff);
					b3 = ((c3) & 0xff);
					r4 = ((c4 >> 16) & 0xff);
					g4 = ((c4 >> 8) & 0xff);
					b4 = ((c4) & 0xff);

					fx1 = (m_x & 0xFFFF);
					fy1 = (m_y & 0xFFFF);
					r1 = ((r1 << 16) + fx1 * (r2 - r1)) >> 16;
					r3 = ((r3 << 16) + fx1 * (r4 - r3)) >> 16;
					r1 = (r1 << 16) + fy1 * (r3 - r1);
					g1 = ((g1 << 16) + fx1 * (g2 - g1)) >> 16;
					g3 = ((g3 << 16) + fx1 * (g4 - g3)) >> 16;
					g1 = (g1 << 16) + fy1 * (g3 - g1);
					b1 = ((b1 << 16) + fx1 * (b2 - b1)) >> 16;
					b3 = ((b3 << 16) + fx1 * (b4 - b3)) >> 16;
					b1 = (b1 << 16) + fy1 * (b3 - b1);
					// The result is written at the mapped screen position rather than the loop
					// position, so screen pixels the mapping never reaches keep the copied source.
					destBuffer[xxx + yyy * width] = 0xff000000 | ((r1 >> 16) << 16) & 0xff0000 | ((g1 >> 16) << 8) & 0xff00 | ((b1 >> 16)) & 0xff;
				}
				x += incx;
				y += incy;
				m_x += xOffsetX;
				m_y += yOffsetX;
			}
			sx += g01x;
			sy += g01y;
			// The texture position for each row is set from the row index instead of being
			// accumulated, so rounding error does not pile up across rows.
			m_x = xOffsetY * yy;
			m_y = yOffsetY * yy;
			ex += g11x;
			ey += g11y;
		}
	}

	/**
	 * creates buffer between climbed upwards image areas
	 *
	 * @param endArea end image area to which zoom comes (the one that is zoomed in later)
	 * @return the created int buffer
	 */
	private int[] calculateBuffer(ZoomView endArea) {
		/* the image areas from endArea up to (excluding) the first cached parent */
		Vector vector = new Vector();
		// fill vector with parent image areas until a cached one is reached
		do {
			vector.addElement(endArea);
			endArea = endArea.getParent();
		} while (!endArea.isCached());

		int[] bufint = endArea.getBuffer();
		int[] helpint = new int[pixelCount];
		int[] temp = bufint;
		// smoothify source buffer - then render the zooms
		for (int i = vector.size() - 1; i >= 0; i--) {
			createSmoothBuffer(bufint);
			render((ZoomView) vector.elementAt(i), 1024, bufint, helpint);
			// The two buffers swap roles after each step, so temp always holds the newest frame.
			// bufint starts as the cached ancestor's own array, so after two or more steps that
			// array is overwritten with an intermediate frame.
			temp = helpint;
			helpint = bufint;
			bufint = temp;
		}
		return temp;
	}

	/**
	 * creates a smooth buffer from a given buffer. Each inner pixel becomes half its own
	 * color plus an eighth of each of its four neighbours (top, bottom, left, right);
	 * border pixels are copied unchanged
	 */
	private void createSmoothBuffer(int[] buf) {
		int x = 1;
		int y = 1;
		int ip = width;
		while (y < height - 1) {
			while (x < width - 1) {
				// Each channel is divided by 8 after masking its low 3 bits, so no bits borrow
				// across channels; four eighths plus the half (low bit masked, then divided by 2)
				// cannot go above 0xff per channel.
				int i1 = (buf[x + ip - width] & 0x00f8f8f8) >> 3;
				int i2 = (buf[x + ip + width] & 0x00f8f8f8) >> 3;
				int i3 = (buf[x + ip - 1] & 0x00f8f8f8) >> 3;
				int i4 = (buf[x + ip + 1] & 0x00f8f8f8) >> 3;
				int i5 = (buf[x + ip] & 0x00fefefe) >> 1;
				smoothBuffer[x + ip] = i1 + i2 + i3 + i4 + i5 | 0xff000000;
				x++;
			}
			x = 1;
			ip += width;
			y++;
		}
		// The first and last columns and then the first and last rows are copied, since the kernel
		// needs all four neighbours and only runs on inner pixels.
		for (int i = 0; i < height * width; i += width) {
			smoothBuffer[i] = buf[i];
			smoothBuffer[i + width - 1] = buf[i + width - 1];
		}
		for (int i = 0; i < width; i++) {
			smoothBuffer[i] = buf[i];
			smoothBuffer[pixelCount - 1 - i] = buf[pixelCount - 1 - i];
		}
	}

}

/*
 * Holds one image file's compressed bytes and turns them into an int pixel array. prefetch starts
 * an ImageLoader2 in the background when nothing is cached. getBuffer starts a loader if needed
 * and polls until it stops loading. If the cache has been set by then, it decodes the bytes
 * through the AWT toolkit and a PixelGrabber. When a size was given at construction, loadBitmap
 * fits the decoded pixels to that size.
 */
package enterprise.telmenix;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;

/**
 *         A generic interface using loaders. This function doesn't know
 *         who manage his datas and/or
 *
 *         How does the datas is managed and where to get them.
 */

class Bitmap {

    private String filename;
    private byte[] cache;
    private Dimension size;
    private ImageLoader2 loader;

    public Bitmap(String filename) {
	this.filename = filename;
	this.size = null;
	this.cache = null;
	this.loader = null;
    }

    public Bitmap(String filename, Dimension size) {
	this.filename = filename;
	this.size = size;
	this.cache = null;
	this.loader = null;
    }

    public final String getFilename() { return filename; }
    public final byte[] getCache() { return cache; }
    public final void setCache(byte[] cache) { this.cache = cache; }

    public void prefetch(ZoomApplet applet) {
	// A loader is started only when no bytes are cached and no earlier loader is still loading, so
	// repeated calls don't start duplicate loaders.
	if (cache == null && (loader == null || (loader != null && !loader.isLoading()))) {
	    loader = new ImageLoader2(this, applet.getGfx());
	    loader.start();
	}
    }

    public int[] getBuffer(ZoomApplet applet) {
	return getBuffer(applet, new Dimension());
    }

    public int[] getBuffer(ZoomApplet applet, Dimension dim) {
	int[] buf = null;

	if (cache == null) {
	    if (loader == null || (loader != null && !loader.isLoading()))
		prefetch(applet);

	    // As a do-while, this sleeps at least 100 ms even if the loader has already finished.
	    do {
		AppletUtils.sleep(100);
	    } while (loader.isLoading());

	    // Drops the finished loader so that a later call can start a fresh one if the cache is
	    // still empty.
	    loader = null;
	}

	// If loading left the cache empty, buf stays null and the caller receives null.
	if (cache != null) {
	    // A size fixed at construction forces the result to that size; otherwise the image's own
	    // width and height are written back into dim.
	    if (size != null)
		buf = loadBitmap(applet, size);
	    else
		buf = decompressBitmap(applet, dim);
	}

	return buf;
    }

    private int[] loadBitmap(ZoomApplet applet, Dimension dim) {
	int width = dim.width;
	int height = dim.height;
	Dimension bmpDim = new Dimension();

	int buffer[];
	int bmpBuffer[];
	int bmpWidth;
	int bmpHeight;

	bmpBuffer = decompressBitmap(applet, bmpDim);
	bmpWidth  = bmpDim.width;
	bmpHeight = bmpDim.height;

	// If the sizes already match, no copy is needed, so the decoded array is returned as is.
	if (width == bmpWidth && height == bmpHeight)
	    return bmpBuffer;

	int v = 0;

	buffer = new int[width * height];

	// Row-major copy into the target size; cells outside the decoded image become 0. Example: a
	// 3x2 image copied into a 4x3 target gets zeros in column 3 and row 2, and a larger image is
	// cropped.
	for (int y = 0; y < height; y++)
	    for (int x = 0; x < width; x++)
		buffer[v++] =
		    (y < bmpHeight && x < bmpWidth) ?
		    bmpBuffer[y * bmpWidth + x] :
		    0;

	return buffer;
    }

    private int[] decompressBitmap(ZoomApplet applet, Dimension dim) {
	// The MediaTracker wait blocks until the image has loaded, so that width and height are known
	// before the pixel array is sized.
	Image i = Toolkit.getDefaultToolkit().createImage(cache);
	MediaTracker tracker = new MediaTracker(applet);

	tracker.addImage(i,0);

	try {
	    tracker.waitForID(0);
	} catch (InterruptedException e) {}

	int width  = i.getWidth(applet);
	int height = i.getHeight(applet);
	dim.width  = width;
	dim.height = height;
	// One int per pixel, row-major, with a scan width equal to the image width.
	int v[] = new int[width * height];
	PixelGrabber pixelgrabber = new PixelGrabber(i, 0, 0, width, height, v, 0, width);

	pixelgrabber.setHints(22);
	try
	    {
		pixelgrabber.grabPixels();
	    }
	catch(InterruptedException interruptedexception)
	    {
		System.err.println(decodeString(""));
		return null;
	    }
	// On this status the method prints a stack trace and returns null rather than a partial array.
	if((pixelgrabber.getStatus() & 0x80) != 0)
	    {
		System.err.println(decodeString(""));
		new Exception().printStackTrace();
		return null;
	    }
	else
	    return v;
    }
    
    /**
     * XORs each character with a key chosen by its position modulo 5; XOR undoes itself, so
     * applying the method twice restores the input.
     */
    private static String decodeString(String str)
	{
		char chars[] = str.toCharArray();
		
		for(int i=0;i<chars.length;i++)
		{
			switch(i%5)
			{
				case 0:
					chars[i] = (char)(chars[i] ^ 63);
					break;
				case 1:
					chars[i] = (char)(chars[i] ^ 2);
					break;
				case 2:
					chars[i] = (char)(chars[i] ^ 46);
					break;
				case 3:
					chars[i] = (char)(chars[i] ^ 72);
					break;
				default:
					chars[i] = (char)(chars[i] ^ 107);
			}
		}
		
		return new String(chars);
	}      
}

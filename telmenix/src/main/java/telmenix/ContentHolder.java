package telmenix;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.awt.image.PixelGrabber;

/**
 * The ContentHolder holds image data that is fetched by a BackgroundLoader.
 */
class ContentHolder
{
  /** The resource url. */
  private String  name;
  /** The loaded image resource. */
  private byte[]  data;
  /** The preferred image size. */
  private Dimension size;
  /** The image loader used for loading. */
  private BackgroundLoader loader;

  /**
   * Create a new image. The loading will be deferred to startLoading().
   * @param name    The resource name.
   */
  public ContentHolder(String name) {
    this.name   = name;
    // Without a preferred size, build returns pixels at the image's own size.
    this.size   = null;
    this.data   = null;
    this.loader = null;
  }

  /**
   * Create a new image. The loading will be deferred to startLoading().
   * @param name    The resource name.
   * @param size	Desired image size.
   */
  public ContentHolder(String name, Dimension size)
  {
    this.name   = name;
    this.size   = size;
    this.data   = null;
    this.loader = null;
  }

  /** Get the url. */
  public final String getLocation() { return name; }
  /** Get the image data. */
  public final byte[] getData() { return data; }
  /** Set the image data. */
  public final void setData(byte[] data) { this.data = data; }

  /**
   * Startup the image loader thread.
   */
  public void startLoading(TelmeNix  viewer)
  {
    // A new loader starts only while no data is held and no loader is pending; a finished loader
    // is replaced, so a load that ended without data can be tried again.
    if ((data == null) && ((loader == null) || ((loader != null) && 
         (!loader.isPending()))
   ))
    {
      loader = new BackgroundLoader(this, viewer.getRenderer());
      loader.start();
    }
  }

  /**
   * Get pixels as int array. Use PixelGrabber for this.
   * @param comp    TelmeNix to determine image properties.
   */
  public int[] getPixels(TelmeNix comp) { return build(comp, new Dimension()); }

  /**
   * Get pixels with dimensions as int array. Use PixelGrabber for this.
   * @param comp    TelmeNix to determine image properties.
   */
  public int[] build(TelmeNix comp, Dimension idim)
  {
    // Blocks the calling thread, checking every 200 ms, until the loader finishes; the loader is
    // then dropped so a later call starts a new one.
    if (data == null)
    {
      if ((loader == null) || (!loader.isPending())) {
        startLoading(comp);
      }
      // Poll the loader until it reports that it is done.
      do {
        AppletHelper.pause(200);
      } while (loader.isPending());
      loader = null;
    }
    // Loading can end without data; callers then get null.
    if (data == null) {
      return null;
    }
    // With a preferred size the result is cropped or padded to it, and idim is left untouched.
    if (size != null) {
      return scalePixels(comp, size);
    }
    return grabPixels(comp, idim);
  }

  /**
   * Get pixels cropped or padded with zeros to the given size.
   * @param comp    TelmeNix to determine image properties.
   */
  private int[] scalePixels(TelmeNix comp, Dimension idim)
  {
    // Rows and columns keep their positions: a 3x2 image fitted to 2x3 keeps pixels 0,1 and 3,4
    // and adds a row of zeros. If the sizes already match, the grabbed array is returned as is.
    int width = idim.width;
    int height = idim.height;
    Dimension dim = new Dimension();

    int[] pixels = grabPixels(comp, dim);
    int srcWidth = dim.width;
    int srcHeight = dim.height;

    if (width == srcWidth && height == srcHeight) {
      return pixels;
    }
    int[] scaled = new int[width * height];
    int ti = 0;
    int i  = 0;
    for (; i < height; i++)
    {
      int j  = 0;
      for (; j < width; j++)
      {
        scaled[(ti++)] = (i < srcHeight && j < srcWidth) ? 
          pixels[(i * srcWidth + j)] : 0;
      }
    }
    return scaled;
  }

  /**
   * Get image dimensions and pixels as int array. Use PixelGrabber for this.
   * @param comp    TelmeNix to determine image properties.
   */
  private int[] grabPixels(TelmeNix comp, Dimension idim)
  {
    Image     img = Toolkit.getDefaultToolkit().createImage(data);

    // Waits for the image to decode so getWidth and getHeight give its real size; an interrupt
    // just ends the wait early.
    MediaTracker mt = new MediaTracker(comp);
    mt.addImage(img, 0);
    try
    {
      mt.waitForID(0);
    } catch (InterruptedException ie) {
    }
    int width = img.getWidth(comp);
    int height = img.getHeight(comp);
    // idim gets the size before grabbing, so it is set even when null is returned below.
    idim.width  = width;
    idim.height = height;
    int[] pixels = new int[width * height];

    // Pixels are stored row by row, pixel (x, y) at y * width + x.
    PixelGrabber pg = new PixelGrabber(img, 0, 0, width, height, pixels, 
                                       0, width);

    pg.setHints(22);
    try
    {
      pg.grabPixels();
    } catch (InterruptedException ine) {
      System.err.println(xorDecode(""));

      return null;
    }
    // Status bit 0x80 is ImageObserver.ABORT; an aborted grab yields null.
    if ((pg.getStatus() & 0x80) != 0) {
      System.err.println(xorDecode(""));

      return null;
    }
    return pixels;
  }

  /** XOR decoding for the obfuscated strings. */
  private static String xorDecode(String s)
  {
    char[] chars = s.toCharArray();
    int length = chars.length;
    int i = 0;
    do
    {
      int key;
      switch (i % 5)
      {
      case 0:
        key = 30;
        break;
      case 1:
        key = 71;
        break;
      case 2:
        key = 123;
        break;
      case 3:
        key = 108;
        break;
      default:
        key = 79;
        break;
      }
      chars[i] = (char)(chars[i] ^ key);
      i++;
    } while (i < length);
    return new String(chars);
  }
}

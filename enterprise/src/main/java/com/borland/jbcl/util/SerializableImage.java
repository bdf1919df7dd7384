/*
 * Makes an AWT Image serializable by keeping its pixels, width and height as fields while the
 * Image itself stays transient. After deserialization the image is null and getImage rebuilds it
 * from the pixels.
 */
package com.borland.jbcl.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.MemoryImageSource;
import java.awt.image.PixelGrabber;
import java.io.Serializable;

public class SerializableImage
    implements Serializable {
  protected transient Image image;
  protected int[] pixels;
  protected int width, height;

  public SerializableImage() {}

  public SerializableImage(Image img) throws InterruptedException {
    setImage(img);
  }

  public void setImage(Image img) throws InterruptedException {
    // Width and height of -1 grab the whole image; true forces default RGB ints, matching the int
    // cast below.
    PixelGrabber pg = new PixelGrabber(img, 0, 0, -1, -1, true);
    pg.grabPixels();
    pixels = (int[]) pg.getPixels();
    width = pg.getWidth();
    height = pg.getHeight();
    image = img;
  }

  public Image getImage() {
    if (image == null) {
      // The scan size equals width, so pixel (x, y) sits at y*width + x; e.g. a 4x2 image has 8
      // entries and row 1 starts at 4.
      image =
          Toolkit.getDefaultToolkit().createImage(
          new MemoryImageSource(width, height, pixels, 0, width));
    }
    return image;
  }

  public static final SerializableImage create(Image img) {
    if (img == null)
      return null;

    try {
      return new SerializableImage(img);
    }
    catch (InterruptedException ie) {
      return null;
    }
  }
}

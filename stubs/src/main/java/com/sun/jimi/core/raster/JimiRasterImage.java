// Stand-in for the Jimi image library's raster image (no registry serves Jimi): the pixels of a decoded image.
package com.sun.jimi.core.raster;

import com.sun.jimi.core.ImageAccessException;
import java.awt.image.BufferedImage;

public class JimiRasterImage {

  private final BufferedImage image;

  public JimiRasterImage(BufferedImage image) {
    this.image = image;
  }

  public int getWidth() {
    return image.getWidth();
  }

  public int getHeight() {
    return image.getHeight();
  }

  /** The image is decoded when it is made: nothing to wait for. */
  public void waitFinished() {
  }

  /** Copies the ARGB pixels of a rectangle into buffer, scansize ints a row. */
  public void getRectangleRGB(int x, int y, int w, int h, int[] buffer, int offset, int scansize)
      throws ImageAccessException {
    try {
      image.getRGB(x, y, w, h, buffer, offset, scansize);
    } catch (RuntimeException e) {
      throw new ImageAccessException(e.toString());
    }
  }
}

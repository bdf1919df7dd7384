// Stand-in for the Jimi image library's entry point (no registry serves Jimi): reads images through javax.imageio.
package com.sun.jimi.core;

import com.sun.jimi.core.raster.JimiRasterImage;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import javax.imageio.ImageIO;

public class Jimi {

  /**
   * Only formats that javax.imageio can read are decoded here, so formats that Jimi itself read,
   * such as PCX or Targa, end in a JimiException.
   */
  public static JimiRasterImage getRasterImage(String filename) throws JimiException {
    try {
      return raster(ImageIO.read(new File(filename)), filename);
    } catch (IOException e) {
      throw new JimiException(e.getMessage() != null ? e.getMessage() : e.toString());
    }
  }

  public static JimiRasterImage getRasterImage(URL url) throws JimiException {
    try {
      return raster(ImageIO.read(url), url.toString());
    } catch (IOException e) {
      throw new JimiException(e.getMessage() != null ? e.getMessage() : e.toString());
    }
  }

  private static JimiRasterImage raster(BufferedImage image, String source) throws JimiException {
    if (image == null) {
      throw new JimiException("no image decoder for " + source);
    }
    return new JimiRasterImage(image);
  }
}

package enterprise.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

/**
 * Makes the colour swatches shown beside colour values.
 */
public class IconFactory {

  /**
   * Edge length in pixels of every swatch.
   */
  private static final int SIZE = 12;

  /** A square of <code>color</code> with a black frame. */
  public static ImageIcon makeIcon(Color color) {
    BufferedImage image = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
    Graphics g = image.getGraphics();
    g.setColor(color);
    g.fillRect(0, 0, SIZE, SIZE);
    g.setColor(Color.black);
    // drawRect covers width+1 pixels, so 0..11 keeps the frame inside the 12-pixel image.
    g.drawRect(0, 0, SIZE - 1, SIZE - 1);
    g.dispose();
    return new ImageIcon(image);
  }
}

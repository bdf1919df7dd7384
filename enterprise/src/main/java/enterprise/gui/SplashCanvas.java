/*
 * Works the same way as a white canvas that paints an image inside the outline of a line of text.
 * The constructor loads an image resource and waits until it is fully loaded. On each paint, a
 * bold font scaled to the canvas width shapes the text, the outline is centred horizontally on the
 * vertical midpoint and drawn in blue, and the image is clipped to it and stretched across its
 * bounds. The resource and class names and the font name are first run through zkmToString.
 */
package enterprise.gui;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

public class SplashCanvas extends Canvas
{
  private Image image;
  
  public SplashCanvas() {
    setBackground(Color.white);

    ImageIcon imageIcon = new ImageIcon(SplashCanvas.class$(zkmToString("")).getResource(zkmToString("")));
    this.image = imageIcon.getImage();
    try
    {
      MediaTracker mediaTracker = new MediaTracker(this);
      mediaTracker.addImage(this.image, 0);
      // The constructor blocks here until image 0 has loaded, so painting has its full size; any
      // exception from the wait is ignored.
      mediaTracker.waitForID(0);
    }
    catch (Exception e)
    {
    }
  }

  public void paint(Graphics graphics)
  {
    Graphics2D g2 = (Graphics2D)graphics;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
    Dimension size = getSize();
    int i = size.width;
    int j = size.height;

    FontRenderContext fontRenderContext = g2.getFontRenderContext();
    // For example, a canvas 300 wide gets a (300 - 100) / 10 = 20 point bold font.
    Font font = new Font(zkmToString(""), 1, (i - 100) / 10);

    String str = new String("");
    TextLayout layout = new TextLayout(str, font, fontRenderContext);
    float f = (float)layout.getBounds().getWidth();

    // Centre the text outline and draw the image clipped to it
    AffineTransform transform = new AffineTransform();
    // With a canvas 300 by 200 and text 120 wide, the outline starts at x = 150 - 60 = 90, and its
    // baseline sits at y = 100.
    transform.setToTranslation(i / 2 - f / 2.0F, j / 2);
    Shape outline = layout.getOutline(transform);
    Rectangle bounds = outline.getBounds();
    g2.setColor(Color.blue);
    g2.draw(outline);
    // Once the clip is set, the stretched image only shows through the letters, and the blue
    // outline drawn before it stays visible around them.
    g2.setClip(outline);
    g2.drawImage(this.image, bounds.x, bounds.y, bounds.width, bounds.height, this);
  }

  static Class class$(String s)
  {
    try
    {
      // Failure to find the class becomes a NoClassDefFoundError, an unchecked error, so callers
      // need no try block.
      return Class.forName(s);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  // Decodes an XOR-obfuscated string literal.
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    int i = chars.length;
    for (int j = 0; j < i; j++) {
      int k = j; char c = chars[k]; int m;
      // Each character is XORed with one of five keys picked by index mod 5: index 6 gives 6 % 5 =
      // 1, so key 126. A second pass restores the input.
      switch (j % 5) {
      case 0:
        m = 78;
        break;
      case 1:
        m = 126;
        break;
      case 2:
        m = 114;
        break;
      case 3:
        m = 17;
        break;
      default:
        m = 79;
      }

      chars[k] = (char)(c ^ m);
    }
    return new String(chars);
  }
}

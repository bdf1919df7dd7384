package enterprise.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

import enterprise.zoom.ZoomView;

/**
 * Draws the outlines of views over the image browser.
 */
public class ViewPainter {

  /** Draws each view of <code>views</code> in its line colour, shifted by <code>origin</code>. */
  public static void drawViews(Vector views, Point origin, Graphics g) {
    // Each element must be a ZoomView or the cast fails. lineColor is used as a packed RGB int.
    for (int i = 0; i < views.size(); i++) {
      ZoomView view = (ZoomView) views.get(i);
      view.draw(g, new Color(view.lineColor), origin);
    }
  }
}

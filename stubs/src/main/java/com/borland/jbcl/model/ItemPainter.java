// Stand-in for JBCL's ItemPainter: paints one item of a view.
package com.borland.jbcl.model;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public interface ItemPainter {
  Dimension getPreferredSize(Object item, Graphics g, int state, ItemPaintSite site);
  void paint(Object item, Graphics g, Rectangle bounds, int state, ItemPaintSite site);
}

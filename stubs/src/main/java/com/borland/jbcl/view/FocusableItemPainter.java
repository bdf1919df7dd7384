// Stand-in for JBCL's FocusableItemPainter: hands painting on to another painter.
package com.borland.jbcl.view;

import com.borland.jbcl.model.ItemPaintSite;
import com.borland.jbcl.model.ItemPainter;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

public class FocusableItemPainter implements ItemPainter, java.io.Serializable {
  protected final ItemPainter painter;

  public FocusableItemPainter(ItemPainter painter) { this.painter = painter; }

  public Dimension getPreferredSize(Object item, Graphics g, int state, ItemPaintSite site) {
    return painter.getPreferredSize(item, g, state, site);
  }

  /**
   * The item goes straight on to the wrapped painter with no focus marking drawn, unlike JBCL's
   * focusable painter, which marks the focused item.
   */
  public void paint(Object item, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    painter.paint(item, g, r, state, site);
  }
}

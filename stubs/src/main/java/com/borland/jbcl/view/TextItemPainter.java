// Stand-in for JBCL's TextItemPainter: paints an item as text.
package com.borland.jbcl.view;

import com.borland.jbcl.model.ItemPaintSite;
import com.borland.jbcl.model.ItemPainter;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

public class TextItemPainter implements ItemPainter, java.io.Serializable {
  private final int alignment;
  private final Insets margins;

  public TextItemPainter(int alignment, Insets margins) {
    this.alignment = alignment;
    this.margins = margins;
  }

  public Dimension getPreferredSize(Object item, Graphics g, int state, ItemPaintSite site) {
    FontMetrics fm = g.getFontMetrics();
    return new Dimension(fm.stringWidth(String.valueOf(item)) + margins.left + margins.right,
        fm.getHeight() + margins.top + margins.bottom);
  }

  /**
   * The alignment field, the state and the site are not used here, so text always starts at the
   * left margin, while JBCL's text painter honours its alignment.
   */
  public void paint(Object item, Graphics g, Rectangle r, int state, ItemPaintSite site) {
    g.drawString(String.valueOf(item), r.x + margins.left, r.y + margins.top + g.getFontMetrics().getAscent());
  }
}

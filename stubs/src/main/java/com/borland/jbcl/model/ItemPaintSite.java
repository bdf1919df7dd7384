// Stand-in for JBCL's ItemPaintSite: what an ItemPainter asks of the view it paints in.
package com.borland.jbcl.model;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

public interface ItemPaintSite {
  Color getBackground();
  Color getForeground();
  boolean isTransparent();
  Font getFont();
  int getAlignment();
  Insets getItemMargins();
  Component getSiteComponent();
}

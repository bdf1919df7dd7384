/*
 * Wraps another ItemPainter and hands it this object as its paint site, so per-item overrides can
 * sit in front of the real site. Each paint or getPreferredSize call records the caller's site and
 * then delegates with this object in its place. Each getter returns the value set here when there
 * is one (non-null, or non-zero alignment) and otherwise asks the recorded site. reset clears
 * every override. Painter and site are transient, and the painter is written by hand after the
 * default fields.
 */
package com.borland.jbcl.view;

import com.borland.dx.dataset.CustomPaintSite;
import com.borland.jbcl.model.ItemPaintSite;
import com.borland.jbcl.model.ItemPainter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CustomItemPainter implements ItemPainter, ItemPaintSite, CustomPaintSite, Serializable {
   private static final long serialVersionUID = 200L;
   protected transient ItemPainter painter;
   /**
    * Site from the most recent paint or size call; before any such call it is null, so the getters
    * return null, false or 0.
    */
   protected transient ItemPaintSite paintSite;

   protected Color background;
   protected Color foreground;
   protected Font font;
   protected int alignment;
   protected Insets itemMargins;

   public CustomItemPainter() {
   }

   public CustomItemPainter(ItemPainter painter) {
      this.painter = painter;
   }

   public void setPainter(ItemPainter painter) {
      this.painter = painter;
   }

   public ItemPainter getPainter() {
      return this.painter;
   }

   // ItemPainter

   public Dimension getPreferredSize(Object item, Graphics g,
                                     int hAlign, ItemPaintSite site) {
      // Stored before delegating because the wrapped painter calls back into this object's
      // getters, which read paintSite.
      paintSite = site;
      return painter != null ? painter.getPreferredSize(item, g, hAlign, this) : null;
   }

   public void paint(Object item, Graphics g, Rectangle bounds,
                     int hAlign, ItemPaintSite site) {
      paintSite = site;

      if (painter != null) {
         painter.paint(item, g, bounds, hAlign, this);
      }
   }

   // CustomPaintSite

   public void reset() {
      // Clearing the overrides makes the next item fall back entirely to the recorded site.
      background = null;
      foreground = null;
      font = null;
      alignment = 0;
      itemMargins = null;
   }

   // ItemPaintSite

   public void setBackground(Color color) {
      background = color;
   }

   public Color getBackground() {
      if (background != null)
         return background;
      else
         return paintSite != null ? paintSite.getBackground() : null;
   }

   public void setForeground(Color color) {
      foreground = color;
   }

   public Color getForeground() {
      if (foreground != null)
         return foreground;
      else
         return paintSite != null ? paintSite.getForeground() : null;
   }

   public boolean isTransparent() {
      // No override is kept for transparency; it always comes from the site.
      return (paintSite != null) ? paintSite.isTransparent() : false;
   }

   public void setFont(Font font) {
      this.font = font;
   }

   public Font getFont() {
      if (font != null)
         return font;
      else
         return (paintSite != null ? paintSite.getFont() : null);
   }

   public void setAlignment(int alignment) {
      this.alignment = alignment;
   }

   public int getAlignment() {
      // Zero counts as unset, so an alignment of 0 cannot be forced over the site's own value.
      if (alignment != 0)
         return alignment;
      else
         return (paintSite != null ? paintSite.getAlignment() : 0);
   }

   public void setItemMargins(Insets insets) {
      itemMargins = insets;
   }

   public Insets getItemMargins() {
      if (itemMargins != null)
         return itemMargins;
      else
         return (paintSite != null ? paintSite.getItemMargins() : null);
   }

   public Component getSiteComponent() {
      return paintSite != null ? paintSite.getSiteComponent() : null;
   }

   // Serialization

   private void writeObject(ObjectOutputStream os) throws IOException {
      os.defaultWriteObject();
      // A painter that is not Serializable is written as null and comes back absent.
      os.writeObject(painter instanceof Serializable ? painter : null);
   }

   private void readObject(ObjectInputStream is) throws ClassNotFoundException, IOException {
      is.defaultReadObject();
      Object painter = is.readObject();
      // A null or non-ItemPainter object leaves painter as null.
      if (painter instanceof ItemPainter) {
         this.painter = (ItemPainter) painter;
      }
   }
}

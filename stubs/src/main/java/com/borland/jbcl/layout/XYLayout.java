// Stand-in for JBCL's XYLayout: places each component at the x, y, width, height of its XYConstraints.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2, Serializable {
  int width;
  int height;
  private final Map<Component, XYConstraints> info = new HashMap<>();
  private static final XYConstraints DEFAULT = new XYConstraints();

  public XYLayout() {
  }

  public XYLayout(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public int getWidth() { return width; }
  public void setWidth(int width) { this.width = width; }
  public int getHeight() { return height; }
  public void setHeight(int height) { this.height = height; }

  public void addLayoutComponent(String name, Component component) {
  }

  public void addLayoutComponent(Component component, Object constraints) {
    if (constraints instanceof XYConstraints) {
      info.put(component, (XYConstraints) constraints);
    }
  }

  public void removeLayoutComponent(Component component) {
    info.remove(component);
  }

  private Rectangle bounds(Component c) {
    XYConstraints xy = info.getOrDefault(c, DEFAULT);
    Rectangle r = new Rectangle(xy.x, xy.y, xy.width, xy.height);
    if (r.width < 0 || r.height < 0) {
      Dimension d = c.getPreferredSize();
      if (r.width < 0) r.width = d.width;
      if (r.height < 0) r.height = d.height;
    }
    return r;
  }

  private Dimension size(Container target) {
    Insets in = target.getInsets();
    int w = 0, h = 0;
    for (Component c : target.getComponents()) {
      if (c.isVisible()) {
        Rectangle r = bounds(c);
        w = Math.max(w, r.x + r.width);
        h = Math.max(h, r.y + r.height);
      }
    }
    if (width > 0) w = width;
    if (height > 0) h = height;
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public Dimension preferredLayoutSize(Container target) { return size(target); }
  public Dimension minimumLayoutSize(Container target) { return size(target); }
  public Dimension maximumLayoutSize(Container target) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container target) { return 0.5f; }
  public float getLayoutAlignmentY(Container target) { return 0.5f; }
  public void invalidateLayout(Container target) { }

  public void layoutContainer(Container target) {
    Insets in = target.getInsets();
    for (Component c : target.getComponents()) {
      if (c.isVisible()) {
        Rectangle r = bounds(c);
        c.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
      }
    }
  }

  public String toString() {
    return "XYLayout[width=" + width + ",height=" + height + "]";
  }
}

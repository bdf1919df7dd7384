// Stand-in for JBCL's BoxLayout2: a javax.swing.BoxLayout that can be made before its container is known.
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager2;
import java.io.Serializable;
import javax.swing.BoxLayout;

public class BoxLayout2 implements LayoutManager2, Serializable {
  private int axis;
  private transient BoxLayout box;
  private transient Container target;

  public BoxLayout2() {
    this(null, BoxLayout.X_AXIS);
  }

  public BoxLayout2(Container target, int axis) {
    this.axis = axis;
    this.target = target;
  }

  public int getAxis() { return axis; }

  private BoxLayout box(Container c) {
    if (box == null || target != c) {
      target = c;
      box = new BoxLayout(c, axis);
    }
    return box;
  }

  public void addLayoutComponent(String name, Component comp) { }
  public void addLayoutComponent(Component comp, Object constraints) { }
  public void removeLayoutComponent(Component comp) { }

  public Dimension preferredLayoutSize(Container c) { return box(c).preferredLayoutSize(c); }
  public Dimension minimumLayoutSize(Container c) { return box(c).minimumLayoutSize(c); }
  public Dimension maximumLayoutSize(Container c) { return box(c).maximumLayoutSize(c); }
  public float getLayoutAlignmentX(Container c) { return box(c).getLayoutAlignmentX(c); }
  public float getLayoutAlignmentY(Container c) { return box(c).getLayoutAlignmentY(c); }
  public void invalidateLayout(Container c) { box(c).invalidateLayout(c); }
  public void layoutContainer(Container c) { box(c).layoutContainer(c); }
}

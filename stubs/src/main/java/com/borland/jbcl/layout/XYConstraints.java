// Stand-in for JBCL's XYConstraints: position and size of one component in an XYLayout (-1 = preferred size).
package com.borland.jbcl.layout;

import java.io.Serializable;

public class XYConstraints implements Cloneable, Serializable {
  int x;
  int y;
  int width;
  int height;

  public XYConstraints() {
    this(0, 0, 0, 0);
  }

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public int getX() { return x; }
  public int getY() { return y; }
  public int getWidth() { return width; }
  public void setWidth(int width) { this.width = width; }
  public int getHeight() { return height; }
  public void setHeight(int height) { this.height = height; }

  public Object clone() {
    return new XYConstraints(x, y, width, height);
  }

  public String toString() {
    return "XYConstraints[" + x + "," + y + "," + width + "," + height + "]";
  }
}

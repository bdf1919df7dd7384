// Stand-in for JBCL's BasicViewManager: a view manager with one painter for every item.
package com.borland.jbcl.model;

public class BasicViewManager implements VectorViewManager, java.io.Serializable {
  private final ItemPainter painter;

  public BasicViewManager(ItemPainter painter) { this.painter = painter; }

  public ItemPainter getPainter(int index, Object item, int state) { return painter; }
  public ItemEditor getEditor(int index, Object item, int state) { return null; }
}

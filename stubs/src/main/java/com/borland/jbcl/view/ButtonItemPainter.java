// Stand-in for JBCL's ButtonItemPainter: hands painting on to another painter.
package com.borland.jbcl.view;

import com.borland.jbcl.model.ItemPainter;

public class ButtonItemPainter extends FocusableItemPainter {
  public ButtonItemPainter(ItemPainter painter) { super(painter); }
}

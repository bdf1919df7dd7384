/*
 * Exposes eleven inherited boolean fields of ColumnView through a single index. getFlag and
 * setFlag map indexes 0 to 10, in order, onto w through G, so a caller can loop over them.
 */
package com.borland.jbcl.control;

import com.borland.jbcl.view.ColumnView;

import java.io.Serializable;

/* package */
class GridControl_ColumnView extends ColumnView implements Serializable {
  public GridControl_ColumnView() {
  }

  public GridControl_ColumnView(ColumnView cv) {
    super(cv);
  }

  /**
   * Any index outside 0 to 10 reads as false.
   */
  public boolean getFlag(int i) {
    switch (i) {
      case 0:
        return w;
      case 1:
        return x;
      case 2:
        return y;
      case 3:
        return z;
      case 4:
        return A;
      case 5:
        return B;
      case 6:
        return C;
      case 7:
        return D;
      case 8:
        return E;
      case 9:
        return F;
      case 10:
        return G;
      default:
        return false;
    }
  }

  /**
   * An index outside 0 to 10 changes nothing and raises no error.
   */
  public void setFlag(int i, boolean flag) {
    switch (i) {
      case 0:
        w = flag;
        break;
      case 1:
        x = flag;
        break;
      case 2:
        y = flag;
        break;
      case 3:
        z = flag;
        break;
      case 4:
        A = flag;
        break;
      case 5:
        B = flag;
        break;
      case 6:
        C = flag;
        break;
      case 7:
        D = flag;
        break;
      case 8:
        E = flag;
        break;
      case 9:
        F = flag;
        break;
      case 10:
        G = flag;
        break;
    }
  }
}

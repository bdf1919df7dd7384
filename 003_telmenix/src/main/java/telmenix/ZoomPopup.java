/*
 * Builds a two-item AWT popup menu whose items get action listeners bound to this object, and
 * shows it over the viewer on request.
 */
package telmenix;

import java.awt.MenuItem;
import java.awt.PopupMenu;

class ZoomPopup {
  private TelmeNix viewer;
  private PopupMenu popupMenu;
  private MenuItem firstItem;
  private MenuItem secondItem;

  public ZoomPopup(TelmeNix viewer) {
    this.viewer = viewer;
    try {
      // Failures while building are swallowed, leaving popupMenu possibly null.
      buildMenu();
    } catch (Exception exception) {
    }
  }

  public void show(int x, int y) {
    // AWT requires the popup to be added to a component before show, so it is attached to the
    // viewer each time.
    viewer.add(popupMenu);
    popupMenu.show(viewer, x, y);
  }

  private void buildMenu() throws Exception {
    popupMenu = new PopupMenu();
    firstItem = new MenuItem();
    firstItem.setLabel(decode(""));
    popupMenu.add(firstItem);
    secondItem = new MenuItem();
    secondItem.setLabel(decode(""));
    popupMenu.add(secondItem);
    secondItem.addActionListener(
        new SecondItemAction((ZoomPopup) this));
    firstItem.addActionListener(
        new FirstItemAction((ZoomPopup) this));
  }

  /**
   * Static accessor that the item action classes use to reach the viewer.
   */
  static TelmeNix viewerOf(ZoomPopup zcp) {
    return zcp.viewer;
  }

  /**
   * Same XOR scheme as the loader's decode, keyed by index mod 5 with a different set of five
   * values.
   */
  private static String decode(String value) {
    int i = 0;
    char ac[] = value.toCharArray();
    int nChars = ac.length;
    for (int nIndex = 0; nIndex < (nChars > 1 ? nChars : 1); i = ++nIndex)
      do {
        char c0 = ac[i];
        int i1;
        switch (nIndex % 5) {
          case 0: // '\0'
            i1 = 116;
            break;

          case 1: // '\001'
            i1 = 56;
            break;

          case 2: // '\002'
            i1 = 100;
            break;

          case 3: // '\003'
            i1 = 53;
            break;

          default:
            i1 = 90;
            break;
        }
        ac[i] = (char) (c0 ^ i1);
        i++;
      } while (nChars == 0);
    return new String(ac);
  }
}

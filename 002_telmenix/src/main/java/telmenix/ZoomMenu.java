/*
 * Builds an AWT popup menu for a TelmeNix viewer with two items, wired to the viewer's zoomOut and
 * zoomIn through listener objects. The constructor ignores any exception thrown while building,
 * leaving the menu unbuilt. show attaches the menu to the viewer and opens it at the given
 * coordinates.
 */
package telmenix;

import java.awt.MenuItem;
import java.awt.PopupMenu;

class ZoomMenu
{
  private TelmeNix viewer;
  private PopupMenu popupMenu;
  private MenuItem zoomOutItem;
  private MenuItem zoomInItem;

  public ZoomMenu(TelmeNix telmenix)
  {
    viewer = telmenix;
    try
    {
      createMenu();
      return;
    }
    catch (Exception exception)
    {
      return;
    }
  }

  public void show(int i, int j)
  {
    // AWT requires a popup menu to be added to the component before it is shown over it.
    viewer.add(popupMenu);
    popupMenu.show(viewer, i, j);
  }

  private void createMenu()
    throws Exception
  {
    popupMenu = new PopupMenu();
    zoomOutItem = new MenuItem();
    zoomOutItem.setLabel(decodeText(""));
    popupMenu.add(zoomOutItem);
    zoomInItem = new MenuItem();
    zoomInItem.setLabel(decodeText(""));
    popupMenu.add(zoomInItem);
    zoomInItem.addActionListener(new ZoomInListener(this));
    zoomOutItem.addActionListener(new ZoomOutListener(this));
  }

  /**
   * Gives the listener classes access to the private viewer field.
   */
  static TelmeNix getViewer(ZoomMenu zoommenu)
  {
    return zoommenu.viewer;
  }

  /**
   * Applies the same five-key XOR cycle, keyed by index mod 5.
   */
  private static String decodeText(String text) {
    char ac[] = text.toCharArray();
    for (int j = 0; j < ac.length; j++)
    {
      int key;
      switch (j % 5)
      {
        case 0:
          key = 3;
          break;
        case 1:
          key = 112;
          break;
        case 2:
          key = 73;
          break;
        case 3:
          key = 99;
          break;
        default:
          key = 108;
          break;
      }
      ac[j] = (char)(ac[j] ^ key);
    }

    return new String(ac);
  }
}

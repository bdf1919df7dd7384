/*
 * Builds an AWT popup menu with two items for a TelmeNix viewer and shows it at a point on that
 * viewer. Choosing the zoom-in item calls the viewer's openLink, and the zoom-out item calls
 * advance, each listener reaching the viewer through getViewer.
 */
package telmenix;

import java.awt.MenuItem;
import java.awt.PopupMenu;

//Class definition
class ZoomPopupMenu {
    //Private class globals
    private TelmeNix       viewer;
    private PopupMenu        popupMenu;
    private MenuItem         zoomOutItem;
    private MenuItem         zoomInItem;

    //Constructor
    public ZoomPopupMenu(TelmeNix tV) {
        viewer = tV;
        try {
            // Any exception from building is ignored, so construction still succeeds, possibly
            // without a usable menu.
            buildMenu();
        } catch (Exception e) {
        }
    }

    //Shows the menu box on the viewer at the given position
    public void showAt(int x, int y) {
        // The menu is attached to the viewer before show, which positions it relative to that
        // component.
        viewer.add(popupMenu);
        popupMenu.show(viewer, x, y);
    }

    /*
     * start of private utility methods
     */
    //Builder for menu box
    private void buildMenu() throws Exception {
        popupMenu = new PopupMenu();
        /*
         * start of regular method statements
         */
        zoomOutItem = new MenuItem();
        zoomOutItem.setLabel(decrypt(""));
        popupMenu.add(zoomOutItem);

        zoomInItem = new MenuItem();
        zoomInItem.setLabel(decrypt(""));
        popupMenu.add(zoomInItem);

        // Listeners hold this object and fetch the viewer only when clicked.
        zoomInItem.addActionListener(new ZoomInListener(this));
        zoomOutItem.addActionListener(new ZoomOutListener(this));
    }

    /*
     * start of private static ("generally useful") methods
     */
    static TelmeNix  getViewer(ZoomPopupMenu _z)   { return _z.viewer;      }

    private static String decrypt (String encArg) {
        char[] chArray = encArg.toCharArray();
        char decChar; int j;
        int keyVar = 0;
        // Each character is XORed with a key value picked by index mod 5; index 7 gives case 2, so
        // 123.
        for (keyVar = 0, j = chArray.length; keyVar < j; keyVar++) {
            switch (keyVar % 5) {
                case 0:
                    decChar = '%';
                    break;
                case 1:
                    decChar = 57;
                    break;
                case 2:
                    decChar = 123;
                    break;
                case 3:
                    decChar = 126;
                    break;
                default:
                    decChar = 35;
                    break;
            }
            chArray[keyVar] ^= decChar;
        }
        return new String(chArray);
    }
}

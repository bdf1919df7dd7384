/*
 * On each resize, calls the image browser's this_componentResized with a null event, unless the
 * browser's suspendResize flag is set.
 */
package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DataPanel_this_componentAdapter extends ComponentAdapter {
    public void componentResized(ComponentEvent evt) {
        if(!enterprise.MainController.imageBrowser.suspendResize)
            enterprise.MainController.imageBrowser.this_componentResized(null);
    }

    DataPanel_this_componentAdapter() {
    }
}

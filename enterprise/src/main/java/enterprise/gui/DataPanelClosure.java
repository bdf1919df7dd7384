package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class DataPanelClosure extends ComponentAdapter {
    public void componentResized(ComponentEvent evt) {
        if(!enterprise.MainController.imageBrowser.suspendResize)
            enterprise.MainController.imageBrowser.this_componentResized(null);
    }

    DataPanelClosure() {
    }
}

/*
 * Relays frame resizes in order: while MainController.imageBrowser still reports layoutInitialized
 * as false, its resize handler runs first with a null event, then the frame's own handler receives
 * the real event.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainFrame_this_componentAdapter extends ComponentAdapter {
        private final MainFrame mainFrame;

        MainFrame_this_componentAdapter(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void componentResized(ComponentEvent e) {
            if (!MainController.imageBrowser.layoutInitialized) {
                MainController.imageBrowser.this_componentResized(null);
            }
            mainFrame.this_componentResized(e);
        }
    }

/*
 * Relays resize events to the given frame's splitPane_componentResized method; other component
 * events fall through to the empty defaults inherited from ComponentAdapter.
 */
package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainFrame_splitPane_componentAdapter extends ComponentAdapter {
        private final MainFrame mainFrame;

        MainFrame_splitPane_componentAdapter(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void componentResized(ComponentEvent e) {
            mainFrame.splitPane_componentResized(e);
        }
    }

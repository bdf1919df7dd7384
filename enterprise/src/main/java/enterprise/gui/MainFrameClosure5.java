package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class MainFrameClosure5 extends ComponentAdapter {
        private final MainFrame mainFrame;

        MainFrameClosure5(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void componentResized(ComponentEvent e) {
            mainFrame.splitPane_componentResized(e);
        }
    }

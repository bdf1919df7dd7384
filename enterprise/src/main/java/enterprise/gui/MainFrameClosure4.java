package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameClosure4 implements ActionListener {
        private final MainFrame mainFrame;

        MainFrameClosure4(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void actionPerformed(ActionEvent e) {
            MainFrame.access$0(mainFrame, e);
        }
    }

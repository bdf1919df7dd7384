package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrameClosure4 implements ActionListener {
        private final MainWindow mainFrame;

        MainFrameClosure4(MainWindow mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void actionPerformed(ActionEvent e) {
            MainWindow._access$0(mainFrame, e);
        }
    }

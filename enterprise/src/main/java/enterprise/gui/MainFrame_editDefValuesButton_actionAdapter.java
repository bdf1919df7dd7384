/*
 * Forwards each action event to MainFrame's static editDefValuesButton_actionPerformed handler,
 * passing along the frame given at construction and the event itself.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_editDefValuesButton_actionAdapter implements ActionListener {
        private final MainFrame mainFrame;

        MainFrame_editDefValuesButton_actionAdapter(MainFrame mainFrame) {
            this.mainFrame = mainFrame;
        }

        public void actionPerformed(ActionEvent e) {
            MainFrame.editDefValuesButton_actionPerformed(mainFrame, e);
        }
    }

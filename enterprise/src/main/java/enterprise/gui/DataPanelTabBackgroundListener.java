/*
 * Recolours the data panel's three tabs whenever the selected tab changes. The selected tab gets
 * the dialog background, the other two get the inactive-tab background, and the whole tabbed pane
 * is set to the dialog background. Recolouring happens only when MainController.isWindowsPlatform
 * reports true.
 */
package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DataPanelTabBackgroundListener implements ChangeListener {
    DataPanelTabBackgroundListener(DataPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        int tabID = panel.tabbedPane.getSelectedIndex();
        // Set on every tab change, whatever the index or platform.
        enterprise.MainController.imagesLoaded = true;
        // Any other index, including -1 when nothing is selected, changes no colours;
        // setBackgroundAt with index 2 throws IndexOutOfBoundsException if the pane has fewer than
        // three tabs.
        if(tabID == 0) {
            if(enterprise.MainController.isWindowsPlatform()) {
                panel.tabbedPane.setBackgroundAt(0, enterprise.MainController.dialogBackground);
                panel.tabbedPane.setBackgroundAt(1, enterprise.MainController.inactiveTabBackground);
                panel.tabbedPane.setBackgroundAt(2, enterprise.MainController.inactiveTabBackground);
                panel.tabbedPane.setBackground(enterprise.MainController.dialogBackground);
            }
        } else
        if(tabID == 1) {
            if(enterprise.MainController.isWindowsPlatform()) {
                panel.tabbedPane.setBackgroundAt(0, enterprise.MainController.inactiveTabBackground);
                panel.tabbedPane.setBackgroundAt(1, enterprise.MainController.dialogBackground);
                panel.tabbedPane.setBackgroundAt(2, enterprise.MainController.inactiveTabBackground);
                panel.tabbedPane.setBackground(enterprise.MainController.dialogBackground);
            }
        } else
        if(tabID == 2 && enterprise.MainController.isWindowsPlatform()) {
            panel.tabbedPane.setBackgroundAt(0, enterprise.MainController.inactiveTabBackground);
            panel.tabbedPane.setBackgroundAt(1, enterprise.MainController.inactiveTabBackground);
            panel.tabbedPane.setBackgroundAt(2, enterprise.MainController.dialogBackground);
            panel.tabbedPane.setBackground(enterprise.MainController.dialogBackground);
        }
    }

    private final DataPanel panel;
}

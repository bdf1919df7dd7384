/*
 * Copies the free-zoom checkbox state into MainController.freeZoomEnabled, then makes or removes
 * free zoom to match that state.
 */
package enterprise.gui;

import enterprise.MainController;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainMenuBar_menuItemFreeZoom_actionAdapter implements ActionListener {
    private final MainMenuBar menuPanel;

    MainMenuBar_menuItemFreeZoom_actionAdapter(MainMenuBar menuPanel) {
        this.menuPanel = menuPanel;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        MainController.freeZoomEnabled = this.menuPanel.menuItemFreeZoom.getState();
        if (this.menuPanel.menuItemFreeZoom.getState()) {
            MainController.makeFreeZoom();
            // Turning free zoom on returns here, so the saved and updated flags below are cleared
            // only when free zoom is turned off.
            return;
        }
        MainController.removeFreeZoom();
        MainController.imagesSaved = false;
        MainController.topUpdated = false;
        MainController.chainsClean = false;
    }
}

/*
 * Sends key presses on the main frame to MainMenuBar.mainframe_keyPressed; key releases and typed
 * keys are not handled.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MainMenuBar_frame_keyAdapter extends KeyAdapter {
   private final MainMenuBar menuPanel;

   MainMenuBar_frame_keyAdapter(MainMenuBar menuPanel) {
      this.menuPanel = menuPanel;
   }

   public void keyPressed(KeyEvent event) {
      this.menuPanel.mainframe_keyPressed(event);
   }
}

package enterprise;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes the window it listens to (the video frame of startLovee).
 */
class MainController_frame_windowAdapter extends WindowAdapter {

  public void windowClosing(WindowEvent e) {
    // Disposes only the window that fired the event, not the whole application.
    e.getWindow().dispose();
  }
}

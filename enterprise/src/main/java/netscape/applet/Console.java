/*
 * Redirects standard input, output and error to a ConsoleFrame window, and records whether that
 * window is visible in MozillaAppletContext.
 */
package netscape.applet;

import java.io.BufferedOutputStream;
import java.io.PrintStream;

class Console {

  ConsoleFrame frame;

  Console() {
    frame = new ConsoleFrame(this);
    System.setIn(new ConsoleInputStream(this));
    // Output is buffered up to 128 bytes and flushed by println. Standard error shares this same
    // stream.
    System.setOut(new PrintStream(new BufferedOutputStream(new ConsoleOutputStream(this),128),true)); // autoflush
    System.setErr(System.out);
  }

  void reset() {
    frame.reset();
  }

  void show() {
    // The state is reported only on an actual change: 1 when the window is shown and 0 when it is
    // hidden.
    if (!frame.isVisible()) {
      frame.show();
      MozillaAppletContext.setConsoleState(1);
    }
  }

  void hide() {
    if (frame.isVisible()) {
      frame.hide();
      MozillaAppletContext.setConsoleState(0);
    }
  }
}

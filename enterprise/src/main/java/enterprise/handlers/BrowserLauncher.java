package enterprise.handlers;

import java.awt.Desktop;
import java.io.IOException;
import java.net.URI;

/**
 * Opens an address in the user's web browser through java.awt.Desktop.
 */
public class BrowserLauncher {

  public static void openURL(String url) throws IOException {
    // Any failure, including a malformed URI or no desktop support, is rethrown as IOException
    // with the cause kept.
    try {
      Desktop.getDesktop().browse(new URI(url));
    }
    catch(Exception e) {
      throw new IOException(e.getMessage(), e);
    }
  }
}

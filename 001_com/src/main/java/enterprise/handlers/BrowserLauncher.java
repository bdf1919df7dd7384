package enterprise.handlers;

import java.io.IOException;

/**
 * Opens an address in the user's web browser through BrowserLauncher2.
 */
public class BrowserLauncher {

  public static void openURL(String url) throws IOException {
    try {
      edu.stanford.ejalbert.BrowserLauncher.openURL(url);
    }
    catch(Exception e) {
      throw new IOException(e.getMessage(), e);
    }
  }
}

/*
 * Handles a quit request. It asks for confirmation through MessageDialog, and only on result 4
 * goes on: it asks about unsaved images, saves unless that answer is 8, deletes a file if it
 * exists and exits the JVM. Any other first answer returns without changing anything.
 */
package enterprise.gui;

import java.io.File;

class MainFrameQuitRunnable implements Runnable {
  public void run() {
    // With no open project there is nothing to save, so the flag is set to skip the second prompt.
    if (enterprise.MainController.currentProject == null)
      enterprise.MainController.imagesSaved = true;
    int mbox = MessageDialog.display(enterprise.MainController.mainFrame,
                                     decodeString(""), 12,
                                     decodeString(""));
    File textFile = new File(decodeString(""));
    if (mbox == 4) {
      if (!enterprise.MainController.imagesSaved) {
        if (MessageDialog.display(enterprise.MainController.mainFrame,
                                  decodeString(""), 12, 
                                  decodeString("")) ==
            8) {
          // don't save projects
          if (textFile.exists())
            textFile.delete();
          System.exit(0);
        }
        else {
          // Saving runs before the file is deleted and the JVM exits; the exit happens whatever
          // the save did, unless it throws.
          enterprise.MainController.save(false, true);
          if (textFile.exists())
            textFile.delete();
          System.exit(0);
        }
      }
      // Reached only when images were already saved, because both inner branches exit first.
      if (textFile.exists())
        textFile.delete();
      System.exit(0);
    }
  }

  private static String decodeString(String input) {
    char[] chars = input.toCharArray();
    int len = chars.length;
    for (int i=0; i<len; i++) {
      char c = chars[i];
      switch(i%5) {
        case 0: 
          c ^= 'a';
          break;
        case 1: 
          c ^= '2';
          break;
        case 2: 
          c ^= 'v';
          break;
        case 3: 
          c ^= 23;
          break;
        default: 
          c ^= 27;
      }
      chars[i] = c;
    }
    return new String(chars);
  }
}

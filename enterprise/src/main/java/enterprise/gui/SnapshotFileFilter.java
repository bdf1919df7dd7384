package enterprise.gui;

import java.io.File;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * File filter of the SnapshotFileChooser: directories and the file types of one
 * group (0: the image types, 1: the second group the chooser offers).
 * The extensions and descriptions are hidden strings of the program.
 */
public class SnapshotFileFilter extends FileFilter {

  private Hashtable extensions = new Hashtable();
  private String description;

  public SnapshotFileFilter(SnapshotFileChooser chooser, int group) {
    if (group == 0) {
      addExtension(zkmToString(""));
      description = zkmToString("");
    } else {
      addExtension(zkmToString(""));
      description = zkmToString("");
    }
  }

  private void addExtension(String extension) {
    // Keys are lower-cased, and getExtension lower-cases too, so matching ignores case. Only a
    // key's presence matters, not its value.
    extensions.put(extension.toLowerCase(), this);
  }

  public boolean accept(File file) {
    // Null is refused, and directories are always accepted so the chooser can still navigate.
    if (file == null) {
      return false;
    }
    if (file.isDirectory()) {
      return true;
    }
    String extension = getExtension(file);
    return extension != null && extensions.get(extension) != null;
  }

  private static String getExtension(File file) {
    String name = file.getName();
    // Needs a dot that is neither first nor last: "a.JPG" gives "jpg", while ".jpg" and "a." give
    // null and are refused.
    int dotIndex = name.lastIndexOf('.');
    if (dotIndex > 0 && dotIndex < name.length() - 1) {
      return name.substring(dotIndex + 1).toLowerCase();
    }
    return null;
  }

  public String getDescription() {
    return description;
  }

  private static String zkmToString(String s) {
    return s;
  }
}

package enterprise.gui;

import java.io.File;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.filechooser.FileView;

/**
 * File view of a file chooser that shows an icon per file extension.
 */
public class MyFileView extends FileView {

  private Hashtable icons = new Hashtable();

  /** Shows <code>icon</code> for the files whose extension is <code>extension</code>. */
  public void putIcon(String extension, Icon icon) {
    // Keys are stored lower-case, so "PNG" and "png" share one icon. Neither argument may be null,
    // because Hashtable rejects null keys and values.
    icons.put(extension.toLowerCase(), icon);
  }

  public Icon getIcon(File file) {
    // A null result makes the file chooser fall back to its default icon.
    if (file == null || file.isDirectory()) {
      return null;
    }
    String extension = getExtension(file);
    return extension == null ? null : (Icon) icons.get(extension);
  }

  private static String getExtension(File file) {
    String name = file.getName();
    int dotIndex = name.lastIndexOf('.');
    // A leading or trailing dot gives no extension: ".profile" and "name." yield null, and
    // "a.tar.gz" yields "gz".
    if (dotIndex > 0 && dotIndex < name.length() - 1) {
      return name.substring(dotIndex + 1).toLowerCase();
    }
    return null;
  }
}

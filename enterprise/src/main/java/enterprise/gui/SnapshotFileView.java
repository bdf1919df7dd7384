package enterprise.gui;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.filechooser.FileView;

/**
 * File view of the SnapshotFileChooser: the files its filter accepts get the
 * program's file icon (a resource whose name is a hidden string of the program).
 */
public class SnapshotFileView extends FileView {

  private final SnapshotFileChooser chooser;
  private Icon fileIcon;

  public SnapshotFileView(SnapshotFileChooser chooser) {
    this.chooser = chooser;
  }

  /**
   * Returns null, leaving the chooser's default icon, for directories and for anything the current
   * filter refuses. The icon is built on the first accepted file and then reused.
   */
  public Icon getIcon(File file) {
    if (file == null || file.isDirectory() || chooser.getFileFilter() == null
        || !chooser.getFileFilter().accept(file)) {
      return null;
    }
    if (fileIcon == null) {
      fileIcon = new ImageIcon((SnapshotFileChooser.iconClass == null
          ? (SnapshotFileChooser.iconClass = SnapshotFileChooser.classForName(zkmToString("")))
          : SnapshotFileChooser.iconClass).getResource(zkmToString("")));
    }
    return fileIcon;
  }

  private static String zkmToString(String s) {
    return s;
  }
}

// Stand-in for the directory listing of the small FTP library the program bundles: a cursor over the names
// that FtpConnection.getDirectoryContent() read, standing on the first name.
package ftp;

public class FtpFileList {

  private final String[] names;
  private int index;

  public FtpFileList() {
    this(new String[0]);
  }

  FtpFileList(String[] names) {
    this.names = names;
  }

  /** The name at the cursor, or null when the list is empty. */
  public String getName() {
    return index < names.length ? names[index] : null;
  }

  /** Moves to the next name; false when there is none. */
  public boolean next() {
    if (index + 1 >= names.length) {
      return false;
    }
    index++;
    return true;
  }
}

// Stand-in for the FTP client bean of the small FTP library the program bundles (its main classes are not in this source).
// It offers only the members the program calls and hands the protocol on to Apache Commons Net.
package ftp;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FtpConnection {

  private final FTPClient client = new FTPClient();
  private String serverName = "";
  private int port = FTP.DEFAULT_PORT;
  private int socketTimeout;

  public FtpConnection() {
  }

  /** Connects to the server on the current port and logs in. */
  public void ftpConnect(String host, String user, String password) throws FtpException, IOException {
    serverName = host;
    if (socketTimeout > 0) {
      client.setConnectTimeout(socketTimeout);
      client.setDefaultTimeout(socketTimeout);
    }
    client.connect(host, port);
    if (!FTPReply.isPositiveCompletion(client.getReplyCode())) {
      String reply = client.getReplyString();
      client.disconnect();
      throw new FtpException(reply.trim());
    }
    if (!client.login(user, password)) {
      String reply = client.getReplyString();
      client.disconnect();
      throw new FtpException(reply.trim());
    }
    client.enterLocalPassiveMode();
    check(client.setFileType(FTP.BINARY_FILE_TYPE));
  }

  public int getPort() {
    return port;
  }

  public void setPort(int port) {
    this.port = port;
  }

  public void setSocketTimeout(int millis) throws IOException {
    socketTimeout = millis;
    if (client.isConnected()) {
      client.setSoTimeout(millis);
    }
  }

  public String getServerName() {
    return serverName;
  }

  public void setDirectory(String directory) throws FtpException, IOException {
    check(client.changeWorkingDirectory(directory));
  }

  public String getDirectory() throws FtpException, IOException {
    String directory = client.printWorkingDirectory();
    if (directory == null) {
      throw new FtpException(client.getReplyString().trim());
    }
    return directory;
  }

  public void toParentDirectory() throws FtpException, IOException {
    check(client.changeToParentDirectory());
  }

  public void makeDirectory(String directory) throws FtpException, IOException {
    check(client.makeDirectory(directory));
  }

  /** Uploads the local file under the remote name, in the current directory. */
  public void putBinaryFile(String localFile, String remoteFile) throws FtpException, IOException {
    try (InputStream in = new FileInputStream(localFile)) {
      check(client.storeFile(remoteFile, in));
    }
  }

  /** The names in the current directory. */
  public FtpFileList getDirectoryContent() throws FtpException, IOException {
    String[] names = client.listNames();
    if (names == null) {
      throw new FtpException(client.getReplyString().trim());
    }
    return new FtpFileList(names);
  }

  public void close() throws IOException {
    if (client.isConnected()) {
      try {
        client.logout();
      } finally {
        client.disconnect();
      }
    }
  }

  private void check(boolean done) throws FtpException {
    if (!done) {
      throw new FtpException(client.getReplyString().trim());
    }
  }
}

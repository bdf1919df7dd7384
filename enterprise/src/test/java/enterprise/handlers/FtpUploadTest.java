/*
 * Starts an embedded Apache FtpServer on a free local port with one user, editor, whose home is a
 * temporary folder, then uploads close-ups through the program's FtpConnection for a small project
 * node. The server is started before each test and stopped after it, so each test gets its own
 * empty home folder. The test checks where the run stops in ZoomExporter, the folders made on the
 * server, the connection's current directory and the preview URL left in MainController.
 */
package enterprise.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import enterprise.MainController;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;
import ftp.FtpConnection;
import java.io.File;
import java.net.ServerSocket;
import java.util.Collections;
import javax.swing.JProgressBar;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The publish path's upload (ZoomExporter.ftpCloseups, as ProjectExporter.sendFTP calls it) against a local server. */
public class FtpUploadTest {

  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  private FtpServer server;
  private File home;
  private int port;

  @Before
  public void startServer() throws Exception {
    home = tmp.newFolder("home");
    // Binding port 0 makes the system pick a free port; the socket is closed again so the server
    // can bind the same number.
    try (ServerSocket s = new ServerSocket(0)) {
      port = s.getLocalPort();
    }
    FtpServerFactory serverFactory = new FtpServerFactory();
    ListenerFactory listener = new ListenerFactory();
    listener.setServerAddress("127.0.0.1");
    listener.setPort(port);
    serverFactory.addListener("default", listener.createListener());
    UserManager users = new PropertiesUserManagerFactory().createUserManager();
    BaseUser user = new BaseUser();
    user.setName("editor");
    user.setPassword("secret");
    user.setHomeDirectory(home.getAbsolutePath());
    // WritePermission gives the user write access under home, which the upload needs to create
    // folders there.
    user.setAuthorities(Collections.singletonList(new WritePermission()));
    users.save(user);
    serverFactory.setUserManager(users);
    server = serverFactory.createServer();
    server.start();
  }

  @After
  public void stopServer() {
    // Stopping the server after each test releases its port and listener.
    server.stop();
  }

  private FtpConnection connect() throws Exception {
    FtpConnection connection = new FtpConnection();
    connection.setPort(port);
    connection.ftpConnect("127.0.0.1", "editor", "secret");
    connection.setSocketTimeout(120000);
    return connection;
  }

  private static ZoomNode projectNode() {
    ZoomSettings project = new ZoomSettings();
    // The server folder is imagePath joined to imageName with no separator, so "tour" and "one"
    // give "tourone", and node.path "hall" goes below it, as the test asserts.
    project.imagePath = "tour";
    project.imageName = "one";
    ZoomNode node = new ZoomNode();
    node.source = project;
    node.path = "hall";
    node.href = "hall.html";
    node.overlayLink = new ZoomView();
    return node;
  }

  /**
   * The upload makes the project's and the image's folders on the server and goes into them; the close-ups'
   * local folder (ZoomExporter.getTmpDir) asks for a system property whose name is hidden, so it stops there.
   */
  @Test
  public void uploadMakesTheProjectFoldersThenStopsAtTheHiddenTemporaryFolder() throws Exception {
    FtpConnection connection = connect();
    try {
      ZoomExporter.ftpCloseups(projectNode(), new JProgressBar(), connection);
      fail("the temporary folder's name is hidden");
    } catch (IllegalArgumentException hiddenPropertyName) {
      // Matching the method name of the first ZoomExporter frame shows the exception came from
      // that method, not from the connection.
      assertEquals("isWindowsPlatform", firstFrameInZoomExporter(hiddenPropertyName).getMethodName());
    }
    assertTrue(new File(home, "tourone/hall").isDirectory());
    // The connection stays in the last folder it entered, /tourone/hall, after the upload stops.
    assertEquals("/tourone/hall", connection.getDirectory());
    assertEquals("127.0.0.1/", MainController.previewUrl);
    connection.close();
  }

  private static StackTraceElement firstFrameInZoomExporter(Throwable t) {
    for (StackTraceElement frame : t.getStackTrace()) {
      if (frame.getClassName().equals(ZoomExporter.class.getName())) {
        return frame;
      }
    }
    // Wrapping the exception keeps its stack trace visible when no ZoomExporter frame exists.
    throw new AssertionError(t);
  }
}

package enterprise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import enterprise.dbase.DatabaseConnection;
import enterprise.gui.DataPanel;
import enterprise.gui.EditDefaultValuesDialog;
import enterprise.gui.ZoomPanel;
import enterprise.handlers.MediaTagRegistry;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers2.LicenseInfo;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;

/**
 * Project jobs through MainController: save, open, tags, delete, database. The main window cannot be built (its
 * tool bar looks up a hidden class name), so each test sets up what MainFrame and the MainController constructor
 * would: the licence, eventHandler = new ProjectConfig(settings), the database. The program's base folders are hidden
 * (""), so project and object names are given as absolute paths in the temporary folder. The database test needs a
 * display (xvfb-run): the failed connection shows two messages, which the test closes.
 */
public class ProjectJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void enterpriseLicenceAndSettings() {
        MainController.license = new LicenseInfo("70001", new Vector()) {
            public int getEdition() {
                return 5;
            }

            public int getNumberOfObjects() {
                return -1;
            }
        };
        MainController.eventHandler = new ProjectConfig(new Properties());
    }

    @After
    public void forget() {
        MainController.currentProject = null;
        MainController.imageBrowser = null;
        MainController.imageTables = null;
        MainController.settings = null;
        MainController.lastWorkspace = null;
        MainController.license = null;
    }

    @Test
    public void theTopIdOfAnEmptyTableIsZero() {
        // a database whose query answers no rows; the query itself is hidden ("")
        DatabaseConnection database = new DatabaseConnection();
        database.connection = (Connection) noRows(Connection.class);
        assertEquals("0", database.getTopID());
    }

    /** A JDBC object of a query that answers one column and no rows, without warnings. */
    private static Object noRows(Class<?> type) {
        return Proxy.newProxyInstance(ProjectJobsTest.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "createStatement": return noRows(Statement.class);
                        case "executeQuery": return noRows(ResultSet.class);
                        case "getMetaData": return noRows(ResultSetMetaData.class);
                        case "getColumnCount": return 1;
                        case "getColumnLabel": return "id";
                        case "next": return false;
                        default: return null;
                    }
                });
    }

    private static ZoomNode image(String path, ZoomSettings project) {
        ZoomNode n = new ZoomNode();
        n.path = path;
        n.href = path + ".jpg";
        n.source = project;
        n.bounds = n.size = new Dimension(400, 300);
        ZoomView top = new ZoomView();
        top.document = n;
        n.overlayLink = n.secondaryLink = top;
        ZoomView detail = new ZoomView(20, 30, 100, 80, 0);
        detail.parent = top;
        top.children.add(detail);
        return n;
    }

    @Test
    public void userTagsGoIntoTheTablesAndRegistryAndComeOutAgain() {
        ProjectConfig config = MainController.eventHandler;
        // the editor works on the image shown in the main window's zoom panel
        Thread user = closeMessages(new AtomicInteger()); // the panel reports its missing start image
        try {
            MainController.imageBrowser = new ZoomPanel();
        } finally {
            user.interrupt();
        }
        MainController.imageBrowser.doc = image("one", new ZoomSettings());
        MainController.addUserObjectRow("Price", "price", "text");
        MainController.addUserObjectRow("Price again", "price", "text");
        MainController.addUserImageRow("Author", "author", "text");
        MainController.addUserViewRow("Hint", "hint", "text");

        assertEquals(1, config.userObjectTable.tags.size());
        assertTrue(config.objectTable.tags.contains("price"));
        assertTrue(config.imageTable.tags.contains("author"));
        assertTrue(config.viewTable.tags.contains("hint"));
        assertEquals("Price", MediaTagRegistry.userObjectNameByTag.get("price"));
        assertEquals("Author", MediaTagRegistry.userImageNameByTag.get("author"));
        assertEquals("Hint", MediaTagRegistry.userViewNameByTag.get("hint"));
        assertTrue(MainController.isObjectTag("price"));
        assertTrue(MainController.isViewTag("hint"));

        MainController.removeUserObjectRow("price");
        MainController.removeUserImageRow("author");
        try {
            MainController.removeUserViewRow("hint");
            fail("removing a view tag ran past the hidden view keys");
        } catch (NumberFormatException e) {
            // clearing the tag's value on the shown view reads every view value under the hidden key ""
            assertEquals(ZoomView.class.getName() + ".putValues", stoppedIn(e));
        }
        assertFalse(config.userViewTable.tags.contains("hint"));
        assertTrue(config.viewTable.tags.contains("hint"));
        assertFalse(config.userObjectTable.tags.contains("price"));
        assertFalse(config.objectTable.tags.contains("price"));
        assertFalse(config.userImageTable.tags.contains("author"));
        assertFalse(config.imageTable.tags.contains("author"));
        assertFalse(MainController.isObjectTag("price"));
    }

    @Test
    public void aUserTagCannotTakeTheNameOfABuiltInOne() {
        MediaTagRegistry.objectNameByTag.put("caption", "Caption");
        try {
            assertFalse(MediaTagRegistry.putUserObjectTagNameType("mycaption", "Caption", "text"));
            assertFalse(MediaTagRegistry.userObjectNameByTag.containsKey("mycaption"));
        } finally {
            MediaTagRegistry.objectNameByTag.remove("caption");
        }
    }

    @Test
    public void deleteRemovesExactlyThatObjectOrProject() throws Exception {
        // with the hidden folder names, an object lives in <project><name> and in <project><project><name>
        String project = tmp.newFolder("p1").getAbsolutePath() + File.separator;
        File obj = files(project + "obj", "a.jpg", "views/v1.txt");
        File objDb = files(project + project + "obj", "obj.txt");
        File other = files(project + "other", "b.jpg");
        File otherDb = files(project + project + "other", "other.txt");
        File secondProject = files(tmp.getRoot() + File.separator + "p2", "c.jpg");

        MainController.deleteThisObject(project, "obj");
        assertFalse(obj.exists());
        assertFalse(objDb.exists());
        assertTrue(new File(other, "b.jpg").exists());
        assertTrue(new File(otherDb, "other.txt").exists());

        MainController.deleteThisProject(tmp.getRoot() + File.separator + "p1");
        assertFalse(new File(project).exists());
        assertTrue(new File(secondProject, "c.jpg").exists());
    }

    @Test
    public void defaultValuesEditorResetsTheTablesToTheTemplatesWithTheUserColumns() {
        ProjectConfig config = MainController.eventHandler;
        // MainFrame shows the handler's tables in its data panel (the panel reports its hidden look-up itself)
        MainController.imageTables = new DataPanel(config.objectTable, config.imageTable, config.viewTable);
        MainController.addUserObjectRow("Price", "price", "text");
        MainController.reloadTables(); // what opening a project puts into the view table
        Object objectTable = config.objectTable;
        assertTrue(config.viewTable.tags.size() > config.viewTemplate.tags.size());

        List<Window> shown = new CopyOnWriteArrayList<>();
        Thread user = playUser(null, shown);
        try {
            MainController.editDefaultValues();
        } finally {
            user.interrupt();
        }
        assertTrue(objectTable != config.objectTable);
        assertEquals(config.objectTemplate.tags.size() + 1, config.objectTable.tags.size());
        assertTrue(config.objectTable.tags.contains("price"));
        assertEquals(config.viewTemplate.tags, config.viewTable.tags);
        // the dialog stops in jbInit on isWindowsPlatform (hidden property key): it is shown with nothing in it
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof EditDefaultValuesDialog);
        assertEquals(0, ((JDialog) shown.get(0)).getContentPane().getComponentCount());
    }

    @Test
    public void chosenTemplateIsKeptUnderTheHiddenKeyAndItsSettingsFileCannotBeWritten() throws Exception {
        String project = tmp.newFolder("proj").getAbsolutePath() + File.separator;
        File template = tmp.newFile("template.html");
        Files.write(template.toPath(), "<html></html>".getBytes("UTF-8"));
        ZoomSettings settings = new ZoomSettings();
        settings.imagePath = project;
        settings.imageName = "obj";
        MainController.currentProject = settings;
        MainController.settings = new Properties();
        MainController.imagesSaved = true;

        List<Window> shown = new CopyOnWriteArrayList<>();
        Thread user = playUser(template, shown);
        try {
            MainController.chooseTemplate();
        } finally {
            user.interrupt();
        }
        assertEquals(1, shown.size()); // the file chooser; the file type check (hidden endings) let it pass
        assertEquals(template.getAbsolutePath(), MainController.lastWorkspace);
        assertEquals(template.getAbsolutePath().replace('\\', '/'), MainController.settings.getProperty(""));
        assertEquals(template.length(), MainController.lastFileLength);
        assertFalse(MainController.imagesSaved);
        // storeSnapshotConfig: the settings file's folder and name are hidden, so it is the project folder itself
        assertEquals(0, new File(project).list().length);
        assertEquals(2, tmp.getRoot().list().length);
    }

    /**
     * Plays the user: approves the given file in a file chooser, closes every other dialog, and records the windows
     * shown.
     */
    private static Thread playUser(File choice, List<Window> shown) {
        Thread user = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing() && !shown.contains(w)) {
                        shown.add(w);
                        Object content = ((JDialog) w).getContentPane().getComponentCount() > 0
                                ? ((JDialog) w).getContentPane().getComponent(0) : null;
                        if (choice != null && content instanceof JFileChooser) {
                            JFileChooser chooser = (JFileChooser) content;
                            SwingUtilities.invokeLater(() -> {
                                chooser.setSelectedFile(choice);
                                chooser.approveSelection();
                            });
                        } else {
                            w.dispose();
                        }
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        user.setDaemon(true);
        user.start();
        return user;
    }

    /** Plays the user who answers each message the program shows. */
    public static Thread closeMessages(AtomicInteger messages) {
        Thread user = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        w.dispose();
                        messages.incrementAndGet();
                    }
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        user.setDaemon(true);
        user.start();
        return user;
    }

    /** The program's method where the exception was thrown. */
    private static String stoppedIn(Throwable t) {
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("enterprise.")) {
                return e.getClassName() + "." + e.getMethodName();
            }
        }
        return null;
    }

    private static File files(String dir, String... names) throws Exception {
        File d = new File(dir);
        for (String name : names) {
            File f = new File(d, name);
            f.getParentFile().mkdirs();
            assertTrue(f.createNewFile());
        }
        return d;
    }

    @Test
    public void failedConnectionIsReportedWithoutThrowing() throws Exception {
        // MainController.getConnection first stores user and database, then stops on the hidden settings key
        try {
            MainController.getConnection("zoomdb", "anna", "secret");
            fail("getConnection ran past the hidden settings key");
        } catch (NumberFormatException e) {
            assertEquals(ProjectConfig.class.getName() + ".getConfig", stoppedIn(e));
            assertEquals("anna", MainController.eventHandler.user);
            assertEquals("zoomdb", MainController.eventHandler.dbName);
        }

        // the connection itself: the driver's class name is hidden, so it fails and says so
        DatabaseConnection database = new DatabaseConnection();
        MainController.database = database;
        AtomicInteger messages = new AtomicInteger();
        Thread user = closeMessages(messages);
        try {
            assertFalse(database.getConnection("zoomdb", "anna", "secret"));
        } finally {
            user.interrupt();
        }
        assertFalse(database.isConnected());
        assertFalse(MainController.isConnected());
        assertEquals("", database.getDBpassword());
        assertTrue(messages.get() >= 2);
        assertSame(database, MainController.database);
    }
}

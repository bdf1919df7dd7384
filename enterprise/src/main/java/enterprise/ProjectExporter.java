/*
 * Saves a zoom project's settings, nodes and views, either as metadata files in a directory tree
 * built through DirectoryManager (saveToFileDB) or as objects in MainController.database
 * (saveData), and rebuilds a project from such a directory (getTop). It can also upload each
 * node's closeups over FTP and write per-node HTML and PAR output. Almost all methods are static,
 * and every long step reports progress on a caller-supplied JProgressBar, repainting it at once
 * because the work runs on the calling thread. Whether user-specific values are also written or
 * deleted is decided at each point by reading an integer property again, with values above zero
 * enabling it. Shared state includes tmpFlag, ZoomExporter.jpegQuality,
 * ZoomExporter.defaultSettings, MainController.refreshFlag and MainController.showGrid.
 */
package enterprise;

import enterprise.gui.MessageDialog;
import enterprise.handlers.DirectoryManager;
import enterprise.handlers.ZoomExporter;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomUtil;
import enterprise.zoom.ZoomView;
import ftp.FtpConnection;
import ftp.FtpException;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JProgressBar;

/**
 * Exports project files
 */
public class ProjectExporter {
    /**
     * Created eagerly; the private constructor leaves getInstance as the only way to reach it, and
     * it is passed to LogManager as the source of every error entry logged here.
     */
    private static ProjectExporter instance = new ProjectExporter();
    /**
     * Set by setTmp and read by toTmp; the four-argument saveImage passes it to
     * ZoomExporter.saveCloseups.
     */
    private static boolean tmpFlag;

    private ProjectExporter() {
    }

    public static ProjectExporter getInstance() {
        return instance;
    }

    /**
     * Writes the project settings, then one metadata object per node and per visible view, under
     * directories registered with DirectoryManager. It returns at once if s is null. jpb is used
     * without a null check, elements of nodes must be ZoomNode and elements of v must be ZoomView,
     * or a cast fails.
     */
    public static void saveToFileDB(JProgressBar jpb, ZoomSettings s, Object[] nodes, Object[] v) {
        if (s == null)
            return;
        Properties p = MainController.getProperties();

        jpb.setValue(2);
        jpb.setString(unscramble(""));
        // Painting through getGraphics redraws the bar immediately, because the event thread does
        // not get a chance to repaint while this method runs.
        jpb.paint(jpb.getGraphics());
        Vector settings = new Vector();

        // Project map built from s.getValues(); two extra entries follow, a marker chosen by
        // MainController.refreshFlag and the current JPEG quality, and getTop reads a refresh
        // marker and a quality value from the saved settings map in the same way.
        SettingsMap vector1 = new SettingsMap(unscramble(""),
                unscramble(""), s.getValues());
        String s1 = unscramble("");
        if (MainController.refreshFlag)
            s1 = unscramble("");
        vector1.values.put(unscramble(""), s1);
        // The float is stored as text, so 0.75F is stored as "0.75"; getTop parses any quality
        // text that matches none of its presets back with Float.valueOf.
        vector1.values.put(unscramble(""),
                String.valueOf(ZoomExporter.jpegQuality));
        SettingsMap vector2 = new SettingsMap(unscramble(""),
                unscramble(""), s.getUserValues());
        String s2 = s.title;
        String dir = unscramble("").concat(String.valueOf(s.imagePath));

        DirectoryManager factory = DirectoryManager.getInstance();
        // setup top level dir
        factory.addDirectory(dir);

        // Image directory path built from dir, imagePath and imageName; every later node and view
        // metadata path starts from s3, so all of them land below this directory.
        String s3 = String.valueOf(new StringBuffer(dir).append("").append(s.imagePath).append("")
                .append(s.imageName));
        // setup top level image dir
        factory.addDirectory(s3);

        // Runs before any metadata is added under s3, so whatever it does to that directory
        // happens before the new files are written.
        ZoomExporter.cleanUpDir(s3.concat(""), true);

        factory.addMetaObject(String.valueOf(new StringBuffer(
                s3).append("").append(s.imagePath).append("")
                .append(s.imageName).append(unscramble(""))), vector1);
        // for user storing of settings
        String s4 = p.getProperty(unscramble(""), "");
        // A missing property falls back to the default given, which Integer.valueOf cannot parse,
        // so a NumberFormatException would reach the caller; the same holds for every level read
        // in this class.
        int authLevel = Integer.valueOf(s4).intValue();
        // Only a level above zero also writes the user values as a second metadata object.
        if (authLevel > 0)
            factory.addMetaObject(String.valueOf(new StringBuffer(
                    s3).append("").append(s.imagePath).append("")
                    .append(s.imageName).append(unscramble(""))), vector2);


        SettingsMap[] nodeMaps = new SettingsMap[nodes.length];
        SettingsMap[] userNodeMaps = new SettingsMap[nodes.length];
        for (int i = 0; i < nodes.length; i++) {
            // The bar's maximum is set again on every pass to half of
            // MainController.numberOfImages(), while its value is the node index.
            jpb.setMaximum(MainController.numberOfImages() / 2);
            jpb.setString(unscramble(""));
            jpb.setValue(i);
            jpb.paint(jpb.getGraphics());
            String s6 = ((ZoomNode) nodes[i]).path;
            // add a new directory for the children of top
            factory.addDirectory(String.valueOf(new StringBuffer(s3).append("").append(s6)));
            SettingsMap vector3 = new SettingsMap(unscramble(""),
                    unscramble(""), ((ZoomNode) nodes[i]).getValues());
            factory.addMetaObject(String.valueOf(new StringBuffer(
                    s3).append("").append(s6).append("").append(s6)
                    .append(unscramble(""))), vector3);
            // The level is read from the properties again for every node instead of reusing the
            // value read above.
            String s8 = p.getProperty(unscramble(""), "");
            int nodeAuthLevel = Integer.valueOf(s8).intValue();
            // for storing settings of users
            if (nodeAuthLevel > 0) {
                vector3 = new SettingsMap(unscramble(""),
                        unscramble(""), ((ZoomNode) nodes[i]).getUserValues());
                factory.addMetaObject(String.valueOf(new StringBuffer(
                        s3).append("").append(s6).append("").append(s6)
                        .append(unscramble(""))), vector3);
            }
        }
        SettingsMap[] viewMaps = new SettingsMap[v.length];
        SettingsMap[] userViewMaps = new SettingsMap[v.length];

        // Base path for view entries, built from a prefix and the project's path parts rather than
        // from s3.
        String s5 = String.valueOf(new StringBuffer(unscramble("")).append(s.imagePath)
                .append("").append(s.imagePath).append("")
                .append(s.imageName));

        for (int i = 0; i < v.length; i++) {
            ZoomView z = (ZoomView) v[i];
            jpb.setMaximum(v.length);
            jpb.setString(unscramble(""));
            jpb.setValue(i);
            jpb.paint(jpb.getGraphics());
            // Hidden views write nothing, though the progress bar still advances for them.
            if (!z.hidden) {
                ZoomNode node = z.document;
                String viewNum = String.valueOf(z.getViewNum());
                String name = node.path;
                // A view's path combines its node's path and its view number, so views are told
                // apart only by that pair.
                String s6 = String.valueOf(new StringBuffer(s5).append("").append(name)
                        .append("").append(viewNum));
                SettingsMap vector3 = new SettingsMap(unscramble(""),
                        unscramble(""), ((ZoomView) v[i]).getValues());
                factory.addMetaObject(String.valueOf(s6).concat(unscramble("")), vector3);
                String s8 = p.getProperty(unscramble(""), "");
                int viewAuthLevel = Integer.valueOf(s8).intValue();
                if (viewAuthLevel > 0) {
                    vector3 = new SettingsMap(unscramble(""),
                            unscramble(""), ((ZoomView) v[i]).getUserValues());
                    factory.addMetaObject(String.valueOf(s6).concat(unscramble("")), vector3);
                }
            }
        }
        // Leaves the bar at zero with a final label once all writes are queued.
        jpb.setValue(0);
        jpb.setString(unscramble(""));
        jpb.paint(jpb.getGraphics());
    }

    /**
     * Saves the project through MainController.save(true, true), then connects and uploads each
     * node's closeups through ZoomExporter.ftpCloseups. It returns false when settings is null,
     * when the title is null or empty, when the connected port differs from the configured one, or
     * when an FtpException or IOException occurs; it returns true only after every node was sent
     * and the connection closed.
     */
    public static boolean sendFTP(JProgressBar jpb, ZoomSettings settings, Object[] nodes) {
        if (settings == null)
            return false;

        MainController.save(true, true);

        if ((settings.title != null) && (!settings.title.equals(""))) {
            String str1 = unscramble("");
            Properties p = MainController.getProperties();

            jpb.setString(unscramble(""));
            jpb.paint(jpb.getGraphics());
            // When a required FTP property is unset, the user is told and
            // MainController.ftpSettings is opened before the connection values below are read.
            if ((getProperty(unscramble("")) == null) || (getProperty(unscramble("")).equalsIgnoreCase(""))) {
                MainController.printMessage(unscramble(""));
                MainController.ftpSettings();
            }
            try {
                String url = p.getProperty(unscramble(""), "");
                // A port that is not a number throws NumberFormatException, which neither catch
                // clause here handles.
                Integer port = Integer.valueOf(p.getProperty(unscramble(""), ""));
                String username = p.getProperty(unscramble(""), "");
                String password = p.getProperty(unscramble(""), "");
                String directory = p.getProperty(unscramble(""), "");
                FtpConnection k;
                try {
                    // The configured port is kept in MainController.currentPage and compared with
                    // the connection's port after connecting; a mismatch shows a message and
                    // returns false before anything is uploaded.
                    MainController.currentPage = (port).intValue();
                    k = new FtpConnection();
                    k.ftpConnect(url, username, password);
                    if (k.getPort() != MainController.currentPage) {
                        MainController.printMessage(unscramble(""));
                        return false;
                    }
                    // Port, timeout and directory are set before the loop, so they apply to every
                    // node's upload.
                    k.setPort(port.intValue());
                    k.setSocketTimeout(120000);
                    k.setDirectory(directory);
                    jpb.setMaximum(nodes.length);
                    for (int i = 0; i < nodes.length; i++) {
                        ZoomNode n = (ZoomNode) nodes[i];
                        // The label shows the node's href together with its index and the node
                        // count.
                        jpb.setString(String.valueOf(new StringBuffer(unscramble("")).append(n.href).append(unscramble("")).append(i)
                                .append(unscramble("")).append(nodes.length).append(unscramble(""))));
                        jpb.setValue(i);
                        jpb.paint(jpb.getGraphics());
                        ZoomExporter.ftpCloseups(n, jpb, k);
                    }
                    k.close();
                    // showGrid becomes true only after a complete upload; both failure paths set
                    // it to false.
                    MainController.showGrid = true;
                } catch (FtpException ftpException) {
                    MainController.showGrid = false;
                    System.out.println(unscramble("") + ftpException.getMessage());
                    // The exception text picks which dialog text to show: first by its first eight
                    // characters, then by a lowercase prefix, then by a lowercase suffix, with a
                    // general dialog otherwise.
                    if (ftpException.getMessage().substring(0, 8).equalsIgnoreCase(unscramble(""))) {
                        MessageDialog.display(MainController.mainFrame, String.valueOf(new StringBuffer(unscramble("")).append(ftpException.getMessage())
                                .append(unscramble(""))), unscramble(""));
                    } else if (ftpException.getMessage().toLowerCase().startsWith(unscramble(""))) {
                        MessageDialog.display(MainController.mainFrame, unscramble("")
                                .concat(String.valueOf(ftpException.getMessage())), unscramble(""));
                    } else if (ftpException.getMessage().toLowerCase().endsWith(unscramble(""))) {
                        MessageDialog.display(MainController.mainFrame, String.valueOf(new StringBuffer(unscramble("")).append(ftpException.getMessage())
                                .append(unscramble(""))), unscramble(""));
                    } else {
                        MessageDialog.display(MainController.mainFrame, unscramble("")
                                .concat(String.valueOf(ftpException.getMessage())), unscramble(""));
                    }
                    LogManager.getInstance().error(getInstance(), ftpException.toString());
                    jpb.setString(unscramble(""));
                    jpb.setValue(0);
                    jpb.paint(jpb.getGraphics());
                    boolean result = false;
                    return result;
                }
            } catch (IOException ioException) {
                MainController.showGrid = false;
                MessageDialog.display(MainController.mainFrame, String.valueOf(new StringBuffer(unscramble("")).append(ioException.getMessage())
                        .append(unscramble(""))
                        .append(unscramble(""))), unscramble(""));
                jpb.setString(unscramble(""));
                jpb.setValue(0);
                jpb.paint(jpb.getGraphics());
                LogManager.getInstance().error(getInstance(), ioException.toString());
                return false;
            }
            jpb.setString(unscramble(""));
            jpb.setValue(0);
            jpb.paint(jpb.getGraphics());
            return true;
        }
        // Reached only when the project has no title.
        printMessage(unscramble(""));
        return false;
    }

    /**
     * Writes HTML only for a hidden node, always writes PAR using the node's bounds width (so
     * s.bounds must be set), marks the node not visible, then saves closeups with the fill color
     * of the node's source, 80 and the shared tmpFlag. An IOException from the closeups is logged
     * and not passed on; i is used only for the HTML step.
     */
    public static void saveImage(JProgressBar jpb, ZoomSettings settings, ZoomNode s, int i) {
        int quality = settings.width;
        if (s.hidden)
            ZoomExporter.saveHTML(settings.width, s, i);
        ZoomExporter.savePAR(settings.width, s, s.bounds.width);
        s.visible = false;
        try {
            ZoomExporter.saveCloseups(settings.width, s, jpb, 1, s.source.fillColor, 80, tmpFlag);
        } catch (IOException ioException) {
            LogManager.getInstance().error(getInstance(), ioException.toString());
        }
    }

    /**
     * Same HTML and PAR steps as saveImage with progress labels, except that PAR receives i
     * instead of the bounds width and no closeups are saved.
     */
    public static void saveImagePar(boolean localImageExport, JProgressBar jpb, ZoomSettings settings, ZoomNode s, int i) {
        int quality = settings.width;
        jpb.setMaximum(30);
        jpb.setString(unscramble(""));
        jpb.paint(jpb.getGraphics());
        if (s.hidden)
            ZoomExporter.saveHTML(settings.width, s, i);
        jpb.setValue(2);
        jpb.paint(jpb.getGraphics());
        jpb.setString(unscramble(""));
        ZoomExporter.savePAR(settings.width, s, i);
        s.visible = false;
        jpb.setString(unscramble(""));
        jpb.setValue(0);
        jpb.paint(jpb.getGraphics());
    }

    /**
     * Stores settings, nodes and views in MainController.database under one object id, first
     * deleting any objects already stored for the project. It returns false when s is null, when
     * no title can be found, or when the chain of adds fails; otherwise it returns the result of
     * the last add that ran.
     */
    public static boolean saveData(JProgressBar jpb, ZoomSettings s, Object[] nodes, Object[] views) {
        if (s == null)
            return false;
        // An empty title is filled from the database's top id; if that is also empty the save is
        // refused by the next check.
        if ((s.title == null) || (s.title.equals(unscramble("")))) {
            s.title = MainController.database.getTopId();
        }
        if ((s.title == null) || (s.title.equals(unscramble("")))) {
            return false;
        }

        String s1 = unscramble("");
        jpb.setString(s1);
        Properties p = MainController.getProperties();

        boolean added = true;
        // Unlike saveToFileDB, the stored project map starts from defValues(), not from
        // getValues().
        SettingsMap topMap = new SettingsMap(unscramble(""),
                unscramble(""), s.defValues());
        SettingsMap userMap = new SettingsMap(unscramble(""),
                unscramble(""), s.getUserValues());
        // Three entries are replaced with what the change helpers return; each helper casts its
        // value to String and calls equalsIgnoreCase on it, so a missing entry throws
        // NullPointerException.
        Object value = topMap.values.get(unscramble(""));
        Object changed = changeZoomMode(value);
        topMap.values.put(unscramble(""), changed);
        value = topMap.values.get(unscramble(""));
        changed = changeTransitionStyle(value);
        topMap.values.put(unscramble(""), changed);
        value = topMap.values.get(unscramble(""));
        changed = changeArrowSize(value);
        topMap.values.put(unscramble(""), changed);
        value = topMap.values.get(unscramble(""));
        // Two entries are cut to start at the index ZoomExporter.findBackSlash gives; if it
        // returned 3 for "dir\pic.jpg", the kept text would be "\pic.jpg".
        value = ((String) value).substring(ZoomExporter.findBackSlash(
                (String) topMap.values.get(unscramble(""))), ((String) value).length());
        topMap.values.put(unscramble(""),
                value);
        value = topMap.values.get(unscramble(""));
        value = ((String) value).substring(ZoomExporter.findBackSlash(
                (String) topMap.values.get(unscramble(""))), ((String) value).length());
        topMap.values.put(unscramble(""),
                value);
        // deleteObject finds an existing object from two entries, deletes its stored rows and
        // returns its id, which is then reused for this save; the second call deletes another
        // existing object and its id is not kept.
        String objectId = deleteObject((String) topMap.values.get(unscramble("")),
                (String) topMap.values.get(unscramble("")));
        deleteObject((String) topMap.values.get(unscramble("")),
                (String) topMap.values.get(unscramble("")));
        // No earlier object was found, so the database's top id is used.
        if (objectId == null) {
            objectId = MainController.database.getTopId();
        }
        added = MainController.database.addMetaObject(topMap, objectId);
        String authValue = p.getProperty(unscramble(""), "");
        int authLevel = Integer.valueOf(authValue).intValue();
        // The user map is added only when the level is above zero and the project add succeeded;
        // it also becomes ZoomExporter.defaultSettings.
        if (authLevel > 0)
            if (added) {
                ZoomExporter.defaultSettings = userMap;
                added = MainController.database.addMetaObject(userMap, objectId);
            }
        if (!added) {
            jpb.setString(unscramble(""));
            jpb.setValue(0);
            jpb.paint(jpb.getGraphics());
            return false;
        }
        SettingsMap[] nodeMaps = new SettingsMap[nodes.length];
        SettingsMap[] userNodeMaps = new SettingsMap[nodes.length];
        // All node maps are built before any is stored.
        for (int i = 0; i < nodes.length; i++) {
            nodeMaps[i] = new SettingsMap(unscramble(""),
                    unscramble(""), ((ZoomNode) nodes[i]).defValues());
            userNodeMaps[i] = new SettingsMap(unscramble(""),
                    unscramble(""), ((ZoomNode) nodes[i]).getUserValues());
        }
        if (jpb != null) {
            jpb.setString(unscramble(""));
            jpb.setMaximum(nodeMaps.length);
        }
        for (int i = 0; i < nodeMaps.length; i++) {
            // The node-map add does not update added; only a failed user-map add turns it false,
            // after which no further user maps are written in this loop.
            if (added)
                MainController.database.addMetaObject(nodeMaps[i], objectId);
            authValue = p.getProperty(unscramble(""), "");
            authLevel = Integer.valueOf(authValue).intValue();
            if (authLevel > 0)
                if (added) {
                    // After the loop defaultSettings holds the last user node map that was added.
                    ZoomExporter.defaultSettings = userNodeMaps[i];
                    added = MainController.database.addMetaObject(userNodeMaps[i], objectId);
                }
            if (jpb != null) {
                jpb.setValue(i + 1);
                jpb.paint(jpb.getGraphics());
            }
        }
        if (!added) {
            jpb.setString(unscramble(""));
            jpb.setValue(0);
            jpb.paint(jpb.getGraphics());
            return false;
        }
        SettingsMap[] viewMaps = new SettingsMap[views.length];
        SettingsMap[] userViewMaps = new SettingsMap[views.length];
        if (jpb != null) {
            jpb.setString(String.valueOf(new StringBuffer(unscramble("")).append(views.length).append(unscramble(""))));
            jpb.setMaximum(views.length);
        }
        // First pass only builds the view maps; nothing is written to the database here.
        for (int j = 0; j < views.length; j++) {
            jpb.setMaximum(views.length);
            jpb.setValue(j);
            jpb.paint(jpb.getGraphics());
            viewMaps[j] = new SettingsMap(unscramble(""),
                    unscramble(""), ((ZoomView) views[j]).defValues());
            userViewMaps[j] = new SettingsMap(unscramble(""),
                    unscramble(""), ((ZoomView) views[j]).getUserValues());
            if (jpb != null) {
                jpb.setValue(j + 1);
                jpb.paint(jpb.getGraphics());
            }
        }
        if (jpb != null) {
            jpb.setMaximum(viewMaps.length);
        }
        // Here the view-map add does update added, so after the first failure no further view or
        // user maps are added, though the bar keeps advancing.
        for (int j = 0; j < viewMaps.length; j++) {
            if (added) {
                added = MainController.database.addMetaObject(viewMaps[j], objectId);
            }
            if (jpb != null) {
                jpb.setValue(j + 1);
                jpb.setString(String.valueOf(new StringBuffer(unscramble("")).append(jpb.getValue())
                        .append(unscramble("")).append(views.length)
                        .append(unscramble(""))));
                jpb.paint(jpb.getGraphics());
            }
            authValue = p.getProperty(unscramble(""), "");
            authLevel = Integer.valueOf(authValue).intValue();
            if (authLevel > 0)
                if (added) {
                    ZoomExporter.defaultSettings = userViewMaps[j];
                    added = MainController.database.addMetaObject(userViewMaps[j], objectId);
                }
        }
        jpb.setString(unscramble(""));
        jpb.setValue(0);
        jpb.paint(jpb.getGraphics());
        return added;
    }

    /**
     * Casts value to String, so a non-String value throws ClassCastException; the result is chosen
     * by a case-insensitive comparison with one marker.
     */
    private static String changeZoomMode(Object value) {
        String mode = "";
        if (((String) value).equalsIgnoreCase(unscramble(""))) {
            mode = "";
        }
        return mode;
    }

    /**
     * The three checks are separate ifs, not else-ifs, so when more than one marker matches, the
     * last match decides the result.
     */
    private static String changeTransitionStyle(Object value) {
        String style = "";
        String s6 = (String) value;
        if (s6.equalsIgnoreCase(unscramble(""))) {
            style = "";
        }
        if (s6.equalsIgnoreCase(unscramble(""))) {
            style = "";
        }
        if (s6.equalsIgnoreCase(unscramble(""))) {
            style = "";
        }
        return style;
    }

    /**
     * Built like changeTransitionStyle: three independent case-insensitive checks where the last
     * match wins.
     */
    private static String changeArrowSize(Object value) {
        String size = "";
        String s5 = (String) value;
        if (s5.equalsIgnoreCase(unscramble(""))) {
            size = "";
        }
        if (s5.equalsIgnoreCase(unscramble(""))) {
            size = "";
        }
        if (s5.equalsIgnoreCase(unscramble(""))) {
            size = "";
        }
        return size;
    }

    /**
     * Routes user messages through MainController so they appear where the rest of the program
     * shows them.
     */
    private static void printMessage(String message) {
        MainController.printMessage(message);
    }

    /**
     * Reads one setting through MainController; sendFTP uses it to decide whether the FTP dialog
     * must be opened first.
     */
    private static String getProperty(Object key) {
        return MainController.getProperty(key);
    }

    // tries the keys allowed for this edition until one decodes the view
    private static boolean processView(ZoomView view, int i) {
        int width = 0;
        boolean flag = false;
        // Editions that are neither standard nor freeware try five keys in a fixed order and stop
        // at the first that succeeds; the other editions try only two, and if both fail a ratio
        // message is shown, the main progress bar label is set and false is returned.
        if (!MainController.isStandard() && !MainController.isFreeware()) {
            // Every attempt writes its decoded geometry into the view even when it fails, so after
            // a failed sequence the view holds the values of the last key tried.
            flag = processView(view, i, 13);
            if (!flag) {
                flag = processView(view, i, 29);
                if (!flag) {
                    flag = processView(view, i, 19);
                    if (!flag) {
                        flag = processView(view, i, 17);
                        if (!flag)
                            flag = processView(view, i, 23);
                    }
                }
            }
        } else {
            flag = processView(view, i, 19);
            if (!flag)
                flag = processView(view, i, 23);
            if (!flag) {
                MainController.printRatioMessage(unscramble(""), unscramble(""), 1);
                MainController.mainFrame.progressBar.setString(unscramble(""));
                return false;
            }
        }
        return flag;
    }

    // decodes the view's coded value with the given key into its position and angle;
    // false if any part could not be read
    private static boolean processView(ZoomView view, int i, int j) {
        // The coded value comes from view.getValues(), and getTop calls this before copying the
        // saved map into view.valueMap, so it reads whatever getValues() holds at that moment.
        String code = (String) view.getValues().get(unscramble(""));
        byte offsets[] = new byte[code.length()];
        // The key is turned into its distance from 65535, so key 13 starts the sequence at 65522.
        j = 65535 - j;
        for (int k = 0; k < code.length(); k++) {
            // Casting the long product to int keeps its low 32 bits; the code's first character is
            // added on every step, so the offsets depend on the key, the code's length and that
            // character.
            j = (int) (2891336453L * j) + code.charAt(0);
            // Swaps the 16-bit halves, so 0x00012345 becomes 0x23450001; for a negative j the
            // arithmetic shift fills the low half with sign bits.
            j = (j & 0xffff) << 16 | j >> 16;
            // Only the low four bits are kept, giving an offset from 0 to 15 per position.
            offsets[k] = (byte) (15 & j);
        }

        byte digits[] = new byte[30];
        // Code must hold at least 31 characters or charAt throws; each character at positions 1 to
        // 30 becomes 48 plus the low four bits of its distance from 97 minus its offset, so 'd'
        // (100) with offset 2 gives 49, the digit '1', while results from 58 to 63 are not digits
        // and make that field unreadable.
        for (int i1 = 0; i1 < 30; i1++)
            digits[i1] = (byte) (48 + ((code.charAt(i1 + 1) - 97 - offsets[i1 + 1]) & 0xf));

        String decoded = new String(digits, 0, 30);
        int width = MainController.currentProject.view.size.width;
        // The first four six-character fields are hundredths scaled by the project view width over
        // i, so "012345" gives 123.45, and with width 800 and i 400 it becomes 246.9; the division
        // is in float, so an i of zero throws nothing.
        float f1 = parseFloat(decoded.substring(0, 6), 100) * ((float) width / i);
        float f2 = parseFloat(decoded.substring(6, 12), 100) * ((float) width / i);
        float f3 = parseFloat(decoded.substring(12, 18), 100) * ((float) width / i);
        float f4 = parseFloat(decoded.substring(18, 24), 100) * ((float) width / i);
        // The last field is in thousandths, so "090000" gives an angle of 90.0.
        double d1 = parseFloat(decoded.substring(24, 30), 1000);
        boolean flag = false;
        // A field that parseFloat marked with -9999 fails this test and makes the result false.
        if ((f1 > -9000) && (f2 > -9000) && (f3 > -9000) && (f4 > -9000) && (d1 > -9000)) {
            flag = true;
        }
        // Angles above 180 are moved into the negative range, so 270 becomes -90.
        if (d1 > 180)
            d1 -= 360;
        view.originX = f1;
        view.originY = f2;
        view.width = f3;
        view.height = f4;
        view.angle = d1;
        return flag;
    }

    // -9999 marks a value that is unreadable or out of range
    private static float parseFloat(String str, int i) {
        float f1;
        try {
            f1 = (float) Integer.valueOf(str).intValue() / i;
        } catch (NumberFormatException numberFormatException) {
            f1 = -9999;
        }
        if ((f1 < -3000) || (f1 > 3000)) {
            f1 = -9999;
        }
        return f1;
    }


    /**
     * Picks the top node named in s.values, marks it hidden and makes it s.view, builds s.subtitle
     * as a path under the temp directory, loads all node images, then links each node to its
     * right, above, left and below neighbours by name. The top node's path must be a key of
     * hashNodes, and every node path must be a key of hashMaps, or a NullPointerException follows.
     */
    public static void bundleValues(ZoomSettings s, HashMap hashNodes, HashMap hashMaps) {
        ZoomUtil.debug(unscramble(""), unscramble(""));
        ZoomNode z = null;
        String path = (String) s.values.get(unscramble(""));
        z = (ZoomNode) hashNodes.get(path);
        z.hidden = true;
        s.view = z;
        // Spaces become underscores, so "My Project" becomes "My_Project".
        String sourceDir = s.imagePath.replace(' ', '_');
        String cutDir = s.imageName.replace(' ', '_');
        String allDirs = String.valueOf(new StringBuffer(sourceDir).append("")
                .append(sourceDir).append("").append(cutDir).append(""));
        s.subtitle = String.valueOf(new StringBuffer(String.valueOf(ZoomExporter.getTmpDir())).append(allDirs)
                .append(ZoomUtil.stripFiletype(z.href))
                .append("").append(z.path).append(unscramble("")));


        String url = (String) z.values.get(unscramble(""));
        // The top image is loaded with null bounds; its resulting size then serves as the bounds
        // for every other node loaded below.
        ZoomExporter.loadImage(z, (String) z.values.get(unscramble("")), url, null);
        Dimension bounds = z.size;

        Object[] paths = hashNodes.keySet().toArray();
        // Walks a key array taken from the HashMap, whose order is unspecified, so images load in
        // no fixed order.
        for (int i = 0; i < hashNodes.size(); i++) {
            ZoomNode node = (ZoomNode) hashNodes.get(paths[i]);
            url = (String) node.values.get(unscramble(""));
            String href = (String) node.values.get(unscramble(""));
            // Hidden nodes, including the top node, are not loaded again here.
            if (!node.hidden)
                ZoomExporter.loadImage(node, href, url, bounds);

            int k = 0;
            
            String rightName = (String) node.values.get(unscramble(""));
            // A name missing from hashNodes leaves the link null and is not counted.
            node.right = (ZoomNode) hashNodes.get(rightName);
            if (node.right != null)
                k++;
            
            String aboveName = (String) node.values.get(unscramble(""));
            node.above = (ZoomNode) hashNodes.get(aboveName);
            if (node.above != null)
                k++;

            String leftName = (String) node.values.get(unscramble(""));
            node.left = (ZoomNode) hashNodes.get(leftName);
            if (node.left != null)
                k++;

            String belowName = (String) node.values.get(unscramble(""));
            node.below = (ZoomNode) hashNodes.get(belowName);
            if (node.below != null)
                k++;

            // A visible node with exactly one neighbour is marked modified; any other count clears
            // the flag, while a hidden node with one neighbour keeps its previous value.
            if (k == 1) {
                if (!node.hidden)
                    node.modified = true;
            } else
                node.modified = false;

            // The overlay link comes from the node's map of views, which getTop fills keyed by
            // view number; both overlay and secondary link point to that view and the primary link
            // is cleared.
            node.overlayLink = (ZoomView) ((HashMap) hashMaps.get(paths[i])).get("");
            node.secondaryLink = node.overlayLink;
            node.primaryLink = null;
        }
    }

    // checks if this project exists in the database
    public static boolean existsInDatabase() {

        // Looks the current project up by its imageName and imagePath, so
        // MainController.currentProject must be set; true exactly when the database returns a
        // non-null id.
        String uid = MainController.currentProject.imageName;
        String pass = MainController.currentProject.imagePath;
        ZoomUtil.debug(unscramble(""), unscramble(""));
        String id = MainController.database.getRealObjectID(uid, pass);
        ZoomUtil.debug(unscramble(""), unscramble(""));
        if (id == null)
            return false;
        return true;
    }

    /**
     * Looks up an object id for the pair s and s2; when none exists it returns null and deletes
     * nothing. Otherwise it deletes from three stores in order, each followed by a delete from a
     * matching user store when its level property is above zero, and returns the id for saveData
     * to reuse.
     */
    private static String deleteObject(String s, String s2) {
        Properties p = MainController.getProperties();
        String s3 = unscramble("");
        String s4 = unscramble("");
        String s5 = unscramble("");
        String s6 = unscramble("");
        String s7 = unscramble("");
        String s8 = unscramble("");
        String s9 = MainController.database.getObjectID(s, s2);
        if (s9 == null) {
            return s9;
        }

        MainController.database.delete(s3, unscramble(""), s9);
        String s10 = p.getProperty(unscramble(""), "");
        int i = Integer.valueOf(s10).intValue();
        if (i > 0)
            MainController.database.delete(s6, unscramble(""), s9);

        MainController.database.delete(s4, unscramble(""), s9);
        s10 = p.getProperty(unscramble(""), "");
        i = Integer.valueOf(s10).intValue();
        if (i > 0)
            MainController.database.delete(s7, unscramble(""), s9);

        MainController.database.delete(s5, unscramble(""), s9);
        s10 = p.getProperty(unscramble(""), "");
        i = Integer.valueOf(s10).intValue();
        if (i > 0)
            MainController.database.delete(s8, unscramble(""), s9);

        return s9;
    }

    /**
     * Instance method reached through getInstance; does nothing when no project is open.
     */
    public void updateOutputPars() {
        if (MainController.currentProject == null)
            return;

        Object[] nodes = MainController.getImageArray();
        for (int i = 0; i < nodes.length; i++) {
            ZoomNode node = (ZoomNode) nodes[i];
            if (node.hidden) {
                // The project's view size object is assigned, not copied, so every node defaulted
                // here shares that Dimension with the view.
                if (node.bounds == null)
                    node.bounds = MainController.currentProject.view.size;
                ZoomExporter.saveHTML(MainController.currentProject.width, node, node.bounds.width);
            }
            if (node.bounds == null)
                node.bounds = MainController.currentProject.view.size;
            // Runs for every node, hidden or not; the bounds check is repeated because only hidden
            // nodes were defaulted above.
            ZoomExporter.savePAR(MainController.currentProject.width, node, node.bounds.width);
        }
    }

    /**
     * Uses the path as padString, passes no top directory and writes both HTML and PAR.
     */
    public static void saveImage(JProgressBar jpb, ZoomSettings settings, ZoomNode s, int i, String userDir, String path) {
        saveImage(jpb, settings, s, i, userDir, null, path, true, true);
    }

    public static void saveImage(JProgressBar jpb, ZoomSettings settings, ZoomNode s, int i, String userDir, String topDir,
                                 String padString, boolean generateHTML, boolean generatePar) {
        int quality = settings.width;
        jpb.setMaximum(30);

        String par = "";
        // Cuts five or four trailing characters depending on which suffix matched, so a
        // 12-character padString matching the first suffix keeps its first 7; matching neither
        // leaves par at its initial value.
        if (padString.endsWith(unscramble(""))) {
            par = padString.substring(0, padString.length() - 5);
        } else if (padString.endsWith(unscramble(""))) {
            par = padString.substring(0, padString.length() - 4);
        }

        String saveDir = "";
        String userSaveDir = userDir;
        if (saveDir != null) {
            userSaveDir = String.valueOf(userDir).concat(saveDir);
        }
        // A plain file already at the save path is deleted so the path can serve as a directory;
        // the result of delete is not checked.
        File f = new File(userSaveDir);
        if (f.exists() && !f.isDirectory()) {
            f.delete();
        }

        // HTML is written only when requested and the node is hidden.
        if (generateHTML) {
            jpb.setString(unscramble(""));
            jpb.paint(jpb.getGraphics());
            if (s.hidden)
                ZoomExporter.saveHTML(settings.width, s, i, userDir, saveDir, padString);
        }

        if (generatePar) {
            jpb.setValue(2);
            jpb.paint(jpb.getGraphics());
            jpb.setString(unscramble(""));
            // The export PAR uses the node's bounds width and the trimmed par name.
            ZoomExporter.savePARForExport(settings.width, s, s.bounds.width, userDir, saveDir, par);
            s.visible = false;
            jpb.setMaximum(6);
            jpb.setString(unscramble(""));
        }

        // Images are copied whether or not HTML or PAR was written.
        ZoomExporter.copyImages(String.valueOf(userDir).concat(saveDir), "");
        jpb.setValue(4);
        jpb.setString(unscramble(""));
        // The value is set to 4 and then straight back to 0 before the only repaint, so only the
        // reset is shown.
        jpb.setValue(0);
        jpb.paint(jpb.getGraphics());
    }

    // builds a project from a saved directory
    public static ZoomSettings getTop(String directory) {
        // Returns null when the directory cannot be read or when any view's coded geometry fails
        // to decode. processView scales by MainController.currentProject's view width, so a
        // current project must exist before this is called.
        DirectoryManager factory = DirectoryManager.getInstance();

        HashMap hash = factory.readDirectory(directory);
        if (hash == null)
            return null;

        SettingsMap settingsMap = (SettingsMap) hash.get(unscramble(""));
        Vector nodeValues = (Vector) hash.get(unscramble(""));
        Vector viewValues = (Vector) hash.get(unscramble(""));


        // The refresh flag is cleared first, so a missing or different marker leaves it false.
        MainController.refreshFlag = false;
        if ((settingsMap.stringValues().get(unscramble("")) != null)
                && (settingsMap.stringValues().get(unscramble("")).equals(unscramble(""))))
            MainController.refreshFlag = true;

        // Three preset texts map to 0.88, 0.75 and 0.6, and any other text is parsed as a float,
        // throwing on bad text; when the entry is absent, jpegQuality keeps its earlier global
        // value.
        if ((settingsMap.stringValues().get(unscramble("")) != null)) {
            if (settingsMap.stringValues().get(unscramble("")).equals(unscramble(""))) {
                ZoomExporter.jpegQuality = 0.88F;
            } else if (settingsMap.stringValues().get(unscramble("")).equals(unscramble(""))) {
                ZoomExporter.jpegQuality = 0.75F;
            } else if (settingsMap.stringValues().get(unscramble("")).equals(unscramble(""))) {
                ZoomExporter.jpegQuality = 0.6F;
            } else {
                ZoomExporter.jpegQuality = Float.valueOf((String) settingsMap.stringValues().get(unscramble(""))).floatValue();
            }
        }

        ZoomSettings s = new ZoomSettings();
        // Defaults go in first and the saved entries, all but one key, overwrite them, so keys the
        // file lacks keep their default.
        s.values.putAll(s.defValues());

        String s5 = null;
        Object[] keys = settingsMap.values.keySet().toArray();
        for (int i = 0; i < settingsMap.values.size(); i++) {
            s5 = (String) keys[i];
            if (!s5.equals(unscramble(""))) {
                s.values.put(s5, settingsMap.values.get(s5));
            }
        }
        Object v = null;
        s.title = (String) settingsMap.values.get(unscramble(""));
        // new Integer throws on a missing or non-numeric entry, so a malformed settings file stops
        // the load with an exception, not null.
        s.height = new Integer((String) settingsMap.values.get(unscramble("")));
        s.width = new Integer((String) settingsMap.values.get(unscramble("")));
        v = settingsMap.values.get(unscramble(""));
        s.imagePath = (String) v;
        v = settingsMap.values.get(unscramble(""));
        s.imageName = (String) v;
        // Colors are decimal and masked to the low 24 bits, so -1 becomes 16777215 and -16777216
        // becomes 0.
        s.fillColor = (Integer.valueOf((String) settingsMap.values.get(unscramble("")), 10).intValue() & 0xFFFFFF);
        s.maxSize = new Integer((String) settingsMap.values.get(unscramble("")));
        s.headerText = (String) settingsMap.values.get(unscramble(""));
        s.footerText = (String) settingsMap.values.get(unscramble(""));
        s.watermarkText = (String) settingsMap.values.get(unscramble(""));
        s.prefix = (String) settingsMap.values.get(unscramble(""));
        s.suffix = (String) settingsMap.values.get(unscramble(""));

        // Optional colors are set only when present; otherwise the ZoomSettings values stay.
        if ((v = settingsMap.values.get(unscramble(""))) != null) {
            s.backgroundColor = (Integer.valueOf((String) v, 10).intValue() & 0xFFFFFF);
        }

        if ((v = settingsMap.values.get(unscramble(""))) != null) {
            s.borderColor = (Integer.valueOf((String) v, 10).intValue() & 0xFFFFFF);
        }

        s.caption = (String) settingsMap.values.get(unscramble(""));
        // nodeMap2 maps each node path to a map of its views by view number, and nodeNums2 maps
        // each path to its node; a repeated path replaces the earlier node and empties its view
        // map.
        HashMap nodeMap2 = new HashMap(nodeValues.size());
        HashMap nodeNums2 = new HashMap();
        for (int i = 0; i < nodeValues.size(); i++) {
            SettingsMap settingsMap1 = (SettingsMap) nodeValues.elementAt(i);

            ZoomNode document = new ZoomNode();
            HashMap hashMap1 = settingsMap1.values;
            document.source = s;
            document.path = ((String) settingsMap1.values.get(unscramble("")));
            document.href = ((String) hashMap1.get(unscramble("")));
            document.values.putAll(document.defValues());
            // Node defaults go in first and the saved string values overwrite them.
            document.values.putAll(settingsMap1.stringValues());

            HashMap nodeNums3 = new HashMap();
            nodeMap2.put(document.path, nodeNums3);
            nodeNums2.put(document.path, document);
        }

        for (int i = 0; i < viewValues.size(); i++) {
            SettingsMap vector2 = (SettingsMap) viewValues.elementAt(i);

            HashMap hashMap2 = vector2.values;
            ZoomView t = new ZoomView();
            t.template = s;
            String s2 = (String) hashMap2.get(unscramble(""));
            // An unknown node path leaves document null, and the lookup of that path further down
            // then returns null, so the put on it throws.
            t.document = ((ZoomNode) nodeNums2.get(s2));
            t.title = ((String) hashMap2.get(unscramble("")));
            t.setViewNum(new Integer((String) hashMap2.get(unscramble(""))));
            // The two flags are set to 0 only when their marker matches; otherwise they keep
            // ZoomView's initial values.
            if (((String) hashMap2.get(unscramble(""))).equals(unscramble(""))) {
                t.enabled = 0;
            }
            if (((String) hashMap2.get(unscramble(""))).equals(unscramble(""))) {
                t.editable = 0;
            }
            if ((v = hashMap2.get(unscramble(""))) != null) {
                t.fillColor = (Integer.valueOf((String) v, 10).intValue() & 0xFFFFFF);
            } else {
                // Missing colors fall back to Color constants whose getRGB includes full alpha,
                // unlike saved colors, which are masked to 24 bits.
                t.fillColor = Color.lightGray.getRGB();
            }
            if ((v = hashMap2.get(unscramble(""))) != null) {
                t.lineColor = (Integer.valueOf((String) v, 10).intValue() & 0xFFFFFF);
            } else {
                t.lineColor = Color.gray.getRGB();
            }
            t.valueMap.putAll(t.defValues());
            t.valueMap.putAll(vector2.stringValues());

            // order holds the view number of the view's parent within the same node.
            t.order = new Integer((String) hashMap2.get(unscramble("")));
            // Passing s.width scales each view's geometry by the project view width over the saved
            // width; one view that fails to decode discards the whole project.
            boolean flag = processView(t, s.width);
            if (!flag)
                return null;
            HashMap nodeNums3 = (HashMap) nodeMap2.get(s2);
            // Views are keyed by their view number as text, so a repeated number within one node
            // replaces the earlier view.
            nodeNums3.put(String.valueOf(t.getViewNum()), t);
        }

        // parent child relationships created here
        Object[] paths = nodeMap2.keySet().toArray();
        // Views 1 (order 1), 2 (order 1) and 3 (order 2) make 2 a child of 1 and 3 a child of 2; a
        // view whose order is its own number or names no view of that node stays a root.
        for (int i = 0; i < nodeMap2.size(); i++) {
            HashMap nodeNums3 = (HashMap) nodeMap2.get(paths[i]);
            Object[] views = nodeNums3.keySet().toArray();
            for (int j = 0; j < nodeNums3.size(); j++) {
                ZoomView aview = (ZoomView) nodeNums3.get(views[j]);
                ZoomView pview = (ZoomView) nodeNums3.get(String.valueOf(aview.order));
                if ((pview == null) || (aview.getViewNum() == pview.getViewNum()))
                    continue;
                aview.parent = pview;
                pview.children.add(aview);
            }
        }
        // Node neighbours and images are resolved only after all views exist, since bundleValues
        // reads each node's view map.
        bundleValues(s, nodeNums2, nodeMap2);
        return s;
    }

    // state of make temp images state
    public static boolean toTmp() {
        // saveImage reads the same flag when saving closeups.
        return tmpFlag;
    }

    public static void setTmp(boolean state) {
        tmpFlag = state;
    }

    public static void loadTags(String tags, String path) {
        ZoomExporter.loadTags(tags, path);
    }

    public static void saveTags(String tags, String path) {
        ZoomExporter.saveTags(tags, path);
    }

    /**
     * Each character is XORed with one of five fixed values picked by its position modulo 5, so
     * positions 0, 5 and 10 share one value; because XOR undoes itself, applying this twice
     * returns the input.
     */
    private static String unscramble(String v) {
        char s[] = v.toCharArray();
        for (int i = 0, n = s.length; i < n; i++)
            s[i] = (char) (s[i] ^ ((i % 5 == 0) ? 17 : (i % 5 == 1) ? 82 : (i % 5 == 2) ? 96 : (i % 5 == 3) ? 12 : 126));
        return new String(s);
    }
}

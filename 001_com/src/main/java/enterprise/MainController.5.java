package enterprise;

import enterprise.dbase.DatabaseConnection;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.MainWindow;
import enterprise.gui.MessageDialog;
import enterprise.gui.ZoomPanel;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.ZoomExporter;
import enterprise.zoom.AppSettings;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;
import java.io.File;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JProgressBar;

public class MainController {
    public static boolean loading = false;
    public static boolean topUpdated = false;
    public static String appTitle = textOf("");
    public static boolean imagesLoaded;
    public static boolean dirty3;
    public static boolean ready;
    public static AppSettings currentImage;
    public static boolean chainsClean;
    public static ZoomPanel imageBrowser;
    public static MainWindow mainFrame;
    public static DatabaseConnection database;
    private static JProgressBar progressBar;
    private static ImageSlotButton[] iconButtons;
    public static ProjectConfig eventHandler;
    public static ZoomSettings currentProject;
    private static MainController instance;
    public static boolean projectMissing;
    public static boolean projectDirMissing;
    public static String defaultSubDir;
    public static boolean freeZoomEnabled;

    public static void createViewValues(ZoomView vw, float vf) {
        if (vw == null) {
            return;
        }
        String number;
        String pos;
        String v;
        pos = new String();
        number = textOf("") + new String("" + (int) (vw.originX * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.originY * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.width * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        number = textOf("") + new String("" + (int) (vw.height * vf * 100)).trim();
        pos += number.substring(number.length() - 6, number.length());
        double ang;
        if (vw.angle < 0) {
            ang = vw.angle + 360;
        } else {
            ang = vw.angle;
        }
        number = textOf("") + new String("" + (int) (ang * 1000)).trim();
        pos += number.substring(number.length() - 6, number.length());
        byte seed = (byte) (97 + ((System.currentTimeMillis() + vw.getViewNum()) & 7));
        v = (pos + new String((vw.getViewNum() * 16807 * 7 & 0xFFF) + "").trim());
        // scramble the value string with a keyed generator; the first byte carries the seed
        byte[] mask = new byte[v.length()];
        int key = 65535 - checkKey();
        for (int i = 0; i < v.length(); i++) {
            int next = (int) (2891336453L * key) + seed;
            key = (next & 0xffff) << 16 | next >> 16;
            mask[i] = (byte) (key & 0xf);
        }
        byte[] newV = new byte[v.length()];
        for (int i = 1; i < v.length(); i++) {
            newV[i] = (byte) (97 + (mask[i] + v.charAt(i - 1) & 0xf));
        }
        newV[0] = seed;
        vw.title = new String(newV, 0, v.length());
    }

    public static int checkKey() {
        if (isEnterprise()) {
            if (isDemo()) {
                return 17;
            } else {
                if (dirty3) {
                    return 29;
                } else {
                    return 13;
                }
            }
        } else if (isStandard()) {
            if (isDemo()) {
                return 17;
            } else {
                return 19;
            }
        } else {
            return 23;
        }
    }

    public static HashMap getCurViewValues() {
        HashMap values = new HashMap();
        if (currentProject != null && currentProject.enabled) {
            if (imageBrowser.doc != null
                    && imageBrowser.doc.secondaryLink != null) {
                values = imageBrowser.doc
                        .secondaryLink.getValues();
                updateAllViews();
            }

            return values;
        } else {
            return values;
        }
    }

    public static HashMap getImageValues() {
        HashMap values = new HashMap();

        if (imageBrowser.doc != null) {
            values = imageBrowser.doc.getValues();
            updateAllViews();
        }

        return values;
    }

    public static HashMap getObjectValues() {
        HashMap values = new HashMap();

        if (currentProject != null) {
            values = currentProject.getValues();
            updateAllViews();
        }

        return values;
    }

    public static void setObjectValues(HashMap values) {
        if (currentProject != null) {
            HashMap oldValues = currentProject.getValues();
            oldValues.putAll(values);
            currentProject.putValues(oldValues);
        }
    }

    public static void setImageValues(HashMap values) {
        HashMap oldValues = imageBrowser.doc.getValues();
        oldValues.putAll(values);
        imageBrowser.doc.putValues(oldValues);
    }


    public static void setViewValues(HashMap values) {
        HashMap oldValues = imageBrowser.doc.secondaryLink.getValues();
        oldValues.putAll(values);
        imageBrowser.doc.secondaryLink.putValues(oldValues);
    }

    public static String getTag(String level, int i) {
        if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getObjectTag(
                i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getImageTag(i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getViewTag(i);
        } else {
            return "";
        }
    }

    public static String getType(String level, int i) {
        if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getObjectType(
                i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getImageType(i);
        } else if (level.equalsIgnoreCase(textOf(""))) {
            return eventHandler.getViewType(i);
        } else {
            return "";
        }
    }

    public static Object[] getViewArray() {
        Vector v = new Vector();
        Object[] o = getImageArray();

        if (o != null) {
            for (int i = 0; i < o.length; ++i) {
                v = getViews((ZoomNode) o[i], v);
            }
        }

        return v.toArray();
    }

    public static void updateTop() {
        if (currentProject != null) {
            setObjectValues(currentProject.values);
        }

        topUpdated = true;
    }


    public static void updateAllViews() {
        Object[] zvs;
        ZoomView vw;
        float vf;

        if (currentProject == null) {
            return;
        }

        if (!imagesLoaded) {
            zvs = getViewArray();

            for (int i = 0; i < zvs.length; ++i) {
                vw = (ZoomView) zvs[i];
                vw.putValues(vw.getValues());
                vf = (float) currentProject.width /
                     vw.document.bounds.width;
                createViewValues(vw, vf);
            }

            imagesLoaded = false;
        }
    }


    /**
     * Accessor method for the singleton application instance.
     */
    public static synchronized MainController getInstance() {
        return instance;
    }

    public static boolean makeNewTop() {
        AppSettings oldImage = currentImage;
        currentImage = new AppSettings();
        currentProject = null;
        for (int i = 0; i < 4; i++) {
            iconButtons[i].noImageLoaded();
        }
        ZoomExporter.loadedImages = new Vector();
        if (!loadImageToButton(0)) {
            currentImage = oldImage;
            return false;
        }
        getStatusTags();
        ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
        mainFrame.showZoomPanel();
        mainFrame.setTitle(appTitle + textOf("") +
                           titleOutputDir() + "");
        chainsClean = false;
        imageBrowser.this_componentResized(null);
        imageBrowser.repaint();
        mainFrame.disableOnStart(false);
        freeZoomEnabled = false;
        removeFreeZoom();

        return true;
    }

    public static Properties buildDefaultMap() {
        Properties properties = new Properties();

        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        if (isWindowsPlatform()) {
            properties.setProperty(textOf(""),
                                   textOf(""));
            properties.setProperty(textOf(""),
                                   textOf(""));
        } else {
            properties.setProperty(textOf(""),
                                   textOf(""));
            properties.setProperty(textOf(""),
                                   textOf(""));
        }

        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""), "");
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));
        properties.setProperty(textOf(""),
                               textOf(""));

        return properties;
    }

    public static boolean openOrNewProject() {
        int status;
        if (currentProject == null) {
            return true;
        }

        database.forgetDatabaseSettings();
        if (!chainsClean) {
            MessageDialog popDialog = new MessageDialog();
            status = popDialog.display(mainFrame,
                                       textOf(""),
                                       14,
                                       textOf(""));
        } else {
            return true;
        }
        if (status == 4) {
            ready = true;
            progressBar.setString(textOf(""));
            save(false, true);
            return true;
        } else if (status == 8) {
            ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
            boolean proExist = checkExistence(currentProject.imagePath,
                                              currentProject.imageName);
            boolean proDirExist = checkDir(new File(textOf("") +
                                                    currentProject.
                                                    imagePath));

            if (!proExist) {
                projectMissing = true;
                if (proDirExist) {
                    projectDirMissing = true;
                }
            }

            progressBar.setString(textOf(""));
            return true;
        } else {
            return false;
        }
    }

    public static void forgetOldProject() {
        database.forgetDatabaseSettings();
        setProperty(textOf(""), "");
        setProperty(textOf(""), "");
        setProperty(textOf(""), textOf(""));
        setProperty(textOf(""), "");
        setProperty(textOf(""), "");
        setProperty(textOf(""),
                    textOf(""));
        freeZoomEnabled = false;
        removeFreeZoom();
    }

    public static boolean closeProject() {
        int status;
        if (currentProject == null) {
            return true;
        }

        if (!chainsClean) {
            MessageDialog popDialog = new MessageDialog();
            status = popDialog.display(mainFrame,
                                       textOf(""),
                                       14,
                                       textOf(""));
        } else {
            return closeAll();
        }
        if (status == 4) {
            ready = true;
            progressBar.setString(textOf(""));
            save(false, true);
            mainFrame.disableOnStart(true);
            forgetOldProject();
            return closeAll();
        } else if (status == 8) {
            ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
            boolean proExist = checkExistence(currentProject.imagePath,
                                              currentProject.imageName);
            checkDir(new File(textOf("") +
                              currentProject.imagePath));
            if (!proExist) {
                removeTheseFiles(defaultSubDir,
                                 textOf("") + currentProject.imagePath +
                                 "" + currentProject.imageName +
                                 "" + textOf(""));
                removeTheseFiles(defaultSubDir,
                                 textOf("") + currentProject.imagePath +
                                 "" + currentProject.imageName);
                if (checkDir(new File(textOf("") +
                                      currentProject.imagePath))) {
                    deleteThisProject(currentProject.imagePath);
                }
            }
            progressBar.setString(textOf(""));
            mainFrame.disableOnStart(true);

            return closeAll();
        } else {
            return false;
        }
    }
}

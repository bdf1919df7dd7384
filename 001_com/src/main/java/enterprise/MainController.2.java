package enterprise;

import enterprise.gui.DataPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.MessageDialog;
import enterprise.gui.MainWindow;
import enterprise.gui.SnapshotFileChooser;
import enterprise.gui.ZoomPanel;
import enterprise.handlers.ZoomExporter;
import enterprise.images.PixelImage;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;
import java.awt.Cursor;
import java.awt.IllegalComponentStateException;
import java.util.HashMap;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * The methods of this class are related with the managing of the GUI,
 * together with setting and getting necessary values.
 */
public class MainController {

    public static boolean loading = false;

    private static PixelImage referenceImage = null;
    public static final char[] forbiddenChars;
    public static boolean imagesSaved;
    public static boolean chainsClean;

    /** GUI variables */
    public static DataPanel imageTables;
    public static ZoomPanel imageBrowser;
    public static MainWindow mainFrame;
    private static JProgressBar progressBar;
    private static ImageSlotButton[] iconButtons;

    private static ZoomNode currentImage2;

    public static String pageDirPath;
    public static ZoomSettings currentProject;
    public static int defaultZoom;
    public static String defaultSubDir;
    public static String defaultName;
    public static boolean freeZoomEnabled;
    public static String loadedImagePath;
    public static String loadedDirPath;
    public static String selectedFilePath;

    /**
     * Lets the user choose an image file and loads it next to the current image,
     * in the direction given by <code>buttonTag</code>.
     */
    public static boolean loadImageToButton(int buttonTag) {

        String titleMessage = "";
        String key = getProperty(zkmToString(""));
        SnapshotFileChooser imageFileChooser;
        String infoMessage;
        Object possibilities = null;

        imageFileChooser = new SnapshotFileChooser(key, 0);
        int returnVal = imageFileChooser.showOpenDialog(mainFrame);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            SwingUtilities.updateComponentTreeUI(mainFrame);
            final ImageIcon newIcon =
                    new ImageIcon(imageFileChooser.getSelectedFile().getAbsolutePath());
            if (currentProject != null) {
                if (newIcon.getImage().getHeight(newIcon.getImageObserver())
                        != referenceImage.getHeight()
                        && newIcon.getImage().getWidth(newIcon.getImageObserver())
                        != referenceImage.getWidth()) {
                    MessageDialog.display(mainFrame,
                            zkmToString(""), JOptionPane.INFORMATION_MESSAGE,
                            zkmToString(""));
                    return false;
                }
            }
            String dirPath = String.valueOf(imageFileChooser.getSelectedFile().getParent()).concat("");
            setProperty(zkmToString(""), dirPath);
            String imagePath = imageFileChooser.getSelectedFile().getName();
            selectedFilePath = dirPath.concat(imagePath);
            int index = imagePath.lastIndexOf("");
            if (index == -1) {
                infoMessage = new StringBuffer(zkmToString(""))
                        .append(imagePath).append(zkmToString("")).toString();
                printMessage(infoMessage);
                return false;
            }
            String type = imagePath.substring(index, imagePath.length());
            if ((type.equalsIgnoreCase(zkmToString(""))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString("")))
                    || (type.equalsIgnoreCase(zkmToString(""))))
                    && (imageFileChooser.getSelectedFile().isFile())) {
                if (currentProject != null) {
                    String path2image = new StringBuffer(String.valueOf(ZoomExporter.getProjectDir()))
                            .append(currentProject.imagePath).append("")
                            .append(currentProject.imageName).append("")
                            .append(zkmToString("")).append(imagePath).toString();
                    String firstVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String secondVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String thirdVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    String fourthVariant = path2image.substring(0, path2image.indexOf('.'))
                            .concat(zkmToString(""));
                    if (currentProject != null) {
                        if ((ZoomExporter.loadedImages.contains(firstVariant))
                                || (ZoomExporter.loadedImages.contains(secondVariant))
                                || (ZoomExporter.loadedImages.contains(thirdVariant))
                                || (ZoomExporter.loadedImages.contains(fourthVariant))
                                || (ZoomExporter.loadedImages.contains(path2image))) {
                            infoMessage = new StringBuffer(zkmToString("")).append(imagePath)
                                    .append(zkmToString("")).toString();
                            printMessage(infoMessage);
                            return false;
                        }
                    }
                }
            } else {
                return false;
            }
            boolean done = loadImage(dirPath.concat(imagePath), buttonTag, imagePath);
            if (!done) {
                return false;
            }
            for (int i = 0; i < 4; i++) {
                iconButtons[i].setImageLoaded();
            }
            chainsClean = false;
            imagesSaved = false;
            return true;
        }
        return false;
    }

    /**
     * Loads the image identified by the fullPath argument onto the GUI.
     */
    public static boolean loadImage(String fullPath,
            int buttonTag,
            String shortName) {
        String source, targetFile, logMessage;
        String prefix;
        String pageName = "";
        String pageTitle = "";
        String defDir, defPage;
        Object[] keySet;

        logMessage = new StringBuffer(zkmToString("")).append(fullPath)
                .append(zkmToString("")).append(shortName).append(zkmToString(""))
                .append(buttonTag).toString();
        LogManager.getInstance().error(getInstance(),
                logMessage, null);

        progressBar = mainFrame.progressBar;
        progressBar.setString(zkmToString(""));
        progressBar.setMaximum(5);
        progressBar.setValue(1);
        progressBar.paint(progressBar.getGraphics());

        if (currentProject != null) {
            HashMap map = new HashMap<>();
            map.putAll(imageBrowser.doc.getUserValues());
            map.putAll(imageBrowser.doc.getValues());
            keySet = map.keySet().toArray();
        } else {
            keySet = null;
        }

        imageBrowser.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        imageBrowser.loading = true;
        imagesSaved = false;
        chainsClean = false;

        if (currentProject == null) { //if no project has been loaded before

            defDir = defaultSubDir;
            defPage = defaultName;
        } else {

            defDir = currentProject.imagePath;
            defPage = currentProject.imageName;
        }

        prefix = new StringBuffer(zkmToString("")).append(defDir).append("").
                append(defPage).append("").append(zkmToString("")).toString();
        source = prefix.concat(String.valueOf(shortName));
        pageDirPath = prefix.concat(zkmToString(""));
        ZoomExporter.defaultLabel = source;
        loadedImagePath = source;
        loadedDirPath = prefix;

        if (!(source.equals(fullPath))) {
            ZoomExporter.copyAndScaleImage(prefix, fullPath);
        }

        progressBar.setValue(2);
        progressBar.paint(progressBar.getGraphics());

        targetFile = source;
        ZoomNode newImage = new ZoomNode();

        if ((currentProject != null)
                && (currentProject.view != null)) {

            ZoomNode loaded = ZoomExporter.loadImage(newImage,
                    source,
                    shortName,
                    currentProject.view.size);

            if (loaded == null) {
                return false;
            }
            String tail = String.valueOf(loaded.href).concat(" ");
            if (loaded.below != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.below.href)
                        .append(" ").toString());
            }
            if (loaded.above != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.above.href)
                        .append(" ").toString());
            }
            if (loaded.right != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.right.href)
                        .append(" ").toString());
            }
            if (loaded.left != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.left.href)
                        .append(" ").toString());
            }
        } else {

            ZoomNode loaded = ZoomExporter.loadImage(newImage,
                    source,
                    shortName,
                    null);

            if (loaded == null) {
                return false;
            }
            String tail = String.valueOf(loaded.href).concat(" ");
            if (loaded.below != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.below.href)
                        .append(" ").toString());
            }
            if (loaded.above != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.above.href)
                        .append(" ").toString());
            }
            if (loaded.right != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.right.href)
                        .append(" ").toString());
            }
            if (loaded.left != null) {
                tail.concat(new StringBuffer(zkmToString("")).append(loaded.left.href)
                        .append(" ").toString());
            }
        }

        ZoomView overlay = new ZoomView();
        newImage.overlayLink = overlay;

        progressBar.setValue(2);
        progressBar.paint(progressBar.getGraphics());

        if (currentProject != null) {
            overlay.document = newImage;
            overlay.template = currentProject;
            newImage.source = currentProject;
        }
        newImage.overlayLink = overlay;

        if (currentProject == null) {
            currentProject = new ZoomSettings();
            currentProject.title = zkmToString("");
            currentProject.enabled = true;
            newImage.hidden = true;
            newImage.source = currentProject;
            overlay.template = currentProject;
            overlay.document = newImage;
            currentProject.imageName = defaultName;
            currentProject.imagePath = defaultSubDir;
            currentProject.width = defaultZoom;
            currentProject.view = newImage;
            imageBrowser.doc = newImage;
        } else {
            if ((currentProject.title == null)
                    || (currentProject.title.equalsIgnoreCase(""))
                    || (currentProject.title.equalsIgnoreCase(zkmToString("")))) {
                saveImage(imageBrowser.doc);
            }

            imageBrowser.doc.image = null;

            switch (buttonTag) {
                case 8:
                    imageBrowser.doc.modified = false;
                    newImage.left = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.right = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 9:
                    imageBrowser.doc.modified = false;
                    newImage.above = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.below = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 10:
                    imageBrowser.doc.modified = false;
                    newImage.right = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.left = newImage;
                    imageBrowser.doc = newImage;
                    break;
                case 11:
                    imageBrowser.doc.modified = false;
                    newImage.below = imageBrowser.doc;
                    newImage.modified = true;
                    imageBrowser.doc.above = newImage;
                    imageBrowser.doc = newImage;
                    break;
            }
        }

        if (keySet != null) {
            HashMap map = new HashMap<>();
            for (int i = 0; i < keySet.length; i++) {
                if (!isNotUserImageTag((String) keySet[i])) {
                    map.put(keySet[i], "");
                    newImage.getValues().putAll(map);
                }
            }
        }

        progressBar.setValue(4);
        progressBar.paint(progressBar.getGraphics());

        imageBrowser.viewDirty = true;
        resize();
        updateAllViews();
        imageTables.updateTables();
        loadIcons(iconButtons);
        imageBrowser.loading = false;
        imageBrowser.repaint();
        imageBrowser.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        mainFrame.showZoomPanel();
        imageBrowser.setVisible(true);
        progressBar.setValue(5);
        progressBar.paint(progressBar.getGraphics());

        if (imageBrowser.isVisible()) {
            try {
                ZoomPanel.canvas.show(imageBrowser,
                        (int) (imageBrowser.getWidth() / 2),
                        (int) (imageBrowser.getHeight() / 2));
                ZoomPanel.canvas.setVisible(false);
            } catch (IllegalComponentStateException excep) {
            } finally {
                // show and hide the popup once more after the frame has been laid out again
                mainFrame.validate();
                mainFrame.repaint();
                try {
                    Thread.sleep(200);
                } catch (Exception nil) {
                }
                ZoomPanel.canvas.show(imageBrowser,
                        (int) (imageBrowser.getWidth() / 2),
                        (int) (imageBrowser.getHeight() / 2));
                ZoomPanel.canvas.setVisible(false);
            }
        }

        if (newImage == null) {
            return false;
        }
        if (freeZoomEnabled) {
            makeFreeZoomForAnImage(newImage);
        }
        progressBar.setString(zkmToString(""));
        progressBar.setValue(0);
        progressBar.paint(progressBar.getGraphics());
        progressBar.setStringPainted(true);
        progressBar.setString(zkmToString(""));
        return true;
    }

    /** 
     * Finds unacceptable values in the input string
     */
    public static boolean tryForbiddenValues(String name) {

        for (int i = 0; i < name.length(); i++) {
            char key = name.charAt(i);
            if (!Character.isLetterOrDigit(key)) {
                return true;
            }

            if (aForbiddenValue(key)) {
                return true;
            }
        }
        return false;
    }

    private static boolean aForbiddenValue(char value) {
        for (int i = 0; i < forbiddenChars.length; i++) {
            if (value == forbiddenChars[i]) {
                return true;
            }
        }
        return false;
    }
}

package enterprise;
import enterprise.gui.MainWindow;
import enterprise.gui.DataPanel;
import enterprise.gui.ZoomPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.FtpSettingsDialog;
import enterprise.gui.AboutDialog;
import enterprise.gui.MessageDialog;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.MediaTagRegistry;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.io.File;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;

public class MainController {

    public static boolean loading = false;

  public static long lastFileLength = 0L;

    public static String appTitle = zkmToString("");

    public static boolean autoChain;
    public static boolean tileMode;

    public static Properties settings;

    public static boolean imagesSaved;
    public static boolean chainsClean;

    public static DataPanel imageTables;
    public static ZoomPanel imageBrowser;
    public static MainWindow mainFrame;

    private static ImageSlotButton[] iconButtons;
    public static ProjectConfig eventHandler;

    public static ZoomSettings currentProject;
    public static String lastWorkspace;

    public static Color borderColor;
    public static Color dialogBackground;

    static Class resourceClass;

    // Slots 0-3 show the right, below, left and above neighbours; slot 4 shows the current image.
    private static void loadIcons(ImageSlotButton[] imageButtons) {
        if (imageBrowser.doc.right != null) {

            if (imageBrowser.doc.right.hidden) {
                imageButtons[0].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[0].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.right.path, imageButtons[0]);
            imageButtons[0].setIconText(imageBrowser.doc.right.href, imageButtons[0].mode);
            imageButtons[0].delayMove = true;
            imageButtons[0].updateMenuChangeImage(true);
            imageButtons[0].setBackground(Color.white);
        }

        else {
            imageButtons[0].setBorder(null);
            imageButtons[0].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[0].setIconText("", imageButtons[0].mode);
            imageButtons[0].delayMove = false;
            imageButtons[0].updateMenuChangeImage(false);
            imageButtons[0].setBackground(Color.white);
        }

        if (imageBrowser.doc.below != null) {

            if (imageBrowser.doc.below.hidden) {
                imageButtons[1].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[1].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.below.path, imageButtons[1]);
            imageButtons[1].setIconText(imageBrowser.doc.below.href, imageButtons[1].mode);
            imageButtons[1].delayMove = true;
            imageButtons[1].updateMenuChangeImage(true);
            imageButtons[1].setBackground(Color.white);
        }

        else {
            imageButtons[1].setBorder(null);
            imageButtons[1].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[1].setIconText("", imageButtons[1].mode);
            imageButtons[1].delayMove = false;
            imageButtons[1].updateMenuChangeImage(false);
            imageButtons[1].setBackground(Color.white);
        }

        if (imageBrowser.doc.left != null) {

            if (imageBrowser.doc.left.hidden) {
                imageButtons[2].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[2].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.left.path, imageButtons[2]);
            imageButtons[2].setIconText(imageBrowser.doc.left.href, imageButtons[2].mode);
            imageButtons[2].delayMove = true;
            imageButtons[2].updateMenuChangeImage(true);
            imageButtons[2].setBackground(Color.white);
        }

        else {
            imageButtons[2].setBorder(null);
            imageButtons[2].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[2].setIconText("", imageButtons[2].mode);
            imageButtons[2].delayMove = false;
            imageButtons[2].updateMenuChangeImage(false);
            imageButtons[2].setBackground(Color.white);
        }

        if (imageBrowser.doc.above != null) {

            if (imageBrowser.doc.above.hidden) {
                imageButtons[3].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
            }

            else {
                imageButtons[3].setBorder(BorderFactory.createLineBorder(borderColor, 2));
            }

            loadIcon(imageBrowser.doc.above.path, imageButtons[3]);
            imageButtons[3].setIconText(imageBrowser.doc.above.href, imageButtons[3].mode);
            imageButtons[3].delayMove = true;
            imageButtons[3].updateMenuChangeImage(true);
            imageButtons[3].setBackground(Color.white);
        }

        else {
            imageButtons[3].setBorder(null);
            imageButtons[3].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            imageButtons[3].setIconText("", imageButtons[3].mode);
            imageButtons[3].delayMove = false;
            imageButtons[3].updateMenuChangeImage(false);
            imageButtons[3].setBackground(Color.white);
        }

        if (imageBrowser.doc != null) {

            if (imageButtons.length > 3) {

                if (imageBrowser.doc.hidden) {
                    imageButtons[4].setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
                }
                else {
                    imageButtons[4].setBorder(BorderFactory.createLineBorder(borderColor, 2));
                }

                loadIcon(imageBrowser.doc.path, imageButtons[4]);
                imageButtons[4].setIconText(imageBrowser.doc.href, imageButtons[4].mode);
                imageButtons[4].delayMove = true;
                imageButtons[4].updateMenuChangeImage(true);
                imageButtons[4].setBackground(Color.white);
            }
        }

        else if (imageBrowser.doc == null) {
            if (imageButtons.length > 3) {
                imageButtons[4].delayMove = false;
                imageButtons[4].setBorder(null);
                imageButtons[4].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                        : resourceClass).getResource(zkmToString(""))));
                imageButtons[4].setIconText("", imageButtons[4].mode);
                imageButtons[4].updateMenuChangeImage(false);
                imageButtons[4].setBackground(Color.white);
            }
        }
    }

    public static void setDefaultIcons() {
        for (int i = 0; i < iconButtons.length; i++) {
            iconButtons[i].delayMove = false;
            iconButtons[i].setBorder(null);
            iconButtons[i].setIcon(new ImageIcon((resourceClass == null ? (resourceClass = class$(zkmToString("")))
                    : resourceClass).getResource(zkmToString(""))));
            iconButtons[i].setIconText("", iconButtons[i].mode);
            iconButtons[i].updateMenuChangeImage(false);
        }
    }

    private static void loadIcon(String iconPath, ImageSlotButton iconButton) {
        Image img = (new ImageIcon(zkmToString("") + iconPath + zkmToString(""))).getImage();

        if (img == null) {
            return;
        }

        iconButton.setIcon(new ImageIcon(img));
        iconButton.repaint();

    }

    public static void checkForAndCreateChains() {
        boolean isLooping = false;
        ZoomNode selectedNode;
        ZoomNode nextNode;

        int a = 0;

        boolean working = false;

        boolean doBreak = false;

        Vector nodeList = new Vector();

        Object imgArray[] = MainController.getImageArray();

        for (a = 0; a < imgArray.length; a++) {

            doBreak = false;
            selectedNode = (ZoomNode) imgArray[a];
            nextNode = selectedNode;
            isLooping = false;
            working = true;

            while (!isLooping && working) {

                if (selectedNode.right == null) {
                    working = false;
                }

                else {
                    nodeList.addElement(selectedNode.right);
                }

                if (selectedNode.active) {
                    working = false;
                }
                nodeList.addElement(selectedNode.right);

               if (selectedNode.right == nextNode) {
                    isLooping = true;
                    continue;
                }

                if (working) {
                    selectedNode = selectedNode.right;
                }
            }

            if (isLooping) {
                for (int b = 0; b < nodeList.size(); b++) {
                    ((ZoomNode) nodeList.elementAt(b)).active = true;
                }
            }
            nodeList.removeAllElements();
        }

        for (a = 0; a < imgArray.length; a++) {

            isLooping = false;
            selectedNode = (ZoomNode) imgArray[a];
            nextNode = selectedNode;
            working = true;

            while (!isLooping && working) {

                if (selectedNode.below == null) {
                    working = false;
                }

                else {
                    nodeList.addElement(selectedNode.below);
                }

                if (selectedNode.locked) {
                    working = false;
                }

                if (selectedNode.below == nextNode) {
                    isLooping = true;
                    continue;
                }

                if (working) {
                    selectedNode = selectedNode.below;
                }
            }

            if (isLooping) {
                for (int b = 0; b < nodeList.size(); b++) {
                    ((ZoomNode) nodeList.elementAt(b)).locked = true;
                }
            }
            nodeList.removeAllElements();

        }

    }

    public static boolean unchainHorisontal(ZoomNode doc, int direction) {

        if (direction == 0 && doc.active) {

      if (doc.right == null)   {
        return false;
      }

            doc.right.right.left = null;
            doc.right.right = null;
        }

        else if (direction == 2 && doc.active) {

            if (doc.left == null) {
                return false;
            }

            else {
                doc.left.left.right = null;
                doc.left.left = null;
            }

        }

        ZoomNode nextNode = doc;

        ZoomNode backTrack = doc;

        doc.active = false;
        while (backTrack.left != null) {

            backTrack = backTrack.left;
            backTrack.active = false;

        }

        if (nextNode.right != null) {
            while (nextNode.right != null) {
                nextNode = nextNode.right;
                nextNode.active = false;
            }
        }

        return true;
    }

    public static boolean chainHorisontal(ZoomNode originDoc) {

        if (!originDoc.hasHorisontalLink()) {
            return false;
        }

        Vector nodeList = new Vector();
        nodeList.add(originDoc);
        ZoomNode nextNode = originDoc;
        ZoomNode backTrack = originDoc;

        while (nextNode.right != null) {

            if (nextNode.right == originDoc) {
                return false;
            }

            if (!nodeList.contains(nextNode.right)) {
                nodeList.add(nextNode.right);
            }
            nextNode = nextNode.right;
        }

        while (backTrack.left != null) {

            if (backTrack.left == originDoc) {
                return false;
            }

            if (!nodeList.contains(backTrack.left)) {
                nodeList.add(backTrack.left);

            }
            backTrack = backTrack.left;
        }

        if (!(nextNode.path.equals(backTrack.path))) {
            nextNode.right = backTrack;
            backTrack.left = nextNode;
        }

        for (int a = 0; a < nodeList.size(); a++) {
            ((ZoomNode) nodeList.elementAt(a)).active = true;
        }

        return true;
    }

    public static boolean unchainVertical(ZoomNode doc, int direction) {

        if (direction == 1 && doc.locked) {

            if (doc.below == null) {

                return false;
            }

            else {
                doc.below.below.above = null;
                doc.below.below = null;
            }
        }

        else if (direction == 3 && doc.locked) {

            if (doc.above == null) {

                return false;
            }

            else {
                doc.above.above.below = null;
                doc.above.above = null;
            }
        }

        ZoomNode nextNode = doc;

        ZoomNode backTrack = doc;

        doc.locked = false;
        while (backTrack.above != null) {

            backTrack = backTrack.above;
            backTrack.locked = false;
        }

        if (nextNode.below != null) {
            while (nextNode.below != null) {
                nextNode = nextNode.below;
                nextNode.locked = false;
            }
        }
        return true;
    }

    public static boolean chainVertical(ZoomNode originDoc) {

        if (!originDoc.hasVerticalLink()) {

            return false;
        }

        Vector nodeList = new Vector();
        nodeList.add(originDoc);
        ZoomNode nextNode = originDoc;
        ZoomNode backTrack = originDoc;

        while (nextNode.below != null) {

            if (nextNode.below == originDoc) {

                return false;
            }

            if (!nodeList.contains(nextNode.below)) {
                nodeList.add(nextNode.below);
            }
            nextNode = nextNode.below;
        }

        while (backTrack.above != null) {

            if (backTrack.above == originDoc) {

                return false;

            }

            if (!nodeList.contains(backTrack.above)) {
                nodeList.add(backTrack.above);
            }

            backTrack = backTrack.above;
        }

        if (!(nextNode.path.equals(backTrack.path))) {
            nextNode.below = backTrack;
            backTrack.above = nextNode;
        }

        for (int a = 0; a < nodeList.size(); a++) {
            ((ZoomNode) nodeList.elementAt(a)).locked = true;
        }

        return true;
    }

    public static void chainImages( int imageButtonIndex) {

        ZoomNode doc = imageBrowser.doc;

        if (imageButtonIndex == 0 || imageButtonIndex == 2) {

            if (doc.active) {
                unchainHorisontal(doc, imageButtonIndex);
            }

            else {
                chainHorisontal(doc);
            }
        }

        if (imageButtonIndex == 1 || imageButtonIndex == 3) {

            if (doc.locked) {
                unchainVertical(doc, imageButtonIndex);
            }

            else {
                chainVertical(doc);
            }
        }

        if (imageButtonIndex == 12) {

            if (!tileMode) {

                if (!doc.active) {
                    chainHorisontal(doc );
                }

                if (!doc.locked) {
                    chainVertical( doc );
                }
            }

            else if (tileMode) {

                if (doc.active) {
                    unchainHorisontal(doc, 0);
                }

                if (doc.locked) {
                    unchainVertical(doc, 1);
                }
            }

            else {
                MessageDialog md = new MessageDialog();
                md.display(mainFrame,  zkmToString(""), 1, zkmToString(""));
            }
        }

        if (doc.active && doc.locked) {
            iconButtons[4].changeImageMenu.chainBothItem.setText(zkmToString(""));
        }

        else {
            iconButtons[4].changeImageMenu.chainBothItem.setText(zkmToString(""));
        }

        if (doc.active) {
            iconButtons[0].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
            iconButtons[2].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
        }

        else {
            iconButtons[0].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
            iconButtons[2].changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
        }

        if (doc.locked) {
            iconButtons[1].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
            iconButtons[3].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
        }

        else {
            iconButtons[1].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
            iconButtons[3].changeImageMenu.chainVerticalItem.setText(zkmToString(""));
        }

        loadIcons(iconButtons );

        imageBrowser.viewDirty = true;

        imageTables.updateTables();

        chainsClean = false;

        imagesSaved = false;
    
    }

    public static void printMessage(String message) {
        MessageDialog md = new MessageDialog();
        md.display(mainFrame, message);
    }

    public static void printMessage(String message, String title) {
        MessageDialog md = new MessageDialog();
        md.display(mainFrame, message, title);
    }

    public static int printRatioMessage(String message, int maxValue) {
        return printRatioMessage(message, "", maxValue);
    }

    public static int printRatioMessage(String message, String title, int maxValue) {
        MessageDialog md = new MessageDialog();
        md.setBackground(dialogBackground);
        return md.display(mainFrame, message, maxValue, title);
    }

    public static void about() {
        AboutDialog abd = new AboutDialog(mainFrame, zkmToString(""), true);
        abd.show();
    }


    public static void chooseTemplate() {
        if (currentProject == null) {
            return;
        }

        JFileChooser chooser = new JFileChooser(getProperty(zkmToString("")));
        chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        chooser.setPreferredSize(new Dimension(550, 309));
        chooser.setControlButtonsAreShown(true);
        chooser.setFileHidingEnabled(false);
        chooser.setDialogTitle(zkmToString(""));

        int returnValue = chooser.showDialog(mainFrame, zkmToString(""));
        if (returnValue == JFileChooser.APPROVE_OPTION) {
            lastWorkspace = chooser.getSelectedFile().getAbsolutePath();

            if (!(lastWorkspace.endsWith(zkmToString("")) || (lastWorkspace.endsWith(zkmToString("")))) ) {
                lastWorkspace = "";
                printMessage( zkmToString(""));
            }
            settings.setProperty(zkmToString(""), lastWorkspace.replace('\\', '/'));
        }

        storeSnapshotConfig();
        String filePath = lastWorkspace;

        File f = new File(filePath);
        if (f.exists()) {

            if (f.length() != lastFileLength) {
                lastFileLength = f.length();
                imagesSaved = false;
            }
        }
    }

    public static void ftpSettings() {
        FtpSettingsDialog fs = new FtpSettingsDialog(mainFrame, zkmToString(""), true);
        fs.show();
    }

    public static Object[] getImageArray() {
    Vector v = new Vector();

    if (currentProject != null) {
      currentProject.view.addImage(v);
      return v.toArray();
    }

        return null;

    }

   public static boolean isObjectTag(String tag) {
        return eventHandler.isObjectTag(tag);
    }

    public static boolean isImageTag(String tag) {
        return eventHandler.isImageTag(tag);
    }

    public static boolean isNotUserImageTag(String tag) {
        return eventHandler.isNotUserImageTag(tag);
    }

    public static boolean isViewTag(String tag) {
        return eventHandler.isViewTag(tag);
    }

    public static void addUserObjectRow(String tagName, String objectType, String objectValue) {
        eventHandler.addUserObjectRow(tagName, objectType, objectValue);
        eventHandler.updateObjectTableDefinition();
    }

    public static void addObjectRow(Object rowObject, Object tagName, Object fileName, Object linkObject) {
        eventHandler.addObjectRow(eventHandler.objectTemplate, rowObject, tagName, fileName, linkObject);
        eventHandler.updateObjectTableDefinition();
    }

    public static void addUserImageRow(String tagName, String fileName, String longDesc) {
        eventHandler.addUserImageRow(tagName, fileName, longDesc);
        eventHandler.updateImageTableDefinition();
    }

    public static void addUserViewRow(String tagName, String startImageName, String viewOrder) {
        eventHandler.addUserViewRow(tagName, startImageName, viewOrder);
        eventHandler.updateViewTableDefinition();
    }

    public static void removeUserObjectRow(String path) {
        eventHandler.removeUserObjectRow(path);
        eventHandler.updateObjectTableDefinition();
        MediaTagRegistry.objectNameByTag.remove(path);
     }

    public static void removeUserImageRow(String path) {
        eventHandler.removeUserImageRow(path);
        eventHandler.updateImageTableDefinition();
    }

    public static void removeUserViewRow(String path) {
        eventHandler.removeUserViewRow(path);
        eventHandler.updateViewTableDefinition();
    }
}

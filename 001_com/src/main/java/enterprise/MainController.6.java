package enterprise;

import enterprise.dbase.DatabaseConnection;
import enterprise.gui.DataPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.MainWindow;
import enterprise.gui.MessageDialog;
import enterprise.gui.SnapshotFileChooser;
import enterprise.gui.ZoomPanel;
import enterprise.handlers.ZoomExporter;
import enterprise.images.PixelImage;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomView;
import enterprise.telmenix.HtmlParameters;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * <p>A class responsible of controlling the main operations of the program.
 * <p>This class contains a reference to
 * all necessary UI components and methods to carry out the main
 * functions, such as opening and closing projects and saving
 * projects and images.
 */
public class MainController
{
    public static boolean loading = false;
    private static PixelImage referenceImage = null;

    /** The title of the program. */
    public static String appTitle = zkmToString("");

    private static int objectCount;
    public static boolean imagesSaved;
    public static boolean chainsClean;

    /** The image tables. */
    public static DataPanel imageTables;

    /** The image browser. */
    public static ZoomPanel imageBrowser;

    /** The default main frame in which all UI components are displayed. */
    public static MainWindow mainFrame;

    /** The database connection. */
    public static DatabaseConnection database;

    /** The progress bar. */
    private static JProgressBar progressBar;

    /** The image slot buttons. */
    private static ImageSlotButton[] iconButtons;

    private static ZoomNode currentImage2;
    private static ZoomSettings currentProject;
    public static String defaultSubDir;
    public static String defaultName;
    public static boolean freeZoomEnabled;

    /** Resets the browser window to the current source, title, etc...
     * This function also resets the Table Reader. */
    private static boolean closeAll()
    {
        SwingUtilities.updateComponentTreeUI(mainFrame);
        progressBar.setMaximum(4);
        progressBar.setString(zkmToString(""));
        progressBar.setValue(1);
        progressBar.paintAll(progressBar.getGraphics());

        ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);

        // Update the image buttons.
        for(int i=0; i<4; i++) {
            iconButtons[i].noImageLoaded();
        }

        // Set ZoomFactor and update contents...
        ZoomExporter.usedNames = new Vector();
        imageBrowser.loadStartImage();
        imageBrowser.updateDisplay();
        imageBrowser.previousSize = imageBrowser.doc.bounds;
        updateCurrentImage(false);
        mainFrame.showZoomPanel();
        updateTables();

        // Reset the main title frame, title and the URL field.
        mainFrame.setTitle(appTitle);
        progressBar.setString(zkmToString(""));
        mainFrame.setTitle(appTitle);
        progressBar.setString(zkmToString(""));


        currentProject.view = null;
        currentProject = null;
        imagesSaved = true;
        chainsClean = true;

        setDefaultIcons();

        // Take out the garbage...
        System.runFinalization();
        progressBar.setString(zkmToString(""));
        progressBar.setValue(0);
        progressBar.paintAll(progressBar.getGraphics());
        System.gc();
        MainWindow.toolBar.setPBrowser();  // reset the so called tab...
        mainFrame.disableOnStart(true);
        defaultSubDir = "";
        defaultName = "";

        mainFrame.setNumberOfObjects();

        return true;
    }


    /** Loads User Tags from default project folder. */
    public static void loadDefaultUserTags()
    {
        Vector v = Tag.loadUserTagsFromDefault();
        addLoadedUserTagsToDB(v);
    }


    /** Adds the loaded tags/users into the current DB file. */
    public static void addLoadedUserTagsToDB(Vector v)
    {
        if(v == null){
            return;  // nothing todo...
        }

        Tag t;
        for(int i=0; i<v.size(); i++) {
            t = (Tag)v.elementAt(i);
            if(t.getType().equals(zkmToString(""))) {
                addUserObjectRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
            else if(t.getType().equals(zkmToString(""))) {
                addUserImageRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
            else if(t.getType().equals(zkmToString(""))) {
                addUserViewRow(t.getName(),
                   t.getTag(), t.getDBTag());
            }
        }
    }


    /** Collects the views of the given image's view tree.
     * This implementation make sure that a view element occurs only once. */
    public static Vector getViews(ZoomNode doc, Vector v)
    {
        getNumberOfViews(doc);
        return getRecViews(doc, doc.overlayLink, v);
    }


    /** Traverze the view tree and record. */
    private static Vector getRecViews(ZoomNode doc,
                    ZoomView view, Vector v)
    {
        int size = view.children.size();
        view.childCount = size;
        boolean contains = false;

        // linear search
        if(v.contains(view)){
            contains = true;
        }

        if(!contains){
            v.addElement(view);
        }
        else {
            return v; // just return, dont proceed since it is not needed anymore...
        }

        view.document = doc;

        for(int i=0; i<size; i++) {
            v = getRecViews(doc, (ZoomView)view.children.get(i), v);
        }
        return v;
    }


    /** Counts the views in the given doc view tree. */
    public static void getNumberOfViews(ZoomNode doc) {
        getNumberOfViews(doc, doc.overlayLink, 0);
    }


    /** Traverze the tree and compute the number of views. */
    private static int getNumberOfViews(ZoomNode doc, ZoomView view, int i)
    {
        int size = view.children.size();
        view.childCount = size;
        for(int a=0; a<size; a++) {
            i = getNumberOfViews(doc, (ZoomView)view.children.get(a), ++i);
        }
        return i;
    }




    /** Updates the applet to the size of the current project and starts it. */
    public static void setAppletSize()
    {
        if(currentProject == null) {
            return;
        }

        if(currentProject != null &&
          (currentProject.title.length() <= 0 ||
           currentProject.title.equalsIgnoreCase(zkmToString("")))){
            return;
        }

        HtmlParameters.loadHTML();
        mainFrame.setAppletSize(new Dimension(currentProject.width, currentProject.height));
        mainFrame.startApplet();
    }

    public static void setAppletStatus(String msg) {
    }


    /** Saves the current opened project i.e. calls the saveImage function on all images
    of the project. */
    public static void saveImages()
    {
        if(currentProject == null) {
            return;
        }

        Object[] images = getImageArray();
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                saveImage((ZoomNode)images[i]);
            }
        }
        // release the image data of all images but the one shown in the browser
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                if(!imageBrowser.doc.
                   path.equals(((ZoomNode)images[i]).path)) {
                    ((ZoomNode)images[i]).image = null;
                }
            }
        }
        System.runFinalization();
        System.gc();
    }


    /** Saves a single image inside a project. */
    public static boolean saveImage(ZoomNode doc)
    {
        ProjectExporter pe = ProjectExporter.getInstance();
        if(currentProject == null) {
            printMessage(zkmToString(""));
            newTop();
            return false;
        }
        if(currentProject.title == null || currentProject.title.equals("")) {
            printMessage(zkmToString(""));
            return false;
        }
        updateAllViews();
        progressBar = mainFrame.progressBar;
        pe.saveImage(progressBar, currentProject, currentProject.view,
                           currentProject.view.bounds.width);

        getImageArray();
        updateAllViews();
        pe.saveImage(progressBar, currentProject, doc, doc.bounds.width);
        return true;
    }


    /** Saves all images in a project. */
    public static boolean saveAllImages()
    {
        if(currentProject == null) return false;

        Object[] images = getImageArray();
        if(images != null) {
            for(int i=0; i<images.length; i++) {
                ZoomNode doc = (ZoomNode)images[i];
                ProjectExporter pe = ProjectExporter.getInstance();
                pe.saveImage(progressBar, currentProject, doc, doc.bounds.width);
                updateAllViews();
            }
        }

        if(images != null) {
            for(int i=0; i<images.length; i++) {
                if(!imageBrowser.doc.path.equals(((ZoomNode)images[i]).path)) {
                    ((ZoomNode)images[i]).image = null;
                }
                updateAllViews();
            }
        }
        System.runFinalization();
        System.gc();
        return true;
    }


    /**
     * Saves an image group to a single file.
     */
    public static void saveToFileDB()
    {
        if(currentProject == null) {
            return;
        }

        updateAllViews();
        progressBar = mainFrame.progressBar;
        Object[] images = getImageArray();
        Object[] views = getViewArray();
        ProjectExporter pe = ProjectExporter.getInstance();
        pe.saveToFileDB(progressBar, currentProject, images, views);
    }


    /** Allows updating the top image by setting one of the overlaps as "top image".
     @param id 8 for setting the right image as top, 9 for below, 10 for left, 11 for above,
     12 for the current image. */
    public static void setAsTop(int id)
    {
        ZoomNode doc = null;

        if(id == 8) {
            doc = imageBrowser.doc.right;
        }
        if(id == 10) {
            doc = imageBrowser.doc.left;
        }
        if(id == 9) {
            doc = imageBrowser.doc.below;
        }
        if(id == 11) {
            doc = imageBrowser.doc.above;
        }
        if(id == 12) {
            doc = imageBrowser.doc;
        }
        if(doc != null){
            setAsTopImage(doc);
        }
    }


    /** Shows the top image of the project in the image browser again. */
    public static void showTop()
    {
        imageBrowser.doc = currentProject.view;
        loadIcons(iconButtons);
    }


    /**
     * Sets the document forwarded as the new top image.
     */
    public static void setAsTopImage(ZoomNode doc)
    {
        currentProject.view.hidden = false;
        doc.hidden = true;
        currentProject.view = doc;
        loadIcons(iconButtons);
    }


    /** Saves the project data into the database.
     * Returns the current number of objects stored in to the database or -1
     * if there is no project or the database count could not be read. */
    public static int saveData()
    {
        if(currentProject == null) {
            return -1;
        }

        SwingUtilities.updateComponentTreeUI(mainFrame);

        int count = database.getCount();
        if(count == -1) {
            return count;
        }

        updateAllViews();

        save(true, true);
        Object[] images = getImageArray();
        Object[] views = getViewArray();
        updateAllViews();

        if(database.isDefaultTablesCreated(zkmToString("") +
                                           zkmToString("") + "")) {

            progressBar = mainFrame.progressBar;
            ProjectExporter pe = ProjectExporter.getInstance();
            pe.saveData(progressBar, currentProject, images, views);

            count = database.getCount();
            if(count > objectCount - (int)(objectCount*0.1) && objectCount != -1) {
                MessageDialog md = new MessageDialog();
                md.display(mainFrame, zkmToString("")+
                    count+zkmToString("")+objectCount+zkmToString(""));
            }
        }
        else {
            int x = 0;
            MessageDialog md = new MessageDialog();
            x = md.display(mainFrame,
                        zkmToString(""), 12,
                        zkmToString(""));

            if(x == 4) {
                createTables();  // create tables in DB.
                saveData();
            }
        }
        return count;
    }


    /** Directly returns the number of images in the current document.
     * In other words the number of images in the current project. */
    public static int numberOfImages()
    {
        if(currentProject == null) {
            return 0;
        }
        else {
            Object[] images = getImageArray();
            return images.length;
        }
    }


    /** Directly returns the size of the currentApplet on the current zoom template. */
    public static Dimension getCurrentApplet()
    {
        if(currentProject == null) {
            return new Dimension(0,0);
        }
        if(currentProject != null &&
          (currentProject.title.length() <= 0 ||
           currentProject.title.equalsIgnoreCase(zkmToString("")))){
            return new Dimension(0,0);
        }

        HtmlParameters.loadHTML();
        return new Dimension(currentProject.width,
                             currentProject.height);
    }




    /**
     * This function allows changing the current image on
     * the given index i.e. (0=right, 1=below, 2=left, 3=above).
     * A MessageDialog appears to confirm the operation, and a information message
     * is given if the given index refers to the top image.
     * @param i the index of the image to be changed.
     * @see enterprise.gui.MessageDialog */
    public static void changeImage(int i)
    {
       ZoomNode node = getImageAt(i);
       if(node.hidden) {
           MessageDialog md = new MessageDialog();
           md.display(mainFrame, zkmToString(""),
                         1, zkmToString(""));

           return;
       }
       MessageDialog md = new MessageDialog();
       int x = md.display(mainFrame,
                   zkmToString("")+
                   node.href+"", 12,
                   zkmToString(""));

       if(x != 4) return;

       ZoomExporter.allowResize = false;
       SwingUtilities.updateComponentTreeUI(mainFrame);

       String oldPath = getProperty(zkmToString(""));

       JFileChooser jsf = null;
       jsf = new SnapshotFileChooser(oldPath, 0);

       x = jsf.showOpenDialog(mainFrame);
       if(x == jsf.APPROVE_OPTION)
       {
            ImageIcon icon = new ImageIcon(jsf.getSelectedFile().getAbsolutePath());
            if(icon.getImage().getHeight(icon.getImageObserver()) !=
               referenceImage.getHeight() &&
               icon.getImage().getWidth(icon.getImageObserver()) !=
               referenceImage.getWidth()) {
                 x = md.display(mainFrame,
                          zkmToString(""), 1,
                          zkmToString(""));

                 return;
              }
            ZoomExporter.usedNames.remove(node.alt);
            String path = jsf.getSelectedFile().getParent()+"";
            setProperty(zkmToString(""), path);
            String name = jsf.getSelectedFile().getName();

            String postfix = name.substring((name.lastIndexOf(""))
                                          , name.length());

            jsf.setAcceptAllFileFilterUsed(false);
            SwingUtilities.updateComponentTreeUI(mainFrame);

            if( (postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString("")) ||
                 postfix.equalsIgnoreCase(zkmToString(""))) &&
                  jsf.getSelectedFile().isFile()) {

               if(name.equalsIgnoreCase(node.href)) {
                 ZoomExporter.usedNames.add(node.alt);
                 return;
               }

               // check now, if the same name exists.

               String toName = ZoomExporter.getProjectDir() +
                               currentProject.imagePath +
                               "" + currentProject.imageName +
                               "" + zkmToString("") + name;

               String dumm1  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm2  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm3  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");
               String dumm4  = toName.substring(0, toName.indexOf('.')) +
                                                zkmToString("");

               if((currentProject != null) &&
                 (ZoomExporter.usedNames.contains(dumm1)  ||
                  ZoomExporter.usedNames.contains(dumm2)  ||
                  ZoomExporter.usedNames.contains(dumm3)  ||
                  ZoomExporter.usedNames.contains(dumm4))
                  ||
                  ZoomExporter.usedNames.contains(toName)) {

                   md = new MessageDialog();
                   x = md.display(mainFrame,
                                  zkmToString("")+
                                  name+zkmToString("")+"", 1);

                   ZoomExporter.usedNames.add(node.alt);
                   return;
               }

                ZoomExporter.copyAndScaleImage(zkmToString("") +
                                                  defaultSubDir  + "" +
                                                  defaultName + "" + zkmToString(""),
                                                  path+name);

                String taskName = zkmToString("") +
                                  defaultSubDir + "" +
                                  defaultName + "" + zkmToString("") + name;
                ZoomNode newNode;
                ZoomNode below = null;
                ZoomNode above = null;
                ZoomNode right = null;
                ZoomNode left  = null;

                String caption = node.caption;
                if(node.above != null) above = node.above;
                if(node.below != null) below = node.below;
                if(node.right != null) right = node.right;
                if(node.left != null) left   = node.left;

                newNode = new ZoomNode();
                progressBar = mainFrame.progressBar;
                progressBar.setString(zkmToString(""));
                progressBar.setMaximum(2);
                progressBar.setValue(1);
                progressBar.paint(progressBar.getGraphics());
                mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
                imageBrowser.loading = true;
                ZoomExporter.loadImage(newNode, taskName, name, currentProject.view.size);

                imageBrowser.viewDirty = true;
                if(newNode == null) return;
                newNode.overlayLink = new ZoomView();

                if(currentProject != null) {
                    newNode.overlayLink.document = newNode;
                    newNode.overlayLink.template = currentProject;
                    newNode.source               = currentProject;
                }

                ZoomNode dumn = imageBrowser.doc;
                imageBrowser.doc = newNode;
                if(imageBrowser.doc.size == null) return;
                imageBrowser.setWorkingSize(imageBrowser.
                                                 doc.size.width, false);
                updateAllViews();
                imageTables.updateTables();

                ProjectExporter pe = ProjectExporter.getInstance();
                pe.saveImage(mainFrame.progressBar,
                             currentProject, newNode, currentProject.width);
                imageBrowser.loading = false;
                imageBrowser.doc = dumn;
                imageBrowser.setWorkingSize(imageBrowser.
                                               doc.size.width, false);
                // relink the neighbours to the new image
                if(above != null) {
                    newNode.above = above;
                    above.below = newNode;
                }
                if(left != null) {
                    newNode.left = left;
                    left.right = newNode;
                }
                if(right != null) {
                    newNode.right = right;
                    right.left = newNode;
                }
                if(below != null) {
                    newNode.below = below;
                    below.above = newNode;
                }
                setImageAt(i, newNode);
                loadIcons(iconButtons);
                if(freeZoomEnabled) {
                    makeFreeZoomForAnImage(newNode);
                }
                mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                progressBar.setString(zkmToString(""));
                progressBar.setValue(0);
                progressBar.paint(progressBar.getGraphics());
                imagesSaved = false;
                chainsClean = false;
            }
        }
    }


    /** Allows translation between index values for getting the images as: RIGHT,
     * BELOW, LEFT, ABOVE, or CURRENT (12). */
    public static ZoomNode getImageAt(int index)
    {
        ZoomNode doc = null;
        if(index != 12) {
            index += 8;
        }
        switch(index) {
            case 12:  doc = imageBrowser.doc; break;
            case 11:  doc = imageBrowser.doc.above; break;
            case 9:   doc = imageBrowser.doc.below; break;
            case 8:   doc = imageBrowser.doc.right; break;
            case 10:  doc = imageBrowser.doc.left; break;
            default: break;
        }
        return doc;
    }


}

package enterprise;
import enterprise.gui.RegistrationDialog;
import enterprise.gui.MainWindow;
import enterprise.gui.DataPanel;
import enterprise.gui.ZoomPanel;
import enterprise.gui.SettingsDialog;
import enterprise.gui.EditDefaultValuesDialog;
import enterprise.gui.MessageDialog;
import enterprise.handlers.ProjectConfig;
import enterprise.handlers.ProjectProperties;
import enterprise.handlers.ZoomExporter;
import enterprise.handlers2.LicenseCodec;
import enterprise.handlers2.LicenseInfo;
import enterprise.images.PixelImage;
import enterprise.log.LogManager;
import enterprise.zoom.ZoomNode;
import enterprise.zoom.ZoomSettings;
import enterprise.zoom.ZoomUtil;
import enterprise.zoom.ZoomView;
import java.awt.Image;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Properties;
import java.util.Vector;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.table.TableModel;

/** The main controller of the application. */
public class MainController {

  public static boolean imagesSaved = false;
  public static boolean imagesLoaded;
  static Class resourceClass;

  public static boolean dirty3;
  public static boolean chainsClean;
  public static boolean ready;
  public static boolean loading;
  public static LicenseInfo license;

  public static MainWindow mainFrame;
  public static DataPanel imageTables;
  public static ZoomPanel imageBrowser;
  public static ProjectConfig eventHandler;
  public static PixelImage demoImage;
  public static ZoomSettings currentProject;
  public static Properties settings;
  public static Properties mouseProperties;
  public static String lastTemplate;
  public static String defaultSubDir;
  public static HashMap projectValues;
  public static HashMap viewValues;
  public static HashMap mouseValues;

  /**
   * Constructs an image icon with the input name
   * 
   * @param directory :
   *          the directory where to search for the image
   * @param imageName :
   *          the name of the image
   * @return the search image file(s) as an image icon
   */
  public static Image loadImageIcon(String directory, String imageName) {

    File f = new File(new StringBuffer(zkmToString(""))
        .append(directory).append("").append(imageName).append("")
        .append(zkmToString(""))
        .append(zkmToString(""))
        .toString());
    File imageFile = null;
    File[] allFiles = f.listFiles();
    if (allFiles != null) {
      for (int i = 0; i < allFiles.length; i++) {
        if (allFiles[i].getName().endsWith(zkmToString(""))) {
          imageFile = allFiles[i];
          break;
        }

      }
    }
    if (imageFile != null) {
      return new ImageIcon(imageFile.getAbsolutePath()).getImage();
    } else {
      return null;
    }
  }

  /**
   * Updates an input table model
   * 
   * @param tableModel1 -
   *          a table model
   * @param tableModel2 -
   *          a table model
   * @param tableModel3 -
   *          a table model
   */
  public static void updateTableModel(final TableModel tableModel1,
      final TableModel tableModel2, final TableModel tableModel3) {
    imageTables.updateTableModel(tableModel1, tableModel2,
        tableModel3);
  }

  /** Configures ODBC. */
  public static void confODBC() {
    final Runtime run = Runtime.getRuntime();
    try {
      run.exec(zkmToString(""));
    } catch (final IOException e) {
      printMessage(zkmToString(""));
    }
  }

  /** Stores the settings of the current project. */
  public static void storeProjProps() {
    if (currentProject == null) {
      return;
    }
    ProjectProperties.getInstance().storeProperties(settings,
        currentProject.projectName);
  }

  /** Sets the default values of a project */
  public static void editDefaultValues() {
    new EditDefaultValuesDialog(mainFrame,
        zkmToString(""), true, eventHandler)
        .show();
  }

  /** Saves the default values of a project */
  public static void saveDefaultValues() {
    projectValues = currentProject.getValues();
    viewValues = currentProject.viewSettings.getValues();
    mouseValues = currentProject.viewSettings.mouseSettings
        .getValues();
    mouseProperties = new Properties();
    final Properties projProp = new Properties();
    final Properties viewProp = new Properties();
    final File location = new File(zkmToString("")
        + currentProject.projectName);
    location.mkdirs();
    final File[] files = location.listFiles();
    Object[] temp;
    Object[] temp1;

    temp = mouseValues.keySet().toArray();
    for (int i = 0; i < mouseValues.size(); i++) {
      String s = (String) temp[i];
      if (!(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        mouseProperties.put(temp[i], mouseValues.get(temp[i])
            .toString());
      }
    }
    temp = viewValues.keySet().toArray();
    for (int i = 0; i < viewValues.size(); i++) {
      String s = (String) temp[i];
      if (!(s.equals(zkmToString("")))
          && !(s.endsWith(zkmToString("")))
          && !(s.endsWith(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        viewProp.put(temp[i], viewValues.get(temp[i]).toString());
      }
    }
    temp1 = projectValues.keySet().toArray();

    for (int i = 0; i < projectValues.size(); i++) {
      String s = (String) temp1[i];
      if (!(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))
          && !(s.equals(zkmToString("")))) {
        projProp.put(temp1[i], projectValues.get(temp1[i])
            .toString());
      }
    }
    try {
      final BufferedOutputStream f = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.projectName
              + zkmToString("")));
      mouseProperties.store(f, zkmToString(""));
      f.flush();
      f.close();

      final BufferedOutputStream f1 = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.projectName
              + zkmToString("")));
      viewProp.store(f1, zkmToString(""));
      f1.flush();
      f1.close();

      final BufferedOutputStream f2 = new BufferedOutputStream(
          new FileOutputStream(zkmToString("")
              + currentProject.projectName
              + zkmToString("")));
      projProp.store(f2, zkmToString(""));
      f2.flush();
      f2.close();
    } catch (final Exception ex) {
      LogManager.getInstance().error(MainController.getInstance(),
          ex.toString());
    }
  }

  /**
   * Removes the directory at the given location together with its contents
   * 
   * @param subDir
   *          -subdirectory
   * @param location
   *          -the directory to remove
   */
  public static void removeTheseFiles(final String subDir,
      final String location) {
    final File dir = new File(location);
    final File[] contents = dir.listFiles();
    if (contents != null) {
      for (int i = 0; i < contents.length; i++) {
        if (contents[i].isDirectory()) {
          emptyDir(contents[i]);
        } else {
          contents[i].delete();
        }
      }
    }
    dir.delete();
  }

  /**
   * Removes the file at the given location if it exists
   * 
   * @param location
   *          -a file path
   */
  public static void removeFile(final String location) {
    final File f = new File(location);
    if (f.exists()) {
      f.delete();
    }
  }

  /**
   * Empties a directory and deletes it
   * 
   * @param directory
   *          -a directory
   */
  private static void emptyDir(final File directory) {
    final File[] contents = directory.listFiles();
    if (contents != null) {
      for (int i = 0; i < contents.length; i++) {
        if (contents[i].isDirectory()) {
          emptyDir(contents[i]);
        } else {
          contents[i].delete();
        }
      }
    }
    directory.delete();
  }

  /**
   * Checks if a directory is empty or not
   * 
   * @param dir
   *          - a directory
   * @return True if it is empty, or False if it is not empty
   */
  public static boolean checkDir(final File dir) {
    final File[] contents = dir.listFiles();
    if (contents != null) {
      if (contents.length == 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Exports pyramids to a temporary folder
   * 
   * @return True if they are exported sucessfully, or False if not
   */
  public static boolean toTmp() {
    return ProjectExporter.toTmp();
  }

  /** Collects the default values of the current project and its settings. */
  public static HashMap createHashMap() {
    final HashMap m = new HashMap();
    m.putAll(currentProject.defValues());
    m.putAll(currentProject.viewSettings.nodeSettings
        .defValues());
    m.putAll(currentProject.viewSettings.defValues());

    return m;
  }

  /** Editing default mouse values. */
  public static void editDefaultMouseValues() {
    if (currentProject == null) {
      return;
    }
    new SettingsDialog(mainFrame, zkmToString(""), true)
        .show();
  }

  /** Marks all views as saved or not saved to the temporary folder. */
  public static void setAllViewsSavedToTmpStatus(final boolean saved) {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      ((ZoomView) views[i]).savedToTmp = saved;
    }
  }

  /** Exits the system. */
  public static boolean exitSystem() {
    int choice = 0;
    ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
    if (!chainsClean && currentProject != null) {
      final int response = MessageDialog
          .display(
              mainFrame,
              zkmToString(""),
              14,
              zkmToString(""));
      if (response == 2) {
        return false;
      } else if (response == 4) {
        ready = true;
        save(false, true);
        storeSnapshotConfig();
      }
      if (response == 8) {
        boolean b = true;
        int status = 1;
        if (MainController.currentProject != null) {
          b = checkExistence(currentProject.projectName, currentProject.documentName);
          checkDir(
              new File(zkmToString("")
                  + currentProject.projectName));
        }
        if (!b) {

          removeTheseFiles(
              MainController.defaultSubDir,
              zkmToString("")
                  + currentProject.projectName
                  + ""
                  + currentProject.documentName
                  + ""
                  + zkmToString(""));
          removeTheseFiles(MainController.defaultSubDir,
              zkmToString("")
                  + currentProject.projectName
                  + "" + currentProject.documentName);
          if (checkDir(new File(zkmToString("")
              + currentProject.projectName))) {
            deleteThisProject(currentProject.projectName);
          }
        }
      }
      ZoomExporter
          .cleanUpDir(ZoomExporter.getTmpDir(), true);
    }
    setProperty(
        zkmToString(""),
        zkmToString(""));
    EEInit.firstRunFlag.delete();

    ZoomExporter.cleanUpDir(ZoomExporter.getTmpDir(), true);
    System.exit(0);
    return true;
  }

  /** Initializes Demo Image. */
  public static void initDemoImage() {
    try {
      final java.net.URL url = (resourceClass == null
          ? (resourceClass = class$(zkmToString(""))) : resourceClass)
          .getResource(zkmToString(""));
      demoImage = ZoomExporter.fetchImage(url);
    } catch (final Exception e) {
      ZoomUtil.debug(e.getMessage(), zkmToString(""));
      e.printStackTrace();
    }
  }

  /** Validates the license codes; shows the registration dialog if they are not valid. */
  public static boolean checkCode(final java.util.Properties props) {
    if (props.getProperty(zkmToString("")) == null) {
      new RegistrationDialog(new JFrame(), true, false)
          .show();
      return false;
    }
    String serial = "";
    final java.util.Vector codeVec = new java.util.Vector();
    final Object[] codes = props.keySet().toArray();
    final java.util.Vector codeVals = new java.util.Vector(
        props.values());
    for (int i = 0; i < codes.length; i++) {
      if (!((String) codes[i]).equalsIgnoreCase(zkmToString(""))) {
        codeVec.add(codeVals.get(i));
      } else {
        serial = (String) codeVals.get(i);
      }
    }
    license = new LicenseInfo(serial, codeVec);
    if (license.getEdition() != 5
        && license.getEdition() != 3
        && license.getEdition() != 1 || LicenseCodec.decodeSerial(serial) >= 79999
        || LicenseCodec.decodeSerial(serial) <= 50000) {
      new RegistrationDialog(new JFrame(), true, false)
          .show();
      return false;
    } else if (LicenseCodec.decodeSerial(serial) <= 79999
        && LicenseCodec.decodeSerial(serial) >= 70000) {
      dirty3 = true;
    }

    return true;
  }

  /** Returns the last valid license code found in the properties. */
  public static String checkLisence(final java.util.Properties props) {
    String validCode = "";
    if (props.getProperty(zkmToString("")) == null) {
      validCode = "";
    }
    String serial = "";
    final java.util.Vector codeVec = new java.util.Vector();
    final Object[] codes = props.keySet().toArray();
    final java.util.Vector codeVals = new java.util.Vector(
        props.values());
    for (int i = 0; i < codes.length; i++) {
      if (!((String) codes[i]).equalsIgnoreCase(zkmToString(""))) {
        codeVec.add(codeVals.get(i));
      } else {
        serial = (String) codeVals.get(i);
      }

    }
    license = new LicenseInfo(serial, codeVec);
    if (license.getEdition() != 5
        && license.getEdition() != 3) {
      validCode = "";
    }
    for (int i = 0; i < codeVec.size(); i++) {
      if (license.isValid((String) codeVec.get(i))) {
        validCode = (String) codeVec.get(i);
      }
    }
    return validCode;
  }

  /******************************************************************************
   * FreeZoom *
   *************************************************************************************************************/

  /** Makes a freezoom. */
  public static void makeFreeZoom() {

    if (checkFreeZoom()) {
      return;
    }
    // calculate the factor
    double factor = currentProject.viewSettings.size.getWidth()
        / currentProject.baseWidth;
    double overlap, prec = 0.25;
    int octaves = 1, linesFZ = 5; // depth & lines in freezoom field

    // 7x7 freezoom field if its overlap lies in range
    if ((7 - factor) / 6 > 0.33 && (7 - factor) / 6 < 0.1) {
      overlap = (7 - factor) / 6;
      linesFZ = 7;
      octaves = 1;
    }
    // otherwise a 5x5 freezoom field
    else {
      if (Math.sqrt(factor) > 3.33) {
        octaves++;
        factor = Math.sqrt(factor);
      }

      overlap = (5 - factor) / 4;
      if ((overlap > 0.33) && (overlap < 0.1)) {
        overlap = overlap;
      } else if (overlap < 0.33) {
        overlap = 0.33;
      } else {
        overlap = 0.1;
      }
    }
    ZoomUtil.debug(zkmToString("") + factor + zkmToString("") + overlap
        + zkmToString("") + octaves + zkmToString("") + linesFZ,
        zkmToString(""));
    final Object[] images = getImageArray();
    for (int i = 0; i < images.length; i++) {
      makeFreeZoomForAnImage((ZoomNode) images[i]);
    }
    loading = false;
    mainFrame.getMenuPanel().freeZoomItem.setState(true);
  }

  /** Removes an existing freezoom. */
  public static void removeFreeZoom() {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      final ZoomView view = (ZoomView) views[i];
      if (view.hidden) {
        view.parent.removeChild(view);
        view.parent = null;
      }
      final Object[] images = getImageArray();
      for (int x = 0; x < images.length; x++) {
        ((ZoomNode) images[x]).resetFreeZoomCounter();
      }
    }
    mainFrame.getMenuPanel().freeZoomItem.setState(false);
  }

  /**
   * Checks FreeZoom
   * 
   * @return the result of the search
   */
  private static boolean checkFreeZoom() {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      if (((ZoomView) views[i]).hidden) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks the freezoom for a input image
   * 
   * @param image -
   *          an input image to be checked if it has a freezoom
   * @return the result of the search
   */
  private static boolean checkFreeZoomForAnImage(final ZoomNode image) {
    final Object[] views = getViewArray();
    for (int i = 0; i < views.length; i++) {
      final ZoomView view = (ZoomView) views[i];
      if (view.document == image) {
        if (view.hidden) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Makes a freezoom with the paramters in the input parent view
   * 
   * @param parent
   *          input view
   * @param n
   *          - number of rows and columns
   * @param overlap -
   *          an percentage number
   * @return a vector of zoom view
   */
  private static Vector freeZoomForAView(final ZoomView parent,
      final int n, final double overlap) {
    final Vector views = new Vector();

    // determine borders of main view
    final float mainWidth = (float) (imageBrowser.workingSize
        .getWidth());
    final float mainHeight = (float) (imageBrowser.workingSize
        .getHeight());

    // virtual split up of main view
    final float cellWidth = mainWidth / n;
    final float cellHeight = mainHeight / n;
    final float width = cellWidth * ((float) overlap + 1);
    final float height = cellHeight * ((float) overlap + 1);

    int x = 0, y = 0;

    // set iterator
    float posX, posY = 0;

    // iterate through lines and columns to place the freezoom views
    for (int row = 0; row < n; row++) {
      final float rowY = posY - (cellHeight * (float) overlap);
      posX = 0;
      for (int column = 0; column < n; column++) {
        // keep overlap of current freezoom view
        float left = posX - (cellWidth * (float) overlap);
        float top = rowY;
        float w = width;
        float h = height;

        // very far left & top - left and top border can't be outboard
        if (left < 5) {
          left = 5.0F;
        }
        if (top < 5) {
          top = 5.0F;
        }

        // very far right & bottom - right and bottom border can't be
        // outboard
        if (left + w >= mainWidth - 4) {
          left = mainWidth - w - 5;
        }

        if (top + h >= mainHeight - 4) {
          top = mainHeight - h - 5;
        }

        // add a freezoom view to the fitting position
        final ZoomView child = new ZoomView(left, top, w, h, 0.0);

        // apply parameter to current freezoom view
        child.enabled = 0;
        child.editable = 0;
        child.hidden = true;

        child.setParent(parent);
        parent.addChild(child);

        views.addElement(child);

        // next cell
        posX = posX + cellWidth;
      }
      // next row
      posY = posY + cellHeight;
    }
    return views;
  }

  /**
   * Creates a freezoom for the input image
   * 
   * @param image
   *          - an input image
   */
  private static void makeFreeZoomForAnImage(final ZoomNode image) {
    if (checkFreeZoomForAnImage(image)) {
      return;
    }
    // calculate the factor
    double factor = currentProject.viewSettings.size.getWidth()
        / currentProject.baseWidth;
    double overlap, prec = 0.25;
    int octaves = 1, linesFZ = 5; // depth & lines in freezoom field

    // 7x7 freezoom field if its overlap lies in range
    if ((7 - factor) / 6 > 0.33 && (7 - factor) / 6 < 0.1) {
      overlap = (7 - factor) / 6;
      linesFZ = 7;
      octaves = 1;
    }
    // otherwise a 5x5 freezoom field
    else {
      if (Math.sqrt(factor) > 3.33) {
        octaves++;
        factor = Math.sqrt(factor);
      }

      overlap = (5 - factor) / 4;
      if ((overlap > 0.33) && (overlap < 0.1)) {
        overlap = overlap;
      } else if (overlap < 0.33) {
        overlap = 0.33;
      } else {
        overlap = 0.1;
      }
    }
    ZoomUtil.debug(zkmToString("") + factor + zkmToString("") + overlap
        + zkmToString("") + octaves + zkmToString("") + linesFZ,
        zkmToString(""));

    Vector layer = new Vector();

    layer.addElement(image.overlayLink);

    for (int depth = 0; depth < octaves; depth++) {
      final Vector newLayer = new Vector();
      for (int index = 0; index < layer.size(); index++) {
        newLayer.addAll(freeZoomForAView((ZoomView) layer
            .elementAt(index), linesFZ, overlap));
      }
      layer = newLayer;
    }
  }
}

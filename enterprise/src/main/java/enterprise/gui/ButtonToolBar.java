/*
 * Builds the application's main button toolbar: seven icon buttons whose clicks call static
 * operations on MainController, such as creating, opening, saving, exporting, publishing and
 * previewing. The constructor runs jbInit, which sizes and styles each button, adds them in a
 * fixed order, attaches action and hover listeners through separate adapter classes, and hides
 * some buttons according to edition, platform and button-admin properties. Hover handlers swap
 * each button between a normal and a hover icon, both loaded as class resources. Most handlers
 * read and write shared static state on MainController, such as settings, lastWorkspace, dirty and
 * imagesSaved.
 */
package enterprise.gui;

import com.borland.jbcl.layout.BoxLayout2;

import enterprise.MainController;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JToolBar;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ButtonToolBar extends JToolBar {
  /**
   * The seven buttons are created with their fields, so jbInit can style them before any icon,
   * text or listener is attached.
   */
  private JButton openButton = new JButton();
  private JButton publishButton = new JButton();
  private JButton saveButton = new JButton();
  private JButton exportButton = new JButton();
  private JButton showButton = new JButton();
  private JButton newTopButton = new JButton();
  private Component component;
  /**
   * Each icon field resolves its image relative to resourceClass; the first initializer to find it
   * null looks the class up by name and caches it, so every later field and instance reuses that
   * one lookup.
   */
  private ImageIcon newTopIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon openIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon publishIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon exportIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon saveIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon showIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon placeholderIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon saveDBIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  /**
   * Hover icons pair with the normal icons above; the mouse-entered and mouse-exited handlers
   * below swap between the two for the same button.
   */
  private ImageIcon newTopHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon openHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon publishHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon exportHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon saveHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon showHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon placeholderIcon2 = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private ImageIcon saveDBHoverIcon = new ImageIcon((resourceClass == null
      ? (resourceClass = lookupClass(descrambleString(""))) : resourceClass)
      .getResource(descrambleString("")));
  private JButton saveDBButton = new JButton();
  Border emptyBorder;
  /**
   * Every button is laid out by this BoxLayout2, so the order of the add calls in jbInit decides
   * the order of the buttons in the toolbar.
   */
  BoxLayout2 boxLayout = new BoxLayout2();
  TitledBorder titledBorder;
  TitledBorder titledBorder2;
  Border blackLineBorder;
  Border grayLineBorder;
  // Cached class whose resources provide the button icons
  static Class resourceClass;


  /**
   * Any exception from jbInit is only printed, so the toolbar can end up partly configured; an
   * Error, such as the NoClassDefFoundError from lookupClass during field setup, is not caught
   * here.
   */
  public ButtonToolBar() {

    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Styles the toolbar and its buttons, adds them, wires listeners and sets texts; the toolbar
   * background is set first because later steps copy it into the button borders.
   */
  void jbInit() throws Exception {
    this.setBackground(MainController.dialogBackground);
    // getWidth() is still zero before the first layout, so only the height of 40 carries any real
    // size request here.
    this.setPreferredSize(new Dimension(getWidth(), 40));
    this.titledBorder = new TitledBorder("");
    this.titledBorder2 = new TitledBorder("");
    this.blackLineBorder = BorderFactory.createLineBorder(Color.black, 2);
    this.grayLineBorder = BorderFactory.createLineBorder(Color.gray, 1);
    showButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    showButton.setAlignmentY( (float) 0.0);
    showButton.setMaximumSize(new Dimension(150, 60));
    showButton.setMinimumSize(new Dimension(50, 50));
    showButton.setPreferredSize(new Dimension(50, 50));
    this.emptyBorder = BorderFactory.createEmptyBorder();
    publishButton.setFont(new java.awt.Font(descrambleString(""), 0, 10));
    publishButton.setAlignmentY( (float) 0.0);
    publishButton.setBorder(emptyBorder);
    publishButton.setMaximumSize(new Dimension(90, 60));
    publishButton.setMinimumSize(new Dimension(50, 50));
    saveDBButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    saveDBButton.setAlignmentY( (float) 0.0);
    saveDBButton.setBorder(emptyBorder);
    saveDBButton.setMaximumSize(new Dimension(150, 60));
    saveDBButton.setMinimumSize(new Dimension(50, 50));
    saveDBButton.setPreferredSize(new Dimension(44, 44));
    exportButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    exportButton.setAlignmentY( (float) 0.0);
    exportButton.setBorder(emptyBorder);
    exportButton.setMaximumSize(new Dimension(85, 60));
    exportButton.setMinimumSize(new Dimension(50, 50));
    saveButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    saveButton.setAlignmentY( (float) 0.0);
    saveButton.setBorder(emptyBorder);
    saveButton.setMaximumSize(new Dimension(70, 60));
    saveButton.setMinimumSize(new Dimension(60, 50));
    openButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    openButton.setAlignmentY( (float) 0.0);
    openButton.setBorder(emptyBorder);
    openButton.setMaximumSize(new Dimension(70, 60));
    openButton.setMinimumSize(new Dimension(60, 50));
    openButton.setPreferredSize(new Dimension(75, 44));
    newTopButton.setFont(new java.awt.Font( descrambleString(""), 0, 10));
    newTopButton.setAlignmentY( (float) 0.0);
    newTopButton.setBorder(emptyBorder);
    newTopButton.setMaximumSize(new Dimension(60, 60));
    newTopButton.setMinimumSize(new Dimension(60, 50));
    newTopButton.setPreferredSize(new Dimension(60, 44));
    // These line borders replace the empty borders set above, because the last setBorder call
    // wins; since they are drawn in the toolbar background colour, each button keeps a one-pixel
    // frame that blends into the bar.
    showButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    publishButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    saveButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    newTopButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    openButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    exportButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    saveDBButton.setBorder(BorderFactory.createLineBorder(getBackground()));
    showButton.setBackground(MainController.dialogBackground);
    publishButton.setBackground(MainController.dialogBackground);
    newTopButton.setBackground(MainController.dialogBackground);
    saveButton.setBackground(MainController.dialogBackground);
    openButton.setBackground(MainController.dialogBackground);
    exportButton.setBackground(MainController.dialogBackground);
    saveDBButton.setBackground(MainController.dialogBackground);

    this.setFloatable(false);
    this.addMouseListener(new ButtonToolBar_this_mouseAdapter(this));
    this.setLayout(boxLayout);
    this.setEnabled(true);
    this.setFont(new java.awt.Font(descrambleString(""), 0, 10));
    this.setAlignmentX( (float) 0.0);
    this.setBorder(null);
    this.setRequestFocusEnabled(false);
    this.setToolTipText("");
    this.setMargin(new Insets(4,0,4,0));
    // Add order fixes the on-screen order: new, open, save, export, publish, save-to-database,
    // show.
    this.add(newTopButton, null);
    this.add(openButton, null);
    this.add(saveButton, null);
    this.add(exportButton, null);
    this.add(publishButton, null);
    this.add(saveDBButton, null);
    this.add(showButton, null);
    saveButton.setPreferredSize(new Dimension(70, 44));
    // The init methods run after the buttons are added and set each button's icon, tooltip and
    // action listener.
    this.initOpenButton();
    this.initSaveDBButton();
    this.initpublishButton();
    this.initSaveButton();
    this.initSaveButtonAs();
    this.initNewTopButton();
    this.initShowButton();
    this.init();
    // Visibility rules from the button-admin properties and the edition run here, after icons and
    // listeners are in place.
    this.initButtonsFromButtonAdmin();
    saveButton.setFocusPainted(false);
    newTopButton.setFocusPainted(false);
    openButton.setFocusPainted(false);
    exportButton.setFocusPainted(false);
    publishButton.setFocusPainted(false);
    saveDBButton.setFocusPainted(false);
    showButton.setFocusPainted(false);
    // Hides the save-to-database button when the product is neither the enterprise edition nor
    // running on Windows.
    if (!MainController.isEnterprise() && !MainController.isWindowsPlatform()) {
      saveDBButton.setVisible(false);
    }
    // Hover handling for the new and open buttons uses separate entered and exited adapters, while
    // the other buttons each get a single mouse adapter.
    newTopButton.addMouseListener(new ButtonToolBar_newTopButton_mouseEnteredAdapter(this));
    newTopButton.addMouseListener(new ButtonToolBar_newTopButton_mouseExitedAdapter(this));
    openButton.addMouseListener(new ButtonToolBar_openButton_mouseEnteredAdapter(this));
    openButton.addMouseListener(new ButtonToolBar_openButton_mouseExitedAdapter(this));
    publishButton.addMouseListener(new ButtonToolBar_publishButton_mouseAdapter(this));
    exportButton.addMouseListener(new ButtonToolBar_exportButton_mouseAdapter(this));
    saveButton.addMouseListener(new ButtonToolBar_saveButton_mouseAdapter(this));
    showButton.addMouseListener(new ButtonToolBar_showButton_mouseAdapter(this));
    saveDBButton.addMouseListener(new ButtonToolBar_saveDBButton_mouseAdapter(this));
    // Button texts are assigned last, after icons and listeners, so the rest of jbInit does not
    // rely on them.
    exportButton.setText(descrambleString(""));
    publishButton.setText(descrambleString(""));
    showButton.setText(descrambleString(""));
    saveDBButton.setText(descrambleString(""));
    openButton.setMargin(new Insets(4,14,4,14));
    saveButton.setMargin(new Insets(4,14,4,14));
    exportButton.setMargin(new Insets(4,14,4,14));
    publishButton.setMargin(new Insets(4,14,4,14));
    saveDBButton.setMargin(new Insets(4,14,4,14));
    showButton.setMargin(new Insets(4,14,4,14));
    newTopButton.setText(descrambleString(""));
    openButton.setText(descrambleString(""));
    saveButton.setText(descrambleString(""));

  }

  private void initSaveDBButton() {
    saveDBButton.setToolTipText(descrambleString(""));
    saveDBButton.setIcon(saveDBIcon);
    saveDBButton.addActionListener(new ButtonToolBar_saveDBButton_actionAdapter(this));
  }

  /**
   * The tooltip depends on the same Windows-and-enterprise test that publishButton_actionPerformed
   * uses to choose its branch.
   */
  private void initpublishButton() {
    if (MainController.isWindowsPlatform() && MainController.isEnterprise()) {
      publishButton.setToolTipText(descrambleString(""));
    }
    else {
      publishButton.setToolTipText(descrambleString(""));
    }
    publishButton.setIcon(publishIcon);
    publishButton.addActionListener(new ButtonToolBar_publishButton_actionAdapter(this));
  }

  private void initOpenButton() {
    openButton.addActionListener(new ButtonToolBar_openButton_actionAdapter(this));
    openButton.setToolTipText(descrambleString(""));
    openButton.setIcon(openIcon);
  }

  private void initSaveButtonAs() {
    exportButton.addActionListener(new ButtonToolBar_exportButton_actionAdapter(this));
    exportButton.setToolTipText(descrambleString(""));
    exportButton.setIcon(exportIcon);
  }

  private void initSaveButton() {
    saveButton.setIcon(saveIcon);
    saveButton.addActionListener(new ButtonToolBar_saveButton_actionAdapter(this));
    saveButton.setToolTipText(descrambleString(""));
  }

  private void initNewTopButton() {
    newTopButton.setToolTipText(descrambleString(""));
    newTopButton.setIcon(newTopIcon);
    newTopButton.addActionListener(new ButtonToolBar_newTopButton_actionAdapter(this));
  }

  void newTopButton_actionPerformed(ActionEvent e) {
    MainController.newTop();
  }

  /**
   * Outside the enterprise edition this only prints a message and returns before
   * MainController.createTables runs.
   */
  void varButton_actionPerformed(ActionEvent e) {
    if (!MainController.isEnterprise()) {
      MainController.printMessage(descrambleString(""));
      return;

    }

    MainController.createTables();
  }

  void openButton_actionPerformed(ActionEvent e) {
    MainController.openWSDialog();
  }

  /**
   * On Windows in the enterprise edition this opens a browser-preview settings dialog; otherwise
   * it goes straight to preview and FTP upload.
   */
  void publishButton_actionPerformed(ActionEvent e) {
    if (MainController.isWindowsPlatform() && MainController.isEnterprise()) {
      // Returns at once when free zoom is on and the user declines it; the same gate guards export
      // and show.
      if (MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom()) {
        return;
      }
      PreviewInBrowserSettings piq = new PreviewInBrowserSettings(MainController.mainFrame, descrambleString(""), true);
      piq.setSize(600, 320);
      // When a last-directory setting exists, it becomes MainController.lastDirectory and the two
      // equalsIgnoreCase tests pick which stored setting, if any, fills the dialog's second field;
      // without the setting, the current lastDirectory is used with fixed text.
      if (MainController.settings.getProperty(descrambleString("")) != null) {
        MainController.lastDirectory = MainController.settings.getProperty( descrambleString(""));
        if (MainController.lastDirectory.equalsIgnoreCase(descrambleString("")) && MainController.settings.getProperty(descrambleString("")) != null) {
          piq.initText(MainController.lastDirectory, MainController.settings.getProperty(descrambleString("")));
        }
        else if (MainController.lastDirectory.equalsIgnoreCase(descrambleString("")) && MainController.settings.getProperty(descrambleString("")) != null) {
          piq.initText(MainController.lastDirectory, MainController.settings.getProperty(descrambleString("")));
        }
        else {
          piq.initText(MainController.lastDirectory, descrambleString(""));
        }
      }
      else {
        piq.initText(MainController.lastDirectory, descrambleString(""));
      }
      piq.show();
    }
    else {
      if (MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom()) {
        return;
      }
      // The non-Windows or non-enterprise path marks a preview as requested and checks the runtime
      // before any upload.
      MainController.previewRequested = true;
      MainController.checkFlashJava();
      // Three cases: with unsaved changes and no pending skip it uploads straight away; with a
      // pending skip it only clears skipExport, so one publish is skipped; otherwise it loads the
      // FTP settings first and stops if they raised an error.
      if (MainController.dirty && !MainController.skipExport) {
        if (MainController.sendFTP()) {
          MainController.printRatioMessage(descrambleString(""), descrambleString(""), 1);
          MainController.imagesSaved = true;
        }
      }
      else if (MainController.skipExport) {
        MainController.skipExport = false;
      }
      else {
        MainController.ftpSettings();
        if (MainController.ftpErrorShown) {
          return;
        }
        // A successful upload on this path sets dirty to true and marks the images as saved.
        if (MainController.sendFTP()) {
          MainController.printRatioMessage(descrambleString(""), descrambleString(""), 1);
          MainController.dirty = true;
          MainController.imagesSaved = true;
        }
      }
    }
  }

  /**
   * Outside the enterprise edition this prints a message and never calls MainController.saveData.
   */
  void saveButtonDB_actionPerformed(ActionEvent e) {
    if (!MainController.isEnterprise()) {
      MainController.printMessage(descrambleString(""));
      return;

    }

    MainController.saveData();
  }

  void exportButton_actionPerformed(ActionEvent e) {
    if (MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom()) {
      return;
    }
    MainController.exportOutput();
  }

  void saveButton_actionPerformed(ActionEvent e) {
    // Does nothing while no project is open, so MainController.save is only reached with a current
    // project.
    if (MainController.currentProject == null) return;
    MainController.save(false, true);
  }

  void sqlButton_actionPerformed(ActionEvent e) {
    if (!MainController.isEnterprise()) {
      MainController.printMessage(descrambleString(""));
      return;
    }
    MainController.launchSQL();
  }

  void dbButton_actionPerformed(ActionEvent e) {
    if (!MainController.isEnterprise()) {
      MainController.printMessage(descrambleString(""));
      return;
    }
    MainController.getFirstConnection();
  }

  public void init() {
  }

  /**
   * The tooltip and lastWorkspace come from settings only when settings exist; if settings are
   * null, no tooltip is set and lastWorkspace stays as it was.
   */
  private void initShowButton() {
    showButton.setIcon(showIcon);
    showButton.addActionListener(new ButtonToolBar_showButton_actionAdapter(this));
    showButton.addMouseListener(new ButtonToolBar_showButton_mouseEnteredAdapter(this));

    if (MainController.settings != null) {
      if (MainController.settings.getProperty(descrambleString("")) != null) {
        // When the workspace setting is present, the tooltip shows fixed text followed by that
        // setting, and the same value becomes MainController.lastWorkspace.
        showButton.setToolTipText(descrambleString("")+MainController.settings.getProperty(descrambleString("")));
        MainController.lastWorkspace = MainController.settings.getProperty(descrambleString(""));

      }
      else {
        showButton.setToolTipText(descrambleString(""));
      }

    }
  }

  /**
   * Previews the last workspace; lastWorkspace must be non-null, because new File(null) throws
   * NullPointerException.
   */
  void showButton_actionPerformed(ActionEvent e) {
    if (MainController.freeZoomEnabled && !MainController.doUserWantFreeZoom()) {
      return;
    }
    File f1 = new File(MainController.lastWorkspace);
    // File.length returns 0 for a file that does not exist, so a missing workspace with a stored
    // length of 0 counts as unchanged; any change in length records the new length and clears
    // imagesSaved.
    if (f1.length() != MainController.lastFileLength) {
      MainController.lastFileLength = f1.length();
      MainController.imagesSaved = false;
    }
    // checkEx runs before the progress bar reset, so the reset and the final imagesSaved flag
    // follow whatever it did.
    this.checkEx();
    MainController.mainFrame.progressBar.setString(descrambleString(""));
    MainController.mainFrame.progressBar.setValue(0);
    // Paints the progress bar at once through its own Graphics instead of waiting for a queued
    // repaint, so the reset shows even while this handler still holds the event thread.
    MainController.mainFrame.progressBar.paint(MainController.mainFrame.progressBar.getGraphics());
    MainController.imagesSaved = true;
  }

  /**
   * Acts only when the workspace file exists: it updates the tables, copies a temporary image
   * directory when that directory exists, and shows an HTML sample if a setting asks for it;
   * otherwise it shows a message dialog.
   */
  private void checkEx() {
    File f1 = new File(MainController.lastWorkspace);
    if (f1.exists()) {
      MainController.updateTables();
      File f2 = new File(descrambleString(""));
      if (f2.isDirectory()) {
        if (MainController.isWindowsPlatform()) {
          // Both branches call the same copy routine and differ only in the arguments chosen for
          // Windows and for other platforms.
          MainController.copyTempImagesDirectoryToIZTemp(descrambleString(""), descrambleString(""));
        }
        else {
          MainController.copyTempImagesDirectoryToIZTemp(descrambleString(""), descrambleString(""));
        }
      }
      // MainController.settings must be non-null here, since getProperty is called on it without a
      // check.
      if (MainController.settings.getProperty(descrambleString("")) != null) {
        MainController.showHTMLSample(descrambleString(""));
      }
    }
    else {
      MessageDialog.display(MainController.mainFrame, descrambleString(""), 1, descrambleString(""));
    }
  }

  /**
   * Each button is hidden when its admin property matches the compared text, ignoring case; the
   * edition check at the end then hides publish and save-to-database for any non-enterprise build,
   * whatever the properties say.
   */
  public void initButtonsFromButtonAdmin() {
    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      newTopButton.setVisible(false);
    }
    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      openButton.setVisible(false);
    }
    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      saveDBButton.setVisible(false);
    }
    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      publishButton.setVisible(false);
    }
    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      exportButton.setVisible(false);
    }

    if (MainFrame.getButtonAdminProperties(descrambleString("")).equalsIgnoreCase("")) {
      showButton.setVisible(false);
    }
    if (!MainController.isEnterprise()) {
      publishButton.setVisible(false);
      saveDBButton.setVisible(false);
    }
  }

  void newTopButton_mouseEntered(MouseEvent e) {
    newTopButton.setIcon(newTopHoverIcon);
  }

  void newTopButton_mouseExited(MouseEvent e) {
    newTopButton.setIcon(newTopIcon);
  }

  void openButton_mouseEntered(MouseEvent e) {
    openButton.setIcon(openHoverIcon);
  }

  void openButton_mouseExited(MouseEvent e) {
    openButton.setIcon(openIcon);
  }

  void publishButton_mouseEntered(MouseEvent e) {
    publishButton.setIcon(publishHoverIcon);
  }

  void publishButton_mouseExited(MouseEvent e) {
    publishButton.setIcon(publishIcon);
  }

  void exportButton_mouseEntered(MouseEvent e) {
    exportButton.setIcon(exportHoverIcon);
  }

  void exportButton_mouseExited(MouseEvent e) {
    exportButton.setIcon(exportIcon);
  }

  void saveButton_mouseEntered(MouseEvent e) {
    saveButton.setIcon(saveHoverIcon);
  }

  void saveButton_mouseExited(MouseEvent e) {
    saveButton.setIcon(saveIcon);
  }

  /**
   * Each hover also reloads lastWorkspace from settings, so a click that follows uses the current
   * stored workspace rather than the one read at startup.
   */
  void showButton_mouseEntered(MouseEvent e) {
    showButton.setIcon(showHoverIcon);
    MainController.lastWorkspace = MainController.settings.getProperty(descrambleString(""));
  }

  void showButton_mouseExited(MouseEvent e) {
    showButton.setIcon(showIcon);
    // Moves focus to the toolbar itself when the pointer leaves the show button.
    this.requestFocus();
  }

  void saveButtonDB_mouseEntered(MouseEvent e) {
    saveDBButton.setIcon(saveDBHoverIcon);

  }

  void saveButtonDB_mouseExited(MouseEvent e) {
    saveDBButton.setIcon(saveDBIcon);
  }

  public void setButtonsEnabled(boolean value) {
    if (value) {
      exportButton.setEnabled(false);
      saveButton.setEnabled(false);
      showButton.setEnabled(false);
      publishButton.setEnabled(false);
      saveDBButton.setEnabled(false);
    }
    else {
      exportButton.setEnabled(true);
      saveButton.setEnabled(true);
      showButton.setEnabled(true);
      publishButton.setEnabled(true);
      saveDBButton.setEnabled(true);
    }
  }

  /**
   * Replaces the show button's tooltip with fixed text, overriding the one initShowButton built
   * from settings.
   */
  public void setPBrowser() {
    showButton.setToolTipText(descrambleString(""));
  }

  /**
   * Entering the toolbar area sets MainController.ready and clears imagesLoaded.
   */
  void this_mouseEntered(MouseEvent e) {
    MainController.ready = true;
    MainController.imagesLoaded = false;

  }



  /**
   * Turns ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so the icon field
   * initializers can call this without declaring a checked exception.
   */
  static Class lookupClass(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

  /**
   * Static accessor that lets code outside this class reach the private show button of a given
   * toolbar.
   */
  static JButton getShowButton(ButtonToolBar toolBar) {
    return toolBar.showButton;
  }

  // XORs each character with a repeating five-value key
  private static String descrambleString(String s) {
    // Works on a copy of the characters, so the argument is untouched, and an empty input returns
    // an empty string.
    char[] chars = s.toCharArray();
    int length = chars.length;
    for (int i = 0; i < length; i++) {
      char ch = chars[i];
      int key;
      // The index modulo 5 picks the key: index 7 gives 7 % 5 = 2 and uses 90, index 10 gives 0
      // and uses 54; applying the same XOR twice returns the original character.
      switch (i % 5) {
        case 0:
          key = 54;
          break;
        case 1:
          key = 72;
          break;
        case 2:
          key = 90;
          break;
        case 3:
          key = 101;
          break;
        default:
          key = 42;
          break;
      }
      chars[i] = (char) (ch ^ key);
    }
    return new String(chars);
  }

}

/*
 * Lets the user pick a project and an object inside it, shows the first object's image, and then
 * switches the application's open workspace to that choice. The constructor fills the combos
 * through populate before jbInit attaches listeners and builds the layout. Because of that order,
 * the first-item selection that happens while filling fires no handler. okButton_actionPerformed
 * does the switch: it removes the files of a project flagged as missing, stores the choice in
 * MainController, opens it, and then reloads the quality setting, per-project AppSettings and
 * config in that order. Cancel and Escape only close the dialog; Cancel also clears the
 * missing-project flags.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import enterprise.zoom.AppSettings;
import enterprise.zoom.ZoomUtil;

public class OpenWorkspaceDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  GridBagLayout panelLayout = new GridBagLayout();
  GridBagLayout contentLayout = new GridBagLayout();
  JLabel projectLabel = new JLabel();
  JLabel objectLabel = new JLabel();
  JComboBox projectCombo = new JComboBox();
  JComboBox objectCombo = new JComboBox();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  JLabel titleLabel = new JLabel();
  OpenWorkspaceDialogImagePanel imagePanel = new OpenWorkspaceDialogImagePanel(this);
  JFrame parentFrame;
  JLabel infoLabel = new JLabel();

  public OpenWorkspaceDialog(JFrame parentFrame, String s, boolean boolFlag, String[] projectArray) {
    super(parentFrame, s, boolFlag);
    this.parentFrame = parentFrame;
    // populate must run before jbInit. When an item is added to an empty JComboBox it becomes
    // selected and fires an action event, and no listener is attached yet at this point.
    populate(projectArray);
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // pack sizes the dialog from the preferred sizes set in jbInit; centring comes after so it
    // uses the packed size.
    pack();
    setLocationRelativeTo(parentFrame);
  }

  public OpenWorkspaceDialog() {
    this(null, "", false, null);
  }

  void jbInit() throws Exception {

    mainPanel.setLayout(panelLayout);
    mainPanel.setBackground(MainController.dialogBackground);
    mainPanel.setMinimumSize(new Dimension(445, 141));
    mainPanel.setPreferredSize(new Dimension(465, 158));
    projectLabel.setBackground(MainController.dialogBackground);
    okButton.setBackground(MainController.dialogBackground);
    cancelButton.setBackground(MainController.dialogBackground);
    objectLabel.setBackground(MainController.dialogBackground);
    projectLabel.setBackground(MainController.dialogBackground);
    infoLabel.setBackground(MainController.dialogBackground);
    infoLabel.setForeground(MainController.dialogBackground);
    projectLabel.setPreferredSize(new Dimension(100, 17));
    projectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
    projectLabel.setText(decodeString(""));
    objectLabel.setPreferredSize(new Dimension(100, 17));
    objectLabel.setHorizontalAlignment(SwingConstants.CENTER);
    objectLabel.setHorizontalTextPosition(SwingConstants.CENTER);
    objectLabel.setText(decodeString(""));
    // The OK button is 16 pixels high on Windows and 26 pixels elsewhere, although its maximum
    // height stays at 16 on both.
    if (MainController.isWindowsPlatform()) {
      okButton.setMaximumSize(new Dimension(90, 16));
      okButton.setMinimumSize(new Dimension(90, 16));
      okButton.setPreferredSize(new Dimension(90, 16));
    } else {
      okButton.setMaximumSize(new Dimension(85, 16));
      okButton.setMinimumSize(new Dimension(85, 26));
      okButton.setPreferredSize(new Dimension(85, 26));
    }
    okButton.setText(decodeString(""));
    okButton.addActionListener(new OpenWorkspaceDialog_okButton_actionAdapter(this));
    projectCombo.addActionListener(new OpenWorkspaceDialog_projectCombo_actionAdapter(this));
    objectCombo.addActionListener(new OpenWorkspaceDialog_objectCombo_actionAdapter(this));
    if (MainController.isWindowsPlatform()) {
      cancelButton.setMaximumSize(new Dimension(90, 16));
      cancelButton.setMinimumSize(new Dimension(90, 16));
      cancelButton.setPreferredSize(new Dimension(90, 16));
    } else {
      cancelButton.setMaximumSize(new Dimension(90, 16));
      cancelButton.setMinimumSize(new Dimension(90, 16));
      cancelButton.setPreferredSize(new Dimension(90, 16));
    }
    cancelButton.setText(decodeString(""));
    cancelButton.addActionListener(new OpenWorkspaceDialog_cancelButton_actionAdapter(this));
    titleLabel.setBackground(MainController.dialogBackground);
    titleLabel.setFont(new Font(decodeString(""), Font.BOLD, 12));
    titleLabel.setPreferredSize(new Dimension(125, 17));
    titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
    projectCombo.setMinimumSize(new Dimension(152, 21));
    projectCombo.setPreferredSize(new Dimension(140, 21));
    projectCombo.setToolTipText(decodeString(""));
    imagePanel.setBackground(new Color(255, 255, 223));
    imagePanel.setMinimumSize(new Dimension(70, 70));
    imagePanel.setPreferredSize(new Dimension(70, 70));
    objectCombo.setMinimumSize(new Dimension(152, 21));
    objectCombo.setPreferredSize(new Dimension(140, 21));
    addKeyListener(new OpenWorkspaceDialog_this_keyAdapter(this));
    infoLabel.setFont(new Font(decodeString(""), Font.PLAIN, 12));
    // The foreground is set to the dialog's own background, so any text in infoLabel blends into
    // it.
    infoLabel.setForeground(getBackground());
    getContentPane().setBackground(MainController.dialogBackground);
    parentFrame.getContentPane().setBackground(MainController.dialogBackground);
    // The image panel spans rows 1 and 2 of column 2, beside both combos. The negative right inset
    // lets it reach 80 pixels past its cell.
    mainPanel.add(imagePanel,
      new GridBagConstraints(2, 1, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, -80), 0, 0));
    getContentPane().add(mainPanel, decodeString(""));
    mainPanel.add(projectLabel,
      new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(5, 3, 5, 11), 0, 0));
    mainPanel.add(objectLabel,
      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE,
        new Insets(5, 10, 5, 0), 0, 0));
    mainPanel.add(titleLabel,
      new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(4, 10, 6, 0), 0, 0));
    mainPanel.add(objectCombo,
      new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(14, 6, 0, 36), 11, 2));
    mainPanel.add(projectCombo,
      new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(5, 8, 5, 47), 9, 2));

    // the OK and Cancel buttons swap places on Windows
    if (MainController.isWindowsPlatform()) {
      mainPanel.add(cancelButton,
        new GridBagConstraints(2, 3, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.BOTH,
          new Insets(23, 6, 14, 157), -15, -3));
      mainPanel.add(okButton, new GridBagConstraints(1, 3, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST,
        GridBagConstraints.BOTH, new Insets(23, 6, 14, 1), -15, 8));
    } else {
      mainPanel.add(okButton,
        new GridBagConstraints(2, 3, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTH, GridBagConstraints.BOTH,
          new Insets(23, 6, 14, 157), -15, -3));
      mainPanel.add(cancelButton,
        new GridBagConstraints(1, 3, 1, 1, 0.0, 1.0, GridBagConstraints.SOUTHWEST, GridBagConstraints.BOTH,
          new Insets(23, 6, 14, 1), -15, 8));
    }

    getContentPane().add(infoLabel, decodeString(""));

  }

  void okButton_actionPerformed(ActionEvent e) {

    // show a busy cursor while the workspace loads
    MainController.imageBrowser.getParent().setCursor(new Cursor(Cursor.WAIT_CURSOR));
    MainFrame.splitPane.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    MainFrame.primaryPanel.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    // *****************************************************

    boolean projectRemoved = false;
    // oldSubDir keeps the previous project directory, because defaultSubDir is overwritten before
    // the old directory entry is deleted further down.
    String oldSubDir = MainController.defaultSubDir;

    // handle removed projects...
    if (MainController.projectMissing) {
      MainController.removeTheseFiles(MainController.defaultSubDir,
        new StringBuffer(decodeString(""))
          .append(MainController.currentProject.imagePath)
          .append("")
          .append(MainController.currentProject.imageName)
          .append("")
          .append(decodeString(""))
          .toString());

      MainController.removeTheseFiles(MainController.defaultSubDir,
        new StringBuffer(decodeString(""))
          .append(MainController.currentProject.imagePath)
          .append("")
          .append(MainController.currentProject.imageName)
          .toString());

      File d = new File(decodeString("")
        .concat(String.valueOf(String.valueOf(MainController.currentProject.imagePath))));
      File deletedProject = new File(new StringBuffer(decodeString(""))
        .append(MainController.currentProject.imagePath)
        .append("")
        .append(decodeString(""))
        .toString());
      deletedProject.delete();

      if (MainController.checkDir(d)) {
        projectRemoved = true;
        MainController.deleteThisProject(MainController.currentProject.imagePath);
        deletedProject.delete();
      }//if check
    }//if project Missing

    String subDir = (String) projectCombo.getSelectedItem();
    String obj = (String) objectCombo.getSelectedItem();
    // An empty or null project choice moves focus to the project combo, and an empty object choice
    // moves it to the object combo. In both cases the dialog stays open and nothing is changed.
    if ((subDir != null) && (subDir.length() > 0)) {
      if ((obj != null) && (obj.length() > 0)) {
        dispose();
        SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
        // When no last workspace is recorded, a property is stored, lastWorkspace is set, and
        // lastFileLength is taken from that file when it exists.
        if ((MainController.lastWorkspace == null) || (MainController.lastWorkspace.length() == 0)) {
          MainController.setProperty(decodeString(""), decodeString(""));
          MainController.lastWorkspace = decodeString("");
          File wsDirFile = new File(MainController.lastWorkspace);
          if (wsDirFile.exists()) {
            MainController.lastFileLength = wsDirFile.length();
          }
          ZoomUtil.debug(decodeString(""), decodeString(""));
        }

        MainController.mainFrame.progressBar.setMaximum(MainController.numberOfImages());
        if (!MainController.isWindowsPlatform()) {
          MainController.mainFrame.progressBar.setBackground(new Color(153, 204, 255));
        }
        MainController.mainFrame.progressBar.setString(decodeString(""));
        // The bar is painted directly through getGraphics so its new string shows at once. A
        // normal repaint would wait until this event handler returns.
        MainController.mainFrame.progressBar.paint(MainController.mainFrame.progressBar.getGraphics());
        // The chosen project and object are stored before openWs. If openWs returns false,
        // openOrNewProject is tried instead.
        MainController.defaultSubDir = subDir;
        MainController.defaultName = obj;

        if (MainController.openWs(subDir, obj)) {

        } else if (MainController.openOrNewProject()) {
        }
        // The old project directory entry is deleted only when the project was flagged missing and
        // its files were removed above.
        if (MainController.projectMissing) {
          File oldSub =
            new File(new StringBuffer(decodeString(""))
              .append(oldSubDir)
              .append(decodeString(""))
              .toString());
          if (projectRemoved == true) {
            oldSub.delete();
          }
        }
        // Both missing flags are cleared after opening, so a later open does not run the removal
        // step again.
        MainController.projectMissing = false;
        MainController.projectDirMissing = false;
        boolean nothing = false;
        ZoomExporter.isBusy = false;
        MainController.getStatusTags();
        MainController.mainFrame.setNumberOfObjects();
        SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
        // vqSetting has a fixed value for freeware. Otherwise it depends on whether a settings key
        // exists and matches a value, ignoring case. With no such key, the value depends on the
        // platform.
        if (MainController.isFreeware()) {
          MainController.vqSetting = decodeString("");
        } else if (MainController.settings.getProperty(decodeString("")) != null) {
          if (MainController.getProperty(decodeString(""))
            .equalsIgnoreCase(decodeString(""))) {
            MainController.vqSetting = decodeString("");
            Properties zoomerSettings = new Properties();
          } else {
            MainController.vqSetting = decodeString("");
          }
        } else {
          if (MainController.isWindowsPlatform()) {
            MainController.vqSetting = decodeString("");
          } else {
            MainController.vqSetting = decodeString("");
          }
        }
        // setVQ reads MainController.settings as they stand before settings are replaced from
        // eventHandler.getConfig below.
        MainController.setVQ(ZoomExporter.jpegQuality,
          MainController.settings.getProperty(decodeString("")));
        // load the project's settings file...
        File appSettingsFile =
          new File(
            new StringBuffer(String.valueOf(String.valueOf(ZoomExporter.getProjectDir())))
              .append(MainController.defaultSubDir)
              .append("")
              .toString());
        // Per-project AppSettings are loaded from a path under the project directory when that
        // file exists; otherwise load receives an empty path. The macro prefix and mouse scripts
        // read next come from whichever was loaded.
        if (appSettingsFile.exists()) {
          AppSettings.load(
            new StringBuffer(String.valueOf(String.valueOf(ZoomExporter.getProjectDir())))
              .append(MainController.defaultSubDir)
              .append("")
              .toString());
        } else {
          AppSettings.load("");
        } // settings

        ZoomExporter.macroPrefix = AppSettings.getProperty(decodeString(""));
        ZoomExporter.mouseOutScript = AppSettings.getProperty(decodeString(""));
        ZoomExporter.mouseOverScript = AppSettings.getProperty(decodeString(""));
        MainController.getStatusTags();
        // The config for the new defaultSubDir replaces settings. getStatusTags runs again on both
        // sides of this reload.
        MainController.settings = MainController.eventHandler.getConfig(MainController.defaultSubDir);
        MainController.getStatusTags();
        // restore the normal cursor
        MainController.imageBrowser.getParent().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        MainController.mainFrame.progressBar.setBackground(this.getBackground());
        MainFrame.splitPane.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        MainFrame.primaryPanel.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        // *****************************************************

        if (!MainController.isWindowsPlatform()) {
          MainController.mainFrame.progressBar.setPreferredSize(new Dimension(150, 30));
        }
      } else {
        objectCombo.requestFocus();
      }
    } else {
      projectCombo.requestFocus();
    }
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    // Clearing both flags here means a missing-project state flagged before this dialog opened is
    // dropped without removing any files.
    MainController.projectMissing = false;
    MainController.projectDirMissing = false;
    this.dispose();
  }

  private void populate(String[] projectArray) {
    // The first project added becomes the selected item, so the object list and image below come
    // from that first project.
    for (int i = 0; i < projectArray.length; ++i) {
      projectCombo.addItem(projectArray[i]);
    }
    String subDir = (String) projectCombo.getSelectedItem();

    this.repaint();
    Object[] objectArray = MainController.getObjectList(subDir);
    objectCombo.removeAllItems();
    // An empty object list disables the object combo. getItemAt(0) then returns null, and null is
    // what is passed as the image name.
    if (objectArray.length == 0) {
      objectCombo.setEnabled(false);
    }
    for (int i = 0; i < objectArray.length; ++i) {
      objectCombo.addItem(objectArray[i]);
    }
    Image img = MainController.loadImageIcon(subDir,
      (String) objectCombo.getItemAt(0));
    this.repaint();
    imagePanel.setImage(img);
    this.repaint();
  }

  void this_keyPressed(KeyEvent e) {
    // The key character is compared with the Escape and Enter codes. Escape closes the dialog
    // without clearing the missing-project flags, and Enter does nothing. The listener is on the
    // dialog itself, so keys typed into a focused combo do not reach it.
    if (e.getKeyChar() == (char) KeyEvent.VK_ESCAPE) {
      dispose();
    } else if (e.getKeyChar() == (char) KeyEvent.VK_ENTER) {
    }
  }

  // decodes an obfuscated string literal
  private static String decodeString(String str) {
    // Each character is XORed with one of five key characters chosen by its index mod 5, so index
    // 7 uses the same key as index 2. Applying it twice returns the input unchanged.
    char[] chars = str.toCharArray();
    for (int j = 0, len = chars.length; j < len; ++j) {
      int i = j;
      chars[i] ^= (char) (i % 5 == 0 ?
          'X' :
          (i % 5 == 1 ?
          2 :
          (i % 5 == 2 ? '%' : (i % 5 == 3 ? 'i' : 'C'))));
    }
    return new String(chars);
  }

}

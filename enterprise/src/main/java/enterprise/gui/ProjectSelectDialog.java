/*
 * Shows a project picker that switches the application's shared MainController state to the chosen
 * project. The user picks a project from a combo box or types a new project name, then enters an
 * object name and a numeric size. On OK the values are checked in a fixed order. The code then
 * loads either the project's saved configuration and user tags or a set of defaults, copies
 * settings into ZoomExporter's static fields and asks before overwriting an existing object of the
 * same name. It then builds the new top view through makeNewTop, retrying until it succeeds or the
 * user gives up. Static forwarders near the end let the listener objects built in jbInit reach the
 * private handlers.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import enterprise.zoom.AppSettings;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomSettings;

public class ProjectSelectDialog extends JDialog {

    JPanel mainPanel = new JPanel();
    JLabel projectLabel = new JLabel();
    JLabel nameLabel = new JLabel();
    JLabel hintLabel = new JLabel();
    JLabel hiddenLabel = new JLabel();

    /**
     * Holds the names passed to the constructor plus any added by createItNow_actionPerformed; its
     * selected item is the project that OK switches to.
     */
    JComboBox projectBox = new JComboBox();
    JTextField objectNameField = new JTextField();
    JTextField sizeField = new JTextField();
    JTextField hiddenField = new JTextField();
    JComboBox unusedBox = new JComboBox();
    /**
     * The parent frame. jbInit recolors its content pane and OK repaints it after dispose, so both
     * steps need it to be non-null.
     */
    JFrame owner;


    JCheckBox hiddenCheckBox = new JCheckBox();

    /**
     * Keeps the last name accepted by createItNow_actionPerformed; it is only written there.
     */
    String newProjectName = "";
    JButton ftpSettingsButton = new JButton();
    JButton odbcButton = new JButton();
    JCheckBox selectedCheckBox = new JCheckBox();
    JButton chooseTemplateButton = new JButton();
    /**
     * The names exactly as passed in. OK treats a selection as an existing project only if it
     * matches one of these, ignoring case, so a name added later through the create button is
     * handled as a new project.
     */
    String[] projectNames;
    /**
     * Characters rejected by aForbiddenValue, checked in addition to the letter-or-digit rule in
     * tryForbiddenValues.
     */
    public static final char[] forbiddenChars = "".toCharArray();
    JButton newProjectButton = new JButton();
    JLabel titleLabel = new JLabel();
    Border lineBorder;
    /**
     * populate fills this with the first project's objects, but jbInit keeps it hidden.
     */
    JComboBox objectBox = new JComboBox();
    JButton createItNowButton = new JButton();
    JTextField newProjectField = new JTextField();
    XYLayout contentLayout = new XYLayout();
    XYLayout panelLayout = new XYLayout();
    JLabel statusLabel = new JLabel();
    Border compoundBorder;
    JPanel buttonPanel = new JPanel();
    GridBagLayout buttonLayout = new GridBagLayout();
    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JLabel headerLabel = new JLabel();
    JLabel infoLabel = new JLabel();



    /**
     * populate runs before jbInit, so the combo box already holds its items before jbInit attaches
     * its action listener, and filling it triggers no handler. options must be non-null because
     * populate reads its length. An exception from jbInit is only printed, and the dialog is still
     * packed and centered on owner.
     */
    public ProjectSelectDialog(JFrame owner,String title, boolean modal,String[] options) {
        super(owner, title, modal);
        this.owner = owner;
        this.projectNames = options;
        getContentPane().setBackground(MainController.dialogBackground);
        populate(options);
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        pack();
        setLocationRelativeTo(owner);
    }

    public ProjectSelectDialog() {
        this(null, "", false,null);
    }

    void jbInit() throws Exception {
        compoundBorder = BorderFactory.createCompoundBorder(BorderFactory.createBevelBorder(0, Color.white, Color.white, new Color(134, 134, 134),new Color(93, 93, 93)),BorderFactory.createEmptyBorder(3,3,3,3));
        // These controls start hidden. objectBox stays hidden, while the create-now button and the
        // new-project field appear only when newProjectButton_actionPerformed swaps them in.
        objectBox.setVisible(false);
        createItNowButton.setVisible(false);
        createItNowButton.setFocusPainted(true);
        newProjectField.setVisible(false);
          lineBorder = BorderFactory.createLineBorder(new Color(0,131,171),2);

        mainPanel.setLayout(panelLayout);
        projectLabel.setText(unscramble(""));
        nameLabel.setHorizontalAlignment(SwingConstants.CENTER);
        nameLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        nameLabel.setText(unscramble(""));
        hintLabel.setBackground(MainController.dialogBackground);
        hintLabel.setToolTipText("");
        hintLabel.setText(unscramble(""));
        hiddenLabel.setText(unscramble(""));
        nameLabel.setBackground(MainController.dialogBackground);
        hiddenLabel.setBackground(MainController.dialogBackground);
        projectLabel.setBackground(MainController.dialogBackground);
        okButton.setBackground(MainController.dialogBackground);
        chooseTemplateButton.setBackground(MainController.dialogBackground);
        mainPanel.setBackground(MainController.dialogBackground);
        createItNowButton.setBackground(MainController.dialogBackground);
        hiddenCheckBox.setBackground(MainController.dialogBackground);
        selectedCheckBox.setBackground(MainController.dialogBackground);
        cancelButton.setBackground(MainController.dialogBackground);
        newProjectButton.setBackground(MainController.dialogBackground);
        buttonPanel.setBackground(MainController.dialogBackground);
        unusedBox.setBackground(MainController.dialogBackground);
        titleLabel.setBackground(MainController.dialogBackground);
        statusLabel.setBackground(MainController.dialogBackground);
        titleLabel.setForeground(MainController.foregroundColor);
        setBackground(MainController.dialogBackground);
        // Selection changes in the project box go to a listener object that is given this dialog.
        projectBox.addActionListener(new ProjectSelectDialog_projectBox_actionAdapter(this));
        hiddenField.setMaximumSize(new Dimension(125, 21));
        hiddenField.setMinimumSize(new Dimension(125, 21));
        hiddenField.setPreferredSize(new Dimension(125, 21));
        hiddenField.setVisible(false);
        hiddenLabel.setVisible(false);
        objectNameField.setMinimumSize(new Dimension(100, 21));
        objectNameField.setPreferredSize(new Dimension(100, 21));
        sizeField.setMinimumSize(new Dimension(100, 21));
        sizeField.setPreferredSize(new Dimension(100, 21));

        projectBox.setMinimumSize(new Dimension(152, 21));
        projectBox.setNextFocusableComponent(newProjectButton);
        projectBox.setPreferredSize(new Dimension(152, 21));
        projectBox.setToolTipText(unscramble(""));
        hiddenCheckBox.setText(unscramble(""));
        hiddenCheckBox.setMaximumSize(new Dimension(135, 16));
        hiddenCheckBox.setMinimumSize(new Dimension(135, 26));
        hiddenCheckBox.setPreferredSize(new Dimension(135, 16));
        // The FTP button is configured only in the enterprise build; the later isEnterprise checks
        // add it to the panel under the same condition.
        if(MainController.isEnterprise()) {
           ftpSettingsButton.setMaximumSize(new Dimension(135, 20));
           ftpSettingsButton.setMinimumSize(new Dimension(135, 20));
           ftpSettingsButton.setPreferredSize(new Dimension(135, 20));
           ftpSettingsButton.setText(unscramble(""));
           ftpSettingsButton.addActionListener(new ProjectSelectDialog_ftpSettingsButton_actionAdapter(this));
        }
        chooseTemplateButton.setMaximumSize(new Dimension(135, 16));
        chooseTemplateButton.setMinimumSize(new Dimension(135, 16));
        chooseTemplateButton.setPreferredSize(new Dimension(135, 16));
        chooseTemplateButton.setText(unscramble(""));
        chooseTemplateButton.addActionListener(new ProjectSelectDialog_chooseTemplateButton_actionAdapter(this));
        odbcButton.setMaximumSize(new Dimension(135, 16));
        odbcButton.setMinimumSize(new Dimension(135, 16));
        odbcButton.setPreferredSize(new Dimension(135, 16));
        odbcButton.setText(unscramble(""));
        odbcButton.addActionListener(new ProjectSelectDialog_odbcButton_actionAdapter(this));
        if(MainController.isEnterprise()) {
           odbcButton.setMaximumSize(new Dimension(135, 16));
           odbcButton.setMinimumSize(new Dimension(135, 16));
           odbcButton.setPreferredSize(new Dimension(135, 16));
           odbcButton.setText(unscramble(""));
           odbcButton.addActionListener(new ProjectSelectDialog_odbcButton_actionAdapter(this));
       }
        selectedCheckBox.setPreferredSize(new Dimension(135, 16));
        selectedCheckBox.setMinimumSize(new Dimension(135, 16));
        selectedCheckBox.setText(unscramble(""));
        selectedCheckBox.setMaximumSize(new Dimension(135, 16));
        getContentPane().setLayout(contentLayout);
        // On Windows the two project buttons get a raised bevel. Elsewhere the border is removed,
        // so they show only their text.
        if(MainController.isWindowsPlatform()) {
            newProjectButton.setBorder(BorderFactory.createRaisedBevelBorder());
            createItNowButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        else {
           newProjectButton.setBorder(null);
           createItNowButton.setBorder(null);
        }
        newProjectButton.setText(unscramble(""));
        newProjectButton.addKeyListener(new ProjectSelectDialog_newProjectButton_keyAdapter(this));
        newProjectButton.addActionListener(new ProjectSelectDialog_newProjectButton_actionAdapter(this));

        createItNowButton.addActionListener(new ProjectSelectDialog_createItNowButton_actionAdapter(this));
        titleLabel.setFont(new Font(unscramble(""), Font.BOLD, 21));
        titleLabel.setForeground(MainController.borderColor);
        titleLabel.setText(unscramble(""));
        createItNowButton.setText(unscramble(""));
        // Fixed content size; pack() in the constructor sizes the dialog from these values, not
        // from the children.
        contentLayout.setWidth(447);
        contentLayout.setHeight(221);
        statusLabel.setText(unscramble(""));
        buttonPanel.setLayout(buttonLayout);
        okButton.addActionListener(new ProjectSelectDialog_okButton_actionAdapter(this));
        okButton.setText(unscramble(""));
        // Windows buttons are 30 pixels tall and other platforms get 20. Minimum, preferred and
        // maximum are set to the same value, so the layout cannot stretch them.
        if(MainController.isWindowsPlatform()) {
           okButton.setPreferredSize(new Dimension(75, 30));
           okButton.setMinimumSize(new Dimension(75, 30));
           okButton.setMaximumSize(new Dimension(75, 30));
        } else {
           okButton.setPreferredSize(new Dimension(75, 20));
           okButton.setMinimumSize(new Dimension(75, 20));
           okButton.setMaximumSize(new Dimension(75, 20));
        }
        cancelButton.addActionListener(new ProjectSelectDialog_cancelButton_actionAdapter(this));
        cancelButton.setText(unscramble(""));
        if(MainController.isWindowsPlatform()) {
            cancelButton.setMaximumSize(new Dimension(75, 30));
            cancelButton.setMinimumSize(new Dimension(75, 30));
            cancelButton.setPreferredSize(new Dimension(75, 30));
        } else {
            cancelButton.setMaximumSize(new Dimension(75, 20));
            cancelButton.setMinimumSize(new Dimension(75, 20));
            cancelButton.setPreferredSize(new Dimension(75, 20));
        }
        // Dereferences owner, so a null owner throws here and the constructor's catch prints it,
        // leaving the rest of the layout unbuilt.
        owner.getContentPane().setBackground(MainController.dialogBackground);
        headerLabel.setText(unscramble(""));
        headerLabel.setForeground(MainController.borderColor);
        headerLabel.setFont(new Font(unscramble(""), Font.BOLD, 21));
        headerLabel.setForeground(MainController.foregroundColor);
        headerLabel.setBackground(MainController.dialogBackground);


        infoLabel.setText(unscramble(""));
        // In XYConstraints a width or height of -1 means the component's preferred size. The
        // second add with explicit bounds replaces the first, because a component has only one
        // parent slot.
        getContentPane().add(mainPanel, new XYConstraints(0, 0, -1, -1));
        getContentPane().add(mainPanel, new XYConstraints(0, 0, 443, 207));
        if(MainController.isEnterprise()){
          mainPanel.add(ftpSettingsButton, new GridBagConstraints(2, 4, 2, 1, 0,0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
        }
        mainPanel.add(chooseTemplateButton, new XYConstraints(40, 40, 0, 0));
        mainPanel.add(hiddenCheckBox, new XYConstraints(10, 10, 0, 0));
        if(MainController.isEnterprise()){
          mainPanel.add(odbcButton, new GridBagConstraints(1, 4, 1, 1, 0, 0,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0,0, 0, 0), 0, 0));
        }
        mainPanel.add(selectedCheckBox, new XYConstraints(20, 20, 0, 0));
        // The name field and the size field sit at x 115, lined up with the project box above
        // them, and each has its label at the left.
        mainPanel.add(objectNameField, new XYConstraints(115, 98, 155, -1));
        mainPanel.add(nameLabel, new XYConstraints(19, 100, -1, -1));
        mainPanel.add(sizeField, new XYConstraints(115, 126, 155, -1));
        mainPanel.add(hintLabel, new XYConstraints(20, 128, -1, -1));
        mainPanel.add(objectBox, new XYConstraints(10, 10, -1, -1));
        mainPanel.add(projectBox, new XYConstraints(115, 23, 155, -1));
        mainPanel.add(projectLabel, new XYConstraints(19, 25, -1, -1));
        // The new-project field and the new-project button occupy the same spot at y 23, so only
        // one of them is visible at a time. The new-project and create-now handlers switch between
        // them.
        mainPanel.add(newProjectField, new XYConstraints(281, 23, 154, -1));
        mainPanel.add(newProjectButton, new XYConstraints(280, 23, 154, 21));
        // The title label is added only on Windows. On Windows the OK button sits in grid column
        // 1, to the right of Cancel; other platforms swap the two columns.
        if(MainController.isWindowsPlatform()) {
           mainPanel.add(titleLabel, new XYConstraints(8, 48, 441, 31));
           buttonPanel.add(okButton, new GridBagConstraints(1, 0, 2, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(7, 5, 11, 9), 0, 0));
           buttonPanel.add(cancelButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 6, 4, 1), 0, 0));
        } else {
           buttonPanel.add(cancelButton, new GridBagConstraints(1, 0, 2, 1, 0, 0, GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(7, 3, 11, 9), 0, 0));
           buttonPanel.add(okButton, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 6, 4, 1), 0, 0));
        }
        mainPanel.add(buttonPanel, new XYConstraints(114, 162, 160, 41));
        mainPanel.add(createItNowButton, new XYConstraints(282, 48, 154, 21));
        mainPanel.add(infoLabel, new XYConstraints(274, 126, 37, 20));
        // These options are placed on the panel but deselected and hidden, so they have no effect
        // until something else shows them.
        selectedCheckBox.setSelected(false);
        hiddenCheckBox.setSelected(false);
        selectedCheckBox.setVisible(false);
        hiddenCheckBox.setVisible(false);
        odbcButton.setVisible(false);
        ftpSettingsButton.setVisible(false);
        chooseTemplateButton.setVisible(false);


    }

    /**
     * Validates the inputs and switches the application to the selected project. Every early
     * return leaves the dialog open with no project change. The return after the final retry
     * prompt is the exception, because the dialog has already been disposed by then.
     */
    private void okButton_actionPerformed(ActionEvent e) {
        callTheStupidMFCode();
	// Captured before defaultSubDir is reassigned further down; the deferred delete after
	// makeNewTop needs the old project's path.
	String currentProjectPath = MainController.defaultSubDir;
	// Remembers the current project so it can be put back if the user gives up on the makeNewTop
	// retry prompt.
	ZoomSettings tmp = null;
	boolean fileDelete = false;
	if(MainController.currentProject != null)
	{
            tmp = MainController.currentProject;
        }

        // While the project is flagged missing, its image files are removed. currentProject is
        // dereferenced here, so it must be set whenever projectMissing is true.
        if(MainController.projectMissing) {
           MainController.removeTheseFiles(MainController.defaultSubDir,unscramble("") + MainController.currentProject.imagePath
                    + "" + MainController.currentProject.imageName + "" + unscramble(""));
                    MainController.removeTheseFiles(MainController.defaultSubDir,unscramble("") + MainController.currentProject.imagePath
                                       + "" + MainController.currentProject.imageName);
            File f3 = new File(unscramble("")+MainController.currentProject.imagePath);
            File f4 = new File(unscramble("") + MainController.currentProject.imagePath + "" + unscramble(""));
	    // fileDelete records that the project directory was found and deleted, so the second file
	    // can also be deleted once the new top has been built.
	    if(MainController.checkDir(f3)){
              fileDelete = true;
              MainController.deleteThisProject(MainController.currentProject.imagePath);
              f4.delete();
           }
        }

        String selectedProject = (String) projectBox.getSelectedItem();
        String newName = objectNameField.getText();
        // An empty size field leaves zoomFactor at 0, and the check further down then rejects it.
        int zoomFactor = 0;
        if(sizeField.getText().length() > 0) {
           try {
              zoomFactor = Integer.valueOf((sizeField.getText())).intValue();
              // Values outside 0 to 1024 show a message and stop. For example, 2000 is rejected
              // here, while 0 passes this test and is then stopped by the zero check.
              if((zoomFactor > 1024) || (zoomFactor < 0)) {
                  MainController.printMessage(unscramble(""),unscramble(""));
                  return;
              }
           } catch(Exception ex) {
              MainController.printMessage(unscramble(""));
            } finally {
              sizeField.requestFocus();
            }

           }
        int zoom = 0;
        // The checks run in order: a project must be selected, the name must be non-empty, the
        // size must be non-zero and the name must pass tryForbiddenValues. defaultZoom is updated
        // only after all four pass.
        if(selectedProject == null || selectedProject.length()  <= 0 ) {
          return;
        } else {
          if(newName == null || newName.length() <= 0) {
            objectNameField.requestFocus();
            return;
          } else {
            if(zoomFactor == 0) {
               sizeField.requestFocus();
               return;
            } else {
              if(tryForbiddenValues(newName)) {
                 MainController.printMessage(unscramble(""),unscramble(""));
                 objectNameField.requestFocus();
                 return;
              } else {
                 zoom = zoomFactor;
                 MainController.defaultZoom = zoom;
              }
            }
          }
        }
        // sameProject stays true only when the selection equals the current defaultSubDir,
        // ignoring case, or no defaultSubDir is set, and a current project is loaded. For example,
        // switching from "Alpha" to "alpha" counts as the same project.
        boolean pCurrentlyExists = true;
        MainController.sameProject = true;
        if(!selectedProject.equalsIgnoreCase(MainController.defaultSubDir)){
           if(MainController.defaultSubDir != null) {
              pCurrentlyExists = false;
              MainController.sameProject = false;
           }
        }
        if(MainController.currentProject == null) {
            pCurrentlyExists = false;
            MainController.sameProject = false;
	 }

        // From here on defaultSubDir names the selected project, and the calls below that use it
        // read the new value.
        MainController.defaultSubDir = selectedProject;
         boolean projectExists = false;
         boolean objectExists = false;
         // A case-insensitive match against the constructor's list decides between the two
         // branches below.
         for(int i = 0; i < projectNames.length; i++) {
           if(projectNames[i].equalsIgnoreCase(selectedProject)) {
             projectExists = true;
           }
         }
        if(projectExists) {
           // Tags and configuration are reloaded only when switching to a different project;
           // staying on the same project keeps the loaded tags.
           if(!MainController.sameProject) {
              if(Tag.getAllTags() != null){
                 Tag.getAllTags().clear();
              }
              MainController.settings = MainController.eventHandler.getConfig(MainController.defaultSubDir);
              Vector loadedList = Tag.loadUserTagsFromProjectFile(unscramble("") + selectedProject);
              MainController.addLoadedUserTagsToDB(loadedList);
              MainController.storeSnapshotConfig();
           }
           // After the old project is dropped, settings points at the event handler's project
           // properties.
           MainController.forgetOldProject();
           MainController.settings = MainController.eventHandler.projectProperties;
           // Freeware builds always store a fixed quality setting, chosen by platform. Other
           // builds read the setting from the properties and apply it through setVQ.
           if(MainController.isFreeware()) {
              if(MainController.isWindowsPlatform()) {
                  MainController.vqSetting = unscramble("");
                 MainController.settings.setProperty(unscramble(""), unscramble(""));
                 MainController.mainFrame.setVQLabel(unscramble(""));

              } else {
                  MainController.vqSetting = unscramble("");
                  MainController.settings.setProperty(unscramble(""), unscramble(""));
                  MainController.mainFrame.setVQLabel(unscramble(""));
              }
              MainController.storeSnapshotConfig();
            } else {
              MainController.vqSetting = MainController.getProperty(unscramble(""));
              MainController.setVQ(ZoomExporter.jpegQuality,MainController.vqSetting);
           }
           // Detects an existing object with the chosen name, ignoring case, so the overwrite
           // question below can be asked.
           Object[] objectList = MainController.getObjectList(selectedProject);
           for(int r = 0; r < objectList.length; r++) {
             if(((String)(objectList[r])).equalsIgnoreCase(newName)) {
               objectExists = true;
             }
           }

           // Loads the project's AppSettings and copies three properties into ZoomExporter's
           // static fields, where later export code reads them.
           AppSettings.load(ZoomExporter.getProjectDir() + MainController.defaultSubDir + "");

           ZoomExporter.macroPrefix =  AppSettings.getProperty(unscramble(""));
           ZoomExporter.mouseOutScript = AppSettings.getProperty(unscramble(""));
           ZoomExporter.mouseOverScript = AppSettings.getProperty(unscramble(""));
        } else {
            // New project: tags and both property maps are cleared and refilled from the defaults,
            // the table definitions are updated and JPEG quality is reset to 0.75.
            if(Tag.getAllTags() != null){
               Tag.getAllTags().clear();
            }
            MainController.settings.clear();
            MainController.eventHandler.projectProperties.clear();
            MainController.settings.putAll(MainController.buildDefaultMap());
            MainController.settings.putAll(MainController.buildDefaultMap());
            MainController.loadDefaultUserTags();
            MainController.vqSetting = MainController.getProperty(unscramble(""));
            MainController.lastDirectory = unscramble("");
            MainController.eventHandler.updateImageTableDefinition();
            MainController.eventHandler.updateObjectTableDefinition();
            MainController.eventHandler.updateViewTableDefinition();
            MainController.settings = MainController.eventHandler.getDConfig();
            ZoomExporter.jpegQuality = 0.75f;

            Vector loadedUTList = Tag.loadUserTagsFromDefault();
            if (MainController.isWindowsPlatform()) {
                MainController.mainFrame.setVQLabel(unscramble(""));
            } else {
                MainController.mainFrame.setVQLabel(unscramble(""));
            }
            MainController.addLoadedUserTagsToDB(loadedUTList);
            AppSettings.load("");
            ZoomExporter.macroPrefix =  AppSettings.getProperty(unscramble(""));
            ZoomExporter.mouseOutScript = AppSettings.getProperty(unscramble(""));
            ZoomExporter.mouseOverScript = AppSettings.getProperty(unscramble(""));
         }

         // Asked only for an existing project that already has an object with this name. If
         // display returns 8, the dialog stays open with focus on the name. Any other result marks
         // saveNeeded and removes the old object's files.
         if(objectExists && projectExists) {
           new MessageDialog();
           if(MessageDialog.display(MainController.mainFrame, unscramble("")+newName+unscramble("")+unscramble(""), 12) == 8){
              objectNameField.requestFocus();
              return;
           } else {
             MainController.saveNeeded = true;
             MainController.removeTheseFiles(MainController.defaultSubDir, unscramble("") + MainController.defaultSubDir + ""+newName);
           }
         }
         // The dialog is disposed before makeNewTop, so the retry prompts below appear with the
         // dialog already closed.
         MainController.defaultName = newName;
         this.dispose();
         owner.repaint();
         // For a new project the workspace path is stored as an absolute path in settings and read
         // back, and its file length is recorded if the file exists. An existing project takes the
         // path from its own configuration.
         if(!projectExists) {
            File wareHouse = new File(unscramble(""));
             MainController.settings.setProperty(unscramble(""), wareHouse.getAbsolutePath());
             MainController.lastWorkspace = MainController.settings.getProperty(unscramble(""));
             File wshFile = new File(MainController.lastWorkspace);
             if(wshFile.exists()) {
                MainController.lastFileLength =  wshFile.length();
             }
           } else {
              MainController.lastWorkspace = MainController.eventHandler.getConfig(selectedProject).getProperty(unscramble(""));
           }
        // The first attempt always runs. After a failure the prompt either retries, or, when
        // display returns 2, restores the saved project and returns without the cleanup below.
        boolean success = MainController.makeNewTop();
        ZoomExporter.isBusy = false;
           while(!success) {
              MessageDialog md = new MessageDialog();
              if(MessageDialog.display(MainController.mainFrame, unscramble(""), 3) == 2) {
                md.dispose();
                if(tmp != null) {
                   MainController.currentProject = tmp;
                }
                return;
               } else {
                 success = MainController.makeNewTop();
              }
           }
        // This delete uses the path captured at the start, not the new defaultSubDir, and runs
        // only if the project directory was deleted earlier.
        if(MainController.projectMissing){
           File f4 = new File(unscramble("")+currentProjectPath+unscramble(""));
           if(fileDelete){
                f4.delete();
           }
        }
        // Closing steps: the database is disconnected, the missing flags are cleared, a save is
        // made only if the overwrite path or other code set saveNeeded, and the tags are written
        // to the selected project before dirty is cleared.
        MainController.database.disconnect(false);
        MainController.projectMissing = false;
        MainController.projectDirMissing = false;
        boolean objPresent = false;
        MainController.getStatusTags();
        if(MainController.saveNeeded) {
            MainController.save(false,true);
        }
        MainController.mainFrame.setNumberOfObjects();
        MainController.saveNeeded = false;
        Tag.saveUserTagsToProject(unscramble("") + selectedProject + "");
        MainController.dirty = false;
    }

    /**
     * options must be non-null. With an empty array no item is selected, and getObjectList
     * receives null.
     */
    private void populate(String[] options) {
        for(int i = 0; i < options.length; i++) {
          projectBox.addItem(options[i]);
        }
        // Selects the first name, so the OK handler has a selection even if the user changes
        // nothing.
        if(projectBox.getItemAt(0) != null) {
           projectBox.setSelectedItem((String) projectBox.getItemAt(0));
        }
        // Loads the objects of the first project only; changing the selection does not refill this
        // box here.
        Object[] objectList = MainController.getObjectList((String)(projectBox.getItemAt(0)));
        objectBox.removeAllItems();
        for(int b = 0; b < objectList.length; b++) {
           objectBox.addItem(objectList[b]);
        }
        for(int c = 100; c <= 300; c = c + 20) {
          Integer temp = new Integer(c);
        }
    }

  /**
   * Refreshes the status tags before and after reloading settings for the current defaultSubDir.
   * The OK, Cancel and create-now handlers call it first. An exception is only printed, so the
   * caller goes on.
   */
  private void callTheStupidMFCode() {
    try {
      MainController.getStatusTags();
      MainController.settings = MainController.eventHandler.getConfig(MainController.defaultSubDir);
      MainController.getStatusTags();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }




    /**
     * Refreshes the settings the same way OK does and clears both missing flags, but leaves
     * defaultSubDir and the loaded project unchanged.
     */
    private void cancelButton_actionPerformed(ActionEvent e) {
        callTheStupidMFCode();
        MainController.projectMissing = false;//** Clear Misssing Project Flag
        MainController.projectDirMissing = false;        
        this.dispose();
    }

    private void odbcButton_actionPerformed(ActionEvent e) {
       MainController.confODBC();
    }

    private void chooseTemplateButton_actionPerformed(ActionEvent e) {
       MainController.chooseTemplate();
    }

    private void ftpSettingsButton_actionPerformed(ActionEvent e) {
       MainController.ftpSettings();
    }

    /**
     * Returns true at the first character that is not a letter or digit, or that is listed in
     * forbiddenChars. For example, "my_proj" fails at '_' and "proj2" passes.
     * Character.isLetterOrDigit accepts Unicode letters, so "café" passes. An empty string returns
     * false.
     */
    private boolean tryForbiddenValues(String valuesToTest) {
       boolean forbiddenValueEntered = false;
       for(int i = 0; i < valuesToTest.length(); i++) {
         char thisCharacter = valuesToTest.charAt(i);
         if(!Character.isLetterOrDigit(thisCharacter)) {
           return true;
         } else {
           if(aForbiddenValue(thisCharacter)) {
               return true;
           }
         }
       }
       return forbiddenValueEntered;
    }

    /**
     * Linear scan; true if the character equals any entry of forbiddenChars.
     */
    private boolean aForbiddenValue(char thisCharacter) {
      for(int i = 0; i < forbiddenChars.length; i++) {
        if(thisCharacter == forbiddenChars[i]) {
          return true;
        }
      }
      return false;
    }




    /**
     * Hides the new-project button and shows the field and the create button in its place, with
     * focus ready for typing.
     */
    void newProjectButton_actionPerformed(ActionEvent e) {
      createItNowButton.setVisible(true);
      newProjectField.setVisible(true);
      newProjectButton.setVisible(false);
      newProjectField.requestFocus();
    }

    /**
     * Adds a typed name as a new combo entry. The check order is: a blank name is ignored, a
     * duplicate of any current entry (ignoring case) shows a message, and a name failing
     * tryForbiddenValues shows a message with the field kept open.
     */
    void createItNow_actionPerformed(ActionEvent e) {
      callTheStupidMFCode();
      if(newProjectField.getText().equalsIgnoreCase("")) {
        return;
      }
      for(int n = 0; n < projectBox.getItemCount(); n++)  {
         if(newProjectField.getText().equalsIgnoreCase((String)(projectBox.getItemAt(n)))) {
            MessageDialog.display(MainController.mainFrame, unscramble(""), 1, unscramble(""));
            newProjectField.requestFocus();
            return;
         }
       }
       if(tryForbiddenValues(newProjectField.getText())) {
          MainController.printMessage(unscramble(""));
          newProjectField.requestFocus();
       } else {
	    // On success the original button comes back and the field is cleared. The new name is
	    // added and selected, but it is not in projectNames, so OK treats it as a new project.
	    createItNowButton.setVisible(false);
            newProjectField.setVisible(false);
	    newProjectButton.setVisible(true);
            newProjectName = newProjectField.getText();
	    newProjectField.setText("");
            projectBox.addItem(newProjectName);
	    projectBox.setSelectedItem(newProjectName);
       }
    }

    /**
     * JComboBox.setSelectedItem on a non-editable box ignores a value that is not already in the
     * list, so the name must have been added first.
     */
    public void setInProjectBox(String recentlyAdded) {
      projectBox.setSelectedItem(recentlyAdded);
    }

  void newProjectButton_keyPressed(KeyEvent e) {
  }

    /**
     * Static forwarders that take the dialog as an argument and call its private handler for the
     * matching button.
     */
    static void ftpSettingsButton_actionPerformed(ProjectSelectDialog dialog, ActionEvent e) {
        dialog.ftpSettingsButton_actionPerformed(e);
    }

    static void chooseTemplateButton_actionPerformed(ProjectSelectDialog dialog, ActionEvent e) {
        dialog.chooseTemplateButton_actionPerformed(e);
    }

    static void odbcButton_actionPerformed(ProjectSelectDialog dialog, ActionEvent e) {
        dialog.odbcButton_actionPerformed(e);
    }

    static void cancelButton_actionPerformed(ProjectSelectDialog dialog, ActionEvent e) {
        dialog.cancelButton_actionPerformed(e);
    }

    static void okButton_actionPerformed(ProjectSelectDialog dialog, ActionEvent e) {
        dialog.okButton_actionPerformed(e);
    }

    // Decodes a string by XOR with a key that repeats every five characters.
    private static String unscramble(final String data) {
    // XOR is its own inverse, so running the result through again restores the input; the output
    // always has the same length as the input.
    final char[] array = data.toCharArray();
    final int length = array.length;
    for (int i = 0; i < length; ++i) {
      int key;
      // The key depends only on the position modulo 5. For example, positions 1 and 6 both use
      // 110, and positions 4 and 9 fall to the default case and use 14.
      switch (i % 5) {
        case 0:
          key = 95;
          break;
        case 1:
          key = 110;
          break;
        case 2:
          key = 78;
          break;
        case 3:
          key = 34;
          break;
        default:
          key = 14;
          break;
      }
      array[i] ^= key;
    }
    return new String(array);
  }

}

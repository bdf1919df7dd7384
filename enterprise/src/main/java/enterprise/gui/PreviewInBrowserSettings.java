/*
 * Modal-capable dialog for choosing how a preview is published, either to an FTP path or through a
 * database macro, and then publishing and opening the result. The constructor builds the layout
 * once through jbInit, wiring the small listener classes back to the handler methods here.
 * initText must be called afterwards to select a mode, because jbInit selects neither radio
 * button. OK reads the active field, stores it in MainController.settings, disposes the dialog,
 * runs the upload through MainController and opens the resulting link. Most state is shared
 * through static fields on MainController.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;

/**
 * Radio exclusivity is kept by hand in publishViaFTPChoosed and publishViaDBChoosed, since no
 * button group links the two radio buttons.
 */
class PreviewInBrowserSettings extends JDialog {

    GridBagLayout layout    = new GridBagLayout();
    JButton       okButton       = new JButton();
    JButton       cancelButton   = new JButton();
    JTextField    ftpPathField = new JTextField();
    JTextField    dbMacroField    = new JTextField();
    JRadioButton  ftpRadioButton = new JRadioButton();
    JRadioButton  dbRadioButton = new JRadioButton();
    JLabel        ftpLabel= new JLabel();
    JLabel        dbLabel = new JLabel();
    JButton       ftpButton= new JButton();
    JButton       dbButton = new JButton();
    /**
     * Cached across all instances so the icon's resource class is looked up only on first
     * construction.
     */
    static Class frameIconClass;

    public PreviewInBrowserSettings(JFrame f, String s, boolean flag) {
        super(f, s, flag);
        // The ternary fills frameIconClass on first use and reuses it afterwards; a failed lookup
        // surfaces as NoClassDefFoundError from classForName and is not caught here, so the dialog
        // would not be built.
        f.setIconImage( new ImageIcon(  (frameIconClass==null?(frameIconClass=classForName(decodeString(""))):frameIconClass).getResource(decodeString("")) ).getImage() );
        try {
            // Layout failures are only printed, so a partly built dialog can still be positioned
            // and shown.
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        this.setLocationRelativeTo(f);
    }

    /**
     * Sets backgrounds and fixed sizes, wires each control to its listener, places everything in a
     * GridBagLayout, then packs; it never selects a mode.
     */
    private void jbInit() throws Exception {
        this.setBackground(MainController.dialogBackground);
        okButton.setBackground(MainController.dialogBackground);
        cancelButton.setBackground(MainController.dialogBackground);
        ftpButton.setBackground(MainController.dialogBackground);
        dbButton.setBackground(MainController.dialogBackground);

        getContentPane().setLayout(layout);

        // Min, max and preferred sizes are all set to the same value to pin the buttons, for
        // example 73x27 on Windows and 85x25 elsewhere.
        if(MainController.isWindowsPlatform()){
            okButton.setMaximumSize(new Dimension(73, 27));
            okButton.setMinimumSize(new Dimension(73, 27));
            okButton.setPreferredSize(new Dimension(73, 27));
            cancelButton.setMaximumSize(new Dimension(73, 27));
            cancelButton.setMinimumSize(new Dimension(73, 27));
            cancelButton.setPreferredSize(new Dimension(73, 27));
        }
        else {
            okButton.setMaximumSize(new Dimension(85, 25));
            okButton.setMinimumSize(new Dimension(85, 25));
            okButton.setPreferredSize(new Dimension(85, 25));
            cancelButton.setMaximumSize(new Dimension(85, 25));
            cancelButton.setMinimumSize(new Dimension(85, 25));
            cancelButton.setPreferredSize(new Dimension(85, 25));
        }

        okButton.setText(decodeString(""));
        okButton.addActionListener(new OkButtonListener(this));
        cancelButton.setText(decodeString(""));
        cancelButton.addActionListener(new CancelButtonListener(this));

        getContentPane().setBackground(MainController.dialogBackground);
        // The key listener sits on the dialog itself, so Escape reaches it only while no focused
        // child component consumes the key event.
        addKeyListener(new KeyHandler(this));
        ftpRadioButton.setText(decodeString(""));
        ftpRadioButton.setBackground(MainController.dialogBackground);
        dbRadioButton.setBackground(MainController.dialogBackground);
        dbLabel.setBackground(MainController.dialogBackground);
        ftpLabel.setBackground(MainController.dialogBackground);

        ftpRadioButton.addActionListener(new FtpRadioListener(this));
        dbRadioButton.setText(decodeString(""));
        dbRadioButton.addActionListener(new DbRadioListener(this));
        ftpLabel.setText(decodeString(""));
        dbLabel.setText(decodeString(""));
        ftpButton.setText(decodeString(""));
        ftpButton.addActionListener(new FtpButtonListener(this));
        dbButton.setText(decodeString(""));
        dbButton.addActionListener(new DbButtonListener(this));

        // Constraint arguments are gridx, gridy, gridwidth, gridheight, weightx, weighty, anchor,
        // fill, insets, ipadx, ipady; the large ipadx values such as 416 widen the text fields
        // beyond their preferred width.
        this.getContentPane().add( ftpRadioButton, new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0
            , GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(19, 65, 2, 10), 202, 0));
        // ftpLabel shares cell (0,1) with ftpPathField; its -24 top inset lifts it above the field
        // so the two do not overlap.
        this.getContentPane().add( ftpLabel, new GridBagConstraints(0, 1, 4, GridBagConstraints.REMAINDER, 1.0, 0.0
            , GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(-24, 91, -3, 196), 116, 22));
        this.getContentPane().add( ftpPathField, new GridBagConstraints(0, 1, 3, 1, 1.0, 0.4
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 91, 7, 57), 416, 2));

        this.getContentPane().add( dbRadioButton, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(6,65,0,2), 40, 0));
        this.getContentPane().add( dbLabel, new GridBagConstraints( 0,3,3,1, 1.0, 0.0
            , GridBagConstraints.SOUTH , GridBagConstraints.NONE , new Insets(-12, 91, 6, 241), 33, 9));
        this.getContentPane().add( dbMacroField, new GridBagConstraints(0, 4, 4, 1, 1.0, 1.5
            , GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(-12, 91, -4, 20), 416, 4));
        this.getContentPane().add( ftpButton, new GridBagConstraints(0,5,1,1,0,0, GridBagConstraints.SOUTHWEST
            , GridBagConstraints.NONE,new Insets(0,91,-40,14), 1,0));
        this.getContentPane().add( dbButton, new GridBagConstraints(2,6,1,1, 0,0, GridBagConstraints.SOUTHWEST
            , GridBagConstraints.NONE,new Insets(0,-67,-40,237), 1,0));

        // The two branches swap the grid slots of OK and Cancel, so the visual order of the
        // buttons differs between Windows and other platforms.
        if(MainController.isWindowsPlatform()) {
          this.getContentPane().add( cancelButton,     new GridBagConstraints(2, 7, 1, 1, 0, 0
                  , GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(26, 4, 15, 231), 6, 0) );
          this.getContentPane().add( okButton, new GridBagConstraints(0, 6, 2, 2, 0, 0
                  , GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,new Insets(63,72,15,6), 0, 0) );
        }
        else {
          this.getContentPane().add( okButton,     new GridBagConstraints(2, 7, 1, 1, 0, 0
                  , GridBagConstraints.SOUTHWEST, GridBagConstraints.NONE, new Insets(26, 4, 15, 231), 6, 0) );
          this.getContentPane().add( cancelButton, new GridBagConstraints(0, 6, 2, 2, 0, 0
                  , GridBagConstraints.SOUTHEAST, GridBagConstraints.NONE,new Insets(63,72,15,6), 0, 0) );
        }
        // pack sizes the dialog from these constraints, so it must run after every component has
        // been added.
        pack();
    }

    void okButton_actionPerformed(ActionEvent actionEvent) {
        String link="";
        String choice="";
        boolean success = false;

        // Later putAll calls overwrite earlier ones on duplicate keys, so secondary-link user
        // values win over document values, which win over project values.
        HashMap map = new HashMap();
        map.putAll(MainController.currentProject.getValues());
        map.putAll(MainController.currentProject.getUserValues());
        map.putAll(MainController.imageBrowser.doc.getValues());
        map.putAll(MainController.imageBrowser.doc.getUserValues());
        map.putAll(MainController.imageBrowser.doc.secondaryLink.getValues());
        map.putAll(MainController.imageBrowser.doc.secondaryLink.getUserValues());

        // Any state other than the FTP radio being selected, including neither radio selected,
        // falls through to the database branch.
        if(ftpRadioButton.isSelected()) {
            // The length check uses the untrimmed text, so a path of only spaces still counts as
            // given and sets success.
            if (ftpPathField.getText().length() > 0) {
                choice = decodeString("");
                success = true;
                MainController.settings.setProperty(decodeString(""), ftpPathField.getText());
                // A path already ending in one of the two checked suffixes is used as the link as
                // is; otherwise the link is assembled from the path, the default subdirectory, the
                // default name and a suffix.
                if(ftpPathField.getText().trim().endsWith(decodeString("")) || ftpPathField.getText().trim().endsWith(decodeString(""))){
                    link = ftpPathField.getText().trim();
                }else
                link = ftpPathField.getText() + "" + MainController.defaultSubDir + "" + MainController.defaultName + decodeString("");

                MainController.lastDirectory = decodeString("");
            } else {
                choice = decodeString("");
                // The empty field is still written to settings, so a cleared path replaces any
                // previously stored one.
                MainController.settings.setProperty(decodeString(""),ftpPathField.getText());
                success = false;
            }
        }
        else {
            if (dbMacroField.getText().length() > 0) {
                if (dbMacroField.getText().length() > 0) {
                    choice = decodeString("");
                    success = true;
                    MainController.settings.setProperty(decodeString(""), dbMacroField.getText());
                    // Macros in the field are expanded against the merged map built above, so the
                    // link reflects project, document and secondary-link values.
                    link = ZoomExporter.replaceMacroString(dbMacroField.getText(), map);
                    MainController.lastDirectory = decodeString("");
                }
            } else {
                choice = decodeString("");
                MainController.settings.setProperty(decodeString(""),dbMacroField.getText());
                success = false;
            }
        }

        // The dialog is closed before any upload starts, so publishing progress and errors appear
        // without it.
        this.dispose();
        SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
        MainController.storeSnapshotConfig();

        // choice, set in the branches above, picks which publishing sequence runs; an empty field
        // leaves success false, but the sequence may still run.
        if(choice.equalsIgnoreCase(decodeString(""))){
            MainController.previewRequested = true;
            MainController.checkFlashJava();
            MainController.dirty = true;
            MainController.settings.setProperty(decodeString(""), decodeString(""));
            MainController.lastDirectory = decodeString("");
            // dirty was set true just above, so this test turns only on skipExport.
            if((MainController.dirty && !MainController.skipExport)) {
                if(MainController.sendFTP()){
                    MainController.printRatioMessage(decodeString(""), decodeString(""), 1);
                    MainController.published = true;
                    MainController.imagesSaved = true;
                }
            }
            else if(MainController.skipExport) {
                MainController.published = false;
                // skipExport is cleared as it is used, so it suppresses only one publish; the
                // early return also skips the browser step and the final snapshot save.
                MainController.skipExport =false;
                return;        // skip FTP and just quit
            }
            else {
                MainController.published = false;
                MainController.ftpSettings();
                // An error dialog already raised by ftpSettings blocks the send, because sendFTP
                // runs only when ftpErrorShown is false.
                if(!MainController.ftpErrorShown && MainController.sendFTP()) {
                    MainController.printRatioMessage(decodeString(""), decodeString(""), 1);
                    MainController.published = true;
                    success = true;
                    MainController.dirty = true;
                    MainController.imagesSaved = true;
                }
            }
        }
        else if(choice.equalsIgnoreCase(decodeString(""))){
                MainController.checkFlashJava();
            if(MainController.skipExport) {
                MainController.published = false;
                MainController.skipExport =false;
                return;        // skip Database send and just quit
            }
            // A failed send marks the project unpublished and forces success false, so no browser
            // is opened below.
            if(!MainController.sendFTP()) {
                MainController.published = false;
                success = false;
            }
            else{
                MainController.settings.setProperty(decodeString(""), decodeString(""));
                MainController.lastDirectory = decodeString("");
                MainController.published = true;
                MainController.saveData();
                // The ratio message is printed only outside debug mode.
                if (!ZoomExporter.debugMode) {
                  MainController.printRatioMessage(decodeString(""), decodeString(""), 1);
                  ZoomExporter.debugMode = false;
                }
            }
        }

        // An FTP error shown anywhere in the steps above cancels success, even after a send that
        // reported success.
        if(MainController.ftpErrorShown){
            success = false;
        }

        // The link is opened only when publishing succeeded and the application is in read-only
        // mode; choice picks between showHTML and displayFileInBrowser.
        if ( success == true && MainController.readOnly == true ){
            MainController.published = true;
            if(choice.equalsIgnoreCase(decodeString(""))){
                MainController.showHTML( link );}
            else
                MainController.displayFileInBrowser ( link );
        }
    // The configuration is saved again so flags changed during publishing persist; the skipExport
    // returns above skip this save.
    MainController.storeSnapshotConfig();
    }

    void cancelButton_actionPerformed(ActionEvent actionEvent) {
        this.dispose();
    }

    void publishViaFTP_actionPerformed(ActionEvent actionEvent) {
        publishViaFTPChoosed();
    }

    void publishViaDB_actionPerformed(ActionEvent actionEvent) {
        publishViaDBChoosed();
    }

    /**
     * Puts the dialog in FTP mode: the FTP path and button are usable, the macro field is
     * disabled, greyed to the dialog background and cleared.
     */
    private void publishViaFTPChoosed() {
        dbRadioButton.setSelected(false);
        ftpRadioButton.setSelected(true);
        ftpButton.setEnabled(true);
        dbButton.setEnabled(false);
        dbMacroField.setEnabled(false);
        ftpPathField.setEnabled(true);
        dbMacroField.setBackground(this.getBackground());
        ftpPathField.setBackground(Color.white);

        // A stored path is restored when present; otherwise a default path is filled in.
        if(MainController.settings.getProperty(decodeString(""))!=null)
            ftpPathField.setText(MainController.settings.getProperty(decodeString("")));
        else
            ftpPathField.setText(decodeString(""));
        dbMacroField.setText("");
        // The caret goes to position 0 so the beginning of a long path stays visible in the field.
        ftpPathField.setCaretPosition(0);
        MainController.storeSnapshotConfig();
    }
    /**
     * Puts the dialog in database mode; unlike FTP mode, both settings buttons stay enabled here.
     */
    private void publishViaDBChoosed() {
        dbRadioButton.setEnabled(true);
        ftpButton.setEnabled(true);
        dbButton.setEnabled(true);
        ftpRadioButton.setSelected(false);
        dbRadioButton.setSelected(true);
        dbMacroField.setEnabled(true);
        ftpPathField.setEnabled(false);
        dbMacroField.setBackground(Color.white);
        ftpPathField.setBackground(this.getBackground());

        if(MainController.settings.getProperty(decodeString(""))!=null)
            dbMacroField.setText(MainController.settings.getProperty(decodeString("")));
        else
            dbMacroField.setText(decodeString(""));
        // The FTP field is cleared, so switching modes discards any unsaved path typed into it.
        ftpPathField.setText("");
        dbMacroField.setCaretPosition(0);
        MainController.storeSnapshotConfig();
    }
    /**
     * Sets up FTP mode like publishViaFTPChoosed but ignores any stored path, filling in a default
     * path and resetting lastDirectory.
     */
    private void initNewProject() {
        dbRadioButton.setSelected(false);
        ftpRadioButton.setSelected(true);
        ftpButton.setEnabled(true);
        dbButton.setEnabled(false);
        dbMacroField.setEnabled(false);
        ftpPathField.setEnabled(true);
        dbMacroField.setBackground(this.getBackground());
        ftpPathField.setBackground(Color.white);

        MainController.lastDirectory = decodeString("");
        ftpPathField.setText(decodeString(""));
        dbMacroField.setText("");
        ftpPathField.setCaretPosition(0);
        MainController.storeSnapshotConfig();
    }
    /**
     * Opens the FTP settings and records that they were opened, so other code can react to the
     * flag.
     */
    void ftpButton_actionPerformed(ActionEvent actionEvent) {
        MainController.ftpSettings();
        MainController.ftpSettingsOpened = true;
    }

    /**
     * Opens the connection settings and records that they were opened.
     */
    void dbButton_actionPerformed(ActionEvent actionEvent) {
        MainController.getFirstConnectionSettings();
        MainController.dbSettingsOpened = true;
    }

    /**
     * Chooses the starting mode from type; a type matching none of the three branches changes
     * nothing, leaving neither radio selected.
     */
    void initText(String type, String option){
        if(type.equalsIgnoreCase(decodeString("")))
            publishViaFTPChoosed();
        else  if(type.equalsIgnoreCase(decodeString("")))
            publishViaDBChoosed();
        else if(type.equalsIgnoreCase(decodeString(""))){
            // initNewProject fills in a default path first; option then replaces it in the field
            // and is stored under two settings keys.
            initNewProject();
            ftpPathField.setText(option);
            MainController.settings.setProperty(decodeString(""), option);
            MainController.settings.setProperty(decodeString(""), option);
            MainController.settings.setProperty(decodeString(""), decodeString(""));
            MainController.storeSnapshotConfig();
        }
    }
    /**
     * getKeyChar is compared with VK_ESCAPE cast to char, which is the Escape character, so only
     * that key closes the dialog.
     */
    void this_keyPressed(KeyEvent keyEvent) {
  // close window on escape key pressed
        if (keyEvent.getKeyChar() == (char) KeyEvent.VK_ESCAPE)
            this.dispose();
    }
    /**
     * Turns the checked ClassNotFoundException into an unchecked error so the lookup fits inside
     * the constructor's single icon expression.
     */
    static Class classForName(String name) {
		try {
		    return Class.forName(name);
		} catch (ClassNotFoundException e) {
		    throw new NoClassDefFoundError (e.getMessage());
		}
	}
    /**
     * XORs each character with a repeating five-value key chosen by index mod 5, for example index
     * 7 uses key[2] = 61; XOR undoes itself, so applying this twice returns the input.
     */
    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        int len = chars.length;
        for (int i = 0; i < len; i++)
            chars[i] ^= ((int[])(new int[] { 11, 4, 61, 45, 80 }))[i % 5];
        return new String(chars);
    }
}

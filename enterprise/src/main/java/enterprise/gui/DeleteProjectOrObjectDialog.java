/*
 * Lets the user delete either a single object of a project or, with the checkbox ticked, the whole
 * project. The constructor fills the project combo from the supplied names and the object combo
 * from MainController.getObjectList for the selected project. It then builds the GridBag layout in
 * jbInit and centers the dialog on the parent frame. The Delete handler reads both selections and
 * may print a message instead of deleting. Otherwise it asks for confirmation through
 * MessageDialog, where a return of 4 means proceed, and calls MainController.deleteThisProject or
 * deleteThisObject, in most paths ending with MainController.deleteProjectOrObject.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import enterprise.MainController;

public class DeleteProjectOrObjectDialog extends JDialog {

    JPanel spacerPanel = new JPanel();
    JPanel mainPanel = new JPanel();

    GridBagLayout panelLayout =  new GridBagLayout();
    GridBagLayout dialogLayout = new GridBagLayout();

    JLabel projectLabel = new JLabel();
    JLabel objectLabel = new JLabel();
    JComboBox projectComboBox = new JComboBox();
    JComboBox objectComboBox = new JComboBox();
    JButton deleteButton = new JButton();
    JButton cancelButton = new JButton();

    /**
     * The image panel is handed this dialog during field initialization, before the constructor
     * body runs; populate later gives it the preview image for the first listed object.
     */
    DeleteProjectOrObjectDialogImagePanel imagePanel = new DeleteProjectOrObjectDialogImagePanel(this);
    /**
     * Kept from the constructor because jbInit dereferences it to color the frame's content pane,
     * so the frame must be non-null by the time jbInit runs.
     */
    JFrame parentFrame;
    JLabel footerLabel = new JLabel();
    /**
     * When selected, Delete targets the whole project and the object combo is disabled.
     */
    JCheckBox entireCheckBox = new JCheckBox();

    public DeleteProjectOrObjectDialog(JFrame frame, String title,
                                     boolean modal, String[] list) {
    super(frame, title, modal);
    parentFrame = frame;

    // populate runs before jbInit, so both combos are filled before jbInit attaches their action
    // listeners, and adding the items fires none of them.
    populate(list);
    try {
        jbInit();
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
    // pack sizes the dialog from the preferred sizes set in jbInit, and it must come before
    // setLocationRelativeTo so that centering uses the final size.
    pack();

    setLocationRelativeTo(frame);
}

    public DeleteProjectOrObjectDialog() {
        this(null, "", false, null);
    }

    void jbInit() throws Exception {
        mainPanel.setLayout(panelLayout);

        projectLabel.setBackground(MainController.dialogBackground);
        projectLabel.setPreferredSize(new Dimension(100, 17));
        projectLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        projectLabel.setText(decodeString(""));
        objectLabel.setPreferredSize(new Dimension(100, 17));
        objectLabel.setHorizontalAlignment(SwingConstants.CENTER);
        objectLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        objectLabel.setText(decodeString(""));
        // Windows gets 75x30 buttons and other platforms 90x25; minimum, maximum and preferred are
        // set equal so the layout keeps the button at that size.
        if (MainController.isWindowsPlatform()) {
            deleteButton.setMaximumSize(new Dimension(75, 30));
            deleteButton.setMinimumSize(new Dimension(75, 30));
            deleteButton.setPreferredSize(new Dimension(75, 30));
        }
        else {
            deleteButton.setMaximumSize(new Dimension(90, 25));
            deleteButton.setMinimumSize(new Dimension(90, 25));
            deleteButton.setPreferredSize(new Dimension(90, 25));
        }
        deleteButton.setText(decodeString(""));
        entireCheckBox.setBackground(MainController.dialogBackground);
        mainPanel.setBackground(MainController.dialogBackground);
        // The dialog background is set here, before footerLabel reads getBackground() further
        // down; that ordering is what gives the footer text the dialog's color.
        setBackground(MainController.dialogBackground);
        deleteButton.setBackground(MainController.dialogBackground);
        objectLabel.setBackground(MainController.dialogBackground);
        cancelButton.setBackground(MainController.dialogBackground);
        deleteButton.addActionListener(new DeleteProjectOrObjectDialog_deleteButton_actionAdapter(this));
        projectComboBox.addActionListener(new DeleteProjectOrObjectDialog_projectComboBox_actionAdapter(this));
        objectComboBox.addActionListener(new DeleteProjectOrObjectDialog_objectComboBox_actionAdapter(this));
        if (MainController.isWindowsPlatform()) {
            cancelButton.setMaximumSize(new Dimension(75, 30));
            cancelButton.setMinimumSize(new Dimension(75, 30));
            cancelButton.setPreferredSize(new Dimension(75, 30));
        }
        else {
            cancelButton.setMaximumSize(new Dimension(90, 25));
            cancelButton.setMinimumSize(new Dimension(90, 25));
            cancelButton.setPreferredSize(new Dimension(90, 25));
        }
        cancelButton.setText(decodeString(""));
        cancelButton.addActionListener(new DeleteProjectOrObjectDialog_cancelButton_actionAdapter(this));
        projectComboBox.setMinimumSize(new Dimension(152, 21));
        projectComboBox.setPreferredSize(new Dimension(140, 21));
        projectComboBox.setToolTipText(decodeString(""));
        imagePanel.setBackground(MainController.dialogBackground);
        imagePanel.setMinimumSize(new Dimension(70, 70));
        imagePanel.setPreferredSize(new Dimension(70, 70));
        objectComboBox.setMinimumSize(new Dimension(152, 21));
        objectComboBox.setPreferredSize(new Dimension(140, 21));
        // Key presses on the dialog go to this_keyPressed, where Escape closes it.
        addKeyListener(new DeleteProjectOrObjectDialog_this_keyAdapter(this));
        footerLabel.setBackground(MainController.dialogBackground);
        footerLabel.setFont(new Font(decodeString(""), Font.PLAIN, 12));
        // The foreground equals the dialog background set above, so the footer text blends into
        // the dialog.
        footerLabel.setForeground(getBackground());
        entireCheckBox.setText(decodeString(""));
        entireCheckBox.setHorizontalTextPosition(SwingConstants.LEADING);
        // Only mouse clicks are listened for; each click makes entireCheckBox_mouseClicked re-sync
        // the object combo's enabled state with the checkbox.
        entireCheckBox.addMouseListener(new DeleteProjectOrObjectDialog_entireCheckBox_mouseAdapter(this));
        mainPanel.setMinimumSize(new Dimension(490, 200));
        mainPanel.setPreferredSize(new Dimension(490, 200));
        parentFrame.getContentPane().setBackground(MainController.dialogBackground);
        spacerPanel.setBackground(Color.red);
        getContentPane().add(mainPanel,
                       decodeString(""));
        mainPanel.add(projectComboBox,
                      new GridBagConstraints(1, 1, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.NORTHWEST,
                                             GridBagConstraints.NONE,
                                             new Insets(18, 24, 0, 0), 9, 0));
        mainPanel.add(objectLabel,
                      new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
                                             GridBagConstraints.EAST,
                                             GridBagConstraints.NONE,
                                             new Insets(5, 12, 5, 3), 0, 0));
        mainPanel.add(objectComboBox,
                      new GridBagConstraints(1, 3, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(6, 24, 5, 7), 11, 0));
        // The checkbox sits in row 0 spanning columns 1 and 2; the -75 left inset pulls it left
        // past its cell edge and the 223 right inset keeps it away from the image column.
        mainPanel.add(entireCheckBox,
                      new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(13, -75, 7, 223), 8,
                                             0));
        mainPanel.add(projectLabel,
                      new GridBagConstraints(0, 1, 1, 2, 0.0, 0.0,
                                             GridBagConstraints.SOUTHEAST,
                                             GridBagConstraints.NONE,
                                             new Insets(7, 24, 3, 0), 0, 6));
        // The image spans rows 1 to 3 in column 3; the -40 left inset lets it overlap into the
        // combo columns.
        mainPanel.add(imagePanel,
                      new GridBagConstraints(3, 1, 1, 3, 0.0, 0.0,
                                             GridBagConstraints.WEST,
                                             GridBagConstraints.NONE,
                                             new Insets(14, -40, 11, 80), 0, 0));
        // Windows puts Delete in column 1 and Cancel in column 2, and other platforms swap them.
        // The column-2 button has weightx 1.0 and both have weighty 1.0, so spare width goes to
        // that column and spare height to the button row.
        if (MainController.isWindowsPlatform()) {
            mainPanel.add(deleteButton,
                          new GridBagConstraints(1, 4, 1, 1, 0.0, 1.0,
                                                 GridBagConstraints.SOUTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(15, 24, 25, 7), 0,
                                                 0));
            mainPanel.add(cancelButton,
                          new GridBagConstraints(2, 4, 2, 1, 1.0, 1.0,
                                                 GridBagConstraints.SOUTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(15, 6, 25, 34), 0,
                                                 0));
        }
        else {
            mainPanel.add(cancelButton,
                          new GridBagConstraints(1, 4, 1, 1, 0.0, 1.0,
                                                 GridBagConstraints.SOUTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(15, 24, 25, 7), 0,
                                                 0));
            mainPanel.add(deleteButton,
                          new GridBagConstraints(2, 4, 2, 1, 1.0, 1.0,
                                                 GridBagConstraints.SOUTHWEST,
                                                 GridBagConstraints.NONE,
                                                 new Insets(15, 6, 25, 34), 0,
                                                 0));
        }
        getContentPane().add(footerLabel,
                       decodeString(""));
    }

    /**
     * A selection that matches MainController's recorded default project or object while a project
     * is open only prints a message. Otherwise a MessageDialog prompt is shown, and a return of 4
     * counts as confirmation. Every path that shows a prompt ends in deleteProjectOrObject, except
     * a confirmed object deletion when more than one object was listed.
     */
    private void deleteButton_actionPerformed(ActionEvent e) {
        String project  =(String)projectComboBox.getSelectedItem();

        String objectName =(String)objectComboBox.getSelectedItem();

        // With no open project, the current selections become MainController's defaults; the later
        // default-match checks also require currentProject to be non-null, so they cannot succeed
        // in this case.
        if (MainController.currentProject == null) {
            MainController.defaultSubDir = project;
            MainController.defaultName = objectName;
        }

        if (project != null && project.length()  > 0) {

            // If there are no objects, keep the dialog open and
            // move the focus to the checkbox

            if (objectComboBox.getItemCount() == 0 && !entireCheckBox.isSelected()) {
                entireCheckBox.requestFocus();
                return;
            }

            // If it passes the check from above, remove dialog box
            this.dispose();

            // Refreshes the main frame's component tree after the dialog is gone.
            SwingUtilities.updateComponentTreeUI(MainController.mainFrame);

        if (entireCheckBox.isSelected()) {

                // A case-insensitive match with the recorded default project while a project is
                // open prints a message, and deleteThisProject is not called.
                if (MainController.defaultSubDir.equalsIgnoreCase(project)
                    && MainController.currentProject != null) {

                    MainController.printMessage(
                            decodeString(""),
                            decodeString(""));

                    MainController.deleteProjectOrObject();
                    return;
                    }
                    else {
                        // The prompt text wraps the project name between two fixed parts; only a
                        // return value of 4 leads to deleteThisProject.
                        if (MessageDialog.display(MainController.mainFrame,
                                String.valueOf(String.valueOf((new StringBuffer(decodeString(
                        ""))).append(project).append(
                                decodeString("")))), 12,
                                decodeString("")) == 4) {
                            MainController.deleteThisProject(project);

                            MainController.printMessage(String.valueOf(String.valueOf(((new StringBuffer(
                            decodeString(""))).append(
                            project).append(decodeString(
                            ""))))),
                                        decodeString(""));

                            MainController.deleteProjectOrObject();
                            return;
                        }
                        MainController.deleteProjectOrObject();
                        return;
                    }
                }
                else {
                    // The null check guards the equalsIgnoreCase call; a null object name goes
                    // straight to the confirmation prompt.
                    if(objectName!=null)
                    {
                if (MainController.defaultName.equalsIgnoreCase(objectName)  && MainController.currentProject != null) {

                    MainController.printMessage(
                            decodeString(""),
                            decodeString(""));

                    MainController.deleteProjectOrObject();
                    return;
                }
                    }

                    if (MessageDialog.display(MainController.mainFrame, String.valueOf(String .valueOf((new StringBuffer(
                                decodeString(""))).append(objectName).append(
                            decodeString(
                                    "")))),
                            12, decodeString("")) == 4) {

                        MainController.deleteThisObject(project, objectName);

                        MainController.printMessage(String.valueOf(String.valueOf(((new StringBuffer(
                                decodeString(""))).append(objectName)
                                .append(decodeString(""))))),
                                decodeString(""));

                        // The combo still lists the object just deleted, so a count of 1 means it
                        // was the only object listed, and the user is then asked whether to delete
                        // the project as well.
                        if (objectComboBox.getItemCount() == 1) {

                            if (MessageDialog.display(MainController.mainFrame,
                                            String.valueOf(String.valueOf((new StringBuffer(
                            decodeString(""))).append(project).append(
                            decodeString(
                                    "")))),
                                    12,
                                    decodeString("")) != 4) {
                                MainController.deleteProjectOrObject();
                                return;
                            }
                            MainController.deleteThisProject(project);
                            MainController.deleteProjectOrObject();
                            return;
                        }
                    }
                    else { MainController.deleteProjectOrObject(); }
                }

        }
        else projectComboBox.requestFocus();
    }

    private void cancelButton_actionPerformed(ActionEvent e) {
        this.dispose();
    }

    /**
     * list must be non-null, and its names are added in order. The first name added becomes the
     * combo's selection, and only that project's objects are loaded: for names {P, Q}, the object
     * combo gets getObjectList(P).
     */
    private void populate(String list[]) {
        for (int i=0; i<list.length; i++) {
            projectComboBox.addItem(list[i]);
        }
        String project = (String)projectComboBox.getSelectedItem();
        repaint();

        Object objectList[] = MainController.getObjectList(project);
        objectComboBox.removeAllItems();
        for (int i=0; i<objectList.length; i++) {
            objectComboBox.addItem(objectList[i]);
        }

        // With no objects the combo is disabled; getItemAt(0) then yields null, which is passed as
        // the object name to loadImageIcon.
        if (objectComboBox.getItemCount() == 0)
            objectComboBox.setEnabled(false);

        Image image = MainController.loadImageIcon(project, (String)objectComboBox.getItemAt(0));
        repaint();
        imagePanel.setImage(image);
        repaint();
    }

    void this_keyPressed(KeyEvent e) {
        // Escape disposes the dialog; Enter is matched but does nothing.
        if (e.getKeyChar() == KeyEvent.VK_ESCAPE) {
            this.dispose();
        }
        else if (e.getKeyChar() == KeyEvent.VK_ENTER) {
        }

  }

    /**
     * Selecting the checkbox disables object choice, since a whole-project delete ignores it.
     * Clearing it re-enables the combo even if populate had disabled it for having no items.
     */
    void entireCheckBox_mouseClicked(MouseEvent e) {
        if (entireCheckBox.isSelected()) {
            objectComboBox.setEnabled(false);
        }
    else
    {
        objectComboBox.setEnabled(true);
    }
}

    /**
     * These static forwarders let code holding a dialog reference invoke the private handlers.
     */
    static void deleteButton_actionPerformed(DeleteProjectOrObjectDialog dialog, ActionEvent e) {
        dialog.deleteButton_actionPerformed(e);
    }

    static void cancelButton_actionPerformed(DeleteProjectOrObjectDialog dialog, ActionEvent e) {
        dialog.cancelButton_actionPerformed(e);
    }

    // Decodes a string obfuscated with a rotating five-value XOR key
    private static String decodeString(String s) {
        char[] source = s.toCharArray();
        for (int turn = 0, __loop_end = source.length; turn < __loop_end; turn++) {
            int charIdx = turn, keyIdx = turn % 5;
            char decodedChar = source[charIdx];

            // Character i is XORed with the constant for slot i % 5, so the slots cycle 0 to 4;
            // for example, index 7 uses slot 2 (0x48). XOR is its own inverse, and the output has
            // the input's length.
            switch (keyIdx) {
                case 0: { decodedChar ^= 0x11; break; }
                case 1: { decodedChar ^= 0x45; break; }
                case 2: { decodedChar ^= 0x48; break; }
                case 3: { decodedChar ^= 0x57; break; }
                default: { decodedChar ^= 0x4a; }
            }
            source[charIdx] = decodedChar;
        }
        return new String(source);
    }
}

/*
 * Resets a ProjectConfig's view, image and object tables to fresh clones of their templates and
 * re-runs its table-definition updates. It then strips a fixed set of tag names from all three
 * tables and hands them to MainController.updateTableModel. The same tables are shown in a
 * DataPanel inside a scroll pane. OK disposes the dialog and calls MainController.createHashMap,
 * while Cancel only disposes. Because the handler's table fields are replaced during construction,
 * the reset holds on the shared ProjectConfig whichever button is pressed.
 */
package enterprise.gui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import enterprise.MainController;
import enterprise.handlers.ProjectConfig;

public class EditDefaultValuesDialog extends JDialog {
    /**
     * Built from the handler's three tables; it must exist before jbInit, which colors it and
     * places it in the scroll pane.
     */
    DataPanel tablesPanel;

    JButton okButton = new JButton();
    JButton cancelButton = new JButton();
    JPanel contentPanel = new JPanel();
    Container contentPane;
    GridBagLayout contentLayout = new GridBagLayout();
    /**
     * The ProjectConfig whose table fields this dialog overwrites.
     */
    ProjectConfig tableHandler;
    JScrollPane scrollPane = new JScrollPane();


    public EditDefaultValuesDialog(Frame frame, String title, boolean modal,
                                          ProjectConfig handler) {
        super(frame, title, modal);

      tableHandler = handler;
      // Properties serves only as a set of tag names; the values are empty and duplicate names
      // collapse into one key.
      Properties excludedTags = new Properties();
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");
      excludedTags.put(decodeString(""), "");

      Enumeration names = excludedTags.propertyNames();

    // Restores the tables from their templates and reinitializes them
      tableHandler.viewTable = handler.viewTemplate.doClone();
      tableHandler.imageTable = handler.imageTemplate.doClone();
      tableHandler.objectTable = handler.objectTemplate.doClone();
      // Each table is a new clone of its template before the definition updates run, so the
      // updates work on template content and earlier table objects are no longer referenced by the
      // handler.
      tableHandler.updateObjectTableDefinition();
      tableHandler.updateImageTableDefinition();
      tableHandler.updateViewTableDefinition();
      // Removes the listed tags from every table
      while (names.hasMoreElements()) {
      // Each name is removed from all three tables after the definition updates, so the tables
      // handed on below reflect both steps.
      String name = (String)names.nextElement();
      tableHandler.viewTable.removeTagEntry(name);
      tableHandler.imageTable.removeTagEntry(name);
      tableHandler.objectTable.removeTagEntry(name);

      }
    // MainController gets the trimmed tables before the DataPanel is built from the same table
    // objects.
    MainController.updateTableModel(tableHandler.objectTable, tableHandler.imageTable,
                           tableHandler.viewTable);

    tablesPanel = new DataPanel(tableHandler.objectTable, tableHandler.imageTable, tableHandler.viewTable);

    // jbInit and pack share one try, so an exception in jbInit also skips pack and only prints the
    // trace; setLocationRelativeTo still runs.
    try {
        jbInit();
        pack();
    }
    catch (Exception ex) {
        ex.printStackTrace();
    }
        setLocationRelativeTo(frame);
}

    /**
     * Delegates to the main constructor with no frame, which already resets and trims the tables
     * and builds a panel, then repeats the whole sequence on the same handler, so the handler ends
     * up with a second set of clones.
     */
    public EditDefaultValuesDialog(ProjectConfig handler) {
        this(null, "", false, handler);

        Properties excludedTags = new Properties();
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");
        excludedTags.put(decodeString(""), "");

        Enumeration names = excludedTags.propertyNames();

    // Restores the tables from their templates and reinitializes them
      handler.viewTable = handler.viewTemplate.doClone();
      handler.imageTable = handler.imageTemplate.doClone();
      handler.objectTable = handler.objectTemplate.doClone();
      handler.updateObjectTableDefinition();
      handler.updateImageTableDefinition();
      handler.updateViewTableDefinition();
      // Removes the listed tags from every table
      while (names.hasMoreElements()) {
      String name = (String)names.nextElement();
      handler.viewTable.removeTagEntry(name);
      handler.imageTable.removeTagEntry(name);
      handler.objectTable.removeTagEntry(name);

      }
    MainController.updateTableModel(handler.objectTable, handler.imageTable,
                           handler.viewTable);

    tablesPanel = new DataPanel(handler.objectTable, handler.imageTable, handler.viewTable);
    tablesPanel.setBackground(MainController.dialogBackground);
    // A JViewport shows a single view, so adding this second DataPanel replaces the one jbInit
    // installed.
    scrollPane.getViewport().add(tablesPanel);
}

    /**
     * Relies on the constructor having set tablesPanel before the call.
     */
    void jbInit() throws Exception{
        contentPane = getContentPane();
        contentPanel.setLayout(contentLayout);
        okButton.setFont(new Font(decodeString(""), Font.PLAIN, 11));

        // Windows buttons are 70x16 and other platforms get 85x25, fixed by making minimum,
        // maximum and preferred sizes equal.
        if (MainController.isWindowsPlatform()) {
            okButton.setMaximumSize(new Dimension(70, 16));
            okButton.setMinimumSize(new Dimension(70, 16));
            okButton.setPreferredSize(new Dimension(70, 16));
        }
        else {
            okButton.setMaximumSize(new Dimension(85, 25));
            okButton.setMinimumSize(new Dimension(85, 25));
            okButton.setPreferredSize(new Dimension(85, 25));
        }
        okButton.setText(decodeString(""));
        okButton.addActionListener(new EditDefaultValuesDialog_okButton_actionAdapter(this));
        cancelButton.setFont(new Font(decodeString(""), Font.PLAIN, 11));
        if (MainController.isWindowsPlatform()) {
            cancelButton.setMaximumSize(new Dimension(70, 16));
            cancelButton.setMinimumSize(new Dimension(70, 16));
            cancelButton.setPreferredSize(new Dimension(70, 16));
        }
        else {
            cancelButton.setMaximumSize(new Dimension(85, 25));
            cancelButton.setMinimumSize(new Dimension(85, 25));
            cancelButton.setPreferredSize(new Dimension(85, 25));
        }
        cancelButton.setText(decodeString(""));
        okButton.setBackground(MainController.dialogBackground);
        cancelButton.setBackground(MainController.dialogBackground);
        tablesPanel.setBackground(MainController.dialogBackground);
        cancelButton.addActionListener(new EditDefaultValuesDialog_cancelButton_actionAdapter(this));
            scrollPane.setPreferredSize(new Dimension(350, 300));
      getContentPane().setBackground(MainController.dialogBackground);
      contentPanel.setBackground(MainController.dialogBackground);
        scrollPane.getViewport().add(tablesPanel);
        scrollPane.getViewport().setBackground(MainController.dialogBackground);
        // The scroll pane spans both columns of row 0 and fills its cell; its 350x300 preferred
        // size drives the dialog size through pack.
        contentPanel.add(scrollPane,
                       new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
                                              GridBagConstraints.CENTER,
                                              GridBagConstraints.BOTH,
                                              new Insets(10, 10, 10, 10), 0,
                                              0));

        // Windows places OK left and Cancel right; other platforms swap them.
        if (MainController.isWindowsPlatform()) {
            contentPanel.add(okButton,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(10, 10, 10, 10), 0,
                                                   0));
            contentPanel.add(cancelButton,
                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.EAST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(10, 10, 10, 10), 0,
                                                   0));
        }
        else {
            contentPanel.add(cancelButton,
                            new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.CENTER,
                                                   GridBagConstraints.NONE,
                                                   new Insets(10, 10, 10, 10), 0,
                                                   0));
            contentPanel.add(okButton,
                            new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0,
                                                   GridBagConstraints.EAST,
                                                   GridBagConstraints.NONE,
                                                   new Insets(10, 10, 10, 10), 0,
                                                   0));
        }
        contentPane.add(contentPanel);
    }

    void cancel_actionPerformed(ActionEvent e) {
      this.dispose();
    }

    /**
     * Disposes first, then calls MainController.createHashMap; the handler's tables were already
     * reset during construction either way.
     */
    void okButton_actionPerformed(ActionEvent e) {
      this.dispose();
      MainController.createHashMap();
    }

    // Decodes a string obfuscated with a rotating five-value XOR key
    private static String decodeString(String s) {
        char[] source = s.toCharArray();
        for (int turn = 0, __loop_end = source.length; turn < __loop_end; turn++) {
            int charIdx = turn, keyIdx = turn % 5;
            char decodedChar = source[charIdx];

            // Character i is XORed with the constant for slot i % 5; for example, index 6 uses
            // slot 1 (0x63). The result keeps the input's length, and applying the routine twice
            // returns the input.
            switch (keyIdx) {
                case 0: { decodedChar ^= 0x19; break; }
                case 1: { decodedChar ^= 0x63; break; }
                case 2: { decodedChar ^= 0x74; break; }
                case 3: { decodedChar ^= 0x2d; break; }
                default: { decodedChar ^= 0x32; }
            }
            source[charIdx] = decodedChar;
        }
        return new String(source);
    }
}

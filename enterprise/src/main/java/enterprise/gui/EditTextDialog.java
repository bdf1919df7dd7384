/*
 * Shows a dialog where the text of one table row is edited in a scrolling editor pane. Before the
 * user confirms, the caller loads the text with setText and names the target with
 * setRowAndTableName. The insert button first replaces line breaks with spaces. It then writes the
 * text into column 1 of one of three tables held by MainController.eventHandler, refreshes the
 * table models and closes the dialog. Enter pressed on the dialog itself stores the text without
 * that line-break cleanup, and Escape closes the dialog without writing anything.
 */
package enterprise.gui;

import enterprise.MainController;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Dialog for editing the text value of a row in one of the tables.
 */
public class EditTextDialog extends JDialog {
    /**
     * Set in jbInit to the dialog's content pane cast to JPanel, and it carries the GridBagLayout.
     */
    private JPanel contentPanel;
    JEditorPane editorPane = new JEditorPane();
    JButton insertButton = new JButton();
    JButton cancelButton = new JButton();
    /**
     * The scroll pane wraps editorPane when it is created, so the scroll pane, not the editor, is
     * the component added to the layout.
     */
    JScrollPane scrollPane = new JScrollPane(editorPane);
    /**
     * Written only by setRowAndTableName and read by both commit paths; if it is still null when
     * the user commits, equalsIgnoreCase throws a NullPointerException.
     */
    String tableName;
    int rowIndex;
    String title;
    Border lineBorder;
    Border editorBorder;
    GridBagLayout layout = new GridBagLayout();

    /**
     * Sets MainController.ready before building anything. An exception from jbInit is only
     * printed, and the dialog is still packed to its preferred sizes and centred on the frame.
     */
    public EditTextDialog(Frame frame, String title, boolean _modal) {
        super(frame, title, _modal);
        MainController.ready = true;
        String gui = title;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        pack();
        setLocationRelativeTo(frame);
    }

    /**
     * General init method for the gui-layout
     *
     * @throws Exception Generates an exception
     */
    private void jbInit() throws Exception {
        lineBorder = BorderFactory.createLineBorder(UIManager.getColor(
                    unscramble("")),
                2);
        editorBorder = BorderFactory.createLineBorder(MainController.borderColor);
        editorPane.setBorder(editorBorder);
        editorPane.setFont(new Font(unscramble(""), Font.PLAIN, 14));
        // When the editor gains focus, the input verifier of the component losing focus is not
        // run.
        editorPane.setVerifyInputWhenFocusTarget(false);
        editorPane.addKeyListener(new EditTextDialog_editorPane_keyAdapter(this));
        setResizable(false);
        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(layout);
        contentPanel.setBackground(MainController.dialogBackground);
        // Minimum and preferred sizes are both 610x310 and resizing is off, so the window size is
        // fixed once pack runs.
        contentPanel.setMinimumSize(new Dimension(610, 310));
        contentPanel.setPreferredSize(new Dimension(610, 310));
        this.addKeyListener(new EditTextDialog_this_keyAdapter(this));
        initButtons();

        // Windows buttons are 73x27 with a raised bevel border; other platforms get 85x25 with no
        // border.
        if (MainController.isWindowsPlatform()) {
            insertButton.setMaximumSize(new Dimension(73, 27));
            insertButton.setMinimumSize(new Dimension(73, 27));
            insertButton.setPreferredSize(new Dimension(73, 27));

            cancelButton.setMaximumSize(new Dimension(73, 27));
            cancelButton.setMinimumSize(new Dimension(73, 27));
            cancelButton.setPreferredSize(new Dimension(73, 27));
        } else {
            insertButton.setMaximumSize(new Dimension(85, 25));
            insertButton.setMinimumSize(new Dimension(85, 25));
            insertButton.setPreferredSize(new Dimension(85, 25));

            cancelButton.setMaximumSize(new Dimension(85, 25));
            cancelButton.setMinimumSize(new Dimension(85, 25));
            cancelButton.setPreferredSize(new Dimension(85, 25));
        }

        insertButton.setText(unscramble(""));

        if (!MainController.isWindowsPlatform()) {
            insertButton.setBorder(null);
        } else {
            insertButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        insertButton.addActionListener(new EditTextDialog_insertButton_actionAdapter(
                this));

        cancelButton.setText(unscramble(""));

        if (!MainController.isWindowsPlatform()) {
            cancelButton.setBorder(null);
        } else {
            cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        cancelButton.addActionListener(new EditTextDialog_cancelButton_actionAdapter(
                this));

        // The scroll pane spans both columns of row 0 and fills in both directions. Its internal
        // padding adds 680 by 212 pixels to its minimum size.
        contentPanel.add(scrollPane,
            new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(3, 5, 5, 4), 680, 212));

        // On Windows the insert button sits in column 0 and cancel in column 1, and negative
        // insets pull them together. Elsewhere the order is reversed and the weights are zero.
        if (MainController.isWindowsPlatform()) {
            contentPanel.add(insertButton,
                new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                    GridBagConstraints.CENTER, GridBagConstraints.NONE,
                    new Insets(-5, 230, -5, 5), 0, 0));

            contentPanel.add(cancelButton,
                new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(-5, -23, -5, 200), 0, 0));
        } else {
            contentPanel.add(cancelButton,
                new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 230, 10, 0), 0, 0));

            contentPanel.add(insertButton,
                new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 5, 10, 200), 9, 0));
        }

        editorPane.requestFocus();
    }

    private void initButtons() {
    }

    /**
     * Sets the text in the editorPane component and stores a title built from the given text
     *
     * @param panelText The text shown in the editor
     * @param title     The text the stored title is built from
     */
    public void setText(String panelText, String title) {
        editorPane.setText(panelText);
        // The stored title is the argument wrapped between two fixed strings.
        this.title = String.valueOf(String.valueOf(new StringBuffer(unscramble(
                    "")).append(title).append(
                    "")));
    }

    /**
     * Closes the dialog without touching any table.
     */
    void cancelButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Only the three table names checked below are matched, ignoring case. Any other name writes
     * nothing, but the models are still refreshed and the dialog is still closed.
     */
    void insertTextButton_actionPerformed(ActionEvent e) {
        String htmlText = trimma(editorPane.getText());

        if (tableName.equalsIgnoreCase(unscramble(""))) {
            MainController.eventHandler.viewTable.setValueAt(htmlText, rowIndex, 1);
        } else if (tableName.equalsIgnoreCase(unscramble(
                        ""))) {
            MainController.eventHandler.objectTable.setValueAt(htmlText, rowIndex, 1);
        } else if (tableName.equalsIgnoreCase(unscramble(""))) {
            MainController.eventHandler.imageTable.setValueAt(htmlText, rowIndex, 1);
        }

        // All three tables are passed every time, whichever one was edited.
        MainController.updateTableModel(MainController.eventHandler.objectTable,
            MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
        dispose();
    }

    /**
     * Sets the rowIndex and tableName
     *
     * @param tableName The name of the table to update
     * @param rowIndex  The row to update
     */
    public void setRowAndTableName(String tableName, int rowIndex) {
        this.tableName = tableName;
        this.rowIndex = rowIndex;
    }

    /**
     * Key char 27 is Escape. Enter commits like the insert button but skips trimma, so line breaks
     * in the text are kept.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyChar() == (char) 27) {
            dispose();
        } else if (e.getKeyChar() == '\n') {
            String htmlText = editorPane.getText();

            if (tableName.equalsIgnoreCase(unscramble(""))) {
                MainController.eventHandler.viewTable.setValueAt(htmlText, rowIndex, 1);
            } else if (tableName.equalsIgnoreCase(unscramble(
                            ""))) {
                MainController.eventHandler.objectTable.setValueAt(htmlText, rowIndex, 1);
            } else if (tableName.equalsIgnoreCase(unscramble(""))) {
                MainController.eventHandler.imageTable.setValueAt(htmlText, rowIndex, 1);
            }

            MainController.updateTableModel(MainController.eventHandler.objectTable,
                MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
            dispose();
        }
    }

    /**
     * On Enter, trims leading and trailing whitespace from the editor text, then shows a message
     * over the main frame.
     */
    void panelen_keyPressed(KeyEvent e) {
        if (e.getKeyChar() == '\n') {
            editorPane.setText(editorPane.getText().trim());
            MessageDialog.display(MainController.mainFrame,
                unscramble(
                    ""));
        }
    }

    /**
     * Replaces the line breaks in the htmlText String with spaces.
     *
     * @param htmlText The text to clean.
     * @return The text without line breaks.
     */
    private String trimma(String htmlText) {
        // The output array has the same length as the input, so each character keeps its index.
        // For example, "a\r\nb" becomes "a" followed by two spaces and "b".
        char[] editChars = new char[htmlText.length()];

        for (int i = 0; i < htmlText.length(); i++) {
            if (htmlText.charAt(i) == '\n') {
                editChars[i] = ' ';
            } else if (htmlText.charAt(i) == '\r') {
                editChars[i] = ' ';
            } else {
                editChars[i] = htmlText.charAt(i);
            }
        }

        String rettext = new String(editChars);

        return rettext;
    }

    /**
     * XORs each character with one of five keys chosen by its index mod 5, in the order 32, 42,
     * 86, 96, 23. For example, index 7 gives 7 % 5 = 2, so that character is XORed with 86.
     * Running the method twice returns the input unchanged.
     */
    private static String unscramble(String encrypted) {
        char[] enc = encrypted.toCharArray();
        int len = enc.length;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
            case 0:
                enc[i] ^= 32;
                break;
            case 1:
                enc[i] ^= 42;
                break;
            case 2:
                enc[i] ^= 86;
                break;
            case 3:
                enc[i] ^= 96;
                break;
            default:
                enc[i] ^= 23;

                break;
            }
        }

        return new String(enc);
    }
}

/*
 * A Swing dialog where the user types a database statement, runs the whole text or only the
 * selected part, and sees rows from a result-returning statement in a table. The button handlers
 * pass the text to doQuery. doQuery checks the connection through MainController. It then either
 * runs the statement directly or fills the shared columnNames and rowData vectors through
 * executeSelect and puts a new QueryDialogTableModel on the table. The mode chosen at construction
 * decides which panels and buttons jbInit adds. The static accessors expose the two vectors
 * without copying them.
 */
package enterprise.gui;

import enterprise.MainController;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.Border;
import javax.swing.table.TableModel;

public class QueryDialog extends JDialog {
    private boolean resultsReady = true;
    /**
     * executeSelect fills this vector and rowData; doQuery empties and refills these same
     * instances rather than replacing them, so anything holding a reference sees each new result.
     */
    private Vector columnNames = new Vector();
    private Vector rowData = new Vector();
    private TableModel tableModel;
    private Border raisedBorder;
    private JPanel contentPanel = new JPanel();
    private JTextArea queryText = new JTextArea();
    private JLabel statusLabel = new JLabel();
    private JScrollPane resultScroll = new JScrollPane();
    private JScrollPane queryScroll = new JScrollPane();
    private BorderLayout contentLayout = new BorderLayout();
    private JPanel queryPanel = new JPanel();
    private BorderLayout queryPanelLayout = new BorderLayout();
    private JPanel resultPanel = new JPanel();
    private BorderLayout resultPanelLayout = new BorderLayout();
    private BorderLayout queryPanelBorderLayout = new BorderLayout();
    private Vector unusedRows = new Vector();
    private JFrame owner;
    private JTable resultTable = new JTable();
    private JLabel hintLabel = new JLabel();
    private JButton submitSelButton = new JButton();
    private JButton submitButton = new JButton();
    private JPanel buttonPanel = new JPanel();
    private JButton clearButton = new JButton();
    /**
     * Zero gives a query-only layout with a single submit button; any other value also adds the
     * result panel and the clear and submit-selection buttons.
     */
    private int mode;
    GridBagLayout buttonLayout;

    /**
     * Builds a non-modal dialog with an empty title in mode 1, which shows the result table.
     */
    public QueryDialog(JFrame owner, String query) {
        this(owner, "", false, query, 1);
    }

    public QueryDialog(JFrame owner, String title, String query) {
        this(owner, title, false, query, 1);
    }

    /**
     * This is the only overload that makes the dialog modal, and the only one that lets the caller
     * pick the mode.
     */
    public QueryDialog(JFrame owner, String title, String query, int mode) {
        this(owner, title, true, query, mode);
    }

    public QueryDialog(JFrame owner, String title, boolean modal, String query, int mode) {
        super(owner, title, modal);
        this.mode = 1;
        this.buttonLayout = new GridBagLayout();
        this.mode = mode;

        try {
            // The owner must be stored before jbInit runs, because jbInit sets the owner frame's
            // content pane background and would fail on a null owner.
            this.owner = owner;
            this.jbInit();
            this.setResizable(true);
            this.init(query);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // pack and centring run even when setup threw, so a partly built dialog is still sized and
        // placed.
        this.pack();
        this.setLocationRelativeTo(owner);
    }

    private void jbInit() throws Exception {
        this.raisedBorder = BorderFactory.createRaisedBevelBorder();
        this.contentPanel = (JPanel) this.getContentPane();
        this.contentPanel.setBackground(MainController.dialogBackground);
        this.contentPanel.setMinimumSize(new Dimension(580, 400));
        this.contentPanel.setPreferredSize(new Dimension(580, 400));
        this.contentPanel.setLayout(this.contentLayout);
        this.contentPanel.setBackground(MainController.dialogBackground);
        // This second setLayout replaces contentLayout, so the BORDER-style placement strings used
        // later go to queryPanelLayout.
        this.contentPanel.setLayout(this.queryPanelLayout);
        this.queryText.setBorder(BorderFactory.createLoweredBevelBorder());
        this.queryText.setEditable(true);
        this.statusLabel.setText(decodeString(""));
        this.statusLabel.setBackground(Color.white);
        // Font style 1 is Font.BOLD; the same bold 15-point style is used for hintLabel.
        this.statusLabel.setFont(new Font(decodeString(""), 1, 15));
        this.statusLabel.setDisplayedMnemonic('0');
        this.resultPanel.setLayout(this.resultPanelLayout);
        this.queryPanel.setLayout(this.queryPanelBorderLayout);
        this.queryPanel.setPreferredSize(new Dimension(79, 152));
        this.resultPanel.setBackground(MainController.dialogBackground);
        this.queryPanel.setBackground(MainController.dialogBackground);
        this.resultScroll.getViewport().setBackground(MainController.dialogBackground);
        this.hintLabel.setText(decodeString(""));
        this.hintLabel.setFont(new Font(decodeString(""), 1, 15));
        this.hintLabel.setBackground(Color.white);
        this.submitSelButton.setBackground(MainController.dialogBackground);
        this.submitSelButton.setContentAreaFilled(false);
        this.submitSelButton.setActionCommand(decodeString(""));
        this.submitSelButton.setPreferredSize(new Dimension(130, 25));
        this.submitSelButton.setText(decodeString(""));
        this.submitSelButton.addActionListener(new QueryDialog_submitSelButton_actionAdapter(this));
        // The submit button is wired with a mouse listener, while the clear and submit-selection
        // buttons use action listeners.
        this.submitButton.addMouseListener(new QueryDialog_submitButton_mouseAdapter(this));
        this.submitButton.setText(decodeString(""));
        this.submitButton.setContentAreaFilled(false);
        this.submitButton.setPreferredSize(new Dimension(130, 25));
        // On non-Windows platforms the buttons have no border; on Windows they share the single
        // raised bevel border created above.
        if(!MainController.isWindowsPlatform()) {
            this.submitButton.setBorder((Border)null);
        } else {
            this.submitButton.setBorder(this.raisedBorder);
        }

        this.submitButton.setBackground(MainController.dialogBackground);
        this.buttonPanel.setPreferredSize(new Dimension(480, 26));
        this.buttonPanel.setLayout(this.buttonLayout);
        this.clearButton.setBackground(MainController.dialogBackground);
        if(!MainController.isWindowsPlatform()) {
            this.clearButton.setBorder((Border)null);
        } else {
            this.clearButton.setBorder(this.raisedBorder);
        }

        if(!MainController.isWindowsPlatform()) {
            this.submitSelButton.setBorder((Border)null);
        } else {
            this.submitSelButton.setBorder(this.raisedBorder);
        }

        this.clearButton.setPreferredSize(new Dimension(130, 25));
        this.clearButton.setContentAreaFilled(false);
        this.clearButton.setText(decodeString(""));
        this.clearButton.addActionListener(new QueryDialog_clearButton_actionAdapter(this));
        // The result panel is added only when mode is non-zero; it is still filled below in every
        // mode, so the table exists even when it is not shown.
        if(this.mode != 0) {
            this.contentPanel.add(this.resultPanel, decodeString(""));
        }

        this.queryScroll.getViewport().setBackground(MainController.dialogBackground);
        this.queryScroll.setBorder((Border)null);
        this.owner.getContentPane().setBackground(MainController.dialogBackground);
        this.resultPanel.add(this.statusLabel, decodeString(""));
        this.resultPanel.add(this.resultScroll, decodeString(""));
        this.resultScroll.getViewport().add(this.resultTable, (Object)null);
        // Both branches add queryPanel, so it is part of the dialog in every mode.
        if(this.mode != 0) {
            this.contentPanel.add(this.queryPanel, decodeString(""));
        } else if(this.mode == 0) {
            this.contentPanel.add(this.queryPanel, decodeString(""));
        }

        this.queryPanel.add(this.queryScroll, decodeString(""));
        this.queryScroll.getViewport().add(this.queryText, (Object)null);
        this.queryPanel.add(this.hintLabel, decodeString(""));
        this.contentPanel.setBackground(MainController.dialogBackground);
        this.contentPanel.add(this.buttonPanel, decodeString(""));
        if(this.mode != 0) {
            // GridBagConstraints anchor 10 is CENTER and fill 0 is NONE; the clear button sits in
            // column 1, between submit-selection in column 0 and submit in column 2.
            this.buttonPanel.add(this.clearButton, new GridBagConstraints(1, 0, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(2, 3, 3, 3), 28, 5));
            // A gridwidth of -1 is GridBagConstraints.RELATIVE and anchor 13 is EAST; the
            // 135-pixel right inset keeps submit away from the right edge.
            this.buttonPanel.add(this.submitButton, new GridBagConstraints(2, 0, -1, 1, 1.0D, 1.0D, 13, 0, new Insets(2, 1, 3, 135), 7, 14));
            // The 165-pixel left inset pushes submit-selection right, so all three buttons group
            // toward the middle of the 480-pixel panel.
            this.buttonPanel.add(this.submitSelButton, new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, 10, 0, new Insets(2, 165, 3, 0), 14, 3));
        } else {
            // In query-only mode submit is the only button and takes column 0 with the same
            // constraints it has in full mode.
            this.buttonPanel.add(this.submitButton, new GridBagConstraints(0, 0, -1, 1, 1.0D, 1.0D, 13, 0, new Insets(2, 1, 3, 135), 7, 14));
        }

        this.buttonPanel.setBackground(MainController.dialogBackground);
        this.resultScroll.setBorder(BorderFactory.createLoweredBevelBorder());
    }

    void zSubmitSelButton_actionPerformed(ActionEvent actionEvent) {
        // getSelectedText returns null when nothing is selected, and doQuery then returns without
        // doing anything.
        String executeQuery = this.queryText.getSelectedText();
        this.doQuery(executeQuery);
    }

    void zSubmitButton_actionPerformed(ActionEvent actionEvent) {
        String executeQuery = this.queryText.getText();
        this.doQuery(executeQuery);
    }

    void doQuery(String executeQuery) {
        // Null or empty text is ignored silently, with no message to the user.
        if(executeQuery == null) {
            return;
        }

        if(executeQuery.equals("")) {
            return;
        }

        try {
            // getFirstConnection is called only when there is no connection, because && stops
            // early; if it returns false, the last database error is shown.
            if(!MainController.isConnected() && !MainController.getFirstConnection()) {
                MainController.printMessage(MainController.database.lastError);
                return;
            }

            // The connection is checked again, so if there is still none the method returns
            // without a message.
            if(!MainController.isConnected()) {
                return;
            }

            // Statements without a result set are executed directly; others fill the result table
            boolean isSelect = executeQuery.indexOf(decodeString("")) >= 0 || executeQuery.indexOf(decodeString("")) >= 0;
            if(!isSelect) {
                // Passing a null vector means no result rows are collected; a failure shows the
                // database's last error instead of throwing.
                if(!MainController.database.executeSQL(executeQuery, (Vector)null)) {
                    MainController.printMessage(MainController.database.lastError);
                } else {
                    MainController.printMessage(decodeString(""));
                    this.resultsReady = true;
                }

                return;
            }

            // Both vectors are emptied before the select, so a failed query leaves them empty
            // rather than holding the previous result.
            this.columnNames.removeAllElements();
            this.rowData.removeAllElements();
            boolean success = MainController.database.executeSelect(executeQuery, this.columnNames, this.rowData);
            if(!success) {
                MainController.printMessage(MainController.database.lastError);
                return;
            }

            this.resultsReady = true;
            // A new model is built for each successful select; it is given the dialog rather than
            // the vectors.
            this.tableModel = new QueryDialogTableModel(this);
            this.resultTable.setModel(this.tableModel);
            // reshape is the older form of setBounds; it forces the table to 484 by 400 pixels
            // before updateUI refreshes it.
            this.resultTable.reshape(0, 0, 484, 400);
            this.resultTable.updateUI();
        } catch (Exception e) {
            // Any exception during execution is shown as a message instead of propagating to the
            // Swing event thread.
            MainController.printMessage(e.toString());
        }
    }

    void init(String query) {
        this.queryText.setText(query);
    }

    void zClearButton_actionPerformed(ActionEvent actionEvent) {
        // Only the query text is cleared; the table keeps showing the last result.
        this.queryText.setText("");
    }

    static Vector getRowData(QueryDialog dialog) {
        // Returns the live vector, not a copy, so callers see and can change the dialog's current
        // rows.
        return dialog.rowData;
    }

    static Vector getColumnNames(QueryDialog dialog) {
        return dialog.columnNames;
    }

    // Reverses the XOR encoding applied to the class's string literals
    private static String decodeString(String string) {
        // Each character is XORed with a key entry chosen by its position modulo 5; for example,
        // index 7 uses entry 2 and index 10 wraps back to entry 0.
        char[] chars = string.toCharArray();
        for (int i = 0, length = chars.length; i < length; i++) {
            // XOR undoes itself, so applying the same key a second time restores the input.
            chars[i] = (char) (chars[i]
                    ^ new int[] {24, 105, 70, 70, 77}[i % 5]);

        }

        return new String(chars);
    }
}

/*
 * Lets the user define extra tag rows, each a name, a tag and a type, for three kinds of data
 * chosen by tab, and pushes each change into the shared state held by MainController. Components
 * are built and laid out once from the constructor. Button, combo, tab and mouse events arrive
 * through adapter objects and the package-level static bridges at the end, which call the private
 * handlers. The add, remove and apply handlers read the three text fields and the selected table
 * row. They update MainController's row lists, the shared ProjectConfig table models, the Tag
 * registry, the property maps and several value maps, then refresh the UI. Most literal text,
 * including titles, labels, messages and font names, goes through unscramble before use.
 */
package enterprise.gui;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicTableUI;

import enterprise.MainController;
import enterprise.dbase.DatabaseConnection;
import enterprise.handlers.ProjectConfig;
import enterprise.zoom.Tag;
import enterprise.zoom.ZoomUtil;
import enterprise.zoom.ZoomView;

/**
 * One JTable serves all three tabs. Tab index 0 pairs with userObjectTable, 1 with userImageTable
 * and 2 with userViewTable. After addRow and removeRow change a model, they set the table's model
 * to the one that matches the selected tab.
 */
public class TagEditDialog extends JDialog {
    private Vector tags = new Vector();
    private boolean modified = false;
    /**
     * Written only through the static setPendingIndex bridge.
     */
    private int pendingIndex = 0;
    private String objectTablePath;
    private String imageTablePath;
    private String viewTablePath;
    private JScrollPane tableScroll;
    private JLabel nameLabel = new JLabel();
    private JLabel tagLabel = new JLabel();
    private JLabel typeLabel = new JLabel();
    private JTextField nameField = new JTextField();
    private JTextField tagField = new JTextField();
    private JTextField typeField = new JTextField();
    private JButton applyButton = new JButton();
    private JButton removeRowButton = new JButton();
    private JButton addRowButton = new JButton();
    private JButton okButton = new JButton();
    private JButton closeButton = new JButton();
    private JButton spareButton = new JButton();
    private JButton launchSqlButton = new JButton();
    /**
     * removeRow, apply_actionPerformed and table_mouseReleased all read column 0 as the name, 1 as
     * the tag and 2 as the type, so any model shown here must keep that order.
     */
    private JTable rowTable;
    private GridBagLayout gridLayout = new GridBagLayout();
    private JPanel mainPanel = new JPanel();
    private JPanel addButtonPanel = new JPanel();
    private JPanel bottomPanel = new JPanel();
    private JComboBox typeCombo = new JComboBox();
    private JTabbedPane tabbedPane = new JTabbedPane();
    private JPanel objectPanel = new JPanel();
    private JPanel imagePanel = new JPanel();
    private JPanel viewPanel = new JPanel();
    private JFrame ownerFrame;
    /**
     * Captured once from MainController.eventHandler. Its userObjectTable, userImageTable and
     * userViewTable are the models shown in rowTable, so rows changed here change that shared
     * object.
     */
    private ProjectConfig dataStore;

    /**
     * The table must exist before jbInit, which styles it and wraps it in a scroll pane. Any
     * exception from jbInit is printed and swallowed, so pack and centring on the owner still run
     * with whatever was built.
     */
    public TagEditDialog(JFrame owner, String title, boolean modal) {
        super(owner, title, true);
        this.dataStore = MainController.eventHandler;
        // Starts on the object model, matching the first tab (index 0) that initTablePanels adds.
        this.rowTable = new JTable(this.dataStore.userObjectTable);
        this.rowTable.setUI(new BasicTableUI());
        this.ownerFrame = owner;
        try {
            this.jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        this.pack();
        this.setLocationRelativeTo(owner);
        this.rowTable.updateUI();
    }

    /**
     * Configures every component through the init helpers before any of them is added to the grid,
     * so sizes, fonts and listeners are in place when pack measures them.
     */
    private void jbInit() throws Exception {
        this.getContentPane().setLayout(this.gridLayout);
        this.getContentPane().setBackground(MainController.dialogBackground);
        // && binds tighter than ||, so the first branch runs on any non-Windows platform, and on
        // Windows only when the edition is neither enterprise nor freeware.
        if (!MainController.isEnterprise() && !MainController.isFreeware() || !MainController.isWindowsPlatform()) {
            this.setTitle(TagEditDialog.unscramble(""));
        } else {
            this.setTitle(TagEditDialog.unscramble(""));
        }
        this.initObject();
        this.initImage();
        this.initView();
        this.initApplyB();
        this.initRemoveRowB();
        this.initAddRowB();
        this.initOkB();
        this.initcloseB();
        this.initLaunchB();
        this.initRowLabels();
        this.initRowFields();
        this.initTypes();
        this.initTablePanels();
        this.initButtonPanels();
        this.addRowButton.setBackground(MainController.dialogBackground);
        this.applyButton.setBackground(MainController.dialogBackground);
        this.mainPanel.setBackground(MainController.dialogBackground);
        this.addButtonPanel.setBackground(MainController.dialogBackground);
        this.bottomPanel.setBackground(MainController.dialogBackground);
        this.spareButton.setBackground(MainController.dialogBackground);
        this.typeLabel.setBackground(MainController.dialogBackground);
        this.ownerFrame.setBackground(MainController.dialogBackground);
        this.imagePanel.setBackground(MainController.dialogBackground);
        this.launchSqlButton.setBackground(MainController.dialogBackground);
        this.nameLabel.setBackground(MainController.dialogBackground);
        this.objectPanel.setBackground(MainController.dialogBackground);
        this.okButton.setBackground(MainController.dialogBackground);
        this.removeRowButton.setBackground(MainController.dialogBackground);
        this.tabbedPane.setBackground(MainController.dialogBackground);
        this.tagLabel.setBackground(MainController.dialogBackground);
        this.viewPanel.setBackground(MainController.dialogBackground);
        this.rowTable.getTableHeader().setBackground(MainController.dialogBackground);
        // Column dragging is disabled because the handlers read cells by view column index, and a
        // moved column would make getValueAt return the wrong field.
        this.rowTable.getTableHeader().setReorderingAllowed(false);
        this.rowTable.setGridColor(MainController.dialogBackground);
        this.rowTable.setMinimumSize(new Dimension(10, 50));
        this.rowTable.addMouseListener(new TagEditDialog_rowTable_mouseAdapter(this));
        this.mainPanel.setBackground(MainController.dialogBackground);
        if (MainController.isWindowsPlatform()) {
            this.tabbedPane.setBackground(MainController.dialogBackground);
        }
        // The scroll pane is created only after the table is styled, and its viewport gets the
        // dialog background so the empty space below the rows matches the rest of the dialog.
        this.tableScroll = new JScrollPane(this.rowTable);
        this.tableScroll.getViewport().setBackground(MainController.dialogBackground);
        this.tableScroll.setPreferredSize(new Dimension(454, 175));
        this.spareButton.setBorder(BorderFactory.createRaisedBevelBorder());
        // Grid rows: 0 holds the tabs, 1 to 3 a label and a field each (row 3 also the type
        // combo), 4 the add, apply and remove buttons, 5 the table and 6 the bottom buttons.
        // Anchor 17 is GridBagConstraints.WEST and 10 is CENTER; fill 0 is NONE, 1 is BOTH and 2
        // is HORIZONTAL.
        this.getContentPane().add(this.nameLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 17, 0, new Insets(5, 10, 5, 5), 0, 0));
        this.getContentPane().add(this.tagLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 17, 0, new Insets(5, 11, 5, 5), 0, 0));
        this.getContentPane().add(this.typeLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 17, 0, new Insets(5, 14, 5, 5), 0, 0));
        this.getContentPane().add(this.tagField, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, 10, 1, new Insets(5, 5, 5, 5), 0, 0));
        this.getContentPane().add(this.nameField, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, 10, 2, new Insets(5, 5, 5, 5), 0, 0));
        this.getContentPane().add(this.typeField, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, 10, 2, new Insets(5, 5, 5, 5), 0, 0));
        this.getContentPane().add(this.typeCombo, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0, 10, 0, new Insets(5, 5, 5, 5), 0, 0));
        // Only the table has weighty 1.0, so when the dialog grows taller all of the extra height
        // goes to the table.
        this.getContentPane().add(this.tableScroll, new GridBagConstraints(0, 5, 3, 1, 1.0, 1.0, 10, 1, new Insets(3, 5, 5, 5), 0, 0));
        // mainPanel covers the same cells as the label and field block (columns 0 to 2, rows 1 to
        // 3). Because it is added after them, it is painted behind them and gives that block one
        // background.
        this.getContentPane().add(this.mainPanel, new GridBagConstraints(0, 1, 3, 3, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
        // ipadx 100 adds 100 pixels to the pane's width and ipady -39 takes 39 pixels off its
        // height. The tab panels hold no components; the shared table in row 5 shows the selected
        // tab's rows.
        this.getContentPane().add(this.tabbedPane, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, 10, 2, new Insets(0, 0, 0, 0), 100, -39));
        this.getContentPane().add(this.addButtonPanel, new GridBagConstraints(0, 4, 3, 1, 0.0, 0.0, 10, 2, new Insets(0, 0, 4, 0), 0, 1));
        this.getContentPane().add(this.bottomPanel, new GridBagConstraints(0, 6, 3, 1, 1.0, 0.0, 10, 1, new Insets(0, 0, 0, 0), 0, 0));
        this.rowTable.updateUI();
    }

    /**
     * Joins unscrambled pieces into one message, six of them followed by a newline.
     * ok_actionPerformed shows the result as its confirmation text.
     */
    private String disclaimer() {
        StringBuffer warning = new StringBuffer();
        warning.append(TagEditDialog.unscramble(""));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble("").concat("\n"));
        warning.append(TagEditDialog.unscramble(""));
        warning.append(TagEditDialog.unscramble(""));
        warning.append(TagEditDialog.unscramble(""));
        warning.append(TagEditDialog.unscramble(""));
        return warning.toString();
    }

    /**
     * Asks for confirmation first. If MessageDialog.display returns 8, the handler stops before
     * any connection or table work.
     */
    private void ok_actionPerformed(ActionEvent e) {
        new MessageDialog();
        if (MessageDialog.display(MainController.mainFrame, this.disclaimer(), 12, TagEditDialog.unscramble("")) == 8) {
            return;
        }
        String result = "";
        // Tables are created when a connection is already open or getFirstConnection returns true.
        // Otherwise result stays empty and nothing is printed.
        boolean freshConnection = MainController.getFirstConnection();
        ZoomUtil.debug(TagEditDialog.unscramble("").concat(String.valueOf(String.valueOf(freshConnection))), TagEditDialog.unscramble(""));
        if (MainController.isConnected() || freshConnection) {
            result = MainController.createDefaultTables();
            ZoomUtil.debug(TagEditDialog.unscramble("").concat(String.valueOf(String.valueOf(result))), TagEditDialog.unscramble(""));
        } else {
            ZoomUtil.debug(TagEditDialog.unscramble(""), TagEditDialog.unscramble(""));
        }
        // A non-empty result from createDefaultTables is shown to the user as a message.
        if (!result.equals("")) {
            MainController.printMessage(result, TagEditDialog.unscramble(""));
        }
        ZoomUtil.debug(TagEditDialog.unscramble(""), TagEditDialog.unscramble(""));
        // Runs on every path past the confirmation, including when no tables were created.
        MainController.disconnect();
    }

    private void initObject() {
    }

    private void initImage() {
    }

    private void initView() {
    }

    /**
     * All three size hints fix the width at 120. The FlowLayout that a JPanel uses by default
     * sizes the button by its preferred height of 25, not the 16 given as minimum and maximum.
     */
    private void initApplyB() {
        this.applyButton.setPreferredSize(new Dimension(120, 25));
        // Style 0 is Font.PLAIN, at 11 points. The other buttons, labels, fields and the combo
        // repeat the same font setup.
        this.applyButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.applyButton.setMaximumSize(new Dimension(120, 16));
        this.applyButton.setMinimumSize(new Dimension(120, 16));
        // Windows gets a raised bevel border. Elsewhere the border is set to null, so the button
        // draws none.
        if (MainController.isWindowsPlatform()) {
            this.applyButton.setBorder(BorderFactory.createRaisedBevelBorder());
        } else {
            this.applyButton.setBorder(null);
        }
        this.applyButton.setText(TagEditDialog.unscramble(""));
        this.applyButton.addActionListener(new TagEditDialog_applyButton_actionAdapter(this));
    }

    /**
     * Sized, styled and bordered the same way as the apply button.
     */
    private void initRemoveRowB() {
        this.removeRowButton.setPreferredSize(new Dimension(120, 25));
        this.removeRowButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.removeRowButton.setMaximumSize(new Dimension(120, 16));
        this.removeRowButton.setMinimumSize(new Dimension(120, 16));
        if (MainController.isWindowsPlatform()) {
            this.removeRowButton.setBorder(BorderFactory.createRaisedBevelBorder());
        } else {
            this.removeRowButton.setBorder(null);
        }
        this.removeRowButton.setText(TagEditDialog.unscramble(""));
        this.removeRowButton.addActionListener(new TagEditDialog_removeRowButton_actionAdapter(this));
    }

    /**
     * Same sizing, font and platform-dependent border as the apply and remove buttons.
     */
    private void initAddRowB() {
        this.addRowButton.setPreferredSize(new Dimension(120, 25));
        this.addRowButton.setMaximumSize(new Dimension(120, 16));
        this.addRowButton.setMinimumSize(new Dimension(120, 16));
        this.addRowButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        if (MainController.isWindowsPlatform()) {
            this.addRowButton.setBorder(BorderFactory.createRaisedBevelBorder());
        } else {
            this.addRowButton.setBorder(null);
        }
        this.addRowButton.setText(TagEditDialog.unscramble(""));
        this.addRowButton.addActionListener(new TagEditDialog_addRowButton_actionAdapter(this));
    }

    /**
     * All three labels share a 120x16 minimum and maximum. nameLabel gets no preferred size, so
     * its own text decides its preferred width.
     */
    private void initRowLabels() {
        this.nameLabel.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.nameLabel.setMaximumSize(new Dimension(120, 16));
        this.nameLabel.setMinimumSize(new Dimension(120, 16));
        this.nameLabel.setText(TagEditDialog.unscramble(""));
        this.tagLabel.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.tagLabel.setMaximumSize(new Dimension(120, 16));
        this.tagLabel.setMinimumSize(new Dimension(120, 16));
        this.tagLabel.setPreferredSize(new Dimension(120, 16));
        this.tagLabel.setText(TagEditDialog.unscramble(""));
        this.typeLabel.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.typeLabel.setMaximumSize(new Dimension(120, 16));
        this.typeLabel.setMinimumSize(new Dimension(120, 16));
        this.typeLabel.setPreferredSize(new Dimension(120, 16));
        this.typeLabel.setText(TagEditDialog.unscramble(""));
        this.typeLabel.setBackground(MainController.dialogBackground);
        this.tagLabel.setBackground(MainController.dialogBackground);
        this.nameLabel.setBackground(MainController.dialogBackground);
        this.closeButton.setBackground(MainController.dialogBackground);
    }

    /**
     * The minimum height of 21 is larger than the preferred height of 17. GridBagLayout uses
     * preferred sizes when there is room and falls back to minimum sizes when there is not.
     */
    private void initRowFields() {
        this.nameField.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.nameField.setMinimumSize(new Dimension(226, 21));
        this.nameField.setPreferredSize(new Dimension(226, 17));
        this.tagField.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.tagField.setMinimumSize(new Dimension(226, 21));
        this.tagField.setPreferredSize(new Dimension(226, 17));
        this.typeField.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.typeField.setMinimumSize(new Dimension(226, 21));
        this.typeField.setPreferredSize(new Dimension(226, 17));
    }

    /**
     * A zero margin lets the text use the whole 120x25 area inside the bevel border.
     */
    private void initOkB() {
        this.okButton.setPreferredSize(new Dimension(120, 25));
        this.okButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.okButton.setBorder(BorderFactory.createRaisedBevelBorder());
        this.okButton.setMargin(new Insets(0, 0, 0, 0));
        this.okButton.setText(TagEditDialog.unscramble(""));
        this.okButton.addActionListener(new TagEditDialog_okButton_actionAdapter(this));
    }

    private void initcloseB() {
        this.closeButton.setPreferredSize(new Dimension(120, 25));
        this.closeButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.closeButton.setBorder(BorderFactory.createRaisedBevelBorder());
        this.closeButton.setMargin(new Insets(0, 0, 0, 0));
        this.closeButton.setText(TagEditDialog.unscramble(""));
        this.closeButton.addActionListener(new TagEditDialog_closeButton_actionAdapter(this));
    }

    /**
     * Shown only in the enterprise edition; see initButtonPanels.
     */
    private void initLaunchB() {
        this.launchSqlButton.setPreferredSize(new Dimension(120, 25));
        this.launchSqlButton.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.launchSqlButton.setBorder(BorderFactory.createRaisedBevelBorder());
        this.launchSqlButton.setMargin(new Insets(1, 1, 1, 1));
        this.launchSqlButton.setText(TagEditDialog.unscramble(""));
        this.launchSqlButton.addActionListener(new TagEditDialog_launchSqlButton_actionAdapter(this));
    }

    /**
     * Tabs are added in the order object, image, view, giving the indices 0, 1 and 2 that addRow
     * and removeRow test. FlowLayout alignment 3 is LEADING and 0 is LEFT, each with no horizontal
     * gap and a 5-pixel vertical gap.
     */
    private void initTablePanels() {
        this.objectPanel.setLayout(new FlowLayout(3, 0, 5));
        this.objectPanel.setBackground(MainController.dialogBackground);
        this.imagePanel.setLayout(new FlowLayout(0, 0, 5));
        this.imagePanel.setBackground(MainController.dialogBackground);
        this.viewPanel.setLayout(new FlowLayout(0, 0, 5));
        this.viewPanel.setBackground(MainController.dialogBackground);
        this.tabbedPane.add(this.objectPanel, TagEditDialog.unscramble(""));
        this.tabbedPane.add(this.imagePanel, TagEditDialog.unscramble(""));
        this.tabbedPane.add(this.viewPanel, TagEditDialog.unscramble(""));
        this.tabbedPane.addChangeListener(new TagEditDialog_tabbedPane_changeAdapter(this));
    }

    /**
     * Insertion indices 0 to 2 keep the buttons in the order add, apply, remove from left to
     * right.
     */
    private void initButtonPanels() {
        this.addButtonPanel.setPreferredSize(new Dimension(384, 35));
        this.addButtonPanel.add(this.addRowButton, 0);
        this.addButtonPanel.add(this.applyButton, 1);
        this.addButtonPanel.add(this.removeRowButton, 2);
        this.bottomPanel.setBackground(MainController.dialogBackground);
        // Outside the enterprise edition only the close button is offered, so the ok and launch
        // SQL handlers have no button there.
        if (!MainController.isEnterprise()) {
            this.bottomPanel.add(this.closeButton, 0);
        } else {
            this.bottomPanel.add(this.okButton, 0);
            this.bottomPanel.add(this.launchSqlButton, 1);
            this.bottomPanel.add(this.closeButton, 2);
        }
    }

    /**
     * The item listener is registered before the items are added. Adding the first item makes the
     * combo select it, which already fires an item event into types_itemStateChanged during
     * construction.
     */
    private void initTypes() {
        this.typeCombo.setFont(new Font(TagEditDialog.unscramble(""), 0, 11));
        this.typeCombo.setMinimumSize(new Dimension(110, 21));
        this.typeCombo.setPreferredSize(new Dimension(110, 21));
        this.typeCombo.addItemListener(new TagEditDialog_typeCombo_itemAdapter(this));
        // Eight choices are added; clearFields returns the combo to item 0.
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
        this.typeCombo.addItem(TagEditDialog.unscramble(""));
    }

    /**
     * Called through the static launchSQL_actionPerformed bridge.
     */
    private void launchSQL_actionPerformed(ActionEvent e) {
        MainController.launchSQL();
    }

    private String createObjectTableSQL() {
        String previous;
        int i;
        String first = TagEditDialog.unscramble("");
        String second = TagEditDialog.unscramble("");
        String sql = first + second + TagEditDialog.unscramble("") + TagEditDialog.unscramble("");
        for (i = 0; i < this.dataStore.userObjectTable.tags.size(); ++i) {
            previous = sql;
            sql = String.valueOf(String.valueOf(previous)).concat(String.valueOf(String.valueOf(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(this.dataStore.userObjectTable.tags.get(i)).append(" ").append(this.dataStore.userObjectTable.types.get(i)))))));
        }
        sql = String.valueOf(String.valueOf(sql)).concat(TagEditDialog.unscramble(""));
        return sql;
    }

    private void createObjectTable() {
        int i;
        ProjectConfig.objectTagList = this.objectTablePath;
        String result = "";
        String first = TagEditDialog.unscramble("");
        String second = TagEditDialog.unscramble("");
        String sql = first + second + TagEditDialog.unscramble("") + TagEditDialog.unscramble("");
        for (i = 0; i < this.dataStore.userObjectTable.tags.size(); ++i) {
            String previous = sql;
            sql = String.valueOf(String.valueOf(previous)).concat(String.valueOf(String.valueOf(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(this.dataStore.userObjectTable.tags.get(i)).append(" ").append(this.dataStore.userObjectTable.types.get(i)))))));
        }
        sql = String.valueOf(String.valueOf(sql)).concat(TagEditDialog.unscramble(""));
        if (this.dataStore.userObjectTable.tags.size() > 0) {
            Dialog vewler = new TextViewerDialog(this.ownerFrame, TagEditDialog.unscramble(""), sql);
            vewler.setModal(true);
            vewler.show();
        } else {
            MainController.printMessage(TagEditDialog.unscramble(""));
        }
    }

    private void createImageTable() {
        int i;
        ProjectConfig.imageTagList = this.imageTablePath;
        String result = "";
        String first = TagEditDialog.unscramble("");
        String second = TagEditDialog.unscramble("");
        String sql = first + second + TagEditDialog.unscramble("") + TagEditDialog.unscramble("") + TagEditDialog.unscramble("");
        for (i = 0; i < this.dataStore.userImageTable.tags.size(); ++i) {
            String previous = sql;
            sql = String.valueOf(String.valueOf(previous)).concat(String.valueOf(String.valueOf(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(this.dataStore.userImageTable.tags.get(i)).append(" ").append(this.dataStore.userImageTable.types.get(i)))))));
        }
        sql = String.valueOf(String.valueOf(sql)).concat(TagEditDialog.unscramble(""));
        if (this.dataStore.userImageTable.tags.size() > 0) {
            Dialog vewler = new TextViewerDialog(this.ownerFrame, TagEditDialog.unscramble(""), sql);
            vewler.setModal(true);
            vewler.show();
        } else {
            MainController.printMessage(TagEditDialog.unscramble(""));
        }
    }

    private void createViewTable() {
        int i;
        ProjectConfig.viewTagList = this.viewTablePath;
        String result = "";
        String first = TagEditDialog.unscramble("");
        String second = TagEditDialog.unscramble("");
        String sql = first + second + TagEditDialog.unscramble("") + TagEditDialog.unscramble("") + TagEditDialog.unscramble("") + TagEditDialog.unscramble("");
        for (i = 0; i < this.dataStore.userViewTable.tags.size(); ++i) {
            String previous = sql;
            sql = String.valueOf(String.valueOf(previous)).concat(String.valueOf(String.valueOf(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(this.dataStore.userViewTable.tags.get(i)).append(" ").append(this.dataStore.userViewTable.types.get(i)))))));
        }
        sql = String.valueOf(String.valueOf(sql)).concat(TagEditDialog.unscramble(""));
        if (this.dataStore.userViewTable.tags.size() > 0) {
            Dialog vewler = new TextViewerDialog(this.ownerFrame, TagEditDialog.unscramble(""), sql);
            vewler.setModal(true);
            vewler.show();
        } else {
            MainController.printMessage(TagEditDialog.unscramble(""));
        }
    }

    /**
     * Changing the selection fires a deselect event and a select event. Both read the current
     * selection, so typeField ends up holding the new choice, unless that choice matches the one
     * excluded value (ignoring case).
     */
    private void types_itemStateChanged(ItemEvent e) {
        if (!((String)this.typeCombo.getSelectedItem()).equalsIgnoreCase(TagEditDialog.unscramble(""))) {
            this.typeField.setText((String)this.typeCombo.getSelectedItem());
        }
    }

    /**
     * Resetting the combo to item 0 fires types_itemStateChanged when the selection actually
     * changes. That can write item 0 back into typeField after it was cleared.
     */
    private void clearFields() {
        this.tagField.setText("");
        this.nameField.setText("");
        this.typeField.setText("");
        this.typeCombo.setSelectedIndex(0);
    }

    /**
     * Works on the selected table row, not on the text fields, and only the model for the current
     * tab loses the row. After that it removes the row's tag from views, properties and value maps
     * across MainController.
     */
    private void removeRow() {
        int i;
        int row = this.rowTable.getSelectedRow();
        // No selection (-1) shows a message; an index past the last row returns silently.
        if (row < 0) {
            MainController.printMessage(TagEditDialog.unscramble(""), TagEditDialog.unscramble(""));
            return;
        }
        if (row >= this.rowTable.getRowCount()) {
            return;
        }
        // The cells are cast to String, so the model must hold Strings in columns 0 to 2.
        String name = (String)this.rowTable.getValueAt(row, 0);
        String tag = (String)this.rowTable.getValueAt(row, 1);
        String type = (String)this.rowTable.getValueAt(row, 2);
        // The Tag registry entry is removed before the tab check below, for any tag value.
        Tag.removeTagByTag(tag);
        int tabIndex = this.tabbedPane.getSelectedIndex();
        // Each branch needs both the current tab and MainController's own classification of the
        // tag to agree. For example, removing an image tag while tab 0 is selected leaves all
        // three lists unchanged, though the fields are still cleared.
        if (tag.length() > 0) {
            if (tabIndex == 0 && MainController.isObjectTag(tag)) {
                MainController.removeUserObjectRow(tag);
                this.dataStore.userObjectTable.removeTagEntry(tag);
                this.rowTable.setModel(this.dataStore.userObjectTable);
            }
            if (tabIndex == 1 && MainController.isImageTag(tag)) {
                MainController.removeUserImageRow(tag);
                this.dataStore.userImageTable.removeTagEntry(tag);
                this.rowTable.setModel(this.dataStore.userImageTable);
            }
            if (tabIndex == 2 && MainController.isViewTag(tag)) {
                MainController.removeUserViewRow(tag);
                this.dataStore.userViewTable.removeTagEntry(tag);
                this.rowTable.setModel(this.dataStore.userViewTable);
            }
            this.clearFields();
            this.rowTable.updateUI();
        }
        // Every view's user-value map is emptied outright, not only the entries for this tag.
        for (i = 0; i < MainController.getViewArray().length; ++i) {
            ((ZoomView)MainController.getViewArray()[i]).getUserValues().clear();
        }
        // Drop every property whose value is the removed tag, name or type
        Object[] values = MainController.getProperties().values().toArray();
        Object[] keys = MainController.getProperties().keySet().toArray();
        HashMap kept = new HashMap();
        // Example: with properties {a=t1, b=Width, c=t2}, removing the row (Width, t1, Float)
        // drops a in this pass and b in the next, leaving only c. keys and values are paired by
        // index, relying on keySet() and values() of the same unchanged map iterating in the same
        // order.
        for (int i2 = 0; i2 < values.length; ++i2) {
            if (values[i2].equals(tag)) continue;
            kept.put(keys[i2], values[i2]);
        }
        values = kept.values().toArray();
        keys = kept.keySet().toArray();
        kept = new HashMap();
        for (int i3 = 0; i3 < values.length; ++i3) {
            if (values[i3].equals(name)) continue;
            kept.put(keys[i3], values[i3]);
        }
        values = kept.values().toArray();
        keys = kept.keySet().toArray();
        kept = new HashMap();
        for (int i4 = 0; i4 < values.length; ++i4) {
            if (values[i4].equals(type)) continue;
            kept.put(keys[i4], values[i4]);
        }
        // The three maps are emptied, then properties is refilled with the kept entries. settings
        // is pointed at that same map object, so later writes through either name change both.
        // projectProperties stays empty here.
        MainController.getProperties().clear();
        MainController.settings.clear();
        MainController.eventHandler.projectProperties.clear();
        MainController.getProperties().putAll(kept);
        MainController.settings = MainController.getProperties();
        // Persisting runs after the maps are rebuilt, so the stored snapshot no longer holds the
        // removed values.
        MainController.storeSnapshotConfig();
        // The remaining loops remove the tag as a key from the project's and the image browser's
        // value maps. Iterating over a copied key array lets remove run without disturbing the
        // loop.
        keys = MainController.currentProject.getUserValues().keySet().toArray();
        for (int i5 = 0; i5 < keys.length; ++i5) {
            if (!keys[i5].equals(tag)) continue;
            MainController.currentProject.getUserValues().remove(tag);
        }
        keys = MainController.currentProject.getValues().keySet().toArray();
        for (int i6 = 0; i6 < keys.length; ++i6) {
            if (!keys[i6].equals(tag)) continue;
            MainController.currentProject.getValues().remove(tag);
        }
        keys = MainController.imageBrowser.doc.getUserValues().keySet().toArray();
        for (int i7 = 0; i7 < keys.length; ++i7) {
            if (!keys[i7].equals(tag)) continue;
            MainController.imageBrowser.doc.getUserValues().remove(tag);
        }
        keys = MainController.imageBrowser.doc.getValues().keySet().toArray();
        for (int i8 = 0; i8 < keys.length; ++i8) {
            if (!keys[i8].equals(tag)) continue;
            MainController.imageBrowser.doc.getValues().remove(tag);
        }
        keys = MainController.imageBrowser.doc.secondaryLink.getUserValues(tag).keySet().toArray();
        new HashMap();
        for (i = 0; i < keys.length; ++i) {
            if (!keys[i].equals(tag)) continue;
            MainController.imageBrowser.doc.secondaryLink.getUserValues().remove(tag);
        }
        keys = MainController.imageBrowser.doc.secondaryLink.getValues().keySet().toArray();
        for (i = 0; i < keys.length; ++i) {
            if (!keys[i].equals(tag)) continue;
            MainController.imageBrowser.doc.secondaryLink.getValues().remove(tag);
        }
    }

    /**
     * Adds the field values as a new row on the current tab. It returns early, with no status
     * refresh, when the tag has a space or is reserved or already known. Otherwise it refreshes
     * the status tags and the main frame's UI, even when a field was empty and nothing was added.
     */
    private void addRow() {
        int i;
        String tag = "".concat(String.valueOf(String.valueOf(this.tagField.getText())));
        String text = "".concat(String.valueOf(String.valueOf(this.nameField.getText())));
        String item = "".concat(String.valueOf(String.valueOf(this.typeField.getText())));
        // A space anywhere in the tag rejects it; for example 'my tag' shows the message and
        // returns.
        for (i = 0; i < tag.length(); ++i) {
            if (tag.charAt(i) != ' ') continue;
            MessageDialog.display(MainController.mainFrame, TagEditDialog.unscramble(""), 1);
            return;
        }
        // Reserved names and existing tags are matched ignoring case, so 'ID' clashes with an
        // existing 'id'.
        if (this.exist(DatabaseConnection.standardFields, tag) || this.exist(DatabaseConnection.ignoredFields, tag) || this.exist(DatabaseConnection.hiddenFields, tag) || this.exist(tag)) {
            return;
        }
        // Focus requests run in the order tag, name, type, so the last empty field wins. With tag
        // and type both empty, focus ends in typeField.
        if (tag == null || tag.length() <= 0) {
            this.tagField.requestFocus();
        }
        if (text == null || text.length() <= 0) {
            this.nameField.requestFocus();
        }
        if (item == null || item.length() <= 0) {
            this.typeField.requestFocus();
        }
        int tabIndex = this.tabbedPane.getSelectedIndex();
        // A row is added only if the tag is not already of the current tab's kind. The Tag below
        // is built and registered either way, with source keeping its initial value when no branch
        // ran.
        if (tag.length() > 0 && text.length() > 0 && item.length() > 0) {
            String source = "";
            String tag2 = tag;
            if (tabIndex == 0 && !MainController.isObjectTag(tag)) {
                MainController.addUserObjectRow(text, tag, item);
                this.rowTable.setModel(this.dataStore.userObjectTable);
                source = TagEditDialog.unscramble("");
            }
            if (tabIndex == 1 && !MainController.isImageTag(tag)) {
                MainController.addUserImageRow(text, tag, item);
                this.rowTable.setModel(this.dataStore.userImageTable);
                source = TagEditDialog.unscramble("");
            }
            if (tabIndex == 2 && !MainController.isViewTag(tag)) {
                MainController.addUserViewRow(text, tag, item);
                this.rowTable.setModel(this.dataStore.userViewTable);
                source = TagEditDialog.unscramble("");
            }
            Tag t = new Tag(source, text, tag, item);
            if (t.getName() != null || t.getTag() != null) {
                Tag.addTag(t);
            }
            this.clearFields();
            this.rowTable.updateUI();
        }
        MainController.getStatusTags();
        SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    }

    /**
     * Scans the whole array without stopping at a match and prints nothing. Each element is cast
     * to String, so the array must hold only Strings.
     */
    private boolean exist(Object[] s, String tag) {
        boolean result = false;
        for (int x = 0; x < s.length; ++x) {
            if (((String)s[x]).equalsIgnoreCase(tag)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Replaces the selected row with the values in the three fields by removing and re-adding it
     * rather than editing in place. It then copies the tag's stored secondary-link value into the
     * live object, image and view tables.
     */
    private void apply_actionPerformed(ActionEvent e) {
        int i;
        String tag = "".concat(String.valueOf(String.valueOf(this.tagField.getText())));
        String name = "".concat(String.valueOf(String.valueOf(this.nameField.getText())));
        String type = "".concat(String.valueOf(String.valueOf(this.typeField.getText())));
        int currentRow = this.rowTable.getSelectedRow();
        if (tag.length() == 0 || name.length() == 0 || type.length() == 0) {
            MainController.printMessage(TagEditDialog.unscramble(""), TagEditDialog.unscramble(""));
            return;
        }
        if (currentRow < 0) {
            MainController.printMessage(TagEditDialog.unscramble(""), TagEditDialog.unscramble(""));
            return;
        }
        this.rowTable.updateUI();
        // Takes a snapshot of the secondary-link user values before removeRow and addRow change
        // shared state, so the old value for the tag can be written back afterwards.
        Object[] k1 = MainController.imageBrowser.doc.secondaryLink.getUserValues().keySet().toArray();
        Object[] v1 = MainController.imageBrowser.doc.secondaryLink.getUserValues().values().toArray();
        for (i = 0; i < tag.length(); ++i) {
            if (tag.charAt(i) != ' ') continue;
            MessageDialog.display(MainController.mainFrame, TagEditDialog.unscramble(""), 1);
            return;
        }
        if (tag.equalsIgnoreCase("") || name.equalsIgnoreCase("") || type.equalsIgnoreCase("")) {
            return;
        }
        // The fields equal the row's name, tag and type, so there is nothing to apply.
        if (this.rowTable.getValueAt(currentRow, 1) != null && tag.equals(this.rowTable.getValueAt(currentRow, 1)) && name.equals(this.rowTable.getValueAt(currentRow, 0)) && type.equals(this.rowTable.getValueAt(currentRow, 2))) {
            return;
        }
        // Only the tag differs. addRow runs first while the fields still hold the new values,
        // because addRow clears them; removeRow then works on the table's selected row.
        if (name.equals(this.rowTable.getValueAt(currentRow, 0)) && type.equals(this.rowTable.getValueAt(currentRow, 2))) {
            this.addRow();
            this.removeRow();
        } else {
            // removeRow clears the fields, so the saved values are written back before addRow
            // reads them. Example: renaming row (Width, w1, Float) to Height removes that row and
            // adds (Height, w1, Float).
            this.removeRow();
            this.tagField.setText(tag);
            this.nameField.setText(name);
            this.typeField.setText(type);
            this.addRow();
        }
        // The saved value is found by a case-insensitive key match. It is written to column 1 of
        // every row in the three tables whose tag equals the new tag exactly. If no key matches,
        // those cells get an empty string.
        String values = "";
        for (i = 0; i < k1.length; ++i) {
            if (!((String)k1[i]).equalsIgnoreCase(tag)) continue;
            values = (String)v1[i];
            break;
        }
        for (i = 0; i < MainController.eventHandler.viewTable.tags.size(); ++i) {
            if (!MainController.eventHandler.viewTable.tags.get(i).equals(tag)) continue;
            MainController.eventHandler.viewTable.setValueAt(values, i, 1);
        }
        for (i = 0; i < MainController.eventHandler.imageTable.tags.size(); ++i) {
            if (!MainController.eventHandler.imageTable.tags.get(i).equals(tag)) continue;
            MainController.eventHandler.imageTable.setValueAt(values, i, 1);
        }
        for (i = 0; i < MainController.eventHandler.objectTable.tags.size(); ++i) {
            if (!MainController.eventHandler.objectTable.tags.get(i).equals(tag)) continue;
            MainController.eventHandler.objectTable.setValueAt(values, i, 1);
        }
        // Pushes all three edited models back to MainController in one call, after every loop has
        // run.
        MainController.updateTableModel(MainController.eventHandler.objectTable, MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
    }

    /**
     * Compares s, ignoring case, with the text before the first comma (char code 44) of each
     * getAllTags entry, and reports the first clash. Every entry must contain a comma, because
     * indexOf returns -1 otherwise and substring(0, -1) throws.
     */
    public boolean exist(String s) {
        for (int x = 0; x < MainController.getAllTags().length; ++x) {
            if (!s.equalsIgnoreCase(MainController.getAllTags()[x].substring(0, MainController.getAllTags()[x].indexOf(44)))) continue;
            MainController.printMessage(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(s).append(TagEditDialog.unscramble("")))));
            return true;
        }
        return false;
    }

    /**
     * Stops at the first case-insensitive match and reports it. test must not be null, while null
     * elements simply fail to match.
     */
    public boolean exist(String[] s, String test) {
        for (int x = 0; x < s.length; ++x) {
            if (!test.equalsIgnoreCase(s[x])) continue;
            MainController.printMessage(String.valueOf(String.valueOf(new StringBuffer(TagEditDialog.unscramble("")).append(test).append(TagEditDialog.unscramble("")))));
            return true;
        }
        return false;
    }

    /**
     * The owner must be a MainFrame, because it is cast before being brought to the front; dispose
     * then releases the dialog.
     */
    private void close_actionPerformed(ActionEvent e) {
        ((MainFrame)this.ownerFrame).toFront();
        this.dispose();
    }

    /**
     * Copies the selected row's name, tag and type into the fields, so apply and addRow start from
     * that row's values.
     */
    void table_mouseReleased(MouseEvent e) {
        int row = this.rowTable.getSelectedRow();
        String name = (String)this.rowTable.getValueAt(row, 0);
        String tag = (String)this.rowTable.getValueAt(row, 1);
        String type = (String)this.rowTable.getValueAt(row, 2);
        this.tagField.setText(tag);
        this.nameField.setText(name);
        this.typeField.setText(type);
    }

    /**
     * Package-level static bridges take the dialog as an argument. They let other classes in the
     * package call the private handlers and reach the private fields.
     */
    static void close_actionPerformed(TagEditDialog dialog, ActionEvent event) {
        dialog.close_actionPerformed(event);
    }

    static void apply_actionPerformed(TagEditDialog dialog, ActionEvent event) {
        dialog.apply_actionPerformed(event);
    }

    static void addRow(TagEditDialog dialog) {
        dialog.addRow();
    }

    static void removeRow(TagEditDialog dialog) {
        dialog.removeRow();
    }

    static void clearFields(TagEditDialog dialog) {
        dialog.clearFields();
    }

    static void types_itemStateChanged(TagEditDialog dialog, ItemEvent event) {
        dialog.types_itemStateChanged(event);
    }

    static void launchSQL_actionPerformed(TagEditDialog dialog, ActionEvent event) {
        dialog.launchSQL_actionPerformed(event);
    }

    static void ok_actionPerformed(TagEditDialog dialog, ActionEvent event) {
        dialog.ok_actionPerformed(event);
    }

    static ProjectConfig getDataStore(TagEditDialog dialog) {
        return dialog.dataStore;
    }

    static JTabbedPane getTabbedPane(TagEditDialog dialog) {
        return dialog.tabbedPane;
    }

    static JTable getRowTable(TagEditDialog dialog) {
        return dialog.rowTable;
    }

    static JTextField getTypeField(TagEditDialog dialog) {
        return dialog.typeField;
    }

    static JTextField getTagField(TagEditDialog dialog) {
        return dialog.tagField;
    }

    static JTextField getNameField(TagEditDialog dialog) {
        return dialog.nameField;
    }

    /**
     * Returns the value it stored, so a caller can assign it and use it in one expression.
     */
    static int setPendingIndex(TagEditDialog dialog, int index) {
        dialog.pendingIndex = index;
        return index;
    }

    // Decodes a string XOR-ed with a repeating five-value key
    private static String unscramble(String scr) {
        // The character at index x is XORed with key slot x % 5; for example, index 7 uses slot 2.
        // XOR is its own inverse, so applying the function twice returns the input, and the length
        // never changes. The work is done on the new array from toCharArray, leaving the argument
        // untouched.
        char[] unscr = scr.toCharArray();
        int limit = unscr.length;
        for (int x = 0; x < limit; ++x) {
            char[] cArray = unscr;
            int n = x;
            cArray[n] = (char)(cArray[n] ^ (switch (x % 5) {
                case 0 -> 'T';
                case 1 -> 'J';
                case 2 -> 'J';
                case 3 -> '=';
                default -> '6';
            }));
        }
        return new String(unscr);
    }
}

/*
 * Builds a modal Swing dialog for maintaining user-defined tags, shown in one shared JTable backed
 * by the object, image or view table of the shared ProjectConfig. The selected tab index (0, 1 or
 * 2) decides which of those tables addRow and removeRow change. The two text fields carry the
 * name/value pair between the table and the handlers: a mouse release copies the selected row into
 * them, and add, remove and apply read them back. Each change is pushed into MainController's row
 * tables, the Tag registry, the properties map and the value maps of the current project and image
 * browser document, and then the main frame is refreshed. The static forwarders and accessors at
 * the end give the listener adapter classes access to the private handlers and components.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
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

/**
 * All edit state lives in the Swing components below; the tag data itself is held by
 * MainController statics and by tagHandler, so closing the dialog loses only what is typed in the
 * fields.
 */
public class TagEditorDialog extends JDialog
{
    private JScrollPane tableScroll;
  private JLabel valueLabel = new JLabel();
  private JLabel tagLabel = new JLabel();
  private JTextField valueField = new JTextField();
  private JTextField tagField = new JTextField();
  private JButton applyButton = new JButton();
  private JButton removeRowButton = new JButton();
  private JButton addRowButton = new JButton();
  private JButton okButton = new JButton();
  private JButton closeButton = new JButton();
  private JTable table;
  private GridBagLayout layout = new GridBagLayout();
  private JPanel buttonPanel = new JPanel();
  private JPanel bottomButtonPanel = new JPanel();
  private JTabbedPane tabbedPane = new JTabbedPane();
  private JPanel objectsPanel = new JPanel();
  private JPanel imagesPanel = new JPanel();
  private JPanel viewsPanel = new JPanel();
  private JFrame ownerFrame;
  /**
   * Read once per dialog instance when the fields are initialised, before the constructor body
   * runs, so the constructor can build the table from its object table.
   */
  private ProjectConfig tagHandler = MainController.eventHandler;

/**
 * Construct the dialog
 */
  public TagEditorDialog(JFrame ownerFrame, String title, boolean modal)
  {
    super(ownerFrame, title, true);
    // The table must exist before jbInit runs, because jbInit removes one of its columns, adds its
    // mouse listener and puts it in a scroll pane.
    table = new JTable(tagHandler.userObjectTable);
    // Installs the basic table UI delegate directly rather than the one the current look and feel
    // would supply.
    table.setUI(new BasicTableUI());
    this.ownerFrame = ownerFrame;
    // Any exception from jbInit is only printed, so the dialog is still packed and placed even if
    // it was only partly built.
    try
    {
      jbInit();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
    pack();
    setLocationRelativeTo(ownerFrame);
    // JTable.updateUI reinstalls the UI delegate from the current look and feel and refreshes the
    // table once the dialog has been sized.
    table.updateUI();
  }
/**
 * Component initialization
 */
private void jbInit() throws Exception
{
      if(!MainController.isEnterprise())
      {
         okButton.setVisible(false);
      }
      // hide one column of the model from the view
      table.removeColumn(table.getColumn(decodeString("")));

      // GridBagLayout places the controls added at the end of jbInit in six rows, one per gridy
      // value from 0 to 5.
      getContentPane().setLayout(layout);
      if (MainController.isEnterprise() && MainController.isWindowsPlatform()) {
         setTitle(decodeString(""));
      }
      else
      {
         setTitle(decodeString(""));
      }
      // Each init method only configures its controls and wires their listeners; the controls are
      // added to the content pane only after all of them have run.
      initApplyB();
      initRemoveRowB();
      initAddRowB();
      initOkB();
      initcloseB();
      initRowLabels();
      initRowFields();
      initTypes();
      initTablePanels();
      initButtonPanels();
      table.setBackground(MainController.dialogBackground);
      table.setMinimumSize(new Dimension(10, 50));
      table.setGridColor(Color.white);
      // On mouse release the adapter calls table_mouseReleased, which copies the selected row into
      // the two text fields for editing.
      table.addMouseListener(new TagEditorDialog_table_mouseAdapter(this));
      if(MainController.isWindowsPlatform())
      {
         // On Windows the same tab pane background is set again to dialogBackground further down,
         // and that later value is the one kept.
         tabbedPane.setBackground(new Color(212, 208, 200));
      }
      // The table is wrapped only after it is configured; the scroll pane also shows the table
      // header.
      tableScroll = new JScrollPane(table);
      tableScroll.setViewportBorder(BorderFactory.createEtchedBorder());
      tableScroll.getViewport().setBackground(MainController.dialogBackground);
      tableScroll.setPreferredSize(new Dimension(454, 190));
      if(MainController.isWindowsPlatform())
      {
         addRowButton.setBackground(MainController.dialogBackground);
         applyButton.setBackground(MainController.dialogBackground);
         buttonPanel.setBackground(MainController.dialogBackground);
         bottomButtonPanel.setBackground(MainController.dialogBackground);
         // This colours the owning frame as well, not only the dialog.
         ownerFrame.setBackground(MainController.dialogBackground);
         imagesPanel.setBackground(MainController.dialogBackground);
         valueLabel.setBackground(MainController.dialogBackground);
         objectsPanel.setBackground(MainController.dialogBackground);
         okButton.setBackground(MainController.dialogBackground);
         removeRowButton.setBackground(MainController.dialogBackground);
         tabbedPane.setBackground(MainController.dialogBackground);
         tagLabel.setBackground(MainController.dialogBackground);
         viewsPanel.setBackground(MainController.dialogBackground);
         table.getTableHeader().setBackground(MainController.dialogBackground);
         // Column reordering is disabled only on Windows. Elsewhere the user can drag columns, and
         // because getValueAt takes view indices, the values read at column 0 and 1 follow the
         // displayed order.
         table.getTableHeader().setReorderingAllowed(false);
         table.setGridColor(MainController.dialogBackground);
      }
      tabbedPane.setToolTipText("");
      getContentPane().setBackground(MainController.dialogBackground);
      // Layout rows: 0 tab pane, 1 value label and valueField, 2 tag label and tagField, 3 row
      // buttons, 4 table, 5 bottom buttons. Only the table has weight in both directions, so it
      // takes any extra space when the dialog is resized.
      getContentPane().add(valueLabel, new GridBagConstraints(0,              1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5,  13, 5, 0), 7,  1));
      getContentPane().add(tagLabel,     new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(5, 11, 16, 5), 4, 0));
      getContentPane().add(tagField,   new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5,12, 5), 0, 0));
      getContentPane().add(tableScroll,  new GridBagConstraints(0, 4, 3, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));

      // The negative ipady reduces the height the layout gives the tab pane, so the tab strip is
      // mostly what shows; the tabs act as a selector rather than as content holders.
      getContentPane().add(tabbedPane, new GridBagConstraints(0, 0, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 100, -40));
      getContentPane().add(buttonPanel, new GridBagConstraints(0, 3, 3, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
      // weightx 1.0 lets the bottom button row stretch across the full dialog width.
      getContentPane().add(bottomButtonPanel, new GridBagConstraints(0, 5, 3, 1, 1.0,
              0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
      getContentPane().add(valueField,  new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(16, 5, 9, 5), 0, 0));
      table.updateUI();
    }
/**
 * Process OK button clicked
 */
private void ok_actionPerformed(ActionEvent e)
{
    // Both branches end in createDefaultTables; when no connection is open, getFirstConnection
    // runs first, and its result is not checked before the tables are created.
    if(MainController.isConnected())
    {
       MainController.createDefaultTables();
    }
    else
    {
        MainController.getFirstConnection();
        MainController.createDefaultTables();
    }
}

    private void initApplyB()
    {
        // Style 0 is Font.PLAIN; every control in the dialog uses a plain 11-point font whose name
        // comes from decodeString.
        applyButton.setFont(new Font(decodeString(""), 0, 11));

        // Windows gets a raised bevel border at 90x30; other platforms get 120x25 with the border
        // removed.
        if (MainController.isWindowsPlatform()) {
            applyButton.setPreferredSize(new Dimension(90, 30));
            applyButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        else {
           applyButton.setPreferredSize(new Dimension(120, 25));
           applyButton.setBorder(null);
        }

        applyButton.setText(decodeString(""));
        applyButton.addActionListener(new TagEditorDialog_applyButton_actionAdapter(this));
    }

    private void initRemoveRowB()
    {
        removeRowButton.setFont(new Font(decodeString(""), 0, 11));

        if(MainController.isWindowsPlatform())
        {
            // FlowLayout sizes its children from their preferred size, so inside buttonPanel the
            // preferred size is the one that decides the button's size.
            removeRowButton.setMaximumSize(new Dimension(90, 30));
            removeRowButton.setMinimumSize(new Dimension(90, 30));
            removeRowButton.setPreferredSize(new Dimension(90, 30));
        }
        else
        {
            removeRowButton.setMaximumSize(new Dimension(120, 25));
            removeRowButton.setMinimumSize(new Dimension(120, 25));
            removeRowButton.setPreferredSize(new Dimension(120, 25));
        }

        if (MainController.isWindowsPlatform()) {
            removeRowButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        else {
           removeRowButton.setBorder(null);
        }
        removeRowButton.setText(decodeString(""));
        removeRowButton.addActionListener(new TagEditorDialog_removeRowButton_actionAdapter(this));
    }

    private void initAddRowB()
    {
        if(MainController.isWindowsPlatform())
        {
            addRowButton.setMaximumSize(new Dimension(90, 30));
            addRowButton.setMinimumSize(new Dimension(90, 30));
            addRowButton.setPreferredSize(new Dimension(90, 30));
        }
        else
        {
           addRowButton.setMaximumSize(new Dimension(120, 25));
           addRowButton.setMinimumSize(new Dimension(120, 25));
           addRowButton.setPreferredSize(new Dimension(120, 25));
        }
          addRowButton.setFont(new Font(decodeString(""), 0, 11));

        // The condition is written the other way round from the other init methods, but the
        // outcome is the same: a bevel border on Windows and no border elsewhere.
        if (!MainController.isWindowsPlatform()) {
           addRowButton.setBorder(null);
        }
        else {
            addRowButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        addRowButton.setText(decodeString(""));
        addRowButton.addActionListener(new TagEditorDialog_addRowButton_actionAdapter(this));
    }

    private void initRowLabels()
    {
        valueLabel.setFont(new Font(decodeString(""), 0, 11));
        valueLabel.setMaximumSize(new Dimension(120, 16));
        valueLabel.setMinimumSize(new Dimension(120, 16));
        valueLabel.setText(decodeString(""));
      tagLabel.setFont(new Font(decodeString(""), 0, 11));
      tagLabel.setMaximumSize(new Dimension(120, 16));
      tagLabel.setMinimumSize(new Dimension(120, 16));
      tagLabel.setPreferredSize(new Dimension(120, 16));
      tagLabel.setText(decodeString(""));
    }

    private void initRowFields()
    {
        valueField.setFont(new Font(decodeString(""), 0, 11));
        // The minimum height (21) is larger than the preferred height (17). GridBagLayout uses
        // preferred sizes while they fit and falls back to minimum sizes only when the dialog is
        // too small.
        valueField.setMinimumSize(new Dimension(226, 21));
        valueField.setPreferredSize(new Dimension(226, 17));
      tagField.setFont(new Font(decodeString(""), 0, 11));
      tagField.setMinimumSize(new Dimension(226, 21));
      tagField.setPreferredSize(new Dimension(226, 17));
    }

    private void initOkB()
    {
        if(MainController.isWindowsPlatform())
        {
            // On Windows the OK button is only 16 pixels high, against 25 on other platforms.
            okButton.setMaximumSize(new Dimension( 90, 16));
            okButton.setMinimumSize(new Dimension( 90, 16));
            okButton.setPreferredSize(new Dimension( 90, 16));
        }
        else
        {
           okButton.setMaximumSize(new Dimension( 90, 25));
           okButton.setMinimumSize(new Dimension( 90, 25));
           okButton.setPreferredSize(new Dimension( 90, 25));
        }
       okButton.setFocusPainted(false);
       okButton.setFont(new Font(decodeString(""), 0, 11));
       okButton.setBorder(BorderFactory.createRaisedBevelBorder());
       okButton.setMargin(new Insets(0,0,0,0));
       okButton.setText(decodeString(""));
       okButton.addActionListener(new TagEditorDialog_okButton_actionAdapter(this));
    }

    private void initcloseB()
    {
         if(MainController.isWindowsPlatform())
         {
            closeButton.setMaximumSize(new Dimension(75, 30));
            closeButton.setMinimumSize(new Dimension(75, 30));
            closeButton.setPreferredSize(new Dimension(75, 30));
         }
         else
         {
             closeButton.setMaximumSize(new Dimension(85, 25));
             closeButton.setMinimumSize(new Dimension(85, 25));
             closeButton.setPreferredSize(new Dimension(85, 25));
         }
        // Unlike the other buttons, the close button gets dialogBackground on every platform, not
        // only on Windows.
        closeButton.setBackground(MainController.dialogBackground);
        closeButton.setFont(new Font(decodeString(""), 0, 11));

        if (MainController.isWindowsPlatform()) {
            closeButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }
        else {
           closeButton.setBorder(null);
        }

        closeButton.setMargin(new Insets(0,0,0,0));
        closeButton.setText(decodeString(""));
        closeButton.addActionListener(new TagEditorDialog_closeButton_actionAdapter(this));

    }

    private void initTablePanels()
    {
      // With left-to-right orientation, LEADING and LEFT align the same way.
      objectsPanel.setLayout(new FlowLayout(FlowLayout.LEADING,0, 5));
      objectsPanel.setBackground(MainController.dialogBackground);
      imagesPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0, 5));
      imagesPanel.setBackground(MainController.dialogBackground);
      viewsPanel.setLayout(new FlowLayout(FlowLayout.LEFT,0, 5));
      viewsPanel.setBackground(MainController.dialogBackground);
      // The order of these three add calls fixes the tab indices 0, 1 and 2 that addRow and
      // removeRow map to the object, image and view tables; reordering them changes which table
      // each tab edits.
      tabbedPane.add(objectsPanel, decodeString(""));
      tabbedPane.add(imagesPanel, decodeString(""));
      tabbedPane.add(viewsPanel, decodeString(""));
      // Adding the first tab to a JTabbedPane selects it and fires a change event, so registering
      // the listener only after the tabs exist keeps that event from reaching the adapter during
      // construction.
      tabbedPane.addChangeListener(new TagEditorDialog_tabbedPane_changeAdapter(this));
    }

    private void initButtonPanels()
    {
      buttonPanel.setBackground(MainController.dialogBackground);
      buttonPanel.add(addRowButton, 0);
      buttonPanel.add(applyButton, 1);
      buttonPanel.add(removeRowButton, 2);
      bottomButtonPanel.setBackground(MainController.dialogBackground);

    // The index argument of add fixes the button order: close only in enterprise mode, OK before
    // close on Windows, and close before OK elsewhere.
    if(MainController.isEnterprise())
    {
       bottomButtonPanel.add(closeButton, 0);
    }
    else if(MainController.isWindowsPlatform())
    {
       bottomButtonPanel.add(okButton, 0);
       bottomButtonPanel.add(closeButton, 1);
    }
    else
    {
       bottomButtonPanel.add(closeButton, 0);
       bottomButtonPanel.add(okButton, 1);
    }
    }

    private void initTypes()
    {
    }

    private void launchSQL_actionPerformed(ActionEvent e)
    {
        MainController.launchSQL();
    }

    /**
     * Called after a successful add or remove so the next entry starts from empty fields.
     */
    private void clearFields(){
        tagField.setText("");
        valueField.setText("");
    }

    private void removeRow()
    {
        // getSelectedRow returns -1 when nothing is selected; in that case a message is shown and
        // nothing is changed.
        int selectedRow = table.getSelectedRow();
        if(selectedRow < 0){
            MainController.printMessage(decodeString(""), decodeString(""));
            return;
        }
        else if(selectedRow >= table.getRowCount()){
            return;
        }

        // These are view column indices, since jbInit removed one model column from the view. The
        // casts require both cells to hold Strings.
        String value = (String)table.getValueAt(selectedRow, 0);
        String tag = (String)table.getValueAt(selectedRow, 1);


         // The Tag registry entry is removed before anything else and whatever tab is selected,
         // even if the tag is not of that tab's kind.
         Tag.removeTagByTag(tag);

         int selectedTab = tabbedPane.getSelectedIndex();


        // An empty tag skips the table updates and field clearing, but the property and value-map
        // cleanup below still runs.
        if(tag.length() > 0){
            // A branch runs only when the selected tab matches the tag's kind. It removes the row
            // in MainController and in the handler's table, then sets that table back as the model
            // so the JTable shows the shorter list.
            if(selectedTab == 0 && MainController.isObjectTag(tag))
            {
                MainController.removeUserObjectRow(tag);
                tagHandler.userObjectTable.removeTagEntry(tag);
                table.setModel(tagHandler.userObjectTable);
            }
            if(selectedTab == 1 && MainController.isImageTag(tag))
            {
                MainController.removeUserImageRow(tag);
                tagHandler.userImageTable.removeTagEntry(tag);
                table.setModel(tagHandler.userImageTable);
            }
            if(selectedTab == 2 && MainController.isViewTag(tag))
            {
                MainController.removeUserViewRow(tag);
                tagHandler.userViewTable.removeTagEntry(tag);
                table.setModel(tagHandler.userViewTable);
            }

            clearFields();
            table.updateUI();
        }

        // The properties are rebuilt in two passes: the first drops entries whose value equals
        // tag, and the second drops entries whose value equals value. For example, {a=x, b=y, c=z}
        // with tag x and value z leaves {b=y}. Key i is paired with value i, so this depends on
        // keySet and values iterating in the same order.
        Object[] valuess = MainController.getProperties().values().toArray();
        Object[] keyss = MainController.getProperties().keySet().toArray();
        Map map = new HashMap();
        for(int i = 0; i < valuess.length; i++){
            if(!valuess[i].equals(tag)){
                map.put(keyss[i], valuess[i]);
            }
        }
        Object[] mapValues = map.values().toArray();
        Object[] mapKeys = map.keySet().toArray();
        // The second pass filters the map produced by the first, so both conditions apply to the
        // result.
        map = new HashMap();
                for(int i = 0; i < mapValues.length; i++){
                    if(!mapValues[i].equals(value)){
                        map.put(mapKeys[i], mapValues[i]);
                    }
                }
        // After clearing, the filtered entries are put back into the object getProperties returns,
        // and settings is pointed at that same object so both names see the result.
        MainController.getProperties().clear();
        MainController.settings.clear();
        MainController.eventHandler.projectProperties.clear();
        MainController.getProperties().putAll(map);
        MainController.settings = MainController.getProperties();
        // Each loop walks an array snapshot of the keys, so removing the tag from the map inside
        // the loop does not disturb the iteration. The same pattern clears the tag from the user
        // and plain value maps of the current project.
        Object[] unames = MainController.currentProject.getUserValues().keySet().toArray();
        for(int i = 0; i < unames.length; i++){
            if(unames[i].equals(tag)){
                MainController.currentProject.getUserValues().remove(tag);
            }
        }
        Object[] ukeys = MainController.currentProject.getValues().keySet().toArray();
                for(int i = 0; i < ukeys.length; i++){
                    if(ukeys[i].equals(tag)){
                        MainController.currentProject.getValues().remove(tag);
                    }
                }

        // The same removal is repeated for the image browser document's two maps, and below for
        // those of its secondaryLink.
        Object[] ugnames = MainController.imageBrowser.doc.getUserValues().keySet().toArray();
        for(int i = 0; i < ugnames.length; i++){
            if(ugnames[i].equals(tag)){
                MainController.imageBrowser.doc.getUserValues().remove(tag);
            }
        }
        Object[] ugkeys = MainController.imageBrowser.doc.getValues().keySet().toArray();
                for(int i = 0; i < ugkeys.length; i++){
                    if(ugkeys[i].equals(tag)){
                        MainController.imageBrowser.doc.getValues().remove(tag);
                    }
                }
        Object[] gunames = MainController.imageBrowser.doc.secondaryLink.getUserValues().keySet().toArray();
        for(int i = 0; i < gunames.length; i++){
            if(gunames[i].equals(tag)){
                MainController.imageBrowser.doc.secondaryLink.getUserValues().remove(tag);
            }
        }
        Object[] gkeys = MainController.imageBrowser.doc.secondaryLink.getValues().keySet().toArray();
                for(int i = 0; i < gkeys.length; i++){
                    if(gkeys[i].equals(tag)){
                        MainController.imageBrowser.doc.secondaryLink.getValues().remove(tag);
                    }
                }

        // get new tag list so new tags that were added can be recognized
       MainController.getStatusTags();

       // Re-applies the UI delegates across the whole main frame so every view reflects the
       // changed tags.
       javax.swing.SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    }

    public boolean exist(String tagName)
    {
        // Each getAllTags entry is compared by the text before its first comma, ignoring case; for
        // example, the entry "Width,3" matches the name "width". Every entry must contain a comma,
        // because indexOf returns -1 otherwise and substring then throws.
        for(int i=0; i < MainController.getAllTags().length; i++)
        {
            if(tagName.equalsIgnoreCase(MainController.getAllTags()[i].substring(0, MainController.getAllTags()[i].indexOf(',')))){
                // On a match the name is reported to the user and the search stops at the first
                // hit.
                MainController.printMessage(decodeString("") + tagName + decodeString(""));
                return true;
            }
        }
        return false;
    }
    public boolean exist(String[] group, String tagName)
    {
        // A plain case-insensitive membership test over one field group, which reports the clash
        // to the user before returning true.
        for(int i=0; i < group.length; i++)
        {
            if(tagName.equalsIgnoreCase(group[i])){
                MainController.printMessage(decodeString("") + tagName + decodeString(""));
                return true;
            }
        }
        return false;
    }

    private void addRow(){
        String value = "";
        // value is read from tagField and tag from valueField; apply and table_mouseReleased use
        // the same pairing.
        value = value.concat(String.valueOf(tagField.getText()));
        String tag = "";
        tag = tag.concat(String.valueOf(valueField.getText()));

        // Focus goes to the first empty field. When both are empty, valueField is focused last and
        // so ends up with the focus.
        if(value == null || value.length() <= 0) {
           tagField.requestFocus();
        }
        if(tag == null || tag.length() <= 0){
           valueField.requestFocus();
        }
        int selectedTab = tabbedPane.getSelectedIndex();
        // This string becomes the third column of every row added here.
        String data = decodeString("");

       // Nothing is added unless both fields have text, but the status-tag reload and frame
       // refresh at the end still run.
       if(value.length() > 0 && tag.length() > 0){
           String tab = "";
            String tagName1 = value;
           // The name is rejected if it matches, ignoring case, a standard, ignored or hidden
           // database field or any existing tag. Short-circuiting means at most one message is
           // shown, and the early return also skips the refresh at the end.
           if(exist(DatabaseConnection.standardFields, value) || exist(DatabaseConnection.ignoredFields,  value) || exist(DatabaseConnection.hiddenFields,  value) || exist(value)){
               return;
           }

           // A row is added only when the name is not already a tag of the selected tab's kind.
           // tab records which kind was added and keeps its initial value if no branch runs.
           if(selectedTab == 0 && !MainController.isObjectTag(value))
           {
              MainController.addUserObjectRow(tag, value, data);
              table.setModel(tagHandler.userObjectTable);
              tab = decodeString("");
           }
           if(selectedTab == 1 && !MainController.isImageTag(value))
           {
              MainController.addUserImageRow(tag, value, data);
              table.setModel(tagHandler.userImageTable);
              tab = decodeString("");
            }
            if(selectedTab == 2 && !MainController.isViewTag(value))
            {
               MainController.addUserViewRow(tag, value, data);
               table.setModel(tagHandler.userViewTable);
               tab = decodeString("");
            }


          Tag t = new Tag(tab, tag, value, data);
             if(t.getName() != null || t.getTag() != null)
                Tag.addTag(t);
          // The fields are cleared and the table repainted whenever both fields had text, whether
          // or not a row was actually added.
          clearFields();
          table.updateUI();
       }
       // get new tag list so new tags that were added can be recognized
       MainController.getStatusTags();

       javax.swing.SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
    }

      private void apply_actionPerformed(ActionEvent e)
      {
          String value = "";
          value = value.concat(String.valueOf(tagField.getText()));
          String tag = "";
          tag = tag.concat(String.valueOf(valueField.getText()));
          int row = table.getSelectedRow();
       // Both fields must have text and a row must be selected; each failure shows its own message
       // and stops the edit.
       if(value.length() == 0 || tag.length() == 0) {
          MainController.printMessage(decodeString(""),
                 decodeString(""));
          return;
       }
       if(row < 0) {
          MainController.printMessage(decodeString(""), decodeString(""));
          return;
       }
       if(!value.equalsIgnoreCase("") && !tag.equalsIgnoreCase(""))
      {
        // tagField text is compared with column 1 and valueField text with column 0, the same
        // pairing table_mouseReleased uses to fill the fields. An unchanged pair does nothing.
        if(value.equals(table.getValueAt(row, 1)) && tag.equals(table.getValueAt(row, 0))){
           return;
        }
        // The secondaryLink user values are captured before removeRow runs, because removeRow
        // deletes the tag's entry from that map and the lookup below needs it.
        Object[] unames = MainController.imageBrowser.doc.secondaryLink.getUserValues().keySet().toArray();
        Object[] uvalues = MainController.imageBrowser.doc.secondaryLink.getUserValues().values().toArray();

          // When the column 0 text changed, the old row is removed first. removeRow clears the
          // fields, so they are refilled before addRow reads them.
          if(!tag.equals(table.getValueAt(row, 0)))
          {
            removeRow();
            tagField.setText(value);
            valueField.setText(tag);
            addRow();
          }
          else
          {
             // In this branch the new row is added first and the selected row is removed
             // afterwards.
             addRow();
             removeRow();
          }
          // Stays empty when no captured name matches, and that empty value is then written into
          // the matching table rows.
          String changeValue = "";

          // The first captured name equal to value, ignoring case, supplies the value to
          // propagate.
          for(int i = 0; i < unames.length; i++)
          {
             if(((String)unames[i]).equalsIgnoreCase(value))
             {
                changeValue = (String)uvalues[i];
                break;
             }
          }

          // Tag matching here is exact and case-sensitive, unlike the lookup above. Column 1 of
          // each matching row in the view, image and object tables receives changeValue, and
          // updateTableModel then pushes all three tables on.
          for(int i = 0; i < MainController.eventHandler.viewTable.tags.size(); i++)
          {
             if(MainController.eventHandler.viewTable.tags.get(i).equals(value))
                MainController.eventHandler.viewTable.setValueAt(changeValue, i, 1);
           }

           for(int i = 0; i < MainController.eventHandler.imageTable.tags.size(); i++)
           {
              if(MainController.eventHandler.imageTable.tags.get(i).equals(value))
                 MainController.eventHandler.imageTable.setValueAt(changeValue, i, 1);
           }
           for(int i = 0; i < MainController.eventHandler.objectTable.tags.size(); i++)
           {
              if(MainController.eventHandler.objectTable.tags.get(i).equals(value))
                 MainController.eventHandler.objectTable.setValueAt(changeValue, i, 1);
           }
           MainController.updateTableModel(MainController.eventHandler.objectTable, MainController.eventHandler.imageTable, MainController.eventHandler.viewTable);
       }
}
    /**
     * The owner frame must be a MainFrame, because the cast fails otherwise. The owner is brought
     * to the front before the dialog is disposed.
     */
    private void close_actionPerformed(ActionEvent e)
    {
        ((MainFrame)ownerFrame).toFront();
        this.dispose();
    }
    /**
     * Package-private so the mouse adapter can call it; it copies column 1 of the selected row
     * into tagField and column 0 into valueField.
     */
    void table_mouseReleased(MouseEvent e)
    {
        int row = table.getSelectedRow();
        String old = (String)table.getValueAt(row, 0);
        String NewTag = (String)table.getValueAt(row, 1);
        tagField.setText(NewTag);
        valueField.setText(old);
    }

    /**
     * These static forwarders let the listener adapter classes reach the dialog's private
     * handlers.
     */
    static void close_actionPerformed(TagEditorDialog dialog, ActionEvent event)
    {
        dialog.close_actionPerformed(event);
    }

    static void apply_actionPerformed(TagEditorDialog dialog, ActionEvent event)
    {
        dialog.apply_actionPerformed(event);
    }

    static void addRow(TagEditorDialog dialog)
    {
        dialog.addRow();
    }

    static void removeRow(TagEditorDialog dialog)
    {
        dialog.removeRow();
    }

    static void clearFields(TagEditorDialog dialog)
    {
        dialog.clearFields();
    }

    static void ok_actionPerformed(TagEditorDialog dialog, ActionEvent event)
    {
        dialog.ok_actionPerformed(event);
    }

    /**
     * These accessors expose the shared handler and the editing components to the adapters without
     * widening the fields' visibility.
     */
    static ProjectConfig getTagHandler(TagEditorDialog dialog)
    {
        return dialog.tagHandler;
    }

    static JTabbedPane getTabbedPane(TagEditorDialog dialog)
    {
        return dialog.tabbedPane;
    }

    static JTable getTable(TagEditorDialog dialog)
    {
        return dialog.table;
    }

    static JTextField getTagField(TagEditorDialog dialog)
    {
        return dialog.tagField;
    }

    static JTextField getValueField(TagEditorDialog dialog)
    {
        return dialog.valueField;
    }

// decodes string constants stored XOR-ed with a repeating five-value key
  private static String decodeString(String codedString)
  {
    // decode the string
    char[] s = codedString.toCharArray();
    // Each character is XOR-ed with the key picked by its position modulo 5, so the sixth
    // character reuses the first key. The output has the same length as the input, and running the
    // result through again restores the input, because XOR is its own inverse.
    for(int i = 0, len = s.length; i < len; i++)
    {
       int key;
       switch(i % 5)
       {
          case 0:
             key = 71;
             break;
          case 1:
             key = 91;
             break;
          case 2:
             key = 64;
             break;
          case 3:
             key = 19;
             break;
          default:
             key = 9;
             break;
       }
       s[i] = (char)(s[i] ^ key);
    }
    return new String(s);
  }
}

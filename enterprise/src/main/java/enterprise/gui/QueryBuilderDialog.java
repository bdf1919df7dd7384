/*
 * A Swing dialog where the user picks up to three property kinds, picks a value key for each and
 * types a value, and the dialog turns these into a SQL query, runs it through MainController's
 * database and shows any returned rows in a table. The constructor stores the value arrays and
 * then calls jbInit, which fills the field combos and lays out the grid. Action adapters send
 * combo and button events back here. populate fills a value combo and its label-to-key map, which
 * buildQuery later reads. buildQuery calls addTables, which sets tableNames as a side effect.
 * doQuery fills the shared columns and rows vectors, and static accessors expose them and the
 * controls to other classes in the package.
 */
package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableModel;

/**
 * All controls are created as fields when the dialog is constructed; jbInit only configures them
 * and places them in the grid, so it must run once before the dialog is shown.
 */
public class QueryBuilderDialog extends JDialog {
	private JPanel mainPanel = new JPanel();
	private GridBagLayout gridLayout = new GridBagLayout();
	private JLabel firstLabel = new JLabel();
	private JLabel secondLabel = new JLabel();
	private JLabel thirdLabel = new JLabel();
	private JComboBox field1Combo = new JComboBox();
	private JComboBox field2Combo = new JComboBox();
	private JComboBox field3Combo = new JComboBox();
	private JComboBox value1Combo = new JComboBox();
	private JComboBox value2Combo = new JComboBox();
	private JComboBox value3Combo = new JComboBox();


	private JTextField value1Field = new JTextField();
	private JTextField value2Field = new JTextField();
	private JTextField value3Field = new JTextField();


	private JButton addRowButton = new JButton();
	private JButton queryButton = new JButton();

	private JPanel resultPanel = new JPanel();
	private JButton resetButton = new JButton();
	/**
	 * These six strings come from ProjectConfig and do two jobs: they are entries in the three
	 * field combos, and populate(String, JComboBox) and addTables compare against them. They map
	 * as follows: allOption goes to allValues, option1 to dateValues, option2 to boolValues,
	 * textOption to textValues, dateOption to numericValues and boolOption to enumValues.
	 */
	private String allOption = enterprise.handlers.ProjectConfig.objectDefinition;
	private String option1 = enterprise.handlers.ProjectConfig.imageDefinition;
	private String option2 = enterprise.handlers.ProjectConfig.viewDefinition;
	private String textOption = enterprise.handlers.ProjectConfig.objectTagList;
	private String dateOption = enterprise.handlers.ProjectConfig.imageTagList;
	private String boolOption = enterprise.handlers.ProjectConfig.viewTagList;
	private boolean hasFilter = false;
	private boolean hasSort = false;
	private boolean hasLimit = false;
	/**
	 * Seven entries. jbInit always offers indexes 0 to 3 and offers 4, 5 and 6 only when
	 * textValues, numericValues and enumValues, in that order, are non-empty.
	 */
	private String [] fieldNames = {decodeText(""), allOption, option1,
			option2, textOption,
	dateOption, boolOption};
	/**
	 * Fixed fragment built once at construction from decoded pieces; buildQuery puts it first in
	 * every non-empty query it returns.
	 */
	private  String selectPrefix  = new StringBuffer(decodeText("")).
	append(decodeText("")).
	append(decodeText("")).
	append(decodeText("")).
	append(decodeText("")).
	append(decodeText("")).
	append(decodeText("")).toString();
	/**
	 * Fixed fragment that buildQuery appends right after the chosen field expressions.
	 */
	private  String whereSuffix =
		new StringBuffer(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append("").toString();
	/**
	 * Fixed fragment that buildQuery places before the join conditions held in tableNames.
	 */
	private  String joinClause =
		new StringBuffer(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).
		append(decodeText("")).toString();

	/**
	 * Join conditions written by addTables and read in the same buildQuery call; between calls it
	 * holds the conditions from the previous build.
	 */
	private String tableNames;

	/**
	 * The arrays given to the value combos must hold Map.Entry items with String key and value,
	 * because populate casts each item that way. jbInit reads the lengths of fieldValues,
	 * textValues, numericValues and enumValues, so these must be set before it runs.
	 */
	private Object [] allValues = null;
	private Object [] textValues = null;
	private Object [] dateValues = null;
	private Object [] numericValues = null;
	private Object [] boolValues = null;
	private Object [] enumValues = null;
	private Object [] fieldValues = null;
	/**
	 * Each value combo has its own map from the shown label (the entry's value) to the entry's
	 * key. If two entries share a label, the later key wins while both labels still appear in the
	 * combo.
	 */
	private HashMap key1Map = new HashMap();
	private HashMap key2Map = new HashMap();
	private HashMap key3Map = new HashMap();

	private Object [] extraItems1 = null;
	private Object [] extraItems2 = null;
	private Object [] extraItems3 = null;
	private Object [] extraItems4 = null;
	private Object [] extraItems5 = null;
	private Object [] extraItems6 = null;


	private JLabel hintLabel1 = new JLabel();
	private JLabel hintLabel2 = new JLabel();
	private JLabel hintLabel3 = new JLabel();

	private JButton executeButton = new JButton();
	private BorderLayout resultLayout = new BorderLayout();
	private JTable resultTable = new JTable();
	private JScrollPane resultScroll = new JScrollPane();
	private JLabel statusLabel = new JLabel();
	/**
	 * Set to true after each successful run in doQuery.
	 */
	private boolean queryDone = true;
	/**
	 * Filled in place by executeSelect and exposed through getColumns and getRows.
	 */
	private Vector columns = new Vector();
	private Vector rows = new Vector();

	/**
	 * Replaced with a new model on every successful select.
	 */
	private TableModel tableModel;

	/**
	 * Filled from fieldValues and placed alone at the top of the grid next to fieldLabel.
	 */
	private JComboBox fieldCombo = new JComboBox();
	private JLabel fieldLabel = new JLabel();
	/**
	 * Black bar with an empty titled border that spans all four grid columns in row 1.
	 */
	private JButton footerButton = new JButton();
    private TitledBorder titledBorder;


	/**
	 * An exception from jbInit is only printed, so the dialog is still packed and placed even when
	 * its setup stopped part way. setLocationRelativeTo centres the dialog on the frame, or on the
	 * screen when frame is null.
	 */
	public QueryBuilderDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
		pack();
		setLocationRelativeTo(frame);
	}


	/**
	 * No owner, an empty title and non-modal.
	 */
	public QueryBuilderDialog() {
		this(null, "", false);
	}



	public QueryBuilderDialog(Object [] allItems, Object[] textItems,
			Object[] dateItems,Object[] numericItems, Object [] boolItems,
			Object [] enumItems, Object[] fieldItems,
			Frame frame, String title, boolean modal) {
			// The arrays are stored before jbInit because jbInit reads their lengths to decide
			// which field kinds to offer.
			super(frame, title, modal);
			allValues = allItems;
			textValues = textItems;
			dateValues = dateItems;
			numericValues = numericItems;
			boolValues = boolItems;
			enumValues = enumItems;
			fieldValues = fieldItems;
			try {
				this.jbInit();
			}
			catch(Exception ex) {
				ex.printStackTrace();
			}
			this.pack();
			setLocationRelativeTo(frame);
	}


	/**
	 * Grid layout: row 0 holds fieldLabel and fieldCombo, and row 1 the full-width footer bar. Row
	 * 2 holds hint labels. Rows 3 to 5 are the three criteria rows, with a label in column 0, the
	 * field combo in column 1, the value combo in column 2 and the text field in column 3. Row 6
	 * holds the add and query buttons, row 7 the result panel and row 8 the execute and reset
	 * buttons.
	 */
	void jbInit() throws Exception {
        titledBorder = new TitledBorder("");
		mainPanel.setLayout(gridLayout);
		mainPanel.setPreferredSize(new Dimension(600, 462));
		firstLabel.setText(decodeText(""));
		secondLabel.setText(decodeText(""));
		thirdLabel.setText(decodeText(""));
		// Items are added before the listener is attached. An empty JComboBox selects its first
		// added item and fires an action event, and attaching the listener afterwards keeps that
		// from reaching the handler.
		for(int i = 0; i < fieldValues.length; i++)
		fieldCombo.addItem(fieldValues[i]);
		fieldCombo.addActionListener(new QueryBuilderDialog_fieldCombo_actionAdapter(this));
		// Worked example: with two text values, no numeric values and three enum values, each
		// field combo gets indexes 0 to 4 and 6, which is six entries. All three field combos get
		// the same list, and their listeners are added only after the loop.
		for (int i = 0; i < fieldNames.length; i++)
		 if ( (i == 4 && textValues.length > 0) ||
		 		(i == 5 && numericValues.length > 0) ||
				(i == 6 && enumValues.length > 0)){
			 field1Combo.addItem(fieldNames[i]);
			 field2Combo.addItem(fieldNames[i]);
			 field3Combo.addItem(fieldNames[i]);
			}
		 else if ( i < 4){
			 field1Combo.addItem(fieldNames[i]);
			 field2Combo.addItem(fieldNames[i]);
			 field3Combo.addItem(fieldNames[i]);
		 }
		field1Combo.addActionListener(new QueryBuilderDialog_field1Combo_actionAdapter(this));
		field2Combo.addActionListener(new QueryBuilderDialog_field2Combo_actionAdapter(this));
		field3Combo.addActionListener(new QueryBuilderDialog_field3Combo_actionAdapter(this));
		value1Combo.addActionListener(new QueryBuilderDialog_value1Combo_actionAdapter(this));
		value2Combo.addActionListener(new QueryBuilderDialog_value2Combo_actionAdapter(this));
		value3Combo.addActionListener(new QueryBuilderDialog_value3Combo_actionAdapter(this));
		// Setting minimum, preferred and maximum to the same size pins the button at 90 by 16
		// under GridBagLayout, and the other buttons and combos below use the same pattern.
		addRowButton.setMaximumSize(new Dimension(90, 16));
		addRowButton.setMinimumSize(new Dimension(90, 16));
		addRowButton.setPreferredSize(new Dimension(90, 16));
		addRowButton.setText(decodeText(""));
		addRowButton.addActionListener(new QueryBuilderDialog_addRowButton_actionAdapter(this));


		queryButton.setMaximumSize(new Dimension(90, 16));
		queryButton.setMinimumSize(new Dimension(90, 16));
		queryButton.setPreferredSize(new Dimension(90, 16));
		queryButton.setToolTipText("");
		queryButton.setText(decodeText(""));
		queryButton.addActionListener(new QueryBuilderDialog_queryButton_actionAdapter(this));
		resetButton.setMaximumSize(new Dimension(90, 16));
		resetButton.setMinimumSize(new Dimension(90, 16));
		resetButton.setPreferredSize(new Dimension(90, 16));
		resetButton.setText(decodeText(""));
		resetButton.addActionListener(new QueryBuilderDialog_resetButton_actionAdapter(this));
		resultPanel.setBackground(Color.orange);
		resultPanel.setMinimumSize(new Dimension(300, 150));
		resultPanel.setPreferredSize(new Dimension(300, 150));
		resultPanel.setLayout(resultLayout);
		field1Combo.setMaximumSize(new Dimension(150, 21));
		field1Combo.setMinimumSize(new Dimension(150, 21));
		field1Combo.setPreferredSize(new Dimension(150, 21));
		field2Combo.setMaximumSize(new Dimension(150, 21));
		field2Combo.setMinimumSize(new Dimension(150, 21));
		field2Combo.setPreferredSize(new Dimension(150, 21));
		field3Combo.setMaximumSize(new Dimension(150, 21));
		field3Combo.setMinimumSize(new Dimension(150, 21));
		field3Combo.setPreferredSize(new Dimension(150, 21));
		value1Combo.setMaximumSize(new Dimension(150, 21));
		value1Combo.setMinimumSize(new Dimension(150, 21));
		value1Combo.setPreferredSize(new Dimension(150, 21));
		value2Combo.setMaximumSize(new Dimension(150, 21));
		value2Combo.setMinimumSize(new Dimension(150, 21));
		value2Combo.setPreferredSize(new Dimension(150, 21));
		value3Combo.setMaximumSize(new Dimension(150, 21));
		value3Combo.setMinimumSize(new Dimension(150, 21));
		value3Combo.setPreferredSize(new Dimension(150, 21));
		value1Field.setMaximumSize(new Dimension(100, 21));
		value1Field.setMinimumSize(new Dimension(100, 21));
		value1Field.setPreferredSize(new Dimension(100, 21));
		value2Field.setMaximumSize(new Dimension(100, 21));
		value2Field.setMinimumSize(new Dimension(100, 21));
		value2Field.setPreferredSize(new Dimension(100, 21));
		value3Field.setMaximumSize(new Dimension(100, 21));
		value3Field.setMinimumSize(new Dimension(100, 21));
		value3Field.setPreferredSize(new Dimension(100, 21));
		hintLabel1.setText(decodeText(""));
		hintLabel2.setText(decodeText(""));
		hintLabel3.setText(decodeText(""));
		executeButton.setMaximumSize(new Dimension(90, 16));
		executeButton.setMinimumSize(new Dimension(90, 16));
		executeButton.setPreferredSize(new Dimension(90, 16));
		executeButton.setText(decodeText(""));
		executeButton.addActionListener(new QueryBuilderDialog_executeButton_actionAdapter(this));
		resultScroll.getViewport().setBackground(new Color(255, 255, 223));
		resultScroll.setBorder(BorderFactory.createEtchedBorder());
		statusLabel.setText(decodeText(""));
		statusLabel.setBackground(Color.black);
		// Style 1 is Font.BOLD, at size 15 points.
		statusLabel.setFont(new java.awt.Font(decodeText(""), 1, 15));
		statusLabel.setDisplayedMnemonic('0');
		fieldCombo.setMaximumSize(new Dimension(150, 21));
		fieldCombo.setMinimumSize(new Dimension(150, 21));
		fieldCombo.setPreferredSize(new Dimension(150, 21));
		fieldLabel.setFont(new java.awt.Font(decodeText(""), 1, 12));
		fieldLabel.setText(decodeText(""));
		footerButton.setBackground(Color.black);
		footerButton.setBorder(titledBorder);
		footerButton.setMinimumSize(new Dimension(600, 20));
		footerButton.setPreferredSize(new Dimension(600, 20));
		getContentPane().add(mainPanel, decodeText(""));
		mainPanel.add(secondLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(thirdLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(firstLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(value2Field, new GridBagConstraints(3, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(value3Field, new GridBagConstraints(3, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(value1Field, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 5, 5, 5), 0, 0));
		mainPanel.add(field1Combo, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 5, 15), 0, 0));
		mainPanel.add(field2Combo, new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
		mainPanel.add(field3Combo, new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
		mainPanel.add(value1Combo, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
		mainPanel.add(value2Combo, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
		mainPanel.add(value3Combo, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 15, 5, 15), 0, 0));
		mainPanel.add(queryButton, new GridBagConstraints(2, 6, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		// Spans all four columns and fills its cell both ways; the internal padding of 14 adds
		// that many pixels to its minimum height.
		mainPanel.add(resultPanel, new GridBagConstraints(0, 7, 4, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 14));
		// resultPanel uses BorderLayout, so the scroll pane and the status label are placed by the
		// region names passed here.
		resultPanel.add(resultScroll, decodeText(""));
		resultPanel.add(statusLabel, decodeText(""));
		// Adding the table to the viewport makes it the scrolled view.
		resultScroll.getViewport().add(resultTable, null);
		mainPanel.add(hintLabel1, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		mainPanel.add(hintLabel2, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		mainPanel.add(hintLabel3, new GridBagConstraints(3, 3, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		mainPanel.add(executeButton, new GridBagConstraints(1, 8, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 15, 15, 15), 0, 0));
		mainPanel.add(resetButton, new GridBagConstraints(2, 8, 2, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(15, 15, 15, 15), 0, 0));
		mainPanel.add(addRowButton, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 0, 5, 0), 0, 0));
		mainPanel.add(fieldCombo, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(50, 15, 25, 15), 0, 0));
		mainPanel.add(fieldLabel, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(50, 0, 25, 0), 0, 0));
		// The only constraint here with a non-zero x weight, and HORIZONTAL fill lets the bar
		// stretch across the full width of the panel.
		mainPanel.add(footerButton, new GridBagConstraints(0, 1, 4, 1, 1.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
	}

	//populate the appropriate combo boxes with data from the given array
	public void populate(JComboBox box, Object [] items) {
		  // The combo is emptied first and, for the three value combos, its matching key map is
		  // emptied too, so labels and keys stay in step. items must be non-null. Example: an
		  // entry with key "k7" and value "Width" shows "Width" in value1Combo and stores "Width"
		  // to "k7" in key1Map.
		  box.removeAllItems();
		  if (box == value1Combo) key1Map.clear();
		  else if (box == value2Combo) key2Map.clear();
		  else if (box == value3Combo) key3Map.clear();

		   for (int i = 0; i < items.length; i++){
		   	String bindValue = "";
		   	if (box == value1Combo) {
		   		bindValue = (String )((Map.Entry)items[i]).getValue();
		   		String key = (String )((Map.Entry)items[i]).getKey();
		   		key1Map.put(bindValue,key);}
		   	else if (box == value2Combo) {
		   		bindValue = (String )((Map.Entry)items[i]).getValue();
		   		String key = (String )((Map.Entry)items[i]).getKey();
		   		key2Map.put(bindValue,key);}
		   	else if (box == value3Combo) {
		   		bindValue = (String )((Map.Entry)items[i]).getValue();
		   		String key = (String )((Map.Entry)items[i]).getKey();
		   		key3Map.put(bindValue,key);}
			 box.addItem(bindValue);
		   }

		   // updateUI reinstalls the look-and-feel delegate, which makes the combo repaint with
		   // its new items.
		   box.updateUI();
	}

	public void populate(String name, JComboBox box) {
		// A null name leaves the combo as it is. The ProjectConfig constants are checked in order
		// and the first match wins. A name that matches none of them and is not the placeholder
		// entry also leaves the combo unchanged.
		if (name == null) return;
		if (name.equals(enterprise.handlers.ProjectConfig.objectDefinition))
				populate(box, allValues);
		else if (name.equals(enterprise.handlers.ProjectConfig.imageDefinition))
				populate(box, dateValues);
		else if (name.equals(enterprise.handlers.ProjectConfig.viewDefinition))
				populate(box, boolValues);
		else if (name.equals(enterprise.handlers.ProjectConfig.objectTagList))
		 	populate(box, textValues);
		else if (name.equals(enterprise.handlers.ProjectConfig.imageTagList))
		    populate(box, numericValues);
		else if (name.equals(enterprise.handlers.ProjectConfig.viewTagList))
		    populate(box, enumValues);
		else if (name.equalsIgnoreCase(decodeText("")))
			box.removeAllItems();
	}

	//generate the various SQl statements related to the query asked by the user
	private String buildQuery() {
		String queryString = new String();
		String field1_cl = new String();
		String field2_cl = new String();
		String field3_cl = new String();

		String value1_cl = new String();
		String value2_cl = new String();
		String value3_cl = new String();



		// The field combos hold only the Strings that jbInit added, so these casts match their
		// contents.
		String selectedItem1 = (String)field1Combo.getSelectedItem();
		String selectedItem2 = (String)field2Combo.getSelectedItem();
		String selectedItem3 = (String)field3Combo.getSelectedItem();
		// A criteria row takes part only if its field is not the placeholder entry, is non-empty
		// and its text field holds text. A row that fails leaves both of its clauses empty.
		if (!selectedItem1.equalsIgnoreCase(decodeText(""))
				&& selectedItem1.length() > 0 &&
				value1Field.getText() != null &&
				value1Field.getText().length() > 0) {
				// The field clause is the kind plus the key found for the shown label. The value
				// clause is the kind plus the condition that getStringPar builds from the key and
				// the typed text.
				field1_cl =
					new StringBuffer(decodeText("")).append(selectedItem1). append("")
					.append((String) key1Map.get(value1Combo.getSelectedItem())).toString();
				value1_cl = new StringBuffer(decodeText("")).append(selectedItem1).append("").
					append(getStringPar(selectedItem1, (String) key1Map.get(value1Combo.getSelectedItem()), value1Field.getText())).toString();
		}
		if (!selectedItem2.equalsIgnoreCase(decodeText("")) && selectedItem2.length() > 0
				 && value2Field.getText() != null && value2Field.getText().length()> 0) {
			field2_cl = new StringBuffer(decodeText("")). append(selectedItem2).append("")
			.append((String) key2Map.get(value2Combo.getSelectedItem()))
			.toString();
			value2_cl = new StringBuffer(decodeText("")).append(selectedItem2).append("").
					append(getStringPar(selectedItem2, (String) key2Map.get(value2Combo.getSelectedItem()), value2Field.getText())).toString();
		}
		if (!selectedItem3.equalsIgnoreCase(decodeText("")) && selectedItem3.length() > 0
				 && value3Field.getText() != null && value3Field.getText().length() > 0) {
			field3_cl = new StringBuffer(decodeText("")). append(selectedItem3).append("")
			.append((String) key3Map.get(value3Combo.getSelectedItem()))
			.toString();
					value3_cl = new StringBuffer(decodeText("")).append(selectedItem3).append("").
					append(getStringPar(selectedItem3, (String) key3Map.get(value3Combo.getSelectedItem()), value3Field.getText())).toString();
		}

		// When no row produced a value clause, an empty query is returned, and doQuery ignores it.
		if ((new StringBuffer(String.valueOf(value1_cl)).append(value2_cl).append(value3_cl)).toString().equals("")) return "";

	// A field clause built from allOption with the fixed decoded wrapping, compared
	// case-insensitively, is blanked so that it adds no column expression. The value clause for
	// that row is still kept.
	if (field1_cl.equalsIgnoreCase(new StringBuffer(decodeText("")).append(allOption).
			append(decodeText("")).toString())) {
				field1_cl = "";
			}
	if (field2_cl.equalsIgnoreCase(new StringBuffer(decodeText("")).append(allOption).
			append(decodeText("")).toString()))
	field2_cl = "";
	 if(field3_cl.equalsIgnoreCase(new StringBuffer(decodeText("")).append(allOption).
			append(decodeText("")).toString()))
	field3_cl = "";
	String expressions = new StringBuffer(String.valueOf(field1_cl)).append(field2_cl).
		append(field3_cl).
		append(whereSuffix).toString();

	// The query is built in this order: the prefix, the expressions, the table list, a newline,
	// the join clause, the join conditions and the value clauses. Java evaluates this chain left
	// to right, so addTables() runs and sets tableNames before tableNames is appended; moving it
	// after that append would insert the previous build's conditions.
	queryString =  new StringBuffer(selectPrefix).append(expressions).append(addTables()).append("\n").
	 append(joinClause).append(tableNames).append(value1_cl).append(value2_cl).append(value3_cl).append("").toString();
	 return queryString;
	}
//build the table list of the query and store the matching join conditions in tableNames;
//only the first selected property type (text, then date, then bool) is joined
	private String addTables() {
		String textTable = new String();
		String dateTable = new String();
		String boolTable = new String();
		String field1 = (String)field1Combo.getSelectedItem();
		String field2 = (String)field2Combo.getSelectedItem();
		String field3 = (String)field3Combo.getSelectedItem();
		String tables = new String();
		// Example: if field1 is dateOption and field2 is boolOption, no row uses textOption. The
		// date branch runs and the bool branch is skipped, so only the date table and its
		// conditions are added.
		if (field1.equals(textOption) || field2.equals(textOption) || field3.equals(textOption)){
			textTable = new StringBuffer(decodeText(""))
			. append(decodeText("")).append(decodeText("")).append(textOption)
			. append(decodeText("")).toString();
			tables = tables.concat(decodeText("").concat(textOption));
		}
		else if (field1.equals(dateOption) || field2.equals(dateOption) || field3.equals(dateOption)){
			dateTable = new StringBuffer(decodeText(""))
			. append(decodeText("")).append(decodeText("")).append(dateOption)
			. append(decodeText("")).append(decodeText("")).
			append(decodeText("")).append(dateOption)
			.append(decodeText("")).toString();
			tables = tables.concat(decodeText("").concat(dateOption));
		}
		else if (field1.equals(boolOption) || field2.equals(boolOption) || field3.equals(boolOption)){
			boolTable = new StringBuffer(decodeText(""))
			. append(decodeText("")).append(decodeText("")).append(boolOption)
			. append(decodeText("")).append(decodeText("")).
			append(decodeText("")).append(boolOption)
			.append(decodeText("")).append(decodeText("")).
			append(decodeText("")).append(boolOption)
			.append(decodeText("")).toString();
			tables = tables.concat(decodeText("").concat(boolOption));
		}
		// At most one of the three parts is non-empty because the branches are exclusive. When no
		// row uses these three kinds, both tableNames and the returned table list stay empty.
		tableNames = new StringBuffer(textTable).append(dateTable).append(boolTable).toString();
		return tables;
	}

	//execute the given query and perform the appropriate actions
	void doQuery(String query) {
	// A null or empty query does nothing.
	if (query == null) return;
	if(query.equals("")) return;
	if(query.length() <=0) return;
	try {
		// If there is no connection yet, one connection attempt is made; if it fails, the
		// database's last error is shown and nothing runs.
		if(!enterprise.MainController.isConnected()){
			if (!enterprise.MainController.getFirstConnection()) {
			enterprise.MainController.printMessage(enterprise.MainController.database.lastError);
			return;
			}
		}
		// The connection is checked again because getFirstConnection can return without leaving a
		// live connection.
		if (!enterprise.MainController.isConnected()) return;

		// A query that contains either of two decoded markers runs as a select that fills the
		// result table. Any other query runs through executeSQL and only reports a message.
		if( query.indexOf(decodeText("")) >=0 || query.indexOf(decodeText("")) >= 0){
			//clear
			columns.removeAllElements();
			rows.removeAllElements();
				if (! enterprise.MainController.database.executeSelect(query, columns, rows)) {
					enterprise.MainController.printMessage(enterprise.MainController.database.lastError);
					return;
				}
				queryDone = true;
				// A new model bound to this dialog is set on each successful select, and updateUI
				// makes the table redraw with it.
				tableModel = new QueryBuilderDialogTableModel(this);

						resultTable.setModel(tableModel);
			// reshape is the older form of setBounds and fixes the table at the origin at 484 by
			// 400 pixels.
			resultTable.reshape(0, 0, 484, 400);
					resultTable.updateUI();
				}
		else {
			if(! enterprise.MainController.database.executeSQL(query, null)) {
				enterprise.MainController.printMessage(enterprise.MainController.database.lastError);
				return;
			}
			enterprise.MainController.printMessage(decodeText(""));
			queryDone = true;
		}
	 } catch (Exception ex) {
		 // Any exception is reported through printMessage as its toString and is not rethrown.
		 enterprise.MainController.printMessage((ex.toString()));
	 }
	}


	private String getStringPar(String tableType, String fieldName,
		 											String value) {
		// The column type is looked up from the kind and the key. If the type matches neither of
		// two decoded type names, the value is put after the key with a decoded separator between
		// them; otherwise the value is appended straight after the key.
		String fieldType = enterprise.MainController.getTypeForKey(tableType, fieldName);
		if (!fieldType.equalsIgnoreCase(decodeText("")) &&
		!fieldType.equalsIgnoreCase(decodeText("")))
		return new StringBuffer(String.valueOf(fieldName)).append(decodeText("")).
        append(value).append("").toString();
		else
		return new StringBuffer(String.valueOf(fieldName)). append("")
		.append(value).toString();
	}


	/**
	 * These static accessors let other classes in the package, such as the action adapters, reach
	 * private members. Each setter returns the array it was given.
	 */
	static String buildQuery(QueryBuilderDialog dialog) {
		return dialog.buildQuery();
	}

	static JComboBox getFieldCombo(QueryBuilderDialog dialog) {
		return dialog.fieldCombo;
	}

	static Vector getRows(QueryBuilderDialog dialog) {
		return dialog.rows;
	}

	static Vector getColumns(QueryBuilderDialog dialog) {
		return dialog.columns;
	}

	static JTable getResultTable(QueryBuilderDialog dialog) {
		return dialog.resultTable;
	}

	/**
	 * Setting an array does not refresh any combo, and the new items appear only on the next
	 * populate call. The choice of field kinds that jbInit made from the array lengths is not
	 * redone.
	 */
	static Object[] setEnumValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.enumValues = items;
		return items;
	}

	static Object[] getEnumValues(QueryBuilderDialog dialog) {
		return dialog.enumValues;
	}

	static Object[] setBoolValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.boolValues = items;
		return items;
	}

	static Object[] setNumericValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.numericValues = items;
		return items;
	}

	static Object[] getNumericValues(QueryBuilderDialog dialog) {
		return dialog.numericValues;
	}

	static Object[] setDateValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.dateValues = items;
		return items;
	}

	static Object[] setTextValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.textValues = items;
		return items;
	}

	static Object[] getTextValues(QueryBuilderDialog dialog) {
		return dialog.textValues;
	}

	static Object[] setAllValues(QueryBuilderDialog dialog, Object[] items) {
		dialog.allValues = items;
		return items;
	}

	static JTextField getValue3Field(QueryBuilderDialog dialog) {
		return dialog.value3Field;
	}

	static JTextField getValue2Field(QueryBuilderDialog dialog) {
		return dialog.value2Field;
	}

	static JTextField getValue1Field(QueryBuilderDialog dialog) {
		return dialog.value1Field;
	}

	static JComboBox getValue3Combo(QueryBuilderDialog dialog) {
		return dialog.value3Combo;
	}

	static JComboBox getValue2Combo(QueryBuilderDialog dialog) {
		return dialog.value2Combo;
	}

	static JComboBox getValue1Combo(QueryBuilderDialog dialog) {
		return dialog.value1Combo;
	}

	static JComboBox getField3Combo(QueryBuilderDialog dialog) {
		return dialog.field3Combo;
	}

	static JComboBox getField2Combo(QueryBuilderDialog dialog) {
		return dialog.field2Combo;
	}

	static JComboBox getField1Combo(QueryBuilderDialog dialog) {
		return dialog.field1Combo;
	}


	  /** Decodes the given text */
   private static String decodeText (String inputText) {

     // Each character is XORed with a key chosen by its index mod 5 from the cycle 10, 79, 16, 28,
     // 84. Because XOR undoes itself, applying the method twice gives back the input. Example:
     // index 7 gives 7 mod 5 = 2, so 'A' (65) XOR 16 = 81, which is 'Q'. The input must be
     // non-null.
     int length = inputText.length();
     char[] outputText =  inputText.toCharArray();
     for (int i = 0; i < length; i++) {
         switch(i % 5) {
             case 0              :  outputText[i] ^= 10;
              break;
             case 1              :  outputText[i] ^= 79;
              break;
             case 2              :  outputText[i] ^= 16;
              break;
             case 3              :  outputText[i] ^= 28;
              break;
             default             :  outputText[i] ^= 84;
          }

     }
    // toCharArray returns a new array, so the caller's string is left unchanged and a new String
    // is built from the changed copy.
    return new String(outputText);
   }


}

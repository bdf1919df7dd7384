/*
 * Builds a Swing panel for editing an ordered list of strings. It shows a one-column table in a
 * scroll pane, with Up, Down, Add, Remove and Clear buttons stacked beside it. setItems loads the
 * shared DefaultTableModel, and actionPerformed edits that model when a button is pressed. After
 * each change, checkButtons recomputes which buttons are enabled, and the table's selection
 * listener also runs it whenever the selected row changes.
 */
package com.borland.jbcl.editors;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class StringArrayEditorPanel extends JPanel
	implements ActionListener, ListSelectionListener
{

	JTable tbl = new JTable();
	JScrollPane scrlPne = new JScrollPane();
	DefaultTableModel table = new DefaultTableModel();
	JButton bAdd = new JButton();
	JButton bRemove = new JButton();
	JButton bClear = new JButton();
	JButton bUp = new JButton();
	JButton bDown = new JButton();
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();

	public StringArrayEditorPanel()
	{
		// jbInit must run first so the buttons and table exist before checkButtons reads them;
		// with zero rows every button except Add starts disabled.
		jbInit();
		checkButtons();
	}

	private void jbInit()
	{
		this.setLayout(gridBagLayout2);
		DefaultTableColumnModel columns = new DefaultTableColumnModel();
		TableColumn values = new TableColumn();
		values.setPreferredWidth(120);
		values.setModelIndex(0);
		values.setHeaderValue("");
		table.addColumn(decodeString(""));
		columns.addColumn(values);
		// Must be set before the models are installed, so the table keeps this hand-built column
		// (width 120, model index 0) instead of generating its own from the model.
		tbl.setAutoCreateColumnsFromModel(false);
		tbl.setModel(table);
		tbl.setColumnModel(columns);
		ListSelectionModel lstSel = tbl.getSelectionModel();
		lstSel.addListSelectionListener(this);
		bUp.setText(Res.bundle.getString(83));
		bUp.addActionListener(this);
		bDown.setText(Res.bundle.getString(84));
		bDown.addActionListener(this);
		bAdd.setText(Res.bundle.getString(85));
		bAdd.addActionListener(this);
		bRemove.setText(Res.bundle.getString(86));
		bRemove.addActionListener(this);
		bClear.setText(Res.bundle.getString(87));
		bClear.addActionListener(this);
		this.add(bUp,
			new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
		this.add(bDown,
			new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		this.add(bClear,
			new GridBagConstraints(1, 5, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		this.add(bRemove,
			new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		this.add(bAdd,
			new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 0, 0), 0, 0));
		// The label in grid row 2 takes all spare vertical space (weighty 1.0), which separates Up
		// and Down from Add, Remove and Clear below it.
		this.add(jLabel1,
			new GridBagConstraints(1, 2, 1, 1, 0.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		// The scroll pane spans all six grid rows in column 0 and takes the spare width; the
		// negative padding of -300 and -200 shrinks its preferred size.
		this.add(scrlPne,
			new GridBagConstraints(0, 0, 1, 6, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 10), -300, -200));
		scrlPne.getViewport().add(tbl, null);
	}

	/**
	 * Replaces the table rows with the given strings.
	 */
	void setItems(String[] strgArr)
	{
		// The listener is detached while rows are rebuilt so intermediate changes do not call
		// checkButtons each time; it runs once at the end, even when the array is null and the
		// rows are left as they were.
		ListSelectionModel lstSel = tbl.getSelectionModel();
		lstSel.removeListSelectionListener(this);
		if (strgArr != null)
		{
			int rowCount = table.getRowCount();
			for (int i = 0; i < rowCount; i++)
			{
				// The row count was captured beforehand because each removal shifts the remaining
				// rows up to index 0.
				table.removeRow(0);
			}
			for (int i = 0; i < strgArr.length; i++)
			{
				table.addRow(new String[]
					{strgArr[i]});
			}
		}
		lstSel = tbl.getSelectionModel();
		lstSel.addListSelectionListener(this);
		checkButtons();
	}

	public void actionPerformed(ActionEvent e)
	{
		// Commits any in-progress cell edit into the model first, so moves and removals act on the
		// text the user typed.
		if (tbl.isEditing())
		{
			tbl.getCellEditor().stopCellEditing();
		}
		Object source = e.getSource();
		int row = tbl.getSelectedRow();
		int rows = table.getRowCount();
		if (source == bUp)
		{
			// For example, with 3 rows and row 2 selected, the values of rows 1 and 2 are swapped
			// and row 1 becomes selected; the selection event then calls checkButtons.
			if (rows > 1 && row > 0)
			{
				Object upper = table.getValueAt(row - 1, 0);
				Object lower = table.getValueAt(row, 0);
				table.setValueAt(upper, row, 0);
				table.setValueAt(lower, row - 1, 0);
				tbl.setRowSelectionInterval(row - 1, row - 1);
			}
		}
		else if (source == bDown)
		{
			if (rows > 1 && row >= 0 && row < rows - 1)
			{
				Object upper = table.getValueAt(row + 1, 0);
				Object lower = table.getValueAt(row, 0);
				table.setValueAt(upper, row, 0);
				table.setValueAt(lower, row + 1, 0);
				tbl.setRowSelectionInterval(row + 1, row + 1);
			}
		}
		else if (source == bAdd)
		{
			// The new row's text comes from resource pattern 89 with the new row number, e.g. "3"
			// when two rows exist.
			table.addRow(new String[]
				{Res.bundle.format(89, String.valueOf(rows + 1))});
			tbl.setRowSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
			checkButtons();
		}
		else if (source == bRemove)
		{
			// When nothing is selected (row is -1) nothing is removed, even though the button is
			// enabled whenever rows exist.
			if (row >= 0)
			{
				table.removeRow(row);
			}
			checkButtons();
		}
		else if (source == bClear)
		{
			int rowCount = table.getRowCount();
			for (int i = 0; i < rowCount; i++)
			{
				table.removeRow(0);
			}
			checkButtons();
		}
	}

	public Insets getInsets()
	{
		return new Insets(10, 10, 5, 10);
	}

	/**
	 * Panel component enabling.
	 */
	void checkButtons()
	{
		// Up and Down need at least two rows: the first row allows only Down and the last only Up.
		// With no selection (row -1), both stay enabled.
		int rows = table.getRowCount();
		int row = tbl.getSelectedRow();
		if (rows > 1)
		{
			if (row == 0)
			{
				bUp.setEnabled(false);
				bDown.setEnabled(true);
			}
			else if (row == rows - 1)
			{
				bUp.setEnabled(true);
				bDown.setEnabled(false);
			}
			else
			{
				bUp.setEnabled(true);
				bDown.setEnabled(true);
			}
		}
		else
		{
			bUp.setEnabled(false);
			bDown.setEnabled(false);
		}
		if (rows > 0)
		{
			bRemove.setEnabled(true);
			bClear.setEnabled(true);
		}
		else
		{
			bRemove.setEnabled(false);
			bClear.setEnabled(false);
		}
	}

	public void valueChanged(ListSelectionEvent e)
	{
		checkButtons();
	}

	/**
	 * XORs each character with one of five fixed values chosen by its index modulo 5, so applying
	 * it twice returns the input.
	 */
	private static final String decodeString(String s)
	{
		char[] chars = s.toCharArray();
		int nbr = chars.length;
		for (int i = 0; i < nbr; i++)
		{
			final int n = i;
			chars[n] ^= (i % 5 == 0 ? 1 : i % 5 == 1 ? 23 : i % 5 == 2 ? 67 : i % 5 == 3 ? 78 : 50);
		}
		return new String(chars);
	}
}

/*
 * A JTable cell renderer that draws a cell as a combo box of the given items, with the cell's
 * value selected. It takes the table's selection colors for selected cells and the normal colors
 * otherwise.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ComboBoxTableRenderer extends JComboBox implements TableCellRenderer{	
	public ComboBoxTableRenderer(String[] items){
		super(items);
		this.setBackground(Color.white);
		this.setFont(new Font(decodeString(""),Font.PLAIN,10));
	}
	/**
	 * The table reuses this one component for every cell, so the colors and the selected item are
	 * set again on every call before it is returned.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, 	boolean hasFocus, int row, int column) {
		if (isSelected) {
			this.setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		} else {
			this.setForeground(table.getForeground());
			this.setBackground(table.getBackground());
		}
		// Select the current value
		this.setSelectedItem(value);
		return this;
	}


	// Decodes the strings within this class.
	private static java.lang.String decodeString(java.lang.String s) {
		char[] chars = s.toCharArray();
		int size = chars.length;
		for (int i = 0; i < size; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 109; break;
			case 1: key = 11; break;
			case 2: key = 51; break;
			case 3: key = 41; break;
			default: key = 91; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new java.lang.String(chars);
	}
}

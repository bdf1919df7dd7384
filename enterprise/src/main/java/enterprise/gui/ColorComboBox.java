/*
 * A combo box over the shared ColorLabel array, drawn by a ComboBoxRenderer. Picking the item at
 * index 13 opens a color chooser. The chosen color is sent to MainController as a decimal RGB
 * string, keyed by the tag of the row selected in the attached PropertyTable. setTable must be
 * called before that item is picked, because the action handler reads the table. The tag decides
 * whether the value goes to setObjectValues, to setViewValues or to neither.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.HashMap;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;

import enterprise.MainController;

public class ColorComboBox extends JComboBox {
	private ComboBoxRenderer renderer = new ComboBoxRenderer();
	/**
	 * Static, so every instance is built over this one array and shares its items.
	 */
	public static ColorLabel[] colors = ColorLabel.getMap();
	private PropertyTable table;

	public ColorComboBox() {
		super(colors); 
		super.setRenderer(renderer);
		this.addActionListener(new ColorComboBox_this_actionAdapter(this));
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTable(PropertyTable table) {
		this.table = table;
	}

	void this_actionPerformed(ActionEvent e) {
		if (this.getSelectedIndex() == 13) {
			Color c = JColorChooser.showDialog(MainController.mainFrame,decodeString(""), Color.WHITE);
			// A null color means the dialog was closed without a choice; nothing is sent, but
			// updateTables still runs.
			if(c != null){
				String tag = MainController.getTag((String)(table.getModel().getValueAt(-1, -1)),table.getSelectedRow());
				// getRGB packs alpha with red, green and blue into one int, so opaque colors give
				// negative numbers; white becomes "-1".
				String color = String.valueOf(c.getRGB());
				HashMap properties = new HashMap();
				properties.put(tag, color);
				if(		tag.equalsIgnoreCase(decodeString("")) ||
						tag.equalsIgnoreCase(decodeString("")) ||
						tag.equalsIgnoreCase(decodeString(""))
						 ){
					MainController.setObjectValues(properties);
				}
				else if(	tag.equalsIgnoreCase(decodeString("")) ||
							tag.equalsIgnoreCase(decodeString(""))
						 ){
					MainController.setViewValues(properties);
				}
			}
			MainController.updateTables();
		}
	}

	private void jbInit() throws Exception {
	}

	// Decodes the strings within this class.
	private static java.lang.String decodeString(java.lang.String s) {
		char[] chars = s.toCharArray();
		int size = chars.length;
		for (int i = 0; i < size; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 64; break;
			case 1: key = 89; break;
			case 2: key = 57; break;
			case 3: key = 18; break;
			default: key = 35; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new java.lang.String(chars);
	}
}

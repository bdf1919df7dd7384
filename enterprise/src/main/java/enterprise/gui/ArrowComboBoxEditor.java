/*
 * Edits a table cell through a drop-down that offers only the given fixed strings.
 */
package enterprise.gui;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;

class ArrowComboBoxEditor extends DefaultCellEditor {
    public ArrowComboBoxEditor(String[] items) {
        super(new JComboBox(items));
    }
}

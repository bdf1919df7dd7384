/*
 * Renders combo box entries by returning each entry object itself, so every value in the list must
 * be a ColorLabel component.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ComboBoxRenderer extends JLabel implements ListCellRenderer {
    public ComboBoxRenderer() {
        setBackground(Color.white);
        setOpaque(true);
    }

    /**
     * A value that is not a ColorLabel throws ClassCastException; the list, index and state flags
     * are ignored, and no selection highlight is applied here.
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        ColorLabel c = (ColorLabel) value;
        return c;
    }
}

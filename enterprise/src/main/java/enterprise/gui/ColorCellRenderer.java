package enterprise.gui;

import java.awt.Color;
import java.awt.Component;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import enterprise.MainController;

/**
 * Renders color values of the table as colored labels.
 */
public class ColorCellRenderer implements TableCellRenderer {

    private ColorLabel cellLabel;
    private DefaultTableCellRenderer defaultRenderer = new DefaultTableCellRenderer();

    /**
     * This function is used to get the component for the specific cell of the table.
     *
     * @param table -    the JTable that is asking the renderer to draw.
     * @param value -    the value of the cell to be rendered.
     * @param row   -    the row of the cell to render, where 0 is the first row.
     * @param col   -    the column of the cell to render, where 0 is the first column.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int col) {
        String tag = MainController.getTag((String) table.getModel().getValueAt(-1, -1), row);
        if (value != null && (tag.equalsIgnoreCase(decode(""))
            || tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode(""))
            || tag.equalsIgnoreCase(decode("")) || tag.equalsIgnoreCase(decode(""))) && col == 1) {

            int color_value = (Integer.valueOf((String) value)).intValue() & 0xFFFFFF;
            Color color = new Color(color_value);
            ImageIcon icon = IconFactory.makeIcon(color);
            return new ColorLabel(decode(""), icon, color);
        } else {
            return defaultRenderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, col);
        }
    }

    private static String decode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            chars[i] ^= (((i % 5) != 0) ? (((i % 5) != 1) ? (((i % 5) != 2) ? (((i % 5) != 3) ? 16 : 89) : 48) : 66) : 65);
        }
        return new String(chars);
    }
}

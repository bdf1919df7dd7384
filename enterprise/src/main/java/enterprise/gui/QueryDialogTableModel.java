/*
 * Shows a query dialog's results as a read-only table. Column names and row records come from
 * QueryDialog's static getColumnNames and getRowData accessors. Each cell shows the value held by
 * the record's cell at that column index. A missing record, cell or value is shown as an encoded
 * placeholder string instead.
 */
package enterprise.gui;

import javax.swing.table.AbstractTableModel;

import enterprise.dbase.Cell;
import enterprise.dbase.Record;

class QueryDialogTableModel extends AbstractTableModel {
    QueryDialogTableModel(QueryDialog dialog) {
        this.dialog = dialog;
    }

    public int getColumnCount() {
        return QueryDialog.getColumnNames(dialog).size();
    }

    public int getRowCount() {
        return QueryDialog.getRowData(dialog).size();
    }

    /**
     * Rows and columns are positional indices; a null at any of the three lookups returns the
     * placeholder rather than null.
     */
    public Object getValueAt(int row, int column) {
        Object record = QueryDialog.getRowData(dialog).get(row);
        if(record == null)
            return decode("");
        Cell cell = ((Record)record).get(column);
        if(cell == null)
            return decode("");
        Object value = cell.value;
        if(value == null)
            return decode("");
        else
            return value;
    }

    public String getColumnName(int column) {
        return (String)QueryDialog.getColumnNames(dialog).get(column);
    }

    /**
     * The first row decides every column's class, and a column whose row-0 value is missing
     * reports the placeholder's String class.
     */
    public Class getColumnClass(int c) {
        return getValueAt(0, c).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return false;
    }

    /**
     * Values are discarded; because isCellEditable returns false, JTable never starts a user edit
     * that would reach this.
     */
    public void setValueAt(Object aValue, int row, int column) {
    }

    /**
     * XORs each character j with this file's own five-character key, chosen by j % 5.
     */
    private static String decode(String s) {
        char chars[] = s.toCharArray();
        int length = chars.length;
        for (int j = 0; j < length; j++) {
            int index = j;
            char ch = chars[index];
            char key;
            switch (j % 5) {
            case 0: // '\0'
                key = ',';
                break;

            case 1: // '\001'
                key = 'Q';
                break;

            case 2: // '\002'
                key = 'V';
                break;

            case 3: // '\003'
                key = '\016';
                break;

            case 4: // '\004'
            default:
                key = '\t';
                break;
            }
            chars[index] = (char) (ch ^ key);
        }

        return new String(chars);
    }

    private final QueryDialog dialog;
}

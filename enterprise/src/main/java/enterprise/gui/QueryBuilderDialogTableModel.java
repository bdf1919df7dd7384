/*
 * Serves the query builder dialog's column names and row records to a JTable as a read-only model.
 * Counts come from the dialog's column and row lists, and each cell is looked up as the Cell at
 * that column of the row's Record. A missing record, cell or value is returned as zkmToString's
 * result instead of null. Edits are refused and setValueAt ignores its input.
 */
package enterprise.gui;

import enterprise.dbase.Cell;
import enterprise.dbase.Record;
import javax.swing.table.AbstractTableModel;

class QueryBuilderDialogTableModel extends AbstractTableModel
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialogTableModel(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public int getColumnCount() {
    return QueryBuilderDialog.getColumns(dialog).size();
  }
  
  public int getRowCount() {
    return QueryBuilderDialog.getRows(dialog).size();
  }
  
  public Object getValueAt(int rowIndex, int columnIndex)
  {
    // Row entries are fetched as Object and cast to Record only after the null check.
    Object field = QueryBuilderDialog.getRows(dialog).get(rowIndex);
    if (field == null) return zkmToString("");
    Cell cell = ((Record)field).get(columnIndex);
    if (cell == null) return zkmToString("");
    Object value = cell.value;
    if (value == null) return zkmToString("");
    return value;
  }
  

  public String getColumnName(int column)
  {
    return (String)QueryBuilderDialog.getColumns(dialog).get(column);
  }
  
  public Class getColumnClass(int column)
  {
    // The class reported for a whole column is that of row 0's value, or String when row 0 has no
    // value there.
    return getValueAt(0, column).getClass();
  }
  
  public boolean isCellEditable(int rowIndex, int columnIndex)
  {
    return false;
  }
  
  public void setValueAt(Object aValue, int rowIndex, int columnIndex) {}
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 40; break;
        case 1: key = 71; break;
        case 2: key = 96; break;
        case 3: key = 77; break;
        default: key = 126; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

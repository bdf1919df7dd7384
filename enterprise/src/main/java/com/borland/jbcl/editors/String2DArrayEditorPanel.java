/*
 * A Swing component that lets the user edit a two-dimensional String array as a JTable, with
 * buttons to add, remove or reset rows and columns. setItems loads an array into a new
 * DefaultTableModel and builds a matching column model by hand, since automatic column creation is
 * turned off. getItems reads the cells back in on-screen column order. actionPerformed handles
 * every button and first commits any in-progress cell edit. valueChanged enables the two remove
 * buttons only while a cell is selected.
 */
package com.borland.jbcl.editors;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class String2DArrayEditorPanel extends JComponent
    implements ActionListener, ListSelectionListener {
  JTable table = new JTable();
  JScrollPane scrollPane = new JScrollPane();
  JPanel buttonPanel = new JPanel();
  JPanel spacerPanel = new JPanel();
  JPanel spacerPanel2 = new JPanel();
  JButton addRowButton = new JButton();
  JButton removeRowButton = new JButton();
  JButton addColumnButton = new JButton();
  JButton removeColumnButton = new JButton();
  JButton resetButton = new JButton();
  JLabel messageLabel = new JLabel();

  public String2DArrayEditorPanel() {
    JPanel jPanel1 = new JPanel();
    // The default FlowLayout of this wrapper gives the button grid its preferred size, so the
    // buttons do not stretch to fill their region of the BorderLayout.
    jPanel1.add(buttonPanel);
    // Zero rows and one column stacks the buttons vertically; the two spacer panels take up extra
    // grid cells below them.
    buttonPanel.setLayout( new GridLayout( 0, 1, 10, 10 ) );
    buttonPanel.add(addRowButton);
    buttonPanel.add(removeRowButton);
    buttonPanel.add(resetButton);
    buttonPanel.add(addColumnButton);
    buttonPanel.add(removeColumnButton);
    buttonPanel.add(spacerPanel);
    buttonPanel.add(spacerPanel2);
    this.setLayout(new BorderLayout(10, 10));
    scrollPane.getViewport().add(table, null);
    this.add(scrollPane, zkmToString(""));
    this.add(jPanel1, zkmToString(""));
    this.add(messageLabel, zkmToString(""));
    addRowButton.setText(Res.bundle.getString(90));
    addRowButton.addActionListener(this);
    removeRowButton.setText(Res.bundle.getString(91));
    removeRowButton.addActionListener(this);
    resetButton.setText(Res.bundle.getString(87));
    resetButton.addActionListener(this);
    addColumnButton.setText(Res.bundle.getString(92));
    addColumnButton.addActionListener(this);
    removeColumnButton.setText(Res.bundle.getString(93));
    removeColumnButton.addActionListener(this);
    messageLabel.setText(Res.bundle.getString(94));
    // With this off, later model changes never rebuild the column model, so every TableColumn must
    // be added explicitly, as setItems and the add and reset handlers do.
    table.setAutoCreateColumnsFromModel(false);
    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    table.getSelectionModel().addListSelectionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    Object o = e.getSource();

    // Stop editing the active cell, if needed
    if(table.isEditing()) {
      // Committing the edit writes the typed value into the model before rows or columns are
      // removed or the model is truncated, so the value is not lost or left in a stale cell.
      table.getCellEditor().stopCellEditing();
    }

    // The selection is read once, before the branch, so each branch works on the cell that was
    // selected when the button was pressed.
    int row = table.getSelectedRow();
    int col = table.getSelectedColumn();

    if(o == addRowButton) {
      DefaultTableModel model = (DefaultTableModel)table.getModel();
      // Add empty row
      model.addRow(new String[table.getColumnCount()]);
    }
    else if(o == removeRowButton) {
      // Removal needs a selected row and at least two rows, so the table never becomes empty.
      if(row >= 0) {
        int n = table.getRowCount();
        if(n > 1) {
          DefaultTableModel model = (DefaultTableModel)table.getModel();
          // Remove selected row
          model.removeRow(row);
          // When the removed row was the last one, the selection moves up; with three rows and row
          // 2 removed, row 1 is selected.
          if(row == n - 1) {
            --row;
          }
          // Adjust selection
          table.getSelectionModel().setSelectionInterval(row, row);
        }
      }
    }
    else if(o == resetButton) {
      // setNumRows(1) truncates the model to its first row, so any values already in row 0 remain;
      // the model's columns are not removed.
      DefaultTableModel m = (DefaultTableModel)table.getModel();
      // Create model with single empty row
      m.setNumRows(1);
      // Create column model with single empty column
      table.setColumnModel(new DefaultTableColumnModel());
      // The single new view column shows model column 0, so any other model columns stay in the
      // model but drop out of view and out of getItems.
      TableColumn col1 = new TableColumn();
      col1.setModelIndex(0);
      col1.setPreferredWidth(75);
      col1.setHeaderValue("");
      table.addColumn(col1);
      // Adjust selection
      table.getSelectionModel().setSelectionInterval(0, 0);
    }
    else if(o == addColumnButton) {
      // The model count is used rather than the view count because a column hidden by remove stays
      // in the model; with 3 model columns, the new one gets model index 3.
      int n = table.getModel().getColumnCount();
      // Add column to model
      ((DefaultTableModel)table.getModel()).addColumn(zkmToString("")+(n+1));
      // Add new column to table
      TableColumn col1 = new TableColumn();
      col1.setModelIndex(n);
      col1.setPreferredWidth(75);
      col1.setHeaderValue("");
      table.addColumn(col1);
    }
    else if(o == removeColumnButton) {
      // Only the TableColumn is removed from the view; its data stays in the model, and getItems
      // skips it because it iterates the column model.
      if(col >= 0) {
        int n = table.getColumnCount();
        if(n > 1) {
          // Remove selected column from table
          table.removeColumn(table.getColumnModel().getColumn(col));

          // Adjust selection
          if(col == n - 1) {
            --col;
          }
          // As with rows, removing the last of n columns selects column n-2.
          table.setColumnSelectionInterval(col, col);
        }
      }
    }
  }

  /**
   * Rows come from data.length, and columns from the length of the first row only, with one column
   * as the minimum.
   */
  public void setItems(String[][] data) {
    int m = 1;
    int n = 1;
    if(data != null && data.length > 0) {
      m = data.length;
      if(data[0] != null && data[0].length > 0) {
        n = data[0].length;
      }
    }

    // Fill array with default column titles
    String[] colTitles = new String[n];

    // Add default table column model to table
    DefaultTableColumnModel colModel = new DefaultTableColumnModel();
    // The column model is installed before the new table model; because auto-creation is off,
    // setModel keeps these columns.
    table.setColumnModel(colModel);
    for(int i = 0; i < n; ++i) {
      // Model column titles are a fixed prefix plus a 1-based index (i=0 gives suffix 1), while
      // view headers are left blank.
      colTitles[i] = zkmToString("")+(i+1);
      TableColumn col = new TableColumn();
      col.setModelIndex(i);
      col.setHeaderValue("");
      col.setPreferredWidth(75);
      colModel.addColumn(col);
    }

    // Set table model
    table.setModel(new DefaultTableModel(data, colTitles));
  }

  /**
   * Sizes the result by the model's row count and the view's column count.
   */
  public String[][] getItems() {
    TableModel mdl = table.getModel();
    int m = mdl.getRowCount();

    TableColumnModel tcm = table.getColumnModel();
    int n = tcm.getColumnCount();

    String[][] data = new String[m][n];
    for(int j = 0; j < n; ++j) {
      // Translate JTable column index to TableModel column index
      int jj = tcm.getColumn(j).getModelIndex();
      for(int i = 0; i < m; ++i) {
        // Each cell is cast to String, so a model cell holding any other type throws
        // ClassCastException.
        data[i][j] = (String)mdl.getValueAt(i, jj);
      }
    }

    return data;
  }

  /**
   * The insets are 10 pixels on the top, left and right, and 5 pixels at the bottom.
   */
  public Insets getInsets() {
    // Empty space around edges of panel
    return new Insets(10, 10, 5, 10);
  }

  /**
   * Both remove buttons need a selected row and a selected column, matching the checks
   * actionPerformed makes.
   */
  public void valueChanged(ListSelectionEvent e) {
    // Enable or disable "remove" buttons based on the selection state
    boolean active = (table.getSelectedRow() >= 0) &&
        (table.getSelectedColumn() >= 0);
    removeColumnButton.setEnabled(active);
    removeRowButton.setEnabled(active);
  }


/**
 * Returns a string of the same length in which each character is XORed with a value chosen by its
 * position modulo five: a key entry for positions 0 to 3, and the offset for position 4.
 */
private static String zkmToString(String text) {
   char[] chars = text.toCharArray();
   int[] keyValues = {38,76,39,108};
   int offset = 15;
   int n = chars.length;
   for (int i=0; i<n; i++) {
      chars[i] = (char)((i%5!=4)?(chars[i]^keyValues[i%5]):(chars[i]^offset));
   }
   return new String(chars);
}

}

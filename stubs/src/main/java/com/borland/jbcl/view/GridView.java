// Stand-in for JBCL's GridView: a grid over a matrix model.
package com.borland.jbcl.view;

import com.borland.jbcl.model.MatrixModel;
import javax.swing.JComponent;

public class GridView extends JComponent {
  private MatrixModel model;
  private int row, column;

  public MatrixModel getModel() { return model; }
  public void setModel(MatrixModel model) { this.model = model; }
  public void setSubfocus(int row, int column) { this.row = row; this.column = column; }
}

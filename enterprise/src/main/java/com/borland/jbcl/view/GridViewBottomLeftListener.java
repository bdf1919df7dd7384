/*
 * Moves the grid's subfocus to the last row and first column whenever an action fires. Nothing
 * happens while the grid has no model.
 */
package com.borland.jbcl.view;

import com.borland.jbcl.model.MatrixModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GridViewBottomLeftListener
    implements ActionListener
{
    final GridView gridView;

    public void actionPerformed(ActionEvent e)
    {
        MatrixModel model = gridView.getModel();
        // The row count is read at event time, so the target follows the model's current size.
        if(model != null)
            gridView.setSubfocus(model.getRowCount() - 1, 0);
    }

    GridViewBottomLeftListener(GridView gridview)
    {
        gridView = gridview;
    }
}

/*
 * Moves the grid's subfocus to the first row and last column whenever an action fires. Nothing
 * happens while the grid has no model.
 */
package com.borland.jbcl.view;

import com.borland.jbcl.model.MatrixModel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GridViewTopRightListener
    implements ActionListener
{
    final GridView gridView;

    public void actionPerformed(ActionEvent e)
    {
        MatrixModel model = gridView.getModel();
        // The column count is read at event time, so the target follows the model's current size.
        if(model != null)
            gridView.setSubfocus(0, model.getColumnCount() - 1);
    }

    GridViewTopRightListener(GridView gridview)
    {
        gridView = gridview;
    }
}

/*
 * Keeps a header view in step with a grid core. Actions whose source is the stored GridCore ask
 * the header to repaint within 100 ms.
 */
package com.borland.jbcl.view;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.Serializable;

class GridView_ColumnViewActionAdapter
    implements ActionListener, Serializable
{

    public GridView_ColumnViewActionAdapter(GridCore gridcore, HeaderView headerview)
    {
        gridCore = gridcore;
        headerView = headerview;
    }

    public void actionPerformed(ActionEvent actionevent)
    {
        // Events from any other source are ignored.
        if(actionevent.getSource() == gridCore)
        {
            // Only when the modifiers equal exactly 7 is the header also invalidated before the
            // repaint, which marks its layout as needing to be redone.
            if(actionevent.getModifiers() == 7)
                headerView.invalidate();
            headerView.repaint(100L);
        }
    }

    private GridCore gridCore;
    private HeaderView headerView;
}

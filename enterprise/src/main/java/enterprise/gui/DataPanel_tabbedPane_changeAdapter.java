/*
 * Passes each tab-change event to the data panel's zTab_stateChanged, so the panel handles tab
 * selection itself.
 */
package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DataPanel_tabbedPane_changeAdapter implements ChangeListener {
    DataPanel_tabbedPane_changeAdapter(DataPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.zTab_stateChanged(e);
    }

    private final DataPanel panel;
}

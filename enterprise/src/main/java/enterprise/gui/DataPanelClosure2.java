package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class DataPanelClosure2 implements ChangeListener {
    DataPanelClosure2(DataPanel panel) {
        this.panel = panel;
    }

    public void stateChanged(ChangeEvent e) {
        panel.zTab_stateChanged(e);
    }

    private final DataPanel panel;
}

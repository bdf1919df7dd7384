package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PreviewPanelClosure extends MouseAdapter {
    PreviewPanelClosure(PreviewPanel panel) {
        this.panel = panel;
    }

    public void mouseEntered(MouseEvent e) {
        panel.this_mouseEntered(e);
    }

    private final PreviewPanel panel;
}

package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PreviewPanelClosure2 extends ComponentAdapter {
    private final PreviewPanel panel;

    PreviewPanelClosure2(PreviewPanel panel) {
        this.panel = panel;
    }

    // keeps the viewer centred when the panel changes size
    public void componentResized(ComponentEvent e) {
        panel.setInsets(panel.viewer.getSize());
    }
}

package enterprise.gui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Passes each resize of the panel on to setInsets, using the viewer's size at that moment.
 */
class PreviewPanel_this_componentAdapter extends ComponentAdapter {
    private final PreviewPanel panel;

    PreviewPanel_this_componentAdapter(PreviewPanel panel) {
        this.panel = panel;
    }

    // keeps the viewer centred when the panel changes size
    public void componentResized(ComponentEvent e) {
        panel.setInsets(panel.viewer.getSize());
    }
}

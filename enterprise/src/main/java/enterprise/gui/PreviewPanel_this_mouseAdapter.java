/*
 * Forwards mouse-entered events to the panel's this_mouseEntered. All other mouse events are left
 * to MouseAdapter's empty defaults.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PreviewPanel_this_mouseAdapter extends MouseAdapter {
    PreviewPanel_this_mouseAdapter(PreviewPanel panel) {
        this.panel = panel;
    }

    public void mouseEntered(MouseEvent e) {
        panel.this_mouseEntered(e);
    }

    private final PreviewPanel panel;
}

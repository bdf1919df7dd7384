/*
 * Forwards mouse release and enter events to the renderer's handlers; presses, clicks and exits
 * are dropped by MouseAdapter's empty defaults, so the renderer reacts on release.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CheckBoxRenderer_this_mouseAdapter extends MouseAdapter {
    CheckBoxRenderer_this_mouseAdapter(CheckBoxRenderer renderer) {
        this.renderer = renderer;
    }

    public void mouseReleased(MouseEvent e) {
        renderer.this_mouseReleased(e);
    }

    public void mouseEntered(MouseEvent e) {
        renderer.this_mouseEntered(e);
    }

    private final CheckBoxRenderer renderer;
}

package telmenix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Class definition
class ZoomInListener implements ActionListener {
    // Private class globals
    private final ZoomPopupMenu _zI;

    // Constructor (with local access)
    ZoomInListener(ZoomPopupMenu _z_i) {
        _zI = _z_i;
    }

    // This runs when zoom-in items are popped
    public void actionPerformed(ActionEvent evt) {
        ZoomPopupMenu.getViewer(_zI).openLink();
    }
}

package telmenix;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Class definition
class ZoomOutListener implements ActionListener {
    // Private class globals
    private final ZoomPopupMenu _zO;

    // Constructor (with local access)
    ZoomOutListener(ZoomPopupMenu _z_o) {
        _zO = _z_o;
    }

    // This runs when zoom-out items are popped
    public void actionPerformed(ActionEvent evt) {
        ZoomPopupMenu.getViewer(_zO).advance();
    }
}

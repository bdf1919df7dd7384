/*
 * Routes action events to the ColorComboBox's this_actionPerformed handler, holding a final
 * reference to that one box.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorComboBox_this_actionAdapter implements ActionListener {
    ColorComboBox_this_actionAdapter(ColorComboBox colorBox) {
        this.colorBox = colorBox;
    }

    public void actionPerformed(ActionEvent e) {
        colorBox.this_actionPerformed(e);
    }

    private final ColorComboBox colorBox;
}

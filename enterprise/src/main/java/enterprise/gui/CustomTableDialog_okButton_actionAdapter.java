/*
 * On OK, collects the unticked check boxes of the dialog's panel into a Properties set, hands it
 * to MainController.storeTableDispProp, then closes the dialog.
 */
package enterprise.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Properties;

import javax.swing.JCheckBox;

class CustomTableDialog_okButton_actionAdapter implements ActionListener {
    CustomTableDialog_okButton_actionAdapter(CustomTableDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        Properties p = new Properties();
        Component c[] = dialog.checkBoxPanel.getComponents();
        JCheckBox b = null;
        for (int i = 0; i < c.length; i++)
            if (c[i] instanceof JCheckBox) {
                b = (JCheckBox) c[i];
                if (!b.isSelected()) {
                    String s = b.getText();
                    // The key is the label text before its first comma, so "Name, text" gives
                    // "Name"; a label with no comma makes indexOf return -1 and substring throw.
                    s = s.substring(0, s.indexOf(","));
                    // Only keys carry meaning: each gets an empty value, and ticked boxes are left
                    // out, so the set lists exactly what is not selected.
                    p.setProperty(s, "");
                }
            }

        enterprise.MainController.storeTableDispProp(p);
        dialog.dispose();
    }

    private final CustomTableDialog dialog;
}

/*
 * Renders a table cell as a white check box with a black line border, ticked according to a flag
 * on the current document's secondary link. For each row it looks up the row's tag through
 * MainController, and when the tag matches one of two encoded names it ticks the box if the
 * enabled or editable flag is nonzero. The constructor calls jbInit to attach a mouse adapter, and
 * the this_mouseReleased and this_mouseEntered handlers repaint the box.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

class CheckBoxRenderer extends JCheckBox implements TableCellRenderer {
    public CheckBoxRenderer() {
        setBackground(Color.white);
        setHorizontalAlignment(10);
        setDebugGraphicsOptions(4);
        setBorder(BorderFactory.createRaisedBevelBorder());
        setBorder(BorderFactory.createLineBorder(Color.black));
        setDoubleBuffered(true);
        setMnemonic('0');
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        int n = 0;
        // A row whose tag matches neither name leaves the selection as this reused renderer last
        // set it.
        if(enterprise.MainController.getTag(decode(""), row).equalsIgnoreCase(decode("")))
            if(enterprise.MainController.imageBrowser.doc.secondaryLink.enabled == 0)
                setSelected(false);
            else
                setSelected(true);
        if(enterprise.MainController.getTag(decode(""), row).equalsIgnoreCase(decode("")))
            if(enterprise.MainController.imageBrowser.doc.secondaryLink.editable == 0)
                setSelected(false);
            else
                setSelected(true);
        repaint();
        return this;
    }

    /**
     * Called once from the constructor, which prints any exception and still finishes
     * construction.
     */
    private void jbInit() throws Exception {
        setBackground(Color.white);
        addMouseListener(new CheckBoxRenderer_this_mouseAdapter(this));
    }

    /**
     * Repaints and notifies change listeners, then sets the background back to white.
     */
    void this_mouseReleased(MouseEvent e) {
        repaint();
        fireStateChanged();
        setBackground(Color.white);
    }

    void this_mouseEntered(MouseEvent e) {
        repaint();
        updateUI();
    }

    /**
     * XORs each character j with the key character chosen by j % 5, so the same routine both
     * encodes and decodes a literal.
     */
    private static String decode(String s) {
        char chars[] = s.toCharArray();
        int length = chars.length;
        for (int j = 0; j < length; j++) {
            int index = j;
            char ch = chars[index];
            char key;
            switch (j % 5) {
            case 0: // '\0'
                key = '&';
                break;

            case 1: // '\001'
                key = '"';
                break;

            case 2: // '\002'
                key = '`';
                break;

            case 3: // '\003'
                key = 'l';
                break;

            case 4: // '\004'
            default:
                key = '"';
                break;
            }
            chars[index] = (char) (ch ^ key);
        }

        return new String(chars);
    }
}

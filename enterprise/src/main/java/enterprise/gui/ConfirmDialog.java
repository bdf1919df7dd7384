/*
 * Shows a small fixed-layout dialog with a title, a message and two buttons, centred on the screen
 * and made visible as soon as it is constructed. The constructor stores the two texts, then jbInit
 * places every component at absolute coordinates and shows the window. The yes path creates
 * default tables, saves data and closes the dialog, while the no path only closes it. Both button
 * captions pass through decodeString.
 */
package enterprise.gui;

import enterprise.MainController;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class ConfirmDialog extends JDialog {
    private String message;
    private JButton yesButton = new JButton();
    private JButton noButton = new JButton();
    private JLabel imageLabel = new JLabel();
    private String title;
    JLabel titleLabel = new JLabel();

    public ConfirmDialog(String title, String message) {
        this.message = message;
        this.title = title;
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit()
            throws Exception {
        yesButton.setText(decodeString(""));
        yesButton.setBounds(new Rectangle(72, 83, 61, 24));
        yesButton.addActionListener(new ConfirmDialog_yesButton_actionAdapter(this));
        // With a null layout each component keeps exactly the Rectangle it is given, so moving or
        // resizing one means editing its bounds by hand.
        getContentPane().setLayout(null);
        noButton.setText(decodeString(""));
        noButton.setBounds(new Rectangle(137, 83, 61, 24));
        noButton.addActionListener(new ConfirmDialog_noButton_actionAdapter(this));
        imageLabel.setBounds(new Rectangle(37, 28, 208, 47));
        setSize(265, 136);
        titleLabel.setToolTipText("");
        titleLabel.setText(title);
        imageLabel.setText(message);
        titleLabel.setBounds(new Rectangle(65, 1, 158, 27));
        getContentPane().add(yesButton, null);
        getContentPane().add(noButton, null);
        getContentPane().add(titleLabel, null);
        getContentPane().add(imageLabel, null);
        // The 265x136 window is clamped to the screen so the offsets cannot go negative, then
        // centred with integer division: on a 1920x1080 screen it lands at ((1920-265)/2,
        // (1080-136)/2) = (827, 472).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
        // Display happens here, so callers get a visible dialog straight from the constructor and
        // need no setVisible call of their own.
        setVisible(true);

    }

    void yesButton_actionPerformed(ActionEvent e) {
        MainController.createDefaultTables();
        MainController.saveData();
        dispose();
    }

    void noButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Returns a string of the same length in which each character is XORed with one of five fixed
     * key characters, chosen by its position mod 5 (position 7 uses the third key); XOR makes the
     * mapping its own inverse, so running it twice gives back the input.
     */
    private static String decodeString(String str) {
        char[] chArr = str.toCharArray();
        int len = chArr.length;
        for (int i = 0; i < len; i++) {
            char p = chArr[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = '\"';
                    break;
                case 1:
                    k = 'E';
                    break;
                case 2:
                    k = '\u001C';
                    break;
                case 3:
                    k = 'z';
                    break;
                default:
                    k = '8';
                    break;
            }
            chArr[i] = (char) (p ^ k);
        }
        return new String(chArr);
    }
}

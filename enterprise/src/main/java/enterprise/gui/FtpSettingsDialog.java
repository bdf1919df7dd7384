/*
 * Collects FTP host, port, directory, username and password in a dialog laid out at absolute
 * coordinates. The constructor runs jbInit, which builds the components, and then init, which
 * fills four fields from MainController properties; the password field starts empty. The OK button
 * or Enter first parses the port. If parsing fails, a message is printed and the dialog stays
 * open. If it succeeds, the dialog closes and the main frame's UI is refreshed. The five values
 * are then written as properties, copied into a new map assigned to MainController.extraValues,
 * and saved with storeSnapshotConfig. Escape closes without saving.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYLayout;

import enterprise.MainController;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class FtpSettingsDialog extends JDialog {
    private JPanel contentPanel;
    private JLabel portLabel = new JLabel();
    private JTextField portField = new JTextField();
    private JTextField hostField = new JTextField();
    private JLabel hostLabel = new JLabel();
    private JTextField directoryField = new JTextField();
    private JLabel directoryLabel = new JLabel();
    private JTextField usernameField = new JTextField();
    private JLabel usernameLabel = new JLabel();
    private JPasswordField passwordField = new JPasswordField();
    private JLabel passwordLabel = new JLabel();
    private JButton cancelButton = new JButton();
    private JButton okButton = new JButton();
    /**
     * Each XYConstraints below gives x, y, width and height. A width or height of -1 leaves that
     * dimension to the component's preferred size.
     */
    XYLayout layout = new XYLayout();

    /**
     * If jbInit throws, init is skipped and the exception is only printed. The dialog is still
     * packed and centred on the frame.
     */
    public FtpSettingsDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        try {
            jbInit();
            init();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        pack();
        setLocationRelativeTo(frame);
    }

    /**
     * General init method for the GUI-layout
     *
     * @throws Exception Generates an exception
     */
    private void jbInit() throws Exception {
        setBackground(MainController.dialogBackground);
        contentPanel = (JPanel) this.getContentPane();
        contentPanel.setLayout(layout);
        contentPanel.setBackground(MainController.dialogBackground);
        // The minimum height is 244, but pack uses the preferred 420x265.
        contentPanel.setMinimumSize(new Dimension(420, 244));
        contentPanel.setPreferredSize(new Dimension(420, 265));
        this.addKeyListener(new FtpSettingsDialog_this_keyAdapter(this));
        initButtons();
        usernameLabel.setText(unscramble(""));
        passwordLabel.setText(unscramble(""));
        hostLabel.setText(unscramble(""));
        portLabel.setText(unscramble(""));
        directoryLabel.setText(unscramble(""));
        usernameLabel.setBackground(MainController.dialogBackground);
        passwordLabel.setBackground(MainController.dialogBackground);
        hostLabel.setBackground(MainController.dialogBackground);
        portLabel.setBackground(MainController.dialogBackground);
        directoryLabel.setBackground(MainController.dialogBackground);
        // The constraints later give this label an explicit 119x41, so this preferred size does
        // not decide its bounds.
        directoryLabel.setPreferredSize(new Dimension(99, 17));

        hostField.setBorder(BorderFactory.createLoweredBevelBorder());
        directoryField.setBorder(BorderFactory.createLoweredBevelBorder());
        usernameField.setBorder(BorderFactory.createLoweredBevelBorder());
        passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
        portField.setBorder(BorderFactory.createLoweredBevelBorder());

        // The field constraints below set an explicit 255x25, which takes the place of these
        // 250x17 preferred sizes.
        hostField.setPreferredSize(new Dimension(250, 17));
        directoryField.setPreferredSize(new Dimension(250, 17));
        passwordField.setPreferredSize(new Dimension(250, 17));
        usernameField.setPreferredSize(new Dimension(250, 17));
        portField.setPreferredSize(new Dimension(250, 17));
        okButton.setBackground(MainController.dialogBackground);
        cancelButton.setBackground(MainController.dialogBackground);

        // Labels sit at x 23 and fields at x 151. The rows run at roughly y 41, 73, 106, 138 and
        // 170 for host, port, directory, username and password.
        contentPanel.add(hostLabel, new com.borland.jbcl.layout.XYConstraints(23, 40,
                -1, 26));
        contentPanel.add(portLabel, new com.borland.jbcl.layout.XYConstraints(23, 65,
                -1, 38));
        contentPanel.add(directoryLabel,
                new com.borland.jbcl.layout.XYConstraints(23, 97, 119, 41));
        contentPanel.add(passwordLabel,
                new com.borland.jbcl.layout.XYConstraints(23, 168, -1, 28));
        contentPanel.add(usernameLabel,
                new com.borland.jbcl.layout.XYConstraints(23, 140, -1, 19));
        contentPanel.add(directoryField,
                new com.borland.jbcl.layout.XYConstraints(151, 106, 255, 25));
        contentPanel.add(passwordField,
                new com.borland.jbcl.layout.XYConstraints(151, 170, 255, 25));
        contentPanel.add(usernameField,
                new com.borland.jbcl.layout.XYConstraints(151, 138, 255, 25));
        contentPanel.add(portField, new com.borland.jbcl.layout.XYConstraints(151, 73,
                255, 25));
        contentPanel.add(hostField, new com.borland.jbcl.layout.XYConstraints(151, 41,
                255, 25));

        // On Windows OK sits on the left at x 154 and cancel on the right at x 240; other
        // platforms swap them.
        if (MainController.isWindowsPlatform()) {
            contentPanel.add(cancelButton,
                    new com.borland.jbcl.layout.XYConstraints(240, 219, 80, -1));
            contentPanel.add(okButton,
                    new com.borland.jbcl.layout.XYConstraints(154, 219, 80, -1));
        } else {
            contentPanel.add(okButton,
                    new com.borland.jbcl.layout.XYConstraints(240, 219, 80, -1));
            contentPanel.add(cancelButton,
                    new com.borland.jbcl.layout.XYConstraints(154, 219, 80, -1));
        }
    }

    /**
     * Fills the text fields from the stored properties
     */
    void init() {
        // For each field, a property is read and compared, ignoring case, with a fixed string. If
        // it matches, the field is left blank; otherwise the property value is shown. The property
        // is looked up twice.
        hostField.setText(!MainController.getProperty(unscramble("")).equalsIgnoreCase(unscramble(
                    "")) ? MainController.getProperty(unscramble("")) : "");
        portField.setText(!MainController.getProperty(unscramble("")).equalsIgnoreCase(unscramble(
                    "")) ? MainController.getProperty(unscramble("")) : "");
        usernameField.setText(!MainController.getProperty(unscramble(""))
                                             .equalsIgnoreCase(unscramble("")) ? MainController.getProperty(unscramble(""))
                                                                               : "");
        directoryField.setText(!MainController.getProperty(unscramble(""))
                                              .equalsIgnoreCase(unscramble("")) ? MainController.getProperty(unscramble(""))
                                                                                : "");
    }

    /**
     * zOKButton_actionPerformed  ActionListener for OK button
     *
     * @param e ActionEvent
     */
    void zOKButton_actionPerformed(ActionEvent e) {
        // Integer.valueOf throws on empty text, non-digits or a value outside the int range. The
        // catch prints a message and returns before anything is stored. The finally block still
        // moves focus to the port field, whichever way the try ends.
        int i = 0;
        boolean inval = true;

        try {
            i = Integer.valueOf(portField.getText()).intValue();

            inval = false;
        } catch (Exception ex) {
            MainController.printMessage(unscramble(
                    ""));
            return;
        } finally {
            portField.requestFocus();
        }

        // This point is reached only after a successful parse. The dialog is closed and the main
        // frame's component tree gets its UI refreshed before the values are stored.
        if (!inval) {
            dispose();
            SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
        }

        String tmp = "";
        HashMap tmpConfig = new HashMap();
        // The port property gets String.valueOf(i), which normalises the text, while the map below
        // gets the raw field text. For input "021", the property holds "21" and the map holds
        // "021".
        MainController.setProperty(unscramble(""),
            hostField.getText().equalsIgnoreCase("") ? "" : hostField.getText());
        MainController.setProperty(unscramble(""), String.valueOf(i));
        MainController.setProperty(unscramble(""), usernameField.getText());
        MainController.setProperty(unscramble(""), directoryField.getText());
        MainController.setProperty(unscramble(""), new String(passwordField.getPassword()));
        // The map replaces MainController.extraValues outright. storeSnapshotConfig runs only
        // after both the properties and the map are set.
        tmpConfig.put(unscramble(""), hostField.getText());
        tmpConfig.put(unscramble(""), portField.getText());
        tmpConfig.put(unscramble(""), usernameField.getText());
        tmpConfig.put(unscramble(""),
            directoryField.getText().equalsIgnoreCase("") ? "" : directoryField.getText());
        tmpConfig.put(unscramble(""), new String(passwordField.getPassword()));
        MainController.extraValues = tmpConfig;
        MainController.storeSnapshotConfig();
    }

    /**
     * initButtons General init method for the function buttons in the GUI
     */
    private void initButtons() {
        // Buttons get 1-pixel margins. On Windows they are 70x30 with a bevel border, and
        // elsewhere 85x25 with no border. The layout constraints then fix their width at 80.
        okButton.setMargin(new Insets(1, 1, 1, 1));

        if (MainController.isWindowsPlatform()) {
            okButton.setMaximumSize(new Dimension(70, 30));
            okButton.setMinimumSize(new Dimension(70, 30));
            okButton.setPreferredSize(new Dimension(70, 30));
        } else {
            okButton.setMaximumSize(new Dimension(85, 25));
            okButton.setMinimumSize(new Dimension(85, 25));
            okButton.setPreferredSize(new Dimension(85, 25));
        }

        okButton.setText(unscramble(""));

        if (!MainController.isWindowsPlatform()) {
            okButton.setBorder(null);
        } else {
            okButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        okButton.addActionListener(new FtpSettingsDialog_okButton_actionAdapter(
                this));

        if (MainController.isWindowsPlatform()) {
            cancelButton.setMaximumSize(new Dimension(70, 30));
            cancelButton.setMinimumSize(new Dimension(70, 30));
            cancelButton.setPreferredSize(new Dimension(70, 30));
        } else {
            cancelButton.setMaximumSize(new Dimension(85, 25));
            cancelButton.setMinimumSize(new Dimension(85, 25));
            cancelButton.setPreferredSize(new Dimension(85, 25));
        }

        if (!MainController.isWindowsPlatform()) {
            cancelButton.setBorder(null);
        } else {
            cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        cancelButton.setMargin(new Insets(1, 1, 1, 1));
        cancelButton.setText(unscramble(""));
        cancelButton.addActionListener(new FtpSettingsDialog_cancelButton_actionAdapter(
                this));
    }

    /**
     * Escape closes the dialog. Enter repeats the OK button's steps line for line, so a change to
     * one path has to be copied to the other to keep them alike.
     */
    void this_keyPressed(KeyEvent e) {
        if (e.getKeyChar() == (char) 27) {
            dispose();
        } else if (e.getKeyChar() == '\n') {
            int i = 0;
            boolean inval = true;

            try {
                i = Integer.valueOf(portField.getText()).intValue();

                inval = false;
            } catch (Exception ex) {
                MainController.printMessage(unscramble(
                        ""));
                return;
            } finally {
                portField.requestFocus();
            }

            if (!inval) {
                dispose();
                SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
            }

            String tmp = "";
            HashMap tmpConfig = new HashMap();
            MainController.setProperty(unscramble(""),
                hostField.getText().equalsIgnoreCase("") ? "" : hostField.getText());
            MainController.setProperty(unscramble(""), String.valueOf(i));
            MainController.setProperty(unscramble(""), usernameField.getText());
            MainController.setProperty(unscramble(""), directoryField.getText());
            MainController.setProperty(unscramble(""),
                new String(passwordField.getPassword()));
            tmpConfig.put(unscramble(""), hostField.getText());
            tmpConfig.put(unscramble(""), portField.getText());
            tmpConfig.put(unscramble(""), usernameField.getText());
            tmpConfig.put(unscramble(""),
                directoryField.getText().equalsIgnoreCase("") ? "" : directoryField.getText());
            tmpConfig.put(unscramble(""), new String(passwordField.getPassword()));
            MainController.extraValues = tmpConfig;
            MainController.storeSnapshotConfig();
        }
    }

    /**
     * Uses the same cycling XOR as in EditTextDialog but with keys 23, 95, 63, 76, 11. For
     * example, index 3 is XORed with 76. Applying it twice gives back the input.
     */
    private static String unscramble(String encrypted) {
        char[] enc = encrypted.toCharArray();
        int len = enc.length;

        for (int i = 0; i < len; i++) {
            switch (i % 5) {
            case 0:
                enc[i] ^= 23;
                break;
            case 1:
                enc[i] ^= 95;
                break;
            case 2:
                enc[i] ^= 63;
                break;
            case 3:
                enc[i] ^= 76;
                break;
            default:
                enc[i] ^= 11;

                break;
            }
        }

        return new String(enc);
    }
}

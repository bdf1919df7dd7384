/*
 * Collects a licence code: jbInit places a message, a text field and OK and Cancel buttons at
 * absolute positions and registers the RegPanelClosure classes as window, key and button
 * listeners. OK starts disabled, and jTextFieldLicense_keyReleased turns it on once the trimmed
 * text is non-empty; jButtonOK_actionPerformed then checks the code, puts it into EEInit.config
 * and writes that config to a file.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import enterprise.EEInit;
import enterprise.MainController;
import enterprise.handlers2.LicenseCodec;
import enterprise.handlers2.LicenseInfo;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Asks for the licence code when MainController.checkCode finds none or refuses it.
 * OK checks the typed code the way checkCode does and keeps it in the licence
 * properties; Cancel and closing the window only dispose the dialog.
 */
public class RegistrationDialog extends JDialog {
    JEditorPane messageArea = new JEditorPane();
    JTextField jTextFieldLicense = new JTextField();
    JButton jButtonOK = new JButton();
    JButton cancelButton = new JButton();
    XYLayout layout = new XYLayout();

    /** checkCode passes false as <code>option</code>; what it chose is not in the recovered source. */
    public RegistrationDialog(JFrame frame, boolean modal, boolean option) {
        super(frame, zkmToString(""), modal);
        setSize(500, 240);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setLocationRelativeTo(frame);
    }

    private void jbInit() throws Exception {
        getContentPane().setLayout(layout);
        layout.setWidth(492);
        layout.setHeight(206);
        addWindowListener(new RegPanelClosure4(this));

        messageArea.setText(zkmToString(""));
        messageArea.setDisabledTextColor(SystemColor.control);
        messageArea.setBackground(MainController.dialogBackground);
        messageArea.setEditable(false);

        jTextFieldLicense.setBorder(BorderFactory.createLoweredBevelBorder());
        jTextFieldLicense.addKeyListener(new RegPanelClosure2(this));

        jButtonOK.setBackground(MainController.dialogBackground);
        jButtonOK.setText(zkmToString(""));
        // Starts disabled because the text field starts empty.
        jButtonOK.setEnabled(false);
        jButtonOK.addActionListener(new RegPanelClosure(this));
        cancelButton.setBackground(MainController.dialogBackground);
        cancelButton.setText(zkmToString(""));
        cancelButton.addActionListener(new RegPanelClosure3(this));

        getContentPane().setBackground(MainController.dialogBackground);
        getContentPane().add(messageArea, new XYConstraints(30, 20, 432, 90));
        getContentPane().add(jTextFieldLicense, new XYConstraints(30, 120, 432, 22));
        getContentPane().add(jButtonOK, new XYConstraints(120, 162, 120, 25));
        getContentPane().add(cancelButton, new XYConstraints(252, 162, 120, 25));
    }

    /** Checks the typed code as MainController.checkCode checks a serial; says so when it is refused. */
    void jButtonOK_actionPerformed(ActionEvent e) {
        // Trimming first means a code pasted with surrounding blanks is decoded the same way as
        // the bare code.
        String code = jTextFieldLicense.getText().trim();
        LicenseInfo info = new LicenseInfo(code, new Vector());
        int serial = LicenseCodec.decodeSerial(code);
        // Accepted only for edition 1, 3 or 5 with a serial strictly between 50000 and 79999,
        // since && binds tighter than || and any one failing part refuses: edition 3 with serial
        // 60000 passes, while serial 50000 or 79999 fails for every edition.
        if (info.getEdition() != 5 && info.getEdition() != 3 && info.getEdition() != 1
                || serial >= 79999 || serial <= 50000) {
            MessageDialog.display(this, zkmToString(""), MessageDialog.WARNING_TYPE);
            // After a refusal the whole text is selected and focused so a retyped code replaces
            // it, and the dialog stays open.
            jTextFieldLicense.selectAll();
            jTextFieldLicense.requestFocus();
            return;
        }
        EEInit.config.setProperty(zkmToString(""), code);
        try {
            // Properties.store writes every entry of EEInit.config, not only the licence,
            // replacing the file's previous contents; an IOException is dropped, so the dialog
            // closes the same way after a failed write, with the code kept only in memory.
            FileOutputStream out = new FileOutputStream(zkmToString(""));
            EEInit.config.store(out, zkmToString(""));
            out.close();
        } catch (IOException ex) {
        }
        dispose();
    }

    void jTextFieldLicense_keyReleased(KeyEvent e) {
        // Runs on each key release, so deleting down to an empty or blank-only field disables OK
        // again.
        jButtonOK.setEnabled(jTextFieldLicense.getText().trim().length() > 0);
    }

    void cancelButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    void this_windowClosing(WindowEvent e) {
        dispose();
    }

    private static String zkmToString(String s) {
        return s;
    }
}

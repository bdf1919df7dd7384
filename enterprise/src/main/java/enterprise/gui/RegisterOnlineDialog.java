/*
 * Lays out a read-only message pane and two buttons at absolute XYLayout positions and registers
 * RegisterOnlineClosure and RegisterOnlineClosure2 as the listeners of Register and Cancel; the
 * two handler methods below hold the button actions.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

import enterprise.MainController;

/**
 * Offers to register online: Register opens the registration page as
 * Help > Register does, Cancel closes the dialog.
 */
public class RegisterOnlineDialog extends JDialog {
    JButton registerButton = new JButton();
    JButton cancelButton = new JButton();
    XYLayout layout = new XYLayout();
    JEditorPane messageArea = new JEditorPane();

    public RegisterOnlineDialog(JFrame frame, String title, boolean modal) {
        super(frame, title, modal);
        setSize(650, 230);
        try {
            // A failure while building the components is only printed, so the constructor still
            // returns a dialog, possibly an incomplete one.
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Centring comes after setSize, so setLocationRelativeTo places the window by its final
        // 650 by 230 size.
        setLocationRelativeTo(frame);
    }

    private void jbInit() throws Exception {
        getContentPane().setLayout(layout);
        registerButton.setBackground(MainController.dialogBackground);
        registerButton.setText(zkmToString(""));
        registerButton.addActionListener(new RegisterOnlineClosure(this));
        cancelButton.setBackground(MainController.dialogBackground);
        cancelButton.setText(zkmToString(""));
        cancelButton.addActionListener(new RegisterOnlineClosure2(this));
        layout.setWidth(672);
        layout.setHeight(190);

        messageArea.setText(zkmToString(""));
        messageArea.setDisabledTextColor(SystemColor.control);
        messageArea.setBackground(MainController.dialogBackground);
        messageArea.setEditable(false);

        getContentPane().setBackground(MainController.dialogBackground);
        getContentPane().add(messageArea, new XYConstraints(47, 25, 567, 122));
        // The buttons sit side by side at y 157: Register spans x 225 to 345 and Cancel starts 8
        // pixels later, at 353.
        getContentPane().add(registerButton, new XYConstraints(225, 157, 120, 25));
        getContentPane().add(cancelButton, new XYConstraints(353, 157, 120, 25));
    }

    void registerButton_actionPerformed(ActionEvent e) {
        // Delegates to the menu panel's registration handler with the same event, then disposes
        // this dialog once that call returns.
        MainController.mainFrame.getMenuPanel().jMenuItemEditorReg_actionPerformed(e);
        dispose();
    }

    void cancelButton_actionPerformed(ActionEvent e) {
        dispose();
    }

    private static String zkmToString(String s) {
        return s;
    }
}

/*
 * Builds a dialog, sized and centred over its parent frame, that offers a restart and an exit
 * button below a read-only message pane. The constructor first sets the parent frame's icon
 * through a lazily loaded, cached class, then lays out components with absolute XYLayout
 * constraints. The restart handler writes to the file named by EEInit.firstRunFlag and closes the
 * dialog, while the exit handler ends the JVM. Window events are intercepted, so the dialog stays
 * open until a button is used.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import enterprise.EEInit;

import java.awt.Dimension;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

import enterprise.MainController;

public class RestartDialog extends JDialog {
    private int index = 0;
    JButton restartButton = new JButton();
    JButton exitButton = new JButton();
    XYLayout layout = new XYLayout();
    JEditorPane messageArea = new JEditorPane();
    /**
     * Loaded lazily by paramFrameIcon and then reused, so classForName runs only while this is
     * still null; being static, it is shared by every instance.
     */
    static Class iconClass;
    public RestartDialog(JFrame frame, String title, boolean modal) {
        super(frame, title, modal);

        paramFrameIcon(frame);
        setSize(650, 230);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Placed after setSize and jbInit so the centring uses the final dialog size.
        setLocationRelativeTo(frame);
    }

    /**
     * Sets the icon on the passed frame, not on the dialog; the image is looked up as a resource
     * relative to the loaded class, and frame must not be null.
     */
    private static void paramFrameIcon(JFrame frame) {
        frame.setIconImage((new ImageIcon((iconClass == null ? (iconClass = classForName(decodeString(""))) : iconClass).getResource(
            decodeString("")))).getImage());
    }

    private void jbInit() throws Exception {
        getContentPane().setLayout(layout);
        restartButton.setBackground(MainController.dialogBackground);
        restartButton.setMaximumSize(new Dimension(60, 25));
        restartButton.setMinimumSize(new Dimension(60, 25));
        restartButton.setPreferredSize(new Dimension(60, 25));
        restartButton.setText(decodeString(""));
        restartButton.addActionListener(new RestartDialog_restartButton_actionAdapter(this));
        exitButton.setBackground(MainController.dialogBackground);
        exitButton.setText(decodeString(""));
        exitButton.addActionListener(new RestartDialog_exitButton_actionAdapter(this));
        layout.setWidth(672);
        layout.setHeight(190);

        messageArea.setText(decodeString(""));
        messageArea.setDisabledTextColor(SystemColor.control);
        messageArea.setBackground(MainController.dialogBackground);
        messageArea.setEditable(false);

        getContentPane().setBackground(MainController.dialogBackground);
        getContentPane().add(messageArea, new XYConstraints(47, 25, 567, 122));
        getContentPane().add(restartButton, new XYConstraints(225, 157, 120, 25));
        getContentPane().add(exitButton, new XYConstraints(353, 157, 120, 25));
    }

    // Swallows all window events, so the dialog cannot be closed from the title bar
    protected void processWindowEvent(WindowEvent event) {
        // 201 is WindowEvent.WINDOW_CLOSING; because super.processWindowEvent is never called, no
        // window listener sees any event either.
        if (event.getID() == 201)
            return;
    }

    /**
     * FileWriter creates or truncates the flag file before writing; an IOException is ignored and
     * the dialog still closes.
     */
    void restart_actionPerformed(ActionEvent event) {
        try {
        	FileWriter writer = new FileWriter(EEInit.firstRunFlag);
        	writer.write(decodeString(""));
        	writer.close();
        } catch (IOException ex) {
        }
        dispose();
    }

    void dRestart_actionPerformed(ActionEvent event) {
        // Terminates the JVM with status 0, so the dialog goes away with the process.
        System.exit(0);
        dispose();
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * lookup can sit inside an expression, as in paramFrameIcon.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }

    /**
     * XORs each character with one of five key characters picked by position mod 5, so the key
     * pattern repeats every five characters; applying it twice restores the input.
     */
    private static String decodeString(String str) {
        char[] chArr = str.toCharArray();
        int len = chArr.length;
        for (int i = 0; i < len; i++) {
            char p = chArr[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = 'I';
                    break;
                case 1:
                    k = 'K';
                    break;
                case 2:
                    k = 3;
                    break;
                case 3:
                    k = 'r';
                    break;
                default:
                    k = 'd';
                    break;
            }
            chArr[i] = (char) (p ^ k);
        }
        return new String(chArr);
    }
}

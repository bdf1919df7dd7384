/*
 * Builds a dialog with a read-only message pane and two buttons at fixed XY positions, sized and
 * centred on its parent frame. Colours come from MainController.dialogBackground, which
 * EEInit.start sets during start-up. evaluate_actionPerformed asks the main frame's menu panel to
 * check a version with a given string and then closes; rmLater_actionPerformed only closes.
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
 * Asks the user for an evaluation: Evaluate opens the product's evaluation page
 * the way the Help menu opens its pages, Remind me later closes the dialog.
 */
public class EvaluationDialog extends JDialog {
    JButton evaluateButton = new JButton();
    JButton laterButton = new JButton();
    XYLayout layout = new XYLayout();
    JEditorPane messageArea = new JEditorPane();

    public EvaluationDialog(JFrame frame, String title, boolean modal) {
        super(frame, title, modal);
        // setSize runs before jbInit and setLocationRelativeTo after it, so centring uses the
        // final 650x230 size; if jbInit throws, the trace is printed and the dialog stays partly
        // built.
        setSize(650, 230);
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setLocationRelativeTo(frame);
    }

    private void jbInit() throws Exception {
        getContentPane().setLayout(layout);
        evaluateButton.setBackground(MainController.dialogBackground);
        evaluateButton.setText(zkmToString(""));
        evaluateButton.addActionListener(new SendEvaluationClosure(this));
        laterButton.setBackground(MainController.dialogBackground);
        laterButton.setText(zkmToString(""));
        laterButton.addActionListener(new SendEvaluationClosure2(this));
        // The layout's size of 672x190 differs from the window size; setSize governs the window
        // since pack is never called.
        layout.setWidth(672);
        layout.setHeight(190);

        messageArea.setText(zkmToString(""));
        messageArea.setDisabledTextColor(SystemColor.control);
        messageArea.setBackground(MainController.dialogBackground);
        messageArea.setEditable(false);

        getContentPane().setBackground(MainController.dialogBackground);
        // XYConstraints are x, y, width, height: the 120-pixel buttons at x 225 and 353 leave an
        // 8-pixel gap, since 225 + 120 = 345.
        getContentPane().add(messageArea, new XYConstraints(47, 25, 567, 122));
        getContentPane().add(evaluateButton, new XYConstraints(225, 157, 120, 25));
        getContentPane().add(laterButton, new XYConstraints(353, 157, 120, 25));
    }

    void evaluate_actionPerformed(ActionEvent e) {
        // The menu panel is reached through the static MainController.mainFrame, so the main
        // window must exist before this runs.
        MainController.mainFrame.getMenuPanel().checkVersion(zkmToString(""));
        dispose();
    }

    void rmLater_actionPerformed(ActionEvent e) {
        dispose();
    }

    /**
     * Returns its argument unchanged; every text the dialog shows passes through it.
     */
    private static String zkmToString(String s) {
        return s;
    }
}

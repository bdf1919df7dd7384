/*
 * A small dialog that edits three ZoomExporter script settings, using absolute XYLayout
 * coordinates. init copies mouseOverScript, mouseOutScript and macroPrefix into three text fields.
 * Pressing OK stores the raw field text in AppSettings.properties and saves it under the project
 * directory. It then writes trimmed copies back to ZoomExporter's static fields and closes the
 * dialog. Pressing Escape or Enter while the dialog has key focus closes it without saving.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;
import enterprise.zoom.AppSettings;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SettingsDialog extends JDialog {
    private JPanel contentPanel;
    private JLabel thirdLabel = new JLabel();
    private JLabel firstLabel = new JLabel();
    private JLabel secondLabel = new JLabel();
    private JPanel rightPanel = new JPanel();
    private JButton cancelButton = new JButton();
    private JPanel buttonPanel = new JPanel();
    private JButton okButton = new JButton();
    /**
     * XYConstraints take x, y, width and height in pixels, so every component here has a fixed
     * position and does not reflow when the dialog is resized.
     */
    XYLayout contentLayout = new XYLayout();
    XYLayout rightLayout = new XYLayout();
    XYLayout buttonLayout = new XYLayout();
    JTextField firstField = new JTextField();
    JTextField thirdField = new JTextField();
    JTextField secondField = new JTextField();

    public SettingsDialog(Frame frame, String title, boolean modal) {
        super(frame, title, modal);

        try {
            this.jbInit();
            this.init();
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.pack();
        this.setLocationRelativeTo(frame);
    }

    private void jbInit() throws Exception {
        this.contentPanel = (JPanel) this.getContentPane();
        this.contentPanel.setLayout(this.contentLayout);
        this.contentPanel.setBackground(MainController.dialogBackground);
        this.contentPanel.setMinimumSize(new Dimension(88, 140));
        this.contentPanel.setPreferredSize(new Dimension(430, 200));
        // The key listener is registered on the dialog itself, so it only sees key events that
        // reach the dialog rather than a focused child such as a text field.
        this.addKeyListener(new SettingsDialog_this_keyAdapter(this));
        this.secondLabel.setToolTipText("");
        this.firstField.setPreferredSize(new Dimension(4, 15));
        this.thirdField.setPreferredSize(new Dimension(4, 17));
        // Tabbing out of the second field goes straight to the OK button.
        this.secondField.setNextFocusableComponent(this.okButton);
        this.secondField.setPreferredSize(new Dimension(4, 17));
        this.getContentPane().setBackground(MainController.dialogBackground);
        this.rightPanel.setBackground(MainController.dialogBackground);
        this.buttonPanel.setBackground(MainController.dialogBackground);
        this.firstLabel.setText(decodeString(""));
        this.contentPanel.add(this.rightPanel, new XYConstraints(371, 65, -1, -1));
        this.contentPanel.add(this.buttonPanel, new XYConstraints(132, 80, -1, -1));
        this.secondLabel.setBackground(MainController.dialogBackground);
        this.thirdLabel.setBackground(MainController.dialogBackground);
        this.firstLabel.setBackground(MainController.dialogBackground);
        // initButtons must run before the buttons are added below, since it sets their borders and
        // listeners.
        this.initButtons();
        this.thirdLabel.setText(decodeString(""));
        this.secondLabel.setText(decodeString(""));
        this.buttonPanel.setLayout(this.buttonLayout);
        this.rightPanel.setLayout(this.rightLayout);
        this.okButton.setBackground(MainController.dialogBackground);
        this.cancelButton.setBackground(MainController.dialogBackground);
        this.contentPanel.add(this.thirdLabel, new XYConstraints(28, 104, 95, 20));
        this.contentPanel.add(this.secondLabel, new XYConstraints(26, 68, 111, 20));
        this.contentPanel.add(this.firstLabel, new XYConstraints(27, 28, 70, 33));
        this.contentPanel.add(this.secondField, new XYConstraints(140, 67, 277, 22));
        this.contentPanel.add(this.firstField, new XYConstraints(140, 32, 277, 22));
        this.contentPanel.add(this.thirdField, new XYConstraints(140, 103, 277, 22));
        // On Windows OK is placed left of Cancel; on other platforms the two swap positions at the
        // same x coordinates, 130 and 219.
        if(MainController.isWindowsPlatform()) {
            this.contentPanel.add(this.okButton, new XYConstraints(130, 149, 80, 30));
            this.contentPanel.add(this.cancelButton, new XYConstraints(219, 149, 80, 30));
        } else {
            this.contentPanel.add(this.cancelButton, new XYConstraints(130, 149, 80, 30));
            this.contentPanel.add(this.okButton, new XYConstraints(219, 149, 80, 30));
        }

    }

    void init() {
        // Each field mirrors one ZoomExporter static: the third field holds mouseOverScript, the
        // second mouseOutScript, and the first macroPrefix.
        this.thirdField.setText(ZoomExporter.mouseOverScript);
        this.secondField.setText(ZoomExporter.mouseOutScript);
        this.firstField.setText(ZoomExporter.macroPrefix);
        // Putting the caret at 0 scrolls long values so that their start is visible.
        this.thirdField.setCaretPosition(0);
        this.secondField.setCaretPosition(0);
        this.firstField.setCaretPosition(0);
    }

    void zOKButton_actionPerformed(ActionEvent event) {
        this.thirdField.getText();
        this.secondField.getText();
        this.firstField.getText();
        // The properties get the untrimmed field text, while the ZoomExporter fields below get
        // trimmed text, so the two can differ by leading or trailing spaces.
        AppSettings.properties.setProperty(decodeString(""), this.thirdField.getText());
        AppSettings.properties.setProperty(decodeString(""), this.secondField.getText());
        AppSettings.properties.setProperty(decodeString(""), this.firstField.getText());
        // The save path is the project directory followed directly by
        // MainController.defaultSubDir; the nested valueOf calls only join the strings, and no
        // separator is added between them.
        AppSettings.save(String.valueOf(String.valueOf((new StringBuffer(String.valueOf(String.valueOf(ZoomExporter.getProjectDir())))).append(MainController.defaultSubDir).append(""))));
        // The static fields are updated only after save returns; if save throws, they keep their
        // old values and the dialog stays open.
        ZoomExporter.macroPrefix = this.firstField.getText().trim();
        ZoomExporter.mouseOverScript = this.thirdField.getText().trim();
        ZoomExporter.mouseOutScript = this.secondField.getText().trim();
        this.dispose();
    }

    private void initButtons() {
        this.okButton.setPreferredSize(new Dimension(60, 15));
        this.okButton.setMargin(new Insets(1, 1, 1, 1));
        this.okButton.setText(decodeString(""));
        // Non-Windows platforms get borderless buttons; Windows gets a separate raised bevel
        // border for each button.
        if(!MainController.isWindowsPlatform()) {
            this.okButton.setBorder(null);
        } else {
            this.okButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        this.okButton.addActionListener(new SettingsDialog_okButton_actionAdapter(this));
        this.cancelButton.setPreferredSize(new Dimension(60, 15));
        if(!MainController.isWindowsPlatform()) {
            this.cancelButton.setBorder(null);
        } else {
            this.cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
        }

        this.cancelButton.setMargin(new Insets(1, 1, 1, 1));
        this.cancelButton.setText(decodeString(""));
        this.cancelButton.addActionListener(new SettingsDialog_cancelButton_actionAdapter(this));
    }

    void this_keyPressed(KeyEvent event) {
        if(event.getKeyChar() == '\u001b') {
            this.dispose();
        } else if(event.getKeyChar() == '\n') {
            this.dispose();
        }

    }

    // Reverses the XOR encoding applied to the class's string literals
    private static String decodeString(String string) {
        char[] chars = string.toCharArray();
        int i = 0;

        for(int length = chars.length; i < length; ++i) {
            // Works like the decoder in QueryDialog but with a different five-entry key, chosen by
            // position modulo 5.
            chars[i] = (char) (chars[i] ^ new int[]{108, 4, 28, 36, 31}[i % 5]);
        }

        return new String(chars);
    }
}

/*
 * Asks for a snapshot number, then exports a sub-image at that index as a JPEG to a file the user
 * picks. The save handler checks the number against the current project's maxSize and opens a file
 * chooser whose start directory comes from the project properties. It then makes sure the target
 * directory exists, stores that directory back into the properties, builds the image through the
 * document's secondaryLink and writes it with ZoomExporter. After a successful write or a
 * cancelled choice it stores the snapshot settings and closes; on invalid input it shows a message
 * and stays open.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import enterprise.MainController;
import enterprise.handlers.ZoomExporter;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class SnapshotSaveDialog extends JDialog {
    private int snapshotIndex = 0;
    JButton saveButton = new JButton();
    JButton cancelButton = new JButton();
    XYLayout layout = new XYLayout();
    JTextField numberField = new JTextField();
    JLabel promptLabel = new JLabel();
    JLabel hintLabel = new JLabel();
    public SnapshotSaveDialog(JFrame frame, String title, boolean modal) {
        super(frame, title, modal);
        setSize(370, 150);
        try  {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setLocationRelativeTo(frame);
    }
    private void jbInit() throws Exception {
        getContentPane().setLayout(layout);
        saveButton.setBackground(MainController.dialogBackground);
        saveButton.setText(decodeString(""));
        saveButton.addActionListener(new SnapshotSaveDialog_saveButton_actionAdapter(this));
        cancelButton.setBackground(MainController.dialogBackground);
        cancelButton.setText(decodeString(""));
        cancelButton.addActionListener(new SnapshotSaveDialog_cancelButton_actionAdapter(this));
        numberField.setBorder(BorderFactory.createLoweredBevelBorder());
        numberField.setMinimumSize(new Dimension(4, 17));
        numberField.setPreferredSize(new Dimension(91, 15));
        layout.setWidth(378);
        layout.setHeight(160);
        promptLabel.setBackground(MainController.dialogBackground);
        promptLabel.setText(decodeString(""));
        hintLabel.setBackground(MainController.dialogBackground);
        hintLabel.setText(decodeString(""));
        getContentPane().setBackground(MainController.dialogBackground);
        getContentPane().add(promptLabel, new XYConstraints(88, 33, -1, -1));
        getContentPane().add(numberField, new XYConstraints(197, 30, 67, 22));
        // Button order follows the platform: on Windows Save sits left at x=89 and Cancel right at
        // x=197; elsewhere the two swap places.
        if (MainController.isWindowsPlatform()) {
            getContentPane().add(cancelButton, new XYConstraints(197, 69, 80, 30));
            getContentPane().add(saveButton, new XYConstraints(89, 69, 80, 30));
        } else {
            getContentPane().add(saveButton, new XYConstraints(197, 69, 80, 30));
            getContentPane().add(cancelButton, new XYConstraints(89, 69, 80, 30));
        }
        getContentPane().add(hintLabel, new XYConstraints(270, 29, -1, 20));
    }
    /**
     * Returns true only when every character passes Character.isDigit; an empty string also
     * returns true, which is why the handler rejects empty text before calling this.
     */
    private static boolean allAreDigits(String text) {
        boolean bool = true;
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) {
                bool = false;
            }
        }
        return bool;
    }

    void saveButton_actionPerformed(ActionEvent event) {
        // Empty input does nothing and leaves the dialog open.
        if (numberField.getText().equalsIgnoreCase("")) {
            return;
        }
        String directory = "";

        if (allAreDigits(numberField.getText())) {
            this.snapshotIndex = Integer.valueOf(numberField.getText()).intValue();
            // An index above maxSize is refused with a message and the dialog stays open; for
            // example, 12 with a maxSize of 10 returns here before any chooser appears, while 10
            // itself is accepted.
            if (this.snapshotIndex > MainController.currentProject.maxSize) {
                MainController.printRatioMessage(decodeString("") + MainController.currentProject.maxSize, 1);
                return;
            }

            JFileChooser chooser = null;
            if (MainController.eventHandler.projectProperties.getProperty(decodeString("")) == null)  {
                chooser = new JFileChooser(MainController.eventHandler.projectProperties.getProperty(decodeString(""), ""));
            } else {
                chooser = new JFileChooser(MainController.eventHandler.projectProperties.getProperty(decodeString(""), ""));
            }
            String fileName = "";
            String outputName = "";
            // 0 is JFileChooser.APPROVE_OPTION; if the user cancels, no file is written, but the
            // code below still stores the snapshot settings and closes the dialog.
            if (chooser.showDialog(MainController.mainFrame, decodeString("")) == 0) {
                fileName = chooser.getSelectedFile().getName();
                // A name already ending in one of the recognised suffixes is used as is; any other
                // name gets a suffix appended to form outputName.
                if ((fileName.endsWith(decodeString(""))) || (fileName.endsWith(decodeString("")))) {
                    outputName = fileName;
                    fileName.substring(0, fileName.length() - 4);
                } else if (fileName.endsWith(decodeString(""))){
                    outputName = fileName;
                    fileName.substring(0, fileName.length() - 5);
                	
                } else {
                	outputName = fileName + decodeString("");
                }
                // The separator is appended so outputName can be concatenated directly; the
                // directory is created if needed and its parent path is saved into
                // projectProperties.
                directory = chooser.getSelectedFile().getParentFile().getPath() + File.separator;
                ZoomExporter.mkDirs(directory);
                MainController.eventHandler.projectProperties.put(decodeString(""), chooser.getSelectedFile().getParent());
                // The image is built before the existence check, from the current image, the
                // chosen index, a fixed 0.1F and the project's editable flag.
                BufferedImage image = MainController.imageBrowser.doc.secondaryLink.createSubImage(MainController.getCurrentImage(), this.snapshotIndex, 0.1F, MainController.currentProject.editable);
                File file = new File(directory + outputName);
                if (file.exists()) {
                    int choice = MessageDialog.display(MainController.mainFrame, String.valueOf(new StringBuffer(decodeString("")).append(outputName).append(decodeString("")).append(decodeString(""))), 12, decodeString(""));
                    // A reply of 8 reruns this handler with the same event, so the number is
                    // checked again and the chooser reopens; any other reply deletes the old file
                    // and writes the new JPEG in its place.
                    if (choice == 8) {
                        saveButton_actionPerformed(event);
                        return;
                    } else {
                        try {
                            file.delete();
                            ZoomExporter.saveJPEG(image, directory + outputName);
                        } catch (IOException ex) {
                            MainController.printMessage(ex.toString());
                            return;
                        }
                    }
                } else {
                    try {
                        ZoomExporter.saveJPEG(image, directory + outputName);
                    } catch (IOException ex) {
                        MainController.printMessage(ex.toString());
                        return;
                    }
                }
            }
            // Reached after a successful write or a cancelled chooser, never after a write error.
            MainController.storeSnapshotConfig();
            dispose();
        } else {
            // Non-numeric text such as 12a gets a message, and the field is cleared and focused
            // again for another try.
            MainController.printRatioMessage(decodeString(""), decodeString(""), 1);
            numberField.setText("");
            numberField.requestFocus();
        }
    }
    void cancelButton_actionPerformed(ActionEvent event) {
    	this.dispose();

    }

    /**
     * Each character is XORed with one of five key characters chosen by its index mod 5, e.g.
     * index 6 uses the second key; running the result through again gives back the input.
     */
    private static String decodeString(String str) {
        char[] chArr = str.toCharArray();
        int len = chArr.length;
        for (int i = 0; i < len; i++) {
            char p = chArr[i];
            int k = 0;
            switch (i % 5) {
                case 0:
                    k = '~';
                    break;
                case 1:
                    k = 'M';
                    break;
                case 2:
                    k = '@';
                    break;
                case 3:
                    k = '$';
                    break;
                default:
                    k = 'q';
                    break;
            }
            chArr[i] = (char) (p ^ k);
        }
        return new String(chArr);
    }
}

/*
 * Shows a given text in a read-only, word-wrapping text area inside a scroll pane, on a non-modal
 * dialog that is disposed when closed.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import enterprise.MainController;

/**
 * Shows a text (e.g. the SQL the tag dialog builds) read-only, so it can be copied.
 */
public class TextViewerDialog extends JDialog {
  XYLayout layout = new XYLayout();
  JScrollPane scrollPane = new JScrollPane();
  JTextArea textArea = new JTextArea();

  public TextViewerDialog(JFrame frame, String title, String text) {
    super(frame, title);
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    // The text is set only after jbInit has built the area, and the caret goes back to 0 so a long
    // text opens at its start.
    textArea.setText(text);
    textArea.setCaretPosition(0);
    setSize(560, 340);
    setLocationRelativeTo(frame);
  }

  private void jbInit() throws Exception {
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    getContentPane().setLayout(layout);
    getContentPane().setBackground(MainController.dialogBackground);
    layout.setWidth(552);
    layout.setHeight(310);
    textArea.setEditable(false);
    textArea.setLineWrap(true);
    // Wrapping at word boundaries keeps long lines inside the width, so only vertical scrolling is
    // needed.
    textArea.setWrapStyleWord(true);
    textArea.setFont(new Font(zkmToString(""), Font.PLAIN, 12));
    scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    scrollPane.getViewport().add(textArea);
    // The 10-pixel margins fill the layout exactly: 10 + 532 + 10 = 552 wide and 10 + 290 + 10 =
    // 310 high.
    getContentPane().add(scrollPane, new XYConstraints(10, 10, 532, 290));
  }

  private static String zkmToString(String s) {
    return s;
  }
}

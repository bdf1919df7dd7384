/*
 * Builds a bottom status strip in a BorderLayout: a thin progress bar, a label showing two size
 * values of the current project, and a label whose text callers set. The constructor runs jbInit
 * once to style and place all three components. setNumberOfObjects reads
 * MainController.currentProject at call time, so it has to be called again whenever the project
 * changes. Every literal string in the panel passes through decodeString first.
 */
package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

// class for the bottom panel
class MainFrameBottomPanel extends JPanel {
  public javax.swing.JLabel vqLabel = new JLabel();
  public JProgressBar progressBar = new JProgressBar();
  public javax.swing.JLabel objectCountLabel = new JLabel(decodeString(""));
  
  public MainFrameBottomPanel(MainFrame frame) {
    super();
    try {
      // Any exception during setup is caught and printed, so construction never fails, but the
      // panel may then be left partly built; the frame argument is not stored.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }
  
  private void jbInit() throws Exception {
    setBackground(enterprise.MainController.dialogBackground);
    Color c = new Color(143, 165, 239);
    progressBar.setForeground(c);
    progressBar.setBackground(this.getBackground());
    progressBar.setPreferredSize(new Dimension(656, 8));
    progressBar.setFont(new java.awt.Font(decodeString(""), 0, 10));
    progressBar.setString(decodeString(""));
    progressBar.setStringPainted(true);
    objectCountLabel.setBackground(this.getBackground());
    objectCountLabel.setPreferredSize(new Dimension(130, 20));
    objectCountLabel.setFont(new java.awt.Font(decodeString(""), 0, 10));
    objectCountLabel.setBorder(BorderFactory.createEtchedBorder());
    objectCountLabel.setHorizontalAlignment(SwingConstants.CENTER);
    progressBar.setBorder(BorderFactory.createEtchedBorder());
    vqLabel.setBackground(this.getBackground());
    vqLabel.setForeground(Color.black);
    vqLabel.setPreferredSize(new Dimension(130, 20));
    vqLabel.setFont(new java.awt.Font(decodeString(""), 0, 10));
    vqLabel.setBorder(BorderFactory.createEtchedBorder());
    vqLabel.setText(decodeString(""));
    vqLabel.setVisible(true);
    vqLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // BorderLayout must be installed before the add calls below, because they pass string
    // constraints that only a BorderLayout interprets.
    this.setLayout(new BorderLayout());
    this.add(progressBar, decodeString(""));
    this.add(objectCountLabel, decodeString(""));
    this.add(vqLabel, decodeString(""));
  }
  
  public void setNumberOfObjects() {
    if (enterprise.MainController.currentProject != null) {
      // The text joins the project width and the value of appH() with decoded separators; the
      // nested String.valueOf calls only turn the StringBuffer into a String.
      objectCountLabel.setText(String.valueOf(String.valueOf(new StringBuffer(decodeString(""))
                                                .append(enterprise.MainController.currentProject.width).append(decodeString("")).append(enterprise.MainController.currentProject.appH()).append(""))));
      // updateUI reinstalls the label's look-and-feel delegate, which also forces it to revalidate
      // and repaint with the new text.
      objectCountLabel.updateUI();
    }
    else
      objectCountLabel.setText(decodeString(""));
  }
  
  public void setVQLabel(String text) {
    // On platforms other than Windows the label's X alignment is set to centre before the text
    // changes; on Windows only the text changes.
    if (!enterprise.MainController.isWindowsPlatform()) {
      vqLabel.setAlignmentX(0.5f);
    }
    vqLabel.setText(text);
  }

  /**
   * XORs each character with one of five fixed keys chosen by its index modulo 5, so index 5
   * reuses the key of index 0; applying it twice gives back the input.
   */
  private static String decodeString(String input) {
    char[] chars = input.toCharArray();
    int len = chars.length;
    for (int i=0; i<len; i++) {
      char c = chars[i];
      switch(i%5) {
        case 0: 
          c ^= '\u0012';
          break;
        case 1: 
          c ^= 'N';
          break;
        case 2: 
          c ^= ';';
          break;
        case 3: 
          c ^= 's';
          break;
        default: 
          c ^= 'V';
      }
      chars[i] = c;
    }
    return new String(chars);
  }
}

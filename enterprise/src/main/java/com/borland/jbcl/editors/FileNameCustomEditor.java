/*
 * A Swing panel for editing a file path, with a label, a text field and a browse button. The
 * button opens a JFileChooser at the directory of the typed path and writes the chosen absolute
 * path back into the field. Property editors read and set the text field directly, so it holds the
 * live value. The two-argument constructor replaces the label with a caption and lets the chooser
 * also accept directories. When placed inside a ButtonDialog, the panel turns on Enter-to-OK and
 * Escape-to-cancel.
 */
package com.borland.jbcl.editors;

import com.borland.jbcl.control.ButtonDialog;
import com.borland.jbcl.layout.GridBagConstraints2;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class FileNameCustomEditor extends JComponent implements ActionListener {
  
  GridBagLayout layout = new GridBagLayout();
  JLabel label = new JLabel();
  JButton button = new JButton();
  JTextField textField = new JTextField();
  boolean hasCaption = false;
  private ImageIcon icon = new ImageIcon(getClass().getResource(decode("")) );
  /**
   * Static, so all instances share it; each browse-button press overwrites it with the directory
   * of the current or chosen path.
   */
  static String lastDirectory = "";
  
  /**
   * hasCaption is set after this(x) so that jbInit's default label text is overwritten by the
   * caption, and later actionPerformed widens the chooser's selection mode.
   */
  public FileNameCustomEditor(String x, String caption) {
    this(x);
    hasCaption = true;
    label.setText(caption);
  }
  public FileNameCustomEditor(String x) {
    try {
      jbInit();
      textField.setText(x);
    }
    catch(Exception ex) { 
    }
  }
  // find the enclosing ButtonDialog, if any
  ButtonDialog findButtonDialog() {
    // Walks up the parent chain and returns null when there is no parent yet or no ancestor is a
    // ButtonDialog.
    Component c = getParent();
    while(c!=null && !(c instanceof ButtonDialog)) {
      c = c.getParent();
    }
    return (c instanceof ButtonDialog) ? (ButtonDialog)c : null;
  }
  // let Enter and Escape close the enclosing dialog
  public void addNotify() {
    // Runs when the panel's container becomes displayable, so the parent chain exists here even
    // though it did not at construction.
    super.addNotify();
    ButtonDialog dialog = findButtonDialog();
    if(dialog!=null) {
      dialog.setEnterOK(true);
      dialog.setEscapeCancel(true);
    }
  }
  public void removeNotify() {
    super.removeNotify();
  }

  /**
   * Row 0 holds the label; in row 1 the text field takes all extra width (weightx 1.0) and the
   * button keeps its preferred size to its right.
   */
  public void jbInit() {
    label.setText(Res.bundle.getString(59));
    button.setIcon(icon);
    setLayout(layout);
    
    add(label, new GridBagConstraints2(0, 0, 1, 1, 0.0, 0.0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, 
      new Insets(8, 8, 0, 0), 0, 0));
    add(textField, new GridBagConstraints2(0, 1, 1, 1, 1.0, 0.0, 
      GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, 
      new Insets(1, 8, 8, 0), 0, 0));
    add(button, new GridBagConstraints2(1, 1, 1, 1, 0.0, 0.0, 
      GridBagConstraints.WEST, GridBagConstraints.NONE, 
      new Insets(1, 4, 8, 8), 0, 0));

    // Subclasses that override actionPerformed, such as the one in DirectoryEditor, still receive
    // the click through this registration.
    button.addActionListener(this);
  }

  public void actionPerformed(ActionEvent e) {
    String path = null;
    String text = textField.getText();
    File file = new File(text);
    if(file.isDirectory()) {
      lastDirectory = text; // last chosen directory is lastDirectory
    }
    else { 
      lastDirectory = file.getParent(); // last chosen file's parent is lastDirectory
    }
    // The chooser starts where lastDirectory was just set: for "docs/a.txt", which is not a
    // directory, it opens in "docs".
    JFileChooser fileChooser = null;
    if(file.isDirectory())
      fileChooser = new JFileChooser(file);
    else 
      fileChooser = new JFileChooser(file.getParent());
    fileChooser.setDialogTitle(Res.bundle.getString(98));
    // Without a caption the chooser keeps its default files-only mode.
    if(hasCaption) { //directory choice also allows directories
      fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
    }
    // Only an approved choice changes the field; cancelling leaves the typed text as it was.
    if(fileChooser.showOpenDialog(this)==JFileChooser.APPROVE_OPTION) {
      String filename = null;
      File fileSelected = fileChooser.getSelectedFile();
      // With no selected file, the chooser's current directory becomes the result.
      if (fileSelected != null) {
        filename = fileSelected.getAbsolutePath();
        lastDirectory = fileSelected.getParent();
      }
      else {
        // for a directory case we take the current directory
        File dir = fileChooser.getCurrentDirectory(); 
        lastDirectory = dir.getAbsolutePath();
        filename = lastDirectory;
      }
      textField.setText(filename);
    }
  }
  /**
   * Starts at this component itself and climbs parents until it reaches a Frame.
   */
  Frame getFrame() {
    Component c = this;
    while(!(c instanceof Frame)) {
      c = c.getParent();
    }
    return (Frame)c;
  }
	
	//====== decrypt ===============================================================
	private static String decode(String codedString) {
    // XORs each character with a five-character key used cyclically, so index 7 uses keyentry[2];
    // length is kept and applying it twice gives back the input.
    char[] charsbuffer = codedString.toCharArray();
    final int bufferlen = charsbuffer.length;
    final char[] keyentry = {'I', 'J', 'V', 'c', '3'};
    final int keylen = keyentry.length;
    
    //decode
    for(int i=0; i<bufferlen; i++)
      charsbuffer[i] ^= keyentry[i % keylen];

    return new String(charsbuffer);
  }
}

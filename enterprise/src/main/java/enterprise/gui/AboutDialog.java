package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import enterprise.EEInit;
import enterprise.MainController;
import enterprise.handlers.ZoomExporter;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class AboutDialog extends JDialog {
    /**
     * Stored XOR-transformed; unscramble applies the same per-position XOR to produce the
     * displayed text, as for every other literal here.
     */
    String noticeText = unscramble("");

    ImageIcon logoIcon;
    ImageIcon productIcon;
    String headerText = unscramble("");
    String versionString;
    String editionString;
    JButton okButton = new JButton();
    JLabel copyrightLabel = new JLabel();
    Cursor cursor = new Cursor(Cursor.DEFAULT_CURSOR );
    JButton iconButton = new JButton();
    JLabel versionLabel = new JLabel();
    TitledBorder titleBorder;
    JScrollPane scrollPane = new JScrollPane();
    JLabel subtitleLabel = new JLabel();
    JLabel noticeLabel = new JLabel();
    JTextPane aboutText = new JTextPane();
    Border emptyBorder;
    JButton closeButton = new JButton();
    XYLayout layout = new XYLayout();
    Border lineBorder;

    /**
     * Exceptions from jbInit are printed rather than propagated, so construction still succeeds,
     * possibly with a partly built dialog.
     */
    public AboutDialog(Frame frame, String title, boolean modal) {
      super(frame, title, modal);
      String s = title;
      try {
        jbInit();
      } catch (Exception e) {
        e.printStackTrace();
      }
      setLocationRelativeTo(this);
    }

//Component initialization
  private void jbInit() throws Exception  {

    versionString = EEInit.getVersionString();
    // Inside enterprise builds the demo flag wins over campus; outside them only the standard flag
    // gets its own string. The result is shown only through editionLabel, which jbInit later
    // hides.
    if (MainController.isEnterprise()) {
      if (MainController.isDemo())   editionString = unscramble("");
      else
      if( MainController.isCampus()) editionString=unscramble("");
      else editionString=unscramble("");
    } else {
      if (MainController.isStandard())  editionString = unscramble("");
      else editionString = unscramble("");
    }

    emptyBorder = BorderFactory.createEmptyBorder();
    lineBorder = BorderFactory.createLineBorder(Color.white, 2);
    setSize(500, 430);
    okButton.setBackground(MainController.dialogBackground);
    okButton.setText(unscramble(""));
    okButton.addActionListener(new AboutDialog_okButton_actionAdapter(this));
    // class used to locate the image resources
    logoIcon = new ImageIcon((cachedClass == null ? (cachedClass = classForName(unscramble(""))) : cachedClass).getResource(unscramble("")));
    // When neither the enterprise nor the standard flag is set, productIcon stays null and
    // iconButton shows no image. cachedClass is loaded once through classForName and reused, so
    // every getResource call resolves against the same class.
    if (MainController.isEnterprise()) productIcon = new ImageIcon((cachedClass == null ? (cachedClass = classForName(unscramble(""))) : cachedClass).getResource(unscramble("")));
    else if(MainController.isStandard()) productIcon = new ImageIcon((cachedClass == null ? (cachedClass = classForName(unscramble(""))) : cachedClass).getResource(unscramble("")));
    iconButton.setIcon(productIcon);
    this.getContentPane().setLayout(layout);
    this.getContentPane().setBackground(Color.white);
    this.setTitle(unscramble(""));
    copyrightLabel.setBackground(Color.white);
    // Font style 1 is Font.BOLD and 0 is Font.PLAIN, as in the other font calls below.
    copyrightLabel.setFont(new java.awt.Font(unscramble(""), 1, 10));
    copyrightLabel.setForeground(new Color(0, 138, 230));
    copyrightLabel.setDoubleBuffered(true);
    copyrightLabel.setToolTipText(unscramble(""));
    copyrightLabel.setDisplayedMnemonic('0');
    copyrightLabel.setText(unscramble(""));
    copyrightLabel.addMouseListener(new AboutDialog_copyrightLabel_mouseAdapter(this));
    iconButton.setBackground(Color.white);
    iconButton.setBorder(null);
    iconButton.setBorderPainted(false);
    iconButton.setFocusPainted(false);
    iconButton.addActionListener(new AboutDialog_iconButton_actionAdapter(this));
    versionLabel.setBorder(lineBorder);
    versionLabel.setFont(new java.awt.Font(unscramble(""), 0, 12));
    scrollPane.getViewport().setBackground(MainController.dialogBackground);
    scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
    subtitleLabel.setBackground(MainController.dialogBackground);
    subtitleLabel.setFont(new java.awt.Font(unscramble(""), 1, 10));
    subtitleLabel.setForeground(new Color(58, 110, 165));
    subtitleLabel.setText("");
    noticeLabel.setBorder(lineBorder);
    noticeLabel.setText(unscramble(""));
    // serialField and editionLabel are declared further down, but all field initializers run
    // before any constructor code, so both already exist here.
    serialField.setBorder(null);
    serialField.setText(MainController.license.getSerial());
    aboutText.setDisabledTextColor(new Color(212, 208, 200));
    aboutText.setPreferredSize(new Dimension(360, 176));
    aboutText.setBorder(BorderFactory.createLoweredBevelBorder());
    aboutText.setEditable(false);
    aboutText.setFont(new java.awt.Font(unscramble(""), 0, 11));
    closeButton.setBackground(Color.white);
    closeButton.setBorder(null);
    closeButton.setBorderPainted(false);
    closeButton.setFocusPainted(false);
    closeButton.addActionListener(new AboutDialog_closeButton_actionAdapter(this));
    layout.setWidth(488);
    layout.setHeight(414);
    editionLabel.setBackground(MainController.dialogBackground);
    editionLabel.setBorder(lineBorder);
    editionLabel.setText(editionString);
    editionLabel.setVisible(false);
    // XYConstraints take absolute x, y, width and height inside the 488x414 layout, so moving one
    // component does not shift others; the rows run version at y=147, edition at y=173, then
    // notice and serial at y=199.
    this.getContentPane().add(iconButton, new XYConstraints(39, 6, 404, 126));
    this.getContentPane().add(closeButton, new XYConstraints( -1, 1, 21, 18));
    this.getContentPane().add(scrollPane, new XYConstraints(42, 238, 403, 82));
    this.getContentPane().add(okButton, new XYConstraints(379, 332, 62, 24));
    this.getContentPane().add(copyrightLabel, new XYConstraints(40, 333, 221, 23));
    this.getContentPane().add(subtitleLabel, new XYConstraints(42, 327, 223, 36));
    this.getContentPane().add(editionLabel, new XYConstraints(44, 173, 402, 27));
    this.getContentPane().add(versionLabel, new XYConstraints(44, 147, 402, 27));
    this.getContentPane().add(noticeLabel, new XYConstraints(43, 199, 119, 27));
    this.getContentPane().add(serialField, new XYConstraints(160, 199, 142, 27));
    // Placing the text pane in the viewport lets long loaded text scroll inside the 403x82 area.
    scrollPane.getViewport().add(aboutText, null);
    versionLabel.setText(versionString);
    aboutText.setText(ZoomExporter.loadFile(unscramble("")));
    // Moving the caret to 0 after setText keeps the view at the start of the loaded text.
    aboutText.setCaretPosition(0);
  }

  //Overridden so the dialog is disposed when the window is closed
  protected void processWindowEvent(WindowEvent e) {
    // Disposing on WINDOW_CLOSING releases the dialog's native resources instead of only hiding
    // it, which is the JDialog default.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      cancel();
    }
    super.processWindowEvent(e);
  }

  void cancel() {
    dispose();
  }

void copyrightLabel_mouseEntered(MouseEvent e) {
// Set Web cursor
cursor=new Cursor(Cursor.HAND_CURSOR);
// The cursor is set on the dialog window, so it applies to every child component without a cursor
// of its own, not just the label; mouseExited restores the default.
setCursor(cursor);
}

void copyrightLabel_mouseExited(MouseEvent e) {
// Set normal cursor
cursor=new Cursor(Cursor.DEFAULT_CURSOR);
setCursor(cursor);
}

  /** Show url in a web browser. */
  public void showHTML(String urlString) {
    URL url;
    try {
      // An empty string returns at once. A string that fails to parse is retried with its prefix
      // up to the last '/' prepended, e.g. "a/b" becomes "a/a/b"; if that also fails, url is null.
      if(urlString.length()==0)return;
      url=new URL(urlString);
    } catch (MalformedURLException e) {
      try {
        String s = "";
        try {
          s = urlString.substring(0, urlString.lastIndexOf('/') + 1);
        } catch (Exception e1) {}
        url = new URL(s + urlString);
      } catch (MalformedURLException ignored) {
        url = null;
      }
    }
    // The first command prefix is tried, and only if exec throws IOException is the second prefix
    // tried. A second failure is ignored, so the caller gets no sign of whether anything launched.
    Runtime r = Runtime.getRuntime();
    String location = unscramble("");
    try{
        location = location+url;
    }catch(Exception e){}
    boolean launched = true;
    try {
      r.exec(location);
    } catch (IOException e) {
      launched = false;
    } finally {
      if (!launched) {
        try {
          location =unscramble("")+url;
          r.exec(location);
        } catch (IOException ignored) {
        }
      }
    }
  }

private void copyrightLabel_mouseClicked(MouseEvent e){
   showHTML(unscramble(""));
}

  void iconButton_actionPerformed(ActionEvent e)
  {
  }

  void okButton_actionPerformed(ActionEvent e)
  {
    dispose();
  }

  void scaladoIcon_actionPerformed(ActionEvent e){
   showHTML(unscramble(""));
  }

  void scaladoIcon_mousePressed(MouseEvent e)
  {

  }

  void scaladoIcon_mouseClicked(MouseEvent e)
  {
  }

  void scaladoIcon_mouseEntered(MouseEvent e)
  {
// Set Web cursor
    cursor=new Cursor(Cursor.HAND_CURSOR);
    setCursor(cursor);
  }

  void scaladoIcon_mouseExited(MouseEvent e)
  {
// Set normal cursor
    cursor=new Cursor(Cursor.DEFAULT_CURSOR);
    setCursor(cursor);
  }

  JLabel editionLabel = new JLabel();
  JTextField serialField = new JTextField();

  void myButton_actionPerformed(ActionEvent e) {
    // The message argument is a fixed string. The title is built from the system user name, the
    // registered user name and the session id, joined with fixed separators.
    JOptionPane.showMessageDialog(null, unscramble(""),
                    new StringBuffer(unscramble("")).append(MainController.systemUserName).append(unscramble("")).append(MainController.registeredUserName).
                    append(ZoomExporter.sessionId).append(unscramble("")).toString(), JOptionPane.INFORMATION_MESSAGE);
  }

  /**
   * Static and null until jbInit first needs it; afterwards every instance reuses the same class.
   */
  static Class cachedClass;

  /**
   * Converts the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the inline
   * lookups in jbInit need no try block; the original message is kept.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Static entry point that gives code holding a dialog reference access to the private click
   * handler.
   */
  static void copyrightLabel_mouseClicked(AboutDialog dialog, MouseEvent e) {
    dialog.copyrightLabel_mouseClicked(e);
  }

  /**
   * XORs each character with one of five key values chosen by its index modulo 5, e.g. index 7
   * gives 7 % 5 = 2 and uses 115, and index 10 wraps back to 11. Applying it twice returns the
   * input.
   */
  private static String unscramble(String s) {
    char[] ca = s.toCharArray();
    int n = ca.length;
    for(int i = 0; i < n; i++) {
      ca[i] ^= (i % 5 == 0) ? 11 :
               (i % 5 == 1) ? 69 :
               (i % 5 == 2) ? 115 :
               (i % 5 == 3) ? 106 : 108;
    }
    return new String(ca);
  }

}

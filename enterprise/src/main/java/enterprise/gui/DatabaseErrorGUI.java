/*
 * A modal dialog that shows a database error message in a read-only editor pane and offers a
 * single continue button. The constructor sets the owner frame's icon from a class resource, then
 * jbInit places the message area above the button in a GridBagLayout. Callers fill in the message
 * with setText. The continue button sets DatabaseHandler.continueOnError before disposing, while
 * closing the window disposes without touching that flag.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFrame;

import enterprise.MainController;
import enterprise.handlers.DatabaseHandler;

public class DatabaseErrorGUI extends JDialog
{
  private int windowState = 0;
  JButton continueButton = new JButton();
  private JEditorPane messageArea = new JEditorPane();
  GridBagLayout gridBagLayout = new GridBagLayout();


  public DatabaseErrorGUI(JFrame frame, String title, boolean modal)
  {
	super(frame, title, modal);
    // frame must be non-null because its icon is set directly. The class used to find the icon
    // resource is looked up by name on first use and then reused from the static iconClass.
    frame.setIconImage(new ImageIcon((iconClass == null ? (iconClass = classForName(unScramble(""))) : iconClass).getResource(unScramble(""))).getImage()); //$NON-NLS-1$ //$NON-NLS-2$
    try
	{
	  jbInit();
	} catch (Exception ex)
	{
	  ex.printStackTrace();
	}
	setLocationRelativeTo(frame);

  }
  private void jbInit() throws Exception
  {
	this.getContentPane().setLayout(gridBagLayout);
	this.setBackground(MainController.dialogBackground);
	this.getContentPane().setBackground(MainController.dialogBackground);
	continueButton.setDoubleBuffered(true);
	if(MainController.isWindowsPlatform()){
	    continueButton.setMaximumSize(new Dimension(60, 25));
	  continueButton.setMinimumSize(new Dimension(60, 25));
	  continueButton.setPreferredSize(new Dimension(60, 25));
	}else{
	  continueButton.setMaximumSize(new Dimension(85, 25));
	  continueButton.setMinimumSize(new Dimension(85, 25));
	  continueButton.setPreferredSize(new Dimension(85, 25));
	}

	continueButton.setText(unScramble("")); //$NON-NLS-1$
	continueButton
		.addActionListener(new DatabaseErrorGUI_continueButton_actionAdapter(this));
	continueButton.setBackground(MainController.dialogBackground);
	if(MainController.isWindowsPlatform()){
	  continueButton.setBorder(BorderFactory.createRaisedBevelBorder());
	}else{
	  // This runs after the shared setBackground above, so on non-Windows platforms the button's
	  // own background is cleared again.
	  continueButton.setBackground(null);
	}
	messageArea.setCaretColor(Color.white);
	messageArea.setDisabledTextColor(SystemColor.control);
	messageArea.setBackground(new Color(212, 208, 200));
	messageArea.setEditable(false);
	messageArea.setFont(new Font(unScramble(""), Font.PLAIN, 12)); //$NON-NLS-1$
	// Forces modality even when the constructor received modal=false.
	this.setModal(true);
	this.addWindowListener(new DatabaseErrorGUI_this_windowAdapter(this));

	this.getContentPane().add(
		messageArea,
		new GridBagConstraints(0, 0, 2, 1, 1.0, 1.0,
			GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(
				17, 37, 9, 48), 340, 193));

	this.getContentPane().add(
		continueButton,
		new GridBagConstraints(0, 1, 1, 1, 1.0, 0.0,
			GridBagConstraints.SOUTH, GridBagConstraints.NONE, new Insets(9,
				127, 6, 122), 34, 0));

	this.pack();
  }
    /**
     * A window-closing event disposes the dialog after normal processing and leaves
     * DatabaseHandler.continueOnError unchanged.
     */
    protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
     this.dispose();    }
  }

  void continueButton_actionPerformed(ActionEvent e)
  {
    // The flag is set before dispose, so once a modal show returns, the choice to continue is
    // already visible to DatabaseHandler.
    DatabaseHandler.continueOnError = true;
    this.dispose();
  }

  void cancelButton_actionPerformed(ActionEvent e)
  {
	this.dispose();
  }

  /**
   * Replaces the whole message rather than appending to it.
   */
  public void setText(java.lang.String message)
  {
	messageArea.setText(message);
  }

  void this_windowClosing(WindowEvent e)
  {
    this.dispose();
  }
  static Class iconClass;
  /**
   * Turns a missing class into NoClassDefFoundError, an unchecked error, because the inline icon
   * expression in the constructor cannot throw the checked ClassNotFoundException.
   */
  static Class classForName(String className)
  {
    Class cls;
    try
    {
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException ex)
    {
      throw new NoClassDefFoundError(ex.getMessage());
    }
    return cls;
  }

  // Decodes a string XOR-scrambled with a repeating five-value key
  private static String unScramble(String input)
  {
    char[] text = input.toCharArray();
    int key;
    for (int i = 0; i < text.length; i++)
    {
      switch (i % 5)
      {
        case 0:
        {
          key = 0x70;
          break;
        }
        case 1:
        {
          key = 0x6d;
          break;
        }
        case 2:
        {
          key = 0x13;
          break;
        }
        case 3:
        {
          key = 0x14;
          break;
        }
        case 4:
        {
          key = 0x5e;
          break;
        }
        default:
        {
          throw new RuntimeException("unknown state");
        }
      }
      // Each character is XORed with the key for its position mod 5, so the key repeats every five
      // characters.
      text[i] ^= key;
    }
    return new String(text);
  }
}

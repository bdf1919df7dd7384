/*
 * Maps a small set of bit flags onto JOptionPane dialogs and returns the flag of the button the
 * user pressed. Type bits pick the icon, and an exact button combination picks a confirm dialog;
 * any other value shows a plain message and returns OK_BUTTON. The instance readString and readInt
 * overloads prompt with this dialog as owner, and readInt keeps asking until it gets a whole
 * number or the user cancels. When shown, the dialog itself is modal and centered on the screen.
 */
package enterprise.gui;

import enterprise.MainController;

import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MessageDialog extends JDialog
{
  /**
   * The flags are distinct powers of two so callers can OR them, e.g. YES_BUTTON|NO_BUTTON = 12;
   * the four button flags also serve as return values.
   */
  public static final int  OK_BUTTON         = 1;

  public static final int  CANCEL_BUTTON     = 2;

  public static final int  YES_BUTTON        = 4;

  public static final int  NO_BUTTON         = 8;

  public static final int  WARNING_TYPE      = 16;

  public static final int  ERROR_TYPE        = 32;

  /**
   * Background colors are applied after jbInit, so an exception printed from jbInit also skips
   * those two calls.
   */
  public MessageDialog()
  {

    setModal(true);
    try
    {
      jbInit();
      getContentPane().setBackground(MainController.dialogBackground);
      setBackground(MainController.dialogBackground);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static int display(Window owner, String s)
  {
    return display(owner, s, OK_BUTTON, null);
  }

  public static int display(Window owner, String s, int type)
  {
    return display(owner, s, type, null);
  }

  public static int display(Window owner, String s, String title)
  {
    return display(owner, s, OK_BUTTON, title);
  }

  /**
   * The switch matches the whole type value, so adding a type bit to a button set falls through to
   * the default: WARNING_TYPE|YES_BUTTON|NO_BUTTON = 28 matches no case and shows an OK-only
   * warning message. warningType is used only on that default path.
   */
  public static int display(Window owner, String s, int type, String title)
  {
    JComponent c=new JOptionPane();
    c.setBackground(MainController.dialogBackground);
    int warningType;
    int optionType;
    int ret;
    warningType = JOptionPane.INFORMATION_MESSAGE;
    // WARNING_TYPE is tested first, so a value carrying both type bits gets the warning icon.
    if ((type & WARNING_TYPE) != 0)
    {
      warningType = JOptionPane.WARNING_MESSAGE;
    }
    else if ((type & ERROR_TYPE) != 0)
    {
      warningType = JOptionPane.ERROR_MESSAGE;
    }
    switch (type)
    {
    // The cases are exact sums: 4|8|2 = 14, 1|2 = 3 and 4|8 = 12.
    case YES_BUTTON|NO_BUTTON|CANCEL_BUTTON:
      optionType = JOptionPane.YES_NO_CANCEL_OPTION;
      ret = JOptionPane.showConfirmDialog(owner, s, title(owner, title),
             optionType);
       c.setBackground(MainController.dialogBackground);
       // Any result other than yes or no, including CLOSED_OPTION when the window is closed, maps
       // to CANCEL_BUTTON.
       if (ret == JOptionPane.YES_OPTION)
       {
         if ((type & YES_BUTTON) != 0)
         {
           return YES_BUTTON;
         }
         return OK_BUTTON;
       }
       else if(ret == JOptionPane.NO_OPTION)
       {
         return NO_BUTTON;
       }
       else
       {
         return CANCEL_BUTTON;
       }
     case OK_BUTTON|CANCEL_BUTTON:
       optionType = JOptionPane.OK_CANCEL_OPTION;
       ret = JOptionPane.showConfirmDialog(owner, s, title(owner, title),
             optionType);
       c.setBackground(MainController.dialogBackground);
       // Here type is exactly 3, so the YES_BUTTON test is false and pressing OK returns
       // OK_BUTTON.
       if (ret == JOptionPane.OK_OPTION)
       {
         if ((type & YES_BUTTON) != 0)
         {
           return YES_BUTTON;
         }
         return OK_BUTTON;
       }
       else
       {
         return CANCEL_BUTTON;
       }
     case YES_BUTTON|NO_BUTTON:
       optionType = JOptionPane.YES_NO_OPTION;
       ret = JOptionPane.showConfirmDialog(owner, s, title(owner, title),
             optionType);
       c.setBackground(MainController.dialogBackground);
       if (ret == JOptionPane.YES_OPTION)
       {
         if ((type & YES_BUTTON) != 0)
         {
           return YES_BUTTON;
         }
         return OK_BUTTON;
       }
       else if(ret == JOptionPane.NO_OPTION)
       {
         return NO_BUTTON;
       }
       else
       {
         return CANCEL_BUTTON;
       }
    default:
      JOptionPane.showMessageDialog(owner, s, title(owner, title), warningType);
      c.setBackground(MainController.dialogBackground);
      return OK_BUTTON;
    }
  }

  public String readString(String message)
  {
    // The instance overloads pass this dialog as owner, so JOptionPane places the prompt relative
    // to it.
    return readString(this, message, null, null);
  }

  public String readString(String message, String title)
  {
    return readString(this, message, title, null);
  }

  public String readString(String message, String title, String initialValue)
  {
    return readString(this, message, title, initialValue);
  }

  public int readInt(String message)
  {
    return readInt(this, message, null, null);
  }

  public int readInt(String message, String title)
  {
    return readInt(this, message, title, null);
  }

  public int readInt(String message, String title, String initialValue)
  {
    return readInt(this, message, title, initialValue);
  }

  /**
   * A null from readString means the prompt was cancelled or closed and yields -1. Text that
   * Integer.parseInt rejects, such as "12a", re-shows the same prompt with the same initial value.
   */
  public static int readInt(Window owner, String message, String title,
         String initialValue)
  {
    while (true)
    {
      try
      {
        String s = readString(owner, message, title, initialValue);
        if (s == null)
        {
          return -1;
        }
        return Integer.parseInt(s);
      }
      catch (NumberFormatException e)
      {}
    }
  }

  public static String title(Window owner, String title)
  {
    // An explicit title wins. Otherwise a Frame or Dialog owner lends its title, and as a side
    // effect that owner's background is set to the shared dialog color; any other owner, including
    // null, gives a null title.
    if( title!=null )
      return title;
    if (owner instanceof Frame)
    {
      Frame f = (Frame) owner;
      f.setBackground(MainController.dialogBackground);
      return f.getTitle();
    }
    else if (owner instanceof Dialog)
    {
      Dialog d = (Dialog) owner;
      d.setBackground(MainController.dialogBackground);
      return d.getTitle();
    }
    return null;
  }

  public static String readString(Window owner, String message, String title,
        String initialValue)
  {
    // Passing null selection values makes JOptionPane show a free text field prefilled with
    // initialValue; the call returns null on cancel or close.
    return (String)JOptionPane.showInputDialog(owner, message, title,
               JOptionPane.QUESTION_MESSAGE, null, null, initialValue);
  }

  public void show()
  {
    // Clamping changes only the centering math, e.g. a dialog 900 high on a 768-high screen is
    // placed at y=0. setSize is never called, so the dialog keeps its own size.
    Dimension sd = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension fsize = getSize();
    if (fsize.height > sd.height)
    {
      fsize.height = sd.height;
    }
    if (fsize.width > sd.width)
    {
      fsize.width = sd.width;
    }
    setLocation((sd.width - fsize.width) / 2, (sd.height - fsize.height) / 2);
    setBackground(MainController.dialogBackground);
    // This overrides the content pane background set in the constructor and jbInit.
    getContentPane().setBackground(Color.yellow);
    super.show();
  }

  protected void processWindowEvent(WindowEvent e)
  {
    // The superclass handles the event first, so WINDOW_CLOSING listeners run before dispose
    // releases the window.
    super.processWindowEvent(e);
    if (e.getID() == WindowEvent.WINDOW_CLOSING)
    {
       dispose();
    }
  }

  private void jbInit() throws Exception
  {
    this.getContentPane().setBackground(MainController.dialogBackground);
    setModal(true);
    setTitle("");
  }
}

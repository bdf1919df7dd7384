/*
 * Asks the user for a quality percentage between 0 and 100 and passes the result back through
 * static fields on MainController. The constructor stores the starting ratio, sizes the dialog and
 * calls jbInit, which shows the ratio as a whole-number percentage in a text field and places the
 * label, field and buttons at fixed XYLayout coordinates. OK validates the text and, if it is
 * acceptable, writes it as a fraction to MainController.vqFraction and clears
 * customQualityCancelled. Cancel sets that flag instead. Both of these paths dispose the dialog.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import enterprise.MainController;

public class CustomizeQuality extends JDialog
{
  private int ratioIndex = 0;
  XYLayout dialogLayout = new XYLayout();
  XYLayout contentLayout = new XYLayout();
  JButton okButton = new JButton();
  JButton cancelButton = new JButton();
  JTextField ratioField = new JTextField();
  JLabel ratioLabel = new JLabel();
  /**
   * This is a fraction from the caller, used only to fill the text field in jbInit.
   */
  private float ratio;

  public CustomizeQuality(JFrame frame, String title, boolean modal, float ratio)
  {
    super(frame, title, modal);
    this.ratio = ratio;
    this.setSize(318, 165);
    this.getContentPane().setBackground(MainController.dialogBackground);
    try
    {
      jbInit();
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
    setLocationRelativeTo(frame);
  }

  /**
   * This form takes no frame, title or ratio, so ratio keeps its default 0 and the field starts
   * from zero.
   */
  public CustomizeQuality()
  {
    try
    {
      jbInit();
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }

  }

  private void jbInit() throws Exception
  {
    // The ratio is scaled to a percentage and truncated by the int cast; for example, 0.756
    // becomes 75.6 and is shown as 75.
    ratioField.setText(String.valueOf(String.valueOf((int) (ratio * 100)))
      .concat("")); //$NON-NLS-1$

    if (MainController.isWindowsPlatform())
    {
      okButton.setMaximumSize(new Dimension(73, 27));
      okButton.setMinimumSize(new Dimension(73, 27));
      okButton.setPreferredSize(new Dimension(73, 27));
    } else
    {
      okButton.setMaximumSize(new Dimension(85, 25));
      okButton.setMinimumSize(new Dimension(85, 25));
      okButton.setPreferredSize(new Dimension(85, 25));
    }

    if (MainController.isWindowsPlatform())
    {
      cancelButton.setMaximumSize(new Dimension(73, 27));
      cancelButton.setMinimumSize(new Dimension(73, 27));
      cancelButton.setPreferredSize(new Dimension(73, 27));
    } else
    {
      cancelButton.setMaximumSize(new Dimension(85, 25));
      cancelButton.setMinimumSize(new Dimension(85, 25));
      cancelButton.setPreferredSize(new Dimension(85, 25));
    }
    okButton.setText(unScramble("")); //$NON-NLS-1$
    okButton.setBackground(MainController.dialogBackground);
    okButton
      .addActionListener(new CustomizeQuality_okButton_actionAdapter(this));

    this.getContentPane().setLayout(contentLayout);
    cancelButton.setText(unScramble("")); //$NON-NLS-1$
    cancelButton.setBackground(MainController.dialogBackground);
    cancelButton
      .addActionListener(new CustomizeQuality_cancelButton_actionAdapter(
        this));
    contentLayout.setWidth(318);
    contentLayout.setHeight(165);
    ratioLabel.setText(unScramble("")); //$NON-NLS-1$
    ratioLabel.setBackground(MainController.dialogBackground);
    this.getContentPane().setBackground(MainController.dialogBackground);
    // On Windows, OK is placed left of Cancel; on other platforms the two positions are swapped.
    if (MainController.isWindowsPlatform())
    {
      this.getContentPane().add(okButton, new XYConstraints(62, 115, 81, 32));
      this.getContentPane().add(cancelButton, new XYConstraints(146, 115, 81, 32));
    } else
    {
      this.getContentPane().add(cancelButton, new XYConstraints(62, 115, 81, 32));
      this.getContentPane().add(okButton, new XYConstraints(146, 115, 81, 32));
    }
    this.getContentPane().add(ratioField, new XYConstraints(65, 60, 158, 27));
    this.getContentPane().add(ratioLabel, new XYConstraints(52, 23, 232, 22));
    pack();

  }

  /**
   * Returns true only when every character passes Character.isDigit. An empty string also yields
   * true, which is why okButton_actionPerformed tests for empty text first.
   */
  private boolean allAreDigits(String pattern)
  {
    boolean yes = true;
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      if (!Character.isDigit(c))
      {
        yes = false;
      }
    }
    return yes;
  }

  void okButton_actionPerformed(ActionEvent e)
  {
    // Empty input is ignored: the dialog stays open and no flag changes.
    if (ratioField.getText().length() <= 0)
    {
      return;
    }
    // The digit test comes first, so the short-circuit || never reaches Integer.valueOf when the
    // text holds letters or signs.
    if (!allAreDigits(ratioField.getText())
      || Integer.valueOf(ratioField.getText()).intValue() < 0
      || Integer.valueOf(ratioField.getText()).intValue() > 100)
    {
      MainController.printRatioMessage(unScramble(""), //$NON-NLS-1$
        unScramble(""), //$NON-NLS-1$
        1);
      ratioField.setText(""); //$NON-NLS-1$
      ratioField.requestFocus();
    } else
    {
      // Accepted text becomes a fraction; for example, "40" gives 40f / 100 = 0.4.
      MainController.vqFraction = (Integer.valueOf(ratioField.getText().trim())
        .floatValue()) / 100;
      MainController.customQualityCancelled = false;
      this.dispose();
    }
  }

  void cancelButton_actionPerformed(ActionEvent e)
  {
    // The flag is set before dispose, so anything reading MainController after the dialog closes
    // can tell the value was not confirmed.
    MainController.customQualityCancelled = true;
    this.dispose();
  }

  // Decodes a string XOR-scrambled with a repeating five-value key
  private static String unScramble(String input)
  {
    char[] text = input.toCharArray();
    int key;
    for (int i = 0; i < text.length; i++)
    {
      // The key depends only on position mod 5: cases 0 to 3 are explicit and position 4 falls
      // through to default.
      switch (i % 5)
      {
        case 0:
          key = 3;
          break;
        case 1:
          key = 77;
          break;
        case 2:
          key = 5;
          break;
        case 3:
          key = 21;
          break;
        default:
          key = 56;
          break;
      }
      text[i] ^= key;
    }
    return new String(text);
  }
}

/*
 * Shows one checkbox per table column name so the user can choose which columns to display, then
 * saves that choice through MainController. The constructor copies the names, initial check states
 * and bold-highlight list, sizes a one-column grid to the name count and calls jbInit. jbInit
 * builds the checkboxes inside a scroll pane placed above the OK and Cancel buttons. Pressing
 * Enter walks the checkboxes, records every unselected one in a Properties object and passes it to
 * MainController.storeTableDispProp before closing; Escape closes without saving.
 */
package enterprise.gui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.util.Properties;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

import enterprise.MainController;

public class CustomTableDialog extends JDialog
{

  JPanel outerPanel = new JPanel();
  BorderLayout borderLayout = new BorderLayout();
  JScrollPane scrollPane = new JScrollPane();
  JPanel checkBoxPanel = new JPanel();
  /**
   * Parallel to checked: names[i] labels the checkbox whose initial state is checked[i], so
   * checked must be at least as long as names.
   */
  String[] names;
  /**
   * Names in this vector get a bold checkbox label; it must be non-null because jbInit calls
   * contains on it for every name.
   */
  Vector hiddenColumns;
  boolean[] checked;
  GridLayout gridLayout = new GridLayout();
  public JButton okButton = new JButton(unScramble("")); //$NON-NLS-1$
  public JButton cancelButton = new JButton(unScramble("")); //$NON-NLS-1$
  GridBagLayout gridBagLayout = new GridBagLayout();
  Border border;

  public CustomTableDialog(Frame frame, String title, boolean modal,
						   String[] names, boolean[] checked,Vector hiddenColumns)
  {
	super(frame, title, modal);
    this.hiddenColumns=hiddenColumns;
	this.names = names;
	this.checked = checked;
	gridLayout.setColumns(1);
	// One row per name and a single column stack the checkboxes vertically; for example, five
	// names give a 5x1 grid.
	gridLayout.setRows(this.names.length);
	setResizable(false);
	this.getContentPane().setBackground(MainController.dialogBackground);
	// pack sits inside the try, so if jbInit throws, the dialog is left unpacked but is still
	// positioned over the frame.
	try
	{
	  jbInit();
	  pack();
	} catch (Exception ex)
	{
	  ex.printStackTrace();
	}
	setLocationRelativeTo(frame);
  }

  void jbInit() throws Exception
  {

	border = BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white,
		Color.white, new Color(212, 208, 200), new Color(212, 208, 200));

	checkBoxPanel.setLayout(this.gridLayout);
	checkBoxPanel.setBackground(MainController.dialogBackground);
	for (int i = 0; i < this.names.length; i++)
	{
	  // Each checkbox is inserted at index i, so the order in checkBoxPanel matches the order of
	  // names.
	  JCheckBox columnCB = new JCheckBox(this.names[i], checked[i]);
      columnCB.setBackground(MainController.dialogBackground);
	  checkBoxPanel.add(columnCB, i);
      if(hiddenColumns.contains(names[i]))
      {
        columnCB.setFont(new Font(unScramble(""),Font.BOLD,12));  //$NON-NLS-1$
      }
	}
	scrollPane.getViewport().setBackground(this.getBackground());
	scrollPane.getVerticalScrollBar().setBackground(this.getBackground());
	scrollPane.setBorder(BorderFactory.createLoweredBevelBorder());
	scrollPane.setMinimumSize(new Dimension(250, 280));
	scrollPane.setPreferredSize(new Dimension(330, 380));

	okButton.setMaximumSize(new Dimension(43, 21));
	okButton.setMinimumSize(new Dimension(80, 15));
	cancelButton.setMinimumSize(new Dimension(80, 15));
	addKeyListener(new CustomTableDialog_this_keyAdapter(this));
	outerPanel.setBackground(MainController.dialogBackground);
	checkBoxPanel.setNextFocusableComponent(okButton);
	this.getContentPane().setBackground(new Color(212, 208, 200));
	// JViewport treats an add as setting its view, so this makes checkBoxPanel the scrolled
	// content whatever the index argument.
	scrollPane.getViewport().add(checkBoxPanel, 1);
	okButton.setPreferredSize(new Dimension(80, 15));
	cancelButton.setPreferredSize(new Dimension(80, 15));
	if (!MainController.isWindowsPlatform())
	{
	  okButton.setBorder(null);
	  cancelButton.setBorder(null);
	} else
	{
	  okButton.setBorder(BorderFactory.createRaisedBevelBorder());
	  cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
	}
	okButton.setBackground(MainController.dialogBackground);
	cancelButton.setBackground(MainController.dialogBackground);
	okButton.addActionListener(new CustomTableDialog_okButton_actionAdapter(this));
	cancelButton
		.addActionListener(new CustomTableDialog_cancelButton_actionAdapter(this));
	outerPanel.setLayout(gridBagLayout);
	outerPanel.setPreferredSize(new Dimension(400, 500));
	checkBoxPanel.setBackground(MainController.dialogBackground);
	// Button order depends on the platform: on Windows OK takes grid column 0 and Cancel column 1,
	// and elsewhere the two swap cells; the cell constraints stay the same, so only which button
	// sits where changes.
	if (MainController.isWindowsPlatform())
	{
	  outerPanel.add(okButton, new GridBagConstraints(0, 1, 1, 2, 1.0, 0.0,
		  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
			  113, 8, 3), 0, 13));

	  outerPanel.add(cancelButton, new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0,
		  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
			  3, 7, 117), 0, 14));

	} else
	{
	  outerPanel.add(cancelButton, new GridBagConstraints(0, 1, 1, 2, 1.0, 0.0,
		  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
			  113, 8, 3), 0, 13));

	  outerPanel.add(okButton, new GridBagConstraints(1, 1, 1, 2, 1.0, 0.0,
		  GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10,
			  3, 7, 117), 0, 14));
	}
	// The scroll pane spans both grid columns in row 0, above the buttons in row 1.
	outerPanel.add(scrollPane, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0,
		GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 3,
			10, 5), 36, 15));

	this.getContentPane().add(outerPanel);
	okButton.setVisible(true);
	cancelButton.setVisible(true);
	okButton.repaint();
	cancelButton.repaint();

  }

  /**
   * Escape closes the dialog without saving, and Enter commits the current checkbox states before
   * closing.
   */
  void this_keyPressed(KeyEvent e)
  {
	if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
	{
	  this.dispose();
	} else
	{
	  if (e.getKeyChar() == 'T')
	  {
		System.out.print(""); //$NON-NLS-1$
	  } else
	  {
		if (e.getKeyChar() == '\n')
		{

		  // Only unselected boxes are recorded, so an empty Properties object is stored when every
		  // column stays checked; components that are not checkboxes are skipped.
		  Properties p = new Properties();
		  Component[] comps = checkBoxPanel.getComponents();
		  JCheckBox cBox = null;
		  for (int i = 0; i < comps.length; i++)
		  {
			if (comps[i] instanceof JCheckBox)
			{
			  cBox = (JCheckBox) comps[i];
			  if (!cBox.isSelected())
			  {
				String nameToAdd = cBox.getText();

				p.setProperty(nameToAdd.substring(0, nameToAdd
					.indexOf("")), ""); //$NON-NLS-1$
			  }
			}
		  }
		  MainController.storeTableDispProp(p);

		  this.dispose();
		}
	  }
	}

  }
  // Decodes a string XOR-scrambled with a repeating five-value key
  private static String unScramble(String input)
    {
      char[] text = input.toCharArray();
      int key;
      for (int i=0;i<text.length;i++)
      {
        // Each character is XORed with the key picked by its position mod 5, so positions 0, 5, 10
        // and so on share a key; because XOR is its own inverse, the same routine undoes its own
        // output.
        switch (i % 5)
        {
          case 0:
          {
            key=0x15;
            break;
          }
          case 1:
          {
            key=0x7c;
            break;
          }
          case 2:
          {
            key=0x4e;
            break;
          }
          case 3:
          {
            key=0x67;
            break;
          }
          case 4:
          {
            key=0x3a;
            break;
          }
          // i is never negative, so i % 5 stays within 0 to 4 and this branch cannot be reached.
          default:
          {
            throw new RuntimeException("unknown state");
          }
        }
        text[i]^=key;
      }
      return new String(text);
    }
}

/*
 * Collects a user name, database name and password, optionally opens a database connection with
 * them, and records the entered user and database as settings in MainController. The constructor
 * stores the supplied values, jbInit builds the fields and buttons at fixed XYLayout positions,
 * and init then copies the stored values into the fields, so jbInit must run before init. The
 * outcome is reported through the public accepted, cancelled and message fields, which
 * zOKButton_actionPerformed and this_windowClosing set. Both the OK path and the
 * successful-connection path also call MainController.storeSnapshotConfig.
 */
package enterprise.gui;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import enterprise.MainController;

public class LoginDialog extends JDialog
{
	/**
	 * Becomes true only after a successful connection while connectOnOk is set; when the dialog
	 * just records settings, it keeps its initial false.
	 */
	public boolean accepted = false;
	/**
	 * Set by closing the window and cleared by OK, so after the dialog closes it tells the two
	 * exits apart.
	 */
	public boolean cancelled = false;
	public String message;
	private JPanel contentPanel;

	private JTextField userField = new JTextField();
	private JPasswordField passwordField = new JPasswordField();
	private JTextField databaseField = new JTextField();

	private JButton okButton = new JButton();
	private JButton cancelButton = new JButton();
	private JLabel passwordLabel = new JLabel();
	private JLabel databaseLabel = new JLabel();
	private JLabel titleLabel = new JLabel();
	private String userName;
	private String databaseName;
	private String password;
	XYLayout layout = new XYLayout();
	/**
	 * When false, OK skips MainController.getConnection and only saves the entered values.
	 */
	private boolean connectOnOk;

	public LoginDialog(JFrame frame, String title, boolean modal,
		String userName, String database, String password, boolean connectOnOk)
	{
		super(frame, title, modal);
		this.userName = userName;
		this.databaseName = database;
		this.password = password;
		this.connectOnOk = connectOnOk;
		try
		{
			jbInit();
			init();
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
		pack();
		setLocationRelativeTo(frame);
	}

	private void jbInit() throws Exception
	{
		// init later overwrites this with the password passed to the constructor.
		passwordField.setText(""); //$NON-NLS-1$
		titleLabel
			.setBackground(MainController.dialogBackground);
		titleLabel.setText(
			unScramble("")); //$NON-NLS-1$
		userField.setBorder(BorderFactory.createLoweredBevelBorder());
		userField.setMinimumSize(new Dimension(4, 17));
		userField.setPreferredSize(new Dimension(91, 15));

		initOkButton();
		initCancelButton();


		passwordLabel
			.setBackground(MainController.dialogBackground);
		passwordLabel.setText(
			unScramble("")); //$NON-NLS-1$

		passwordField.setPreferredSize(new Dimension(91, 17));
		passwordField.setBorder(BorderFactory.createLoweredBevelBorder());
		databaseLabel
			.setBackground(MainController.dialogBackground);
		databaseLabel.setText(
			unScramble("")); //$NON-NLS-1$

		databaseField.setBorder(BorderFactory.createLoweredBevelBorder());
		databaseField.setPreferredSize(new Dimension(91, 17));
		contentPanel = (JPanel) this.getContentPane();
		contentPanel.setBackground(MainController.dialogBackground);
		contentPanel.setMinimumSize(new Dimension(300, 150));
		contentPanel.setLayout(layout);
		contentPanel.setPreferredSize(new Dimension(335, 175));
		this
			.addWindowListener(new LoginDialog_this_windowAdapter(this));
		this.getContentPane().setBackground(
			new Color(212, 208, 200));
		contentPanel.add(userField, new XYConstraints(113, 29, 197, 22));
		contentPanel.add(databaseField, new XYConstraints(113, 59, 197, 22));
		contentPanel.add(passwordField,
			new XYConstraints(113, 89, 197, 22));
		contentPanel.add(okButton, new XYConstraints(113, 127, 74, 30));
		contentPanel.add(titleLabel, new XYConstraints(15, 17, -1, 41));
		contentPanel.add(databaseLabel, new XYConstraints(15, 53, 60, 34));
		contentPanel.add(passwordLabel, new XYConstraints(15, 81, 76, 38));
		contentPanel.add(cancelButton, new XYConstraints(189, 127, 74, 30));
		pack();
	}

	void init()
	{
		userField.setText(userName);
		passwordField.setText(password);
		databaseField.setText(databaseName);
	}

	private void initCancelButton()
	{
		cancelButton
			.setBackground(MainController.dialogBackground);
		cancelButton.setBorder(BorderFactory.createRaisedBevelBorder());
		if (MainController.isWindowsPlatform())
		{
			cancelButton.setMaximumSize(new Dimension(60, 15));
			cancelButton.setMinimumSize(new Dimension(60, 15));
			cancelButton.setPreferredSize(new Dimension(70, 25));
		} else
		{
			cancelButton.setMaximumSize(new Dimension(85, 25));
			cancelButton.setMinimumSize(new Dimension(85, 25));
			cancelButton.setPreferredSize(new Dimension(85, 25));
		}
		cancelButton.setOpaque(true);
		cancelButton.setContentAreaFilled(false);
		cancelButton.setMargin(new Insets(1, 1, 1, 1));
		cancelButton.setMnemonic('0');
		cancelButton.setText(
			unScramble("")); //$NON-NLS-1$
		cancelButton
			.addActionListener(new LoginDialog_cancelButton_actionAdapter(this));
	}

	private void initOkButton()
	{
		okButton.setBackground(MainController.dialogBackground);
		okButton.setBorder(BorderFactory.createRaisedBevelBorder());
		if (MainController.isWindowsPlatform())
		{
			okButton.setMaximumSize(new Dimension(60, 15));
			okButton.setMinimumSize(new Dimension(60, 15));
			okButton.setPreferredSize(new Dimension(70, 25));
		} else
		{
			okButton.setMaximumSize(new Dimension(85, 25));
			okButton.setMinimumSize(new Dimension(85, 25));
			okButton.setPreferredSize(new Dimension(85, 25));
		}
		okButton.setOpaque(true);
		okButton.setContentAreaFilled(false);
		okButton.setMargin(new Insets(1, 1, 1, 1));
		okButton.setText(
			unScramble("")); //$NON-NLS-1$
		okButton
			.setBackground(MainController.dialogBackground);
		okButton
			.addActionListener(new LoginDialog_okButton_actionAdapter(this));
	}

	/**
	 * User and database text are trimmed, but the password is built from the char array as typed.
	 * An empty user name is reported, focus returns to the user field and the dialog stays open.
	 */
	void zOKButton_actionPerformed(ActionEvent e)
	{
		cancelled = false;
		userName = userField.getText().trim();
		databaseName = databaseField.getText().trim();
		password = new String(passwordField.getPassword());
		// The snapshot config is stored before validation, so it is written even when the user
		// name turns out to be empty.
		MainController.storeSnapshotConfig();
		if (userName == null || userName.equals("")) //$NON-NLS-1$
		{
			MainController
				.printMessage(unScramble("")); //$NON-NLS-1$
			userField.requestFocus();
			return;
		}
		if (databaseName == null)
		{
			MainController
				.printMessage(unScramble("")); //$NON-NLS-1$
			databaseField.requestFocus();
			return;
		}
		if (password == null)
		{
			MainController
				.printMessage(unScramble("")); //$NON-NLS-1$
			passwordField.requestFocus();
			return;
		}
		if (connectOnOk)
		{
			// On a failed connection the dialog closes with accepted false and returns early, so
			// the settings below are not saved. On success, execution continues past dispose into
			// the settings code.
			if (MainController.getConnection(databaseName,
				userName, password))
			{
				message = unScramble(""); //$NON-NLS-1$
				MainController.storeSnapshotConfig();
				accepted = true;
				dispose();
			} else
			{
				message = unScramble(""); //$NON-NLS-1$
				accepted = false;
				dispose();
				return;
			}
			this.accepted = true;
		}

		// Reached after a successful connection or when connectOnOk is false; both paths refresh
		// the main frame's look and then save the entered values.
		SwingUtilities.updateComponentTreeUI(MainController.mainFrame);
		this.dispose();
		HashMap settings = new HashMap();
		// The saved values are the raw field text, not the trimmed userName and databaseName used
		// for the connection. The same two entries go both to MainController properties and into
		// the map assigned to extraSettings.
		MainController.setProperty(
			unScramble(""),
			userField.getText()); //$NON-NLS-1$
		MainController.setProperty(
			unScramble(""),
			databaseField.getText()); //$NON-NLS-1$
		settings.put(
			unScramble(""),
			userField.getText()); //$NON-NLS-1$
		settings.put(
			unScramble(""),
			databaseField.getText()); //$NON-NLS-1$

		// Assignment replaces any earlier extraSettings map, and the config is stored once more so
		// it includes these values.
		MainController.extraSettings = settings;
		MainController.storeSnapshotConfig();
		dispose();
	}

	/**
	 * Only records the outcome; hiding or disposing the window is left to the dialog's default
	 * close operation.
	 */
	void this_windowClosing(WindowEvent e)
	{
		cancelled = true;
		accepted = false;
	}

	// Decodes a string XOR-scrambled with a repeating five-value key
	private static String unScramble(String input)
	{
		char[] text = input.toCharArray();
		int key;
		for (int i = 0; i < text.length; i++)
		{
			// This uses the same position-mod-5 XOR scheme as the other dialogs' decoders, but
			// with its own key values.
			switch (i % 5)
			{
				case 0:
					key = 41;
					break;
				case 1:
					key = 103;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 126;
					break;
				default:
					key = 90;
					break;
			}
			text[i] ^= key;
		}
		return new String(text);
	}

}

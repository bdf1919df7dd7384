/*
 * Shows log entries in a top-level window by forwarding every LogListener call to an embedded
 * LogPanel, which holds the text. The constructor sizes, positions and decorates the window;
 * logInitiated titles and shows it, and logClosing lets the panel dispose its enclosing frame
 * before disposing it again directly.
 */
package enterprise.log;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.util.Properties;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class LogFrame extends JFrame implements LogListener {
	private static final String FIRST_TEXT = reveal("");
	private static final String SECOND_TEXT = reveal("");
	private LogPanel panel = new LogPanel();
	/**
	 * Cached on first construction, so the class used to locate the icon resource is looked up
	 * only once.
	 */
	static Class iconClass;

	public LogFrame() {
		super();
		setSize(657, 100);


		Dimension screenSize =
		Toolkit.getDefaultToolkit().getScreenSize();


		ImageIcon icon =
		new ImageIcon((iconClass == null ? (iconClass = classForName(reveal(""))) : iconClass)
						  .getResource(reveal("")));
		setIconImage(icon.getImage());


		Dimension size = getSize();
		if (size.height > screenSize.height)
			size.height = screenSize.height;
		if (size.width > screenSize.width)
			size.width = screenSize.width;
		// Centres the window horizontally, while the extra 600 lifts it upward; on a 1920x1080
		// screen it lands at (631, 190).
		setLocation((screenSize.width - size.width) / 2, (screenSize.height - size.height - 600) / 2);

		setContentPane(panel);
	}

	public void logInitiated(Properties prop) {
		panel.logInitiated(prop);
		String title = prop.getProperty(reveal(""), reveal(""));
		setTitle(title);
		setVisible(true);
	}

	public void logEntryReceived(Object source, String message, Object object) {
		panel.logEntryReceived(source, message, object);
	}

	public void logClosing() {
		panel.logClosing();
		dispose();
	}

	/**
	 * Loads a class by name, turning a missing class into an error.
	 */
	static Class classForName(String s) {
		try {
			Class
			loaded =
			Class.forName(s);
			return loaded;
		}
		catch (ClassNotFoundException ex) {
			// Rethrown as an Error so the constructor need not declare a checked exception.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}

	/**
	 * Decodes an obfuscated string, not for external use
	 *
	 * @param source String
	 * @return String
	 */
	private static String reveal(String source) {
		char[] data = source.toCharArray();
		int[] key = {
		0x4a, 0x11, 0x5e, 0x28, 0x74
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

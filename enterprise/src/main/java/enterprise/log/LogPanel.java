/*
 * Collects log entries as lines in a read-only, scrollable text area that fills the panel; it can
 * listen on its own or sit inside a LogFrame, which relays every call to it.
 */
package enterprise.log;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Insets;
import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class LogPanel extends JPanel implements LogListener {
	private JTextArea textArea;

	public LogPanel() {
		super(new BorderLayout());
		setBorder(new EmptyBorder(5, 0, 0, 0));

		textArea = new JTextArea(5, 5);
		textArea.setEditable(false);
		textArea.setFont(new Font(reveal(""), Font.BOLD, 9));
		textArea.setMargin(new Insets(5, 5, 5, 5));
		textArea.setBackground(Color.white);
		textArea.setForeground(Color.darkGray);
		add(new JScrollPane(textArea), reveal(""));
	}

	/**
	 * No settings are read; the panel is ready once constructed.
	 */
	public void logInitiated(Properties prop) {
	}

	public void logEntryReceived(Object source, String message, Object object) {
		// Entries without a source get no class-name prefix, only the message and a newline.
		if (source != null)
			textArea.append(source.getClass().getName() + reveal(""));
		textArea.append(message + "\n");
	}

	public void logClosing() {
		LogFrame frame = (LogFrame) SwingUtilities.getAncestorOfClass(LogFrame.class, this);
		// Null when the panel is not inside a LogFrame, so nothing is disposed.
		if (frame != null)
			frame.dispose();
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
		0x3d, 0x7d, 0x70, 0x2d, 0x4b
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

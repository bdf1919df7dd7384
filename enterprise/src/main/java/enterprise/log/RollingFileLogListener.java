package enterprise.log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * <P>
 * This class provides all the services for printing messages out to a given file.
 * Once a certain number of entries is reached the file is closed and reopened for appending.
 * A limit of 0 keeps the file open.
 * </P>
 */
public class RollingFileLogListener extends BaseLogListener implements LogListener {

	private static final String RESERVED_TEXT = reveal("");
	/**
	 * The number of entries after which the file is reopened
	 */
	protected int limit;
	/**
	 * The number of entries written since the file was last opened
	 */
	protected int count = 1;

	/**
	 * Creates a new instance of RollingFileLogListener
	 */
	public RollingFileLogListener() {

	}

	/**
	 * Initializes the class with necessary variables.  
	 * Opens the print writer and prints the header.
	 * @param prop Properties
	 */
	public void logInitiated(Properties prop) {
		init(prop);

		String strLimit = prop.getProperty(reveal(""), "0");
		limit = (new Integer(strLimit)).intValue();


		if (getFilename() != null) {
			try {
				setPrintWriter(new PrintWriter(new FileOutputStream(getFilename(), isAppendable())));
			}
			catch (IOException ex) {
				System.err.println(toString() + reveal("") + ex);
			}
		}
		printHeader();
	}

	/**
	 * Prints out the message to the file and reopens the file once the limit is reached.
	 * @param source Object
	 * @param message String, the message to print
	 * @param info Object 
	 */
	public synchronized void logEntryReceived(Object source, String message, Object info) {
		try {
			if (limit == 0) {
				printLog(source, message, info);
			}
			else {
				if (count >= limit) {
					printLog(source, message, info);
					close();
					count = 1;
					setPrintWriter(new PrintWriter(new FileOutputStream(getFilename(), true)));
				}
				else {
					printLog(source, message, info);
					count++;
				}
			}
		}
		catch (FileNotFoundException ex) {
			System.err.println(toString() + reveal("") + filename + reveal("") + ex);
		}
	}

	/**
	 * Flags the fact that the file will no longer to be used.
	 * This prints a message to indicate that the file is closing.
	 * Closes the file.
	 */
	public void logClosing() {
		printLog(null, getClass().getName() + reveal(""), null);
		close();
	}

	/**
	 * Prints the log information as BaseLogListener does, then flushes the writer
	 * @param source Object
	 * @param message String, the message to print
	 * @param info Object
	 */
	protected void printLog(Object source, String message, Object info) {
		super.printLog(source, message, info);
		getPrintWriter().flush();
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
		0x0c, 0x5f, 0x27, 0x7a, 0x31
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

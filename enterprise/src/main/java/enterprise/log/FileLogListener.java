package enterprise.log;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * <P>
 * This class provides all the services for printing messages out to a given file.
 * The file is opened whenever there is a message to log and closed again afterwards.
 * </P>
 */
public class FileLogListener extends BaseLogListener implements LogListener {

	/**
	 * Creates a new instance of FileLogListener
	 */
	public FileLogListener() {

	}

	/**
	 * Initializes the class with the given properties.  
	 * Prints the header.
	 * @param prop Properties
	 */
	public void logInitiated(Properties prop) {
		init(prop);
		printHeader();
	}

	/**
	 * Opens the file and prints out the message.
	 * @param source Object
	 * @param message String, the message to print
	 * @param info Object 
	 */
	public synchronized void logEntryReceived(Object source, String message, Object info) {
		try {
			setPrintWriter(new PrintWriter(new FileOutputStream(getFilename(), true)));
			printLog(source, message, info);
			close();
		}
		catch (FileNotFoundException ex) {
			System.err.println(toString() + reveal("") + filename + reveal("") + ex);
		}
	}

	/**
	 * Flags the fact that the file will no longer to be used.
	 * Closes the file.
	 */
	public void logClosing() {
		close();
	}

	/**
	 * Prints the header to the file specified.
	 */
	protected void printHeader() {
		try {
			setPrintWriter(new PrintWriter(new FileOutputStream(filename, appendable)));
			super.printHeader();
			close();
		}
		catch (FileNotFoundException ex) {
			// the header is skipped if the file can't be opened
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
		0x5c, 0x56, 0x4c, 0x29, 0x14
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

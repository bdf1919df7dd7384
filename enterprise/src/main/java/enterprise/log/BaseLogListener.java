package enterprise.log;

import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Properties;

/**
 * <P>
 * This class provides the common services for printing log messages to a PrintWriter.
 * </P>
 *
 */
public class BaseLogListener {

	private static final String FIRST_TEXT = reveal("");
	private static final String SECOND_TEXT = reveal("");
	private static final String THIRD_TEXT = reveal("");
	private static final String FOURTH_TEXT = reveal("");

	/**
	 * PrintWriter used in the class
	 */
	protected PrintWriter writer;
	/**
	 * Log file name, with path
	 */
	protected String filename;
	/**
	 * Header Message
	 */
	protected String header;
	/**
	 * Pattern used to format message timestamps
	 */
	protected String timestampPattern;
	/**
	 * Specifies if the log file is opened in append mode
	 */
	protected boolean appendable;
	/**
	 * Format used to format message timestamps
	 */
	protected SimpleDateFormat dateFormat;

	/**
	 * Creates a new instance of the BaseLogListener class.
	 */
	public BaseLogListener() {

	}

	/**
	 * Retrieves the header for the log file
	 * @return header String
	 */
	public String getHeader() {
		return header;
	}

	/**
	 * Retrieves the file name, with path, for the log file
	 * @return filename String
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Retrieves the date format for the messages' timestamps
	 * @return dateFormat SimpleDateFormat
	 */
	public SimpleDateFormat getDateFormat() {
		return dateFormat;
	}

	/**
	 * Returns true if the log file is opened in append mode.
	 * @return appendable boolean
	 */
	public boolean isAppendable() {
		return appendable;
	}

	/**
	 * Initiate the log listener.
	 * The header, timestamp format, file name and append mode are read from the given properties.
	 * @param prop Properties
	 */
	public void init(Properties prop) {
		header = prop.getProperty(reveal(""));
		timestampPattern = prop.getProperty(reveal(""));
		filename = prop.getProperty(reveal(""));
		String appendableString = prop.getProperty(reveal(""), reveal(""));
		if (appendableString.equals(reveal(""))) {
			appendable = true;
		}
		else {
			appendable = false;
		}
		if (timestampPattern != null) {
			dateFormat = new SimpleDateFormat(timestampPattern);
		}
	}

	/**
	 * Closes the print writer
	 */
	public void close() {
		writer.close();
	}

	/**
	 * Prints out the appropriate header
	 */
	protected void printHeader() {
		if (writer != null && header != null) {
			writer.println(reveal("") + header);
			writer.println(new Date().toString() + reveal(""));
		}
	}

	/**
	 * Retrieves the writer
	 */
	protected PrintWriter getPrintWriter() {
		return writer;
	}

	/**
	 * Sets the writer
	 */
	protected void setPrintWriter(PrintWriter printWriter) {
		writer = printWriter;
	}

	/**
	 * Prints the log information.
	 * The timestamp that corresponds with the message is printed first,
	 * followed by information related to the associated Object.
	 * Then the log message is printed
	 * @param source  Object which generated the log message
	 * @param message  the log message
	 * @param info     any associated Object
	 */
	protected void printLog(Object source, String message, Object info) {
		printTimeStamp();
		if (info != null)
			printObjectInfo(info);
		writer.println(message);
	}

	/**
	 * Shouldn't be called directly. This may be implemented by subclasses.
	 * Prints out the extra information associate with the Object
	 */
	protected void printObjectInfo(Object obj) {
	}

	/**
	 * Prints out the timestamp of a message
	 */
	protected void printTimeStamp() {
		if (dateFormat != null) {
			Date now = new Date();
			writer.print(dateFormat.format(now));
		}
		else {
			writer.print(reveal(""));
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
		0x50, 0x50, 0x52, 0x5e, 0x37
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

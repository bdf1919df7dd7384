package enterprise.log;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <P>
 * Entry point into the logging system.
 * A singleton that creates the listeners named in its properties file and
 * routes log messages to them by channel.
 * </P>
 *
 */
public class LogManager {

	public static final String FIRST_TEXT = reveal("");
	public static final String SECOND_TEXT = reveal("");
	public static final String THIRD_TEXT = reveal("");
	public static final String FOURTH_TEXT = reveal("");

	private static final String FIFTH_TEXT = reveal("");
	private static final String SIXTH_TEXT = reveal("");
	private static final String SEVENTH_TEXT = reveal("");
	private static final String EIGHTH_TEXT = reveal("");

	private static LogManager instance = new LogManager();
	private Properties properties = new Properties();
	private Hashtable listeners = new Hashtable();

	private Hashtable channels = new Hashtable();

	private Vector wildcardListeners = new Vector();

	/**
	 * Returns the singleton instance.
	 */
	public static LogManager getInstance() {
		return instance;
	}

	/**
	 * Returns a handle to listener specified
	 */
	public LogListener getLogListener(String listenerName) {
		return (LogListener) listeners.get(listenerName);
	}

	/**
	 * Logs a debug message
	 * @param message the message
	 */
	public void debug(String message) {
		debug(null, message, null);
	}

	/**
	 * Logs a debug message
	 * @param source    Object originating the message
	 */
	public void debug(Object source, String message) {
		debug(source, message, null);
	}

	/**
	 * Logs a debug message
	 * @param object    Object to associate with the message
	 * @param message   the message
	 */
	public void debug(String message, Object object) {
		debug(null, message, object);
	}

	/**
	 * Logs a debug messge with an associated Object
	 * @param source    Object originating the message
	 * @param message   the message
	 * @param object     Object to associate with the message
	 */
	public void debug(Object source, String message, Object object) {
		log(reveal(""), source, message, object);
	}

	/**
	 * Logs an error message
	 * @param message   the message
	 */
	public void error(String message) {
		error(null, message, null);
	}

	/**
	 * Logs an error message
	 * @param source    Object originating the message
	 * @param message   the message
	 */
	public void error(Object source, String message) {
		error(source, message, null);
	}

	/**
	 * Logs an error message
	 * @param object    Object to associate with the message
     * @param message   the message
	 */
	public void error(String message, Object object) {
		error(null, message, object);
	}

	/**
	 * Logs an error messge with an associated Object
	 * @param source    Object originating the message
	 * @param message   the message
	 * @param object     Object to associate with the message
	 */
	public void error(Object source, String message, Object object) {
		log(reveal(""), source, message, object);
	}

	/**
	 * Logs a message to the default channel
	 * @param message the log message
	 */
	public void log(String message) {
		log((Object) null, message);
	}

	/**
	 * Logs a message from an Object to the default channel
	 * @param source Object originating the message
	 * @param message the log message
	 */
	public void log(Object source, String message) {
		log(reveal(""), source, message);
	}

	/**
	 * Logs a message with an associated Object to the default channel
	 * @param message the log message
	 * @param object Object to associate with the message
	 */
	public void log(String message, Object object) {
		log(reveal(""), message, object);
	}

	/**
	 * 	Logs a message from no Object to to an explicit channel
	 */
	public void log(String channel, String message) {
		log(channel, null, message, null);
	}

	/**
	 * 	Logs a message from an Object to to an explicit channel
	 * @param channel the channel name
	 * @param source Object originating the message
	 * @param message the log message
	 */
	public void log(String channel, Object source, String message) {
		log(channel, source, message, null);
	}

	/**
	 * 	Logs a message from an Object to to an explicit channel
	 * @param channel the channel name
	 * @param message String message
	 * @param object Object message
	 */
	public void log(String channel, String message, Object object) {
		log(channel, null, message, object);
	}

	/**
	 * 	Logs a message from an Object to to an explicit channel
	 * @param channel the channel name
	 * @param source Object originating the message
	 * @param message the log message
	 * @param object Object to associate with the message
	 */
	public void log(String channel, Object source, String message, Object object) {
		if (channel.equals(reveal(""))) {
			// this channel name sends the message to every registered listener
			Enumeration e = listeners.elements();
			for (; e.hasMoreElements(); ) {
				LogListener listener = (LogListener) e.nextElement();
				listener.logEntryReceived(source, message, object);
			}
		}
		else {
			LogChannel c = (LogChannel) channels.get(channel);
			if (c != null) {
				c.log(source, message, object);
			}
		}
	}

	/**
	 * Clean up everything and close the log
	 */
	public void close() {
		for (Enumeration e = listeners.elements(); e.hasMoreElements(); ) {
			LogListener logger = (LogListener) e.nextElement();
			logger.logClosing();
		}
	}
	// :::.... PRIVATE METHODS ...:::

	/**
	 * Constructor
	 */
	private LogManager() {
		init();
	}

	/**
	 * Initialize the logging system
	 */
	private void init() {
		LogListener logger = null;
		String loggerName = null;
		Properties loggerProps = null;
		String propFile = null;

		properties = loadProperties(reveal(""));


		for (Enumeration e = properties.propertyNames(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			if (key.endsWith(reveal(""))) {
				loggerName = key.substring(0, key.lastIndexOf(""));
				try {
					logger = createLogListener(loggerName);
				}
				catch (ClassNotFoundException ex) {
					continue;
				}
				catch (Exception ex) {
					continue;
				}

				registerLogListener(loggerName, logger);
				initiateLogListener(loggerName, logger);
			}
		}
		registerAllChannel();
	}

	/**
	 * Returns a loaded properties file from the file of the given name
	 */
	private Properties loadProperties(String propertyFileName) {
		Properties props = new Properties();

		try {
			FileInputStream propFile = new FileInputStream(propertyFileName);
			if (propFile != null)
				props.load(propFile);
		}
		catch (IOException e) {
			System.out.println(reveal("") + e);
		}

		return props;
	}

	/**
	 * Creates the LogListener specified
	 *
	 * @param name The name of the listener in log properties file
	 */
	private LogListener createLogListener(String name) throws InstantiationException, IllegalAccessException, ClassNotFoundException {
		String classStr = properties.getProperty(name + reveal(""));

		if (classStr == null) {
			System.out.println(reveal("") + classStr);

			throw new ClassNotFoundException();
		}

		return (LogListener) Class.forName(classStr).newInstance();
	}


	/**
	 * Regesters the LogLisener to the correct channel
	 *
	 */
	private void registerLogListener(String loggerName, LogListener logger) {
		Vector channels = null;
		String channelStr = properties.getProperty(loggerName + reveal(""), "");
		StringTokenizer st = new StringTokenizer(channelStr);
		while (st.hasMoreElements()) {
			String channelToAdd = st.nextToken().trim();
			if (channelToAdd.equalsIgnoreCase(reveal(""))) {
				wildcardListeners.addElement(logger);
			}
			else {
				LogChannel c = null;
				if (this.channels.get(channelToAdd) != null) {
					c = (LogChannel) this.channels.get(channelToAdd);
				}
				else {
					c = new LogChannel();
					this.channels.put(channelToAdd, c);
				}
				c.addListener(logger);
			}
		}

		listeners.put(loggerName, logger);
	}


	/**
	 * Initiates the listener with its own properties file, if one is configured.
	 *
	 */
	private void initiateLogListener(String loggerName, LogListener logger) {
		String propFile = properties.getProperty(loggerName + reveal(""));
		if (propFile != null) {
			Properties loggerProps = loadProperties(propFile);
			logger.logInitiated(loggerProps);
		}
		else {
			logger.logInitiated(new Properties());
		}
	}

	/**
	 * Adds the wildcard listeners to every channel.
	 *
	 */
	private void registerAllChannel() {
		for (Enumeration e = channels.elements(); e.hasMoreElements(); ) {
			LogChannel c = (LogChannel) e.nextElement();
			// add the wildcard listeners to all channels
			for (int i = 0; i < wildcardListeners.size(); i++)
				c.addListener((LogListener) wildcardListeners.elementAt(i));
		}
	}

	/**
	 * Prints a diagnostic message out to the console.
	 */
	private void printDebug() {
		System.out.println(reveal(""));
		System.out.println(channels.toString());
		System.out.println(listeners.toString());
		for (Enumeration e = channels.keys(); e.hasMoreElements(); ) {
			String key = (String) e.nextElement();
			System.out.println(key + reveal(""));
			LogChannel c = (LogChannel) channels.get(key);
			Vector tmp = c.getListeners();
			for (int i = 0; i < tmp.size(); i++) {
				System.out.println(tmp.elementAt(i).toString() + "\n");
			}
		}
		for (Enumeration e = wildcardListeners.elements(); e.hasMoreElements(); ) {
			LogListener l = (LogListener) e.nextElement();
			System.out.println(reveal(""));
			System.out.println(l.toString() + "\n");
		}
	}

	/**
	 *  Closes all listeners.
	 */
	protected void finalize() throws Throwable {
		close();
		super.finalize();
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
		0x10, 0x5e, 0x7f, 0x75, 0x70
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

package enterprise.log;

import java.util.Properties;

/**
 * <P>
 * The interface that must be implemented by components that wish to listen for log entries
 * </P>
 *
 */
public interface LogListener {

	/**
	 * Called once with the listener's properties, as loaded by the LogManager.
	 */
	void logInitiated(Properties prop);

	/**
	 *	Receives a log entry
	 */
	void logEntryReceived(Object source, String message, Object object);

	/**
	 *	Closes the appropriate listener
	 */
	void logClosing();
}

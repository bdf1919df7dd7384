package enterprise.log;

import java.util.Enumeration;
import java.util.Vector;

/**
 * <P>
 * This class is used as a buffer to store LogListeners.
 * It allows the log manager to have a group of listeners sign up for messages posted to the specified log channel.
 * </P>
 *
 */
class LogChannel {
	private Vector listeners = new Vector();

	/**
	 * A default constructor
	 */
	public LogChannel() {

	}

	/**
	 * Adds the listener onto the buffer
	 * @param listener  LogListener 
	 */
	public void addListener(LogListener listener) {
		if (!contains(listener))
			listeners.addElement(listener);
	}

	/**
	 * Loops through all the listeners to be notified and calls the their logEntryReceived() methods 
	 * @param source Object
	 * @param message String, the message to print
	 * @param object Object 
	 */
	public void log(Object source, String message, Object object) {
		Enumeration e;

		for (e = listeners.elements(); e.hasMoreElements(); ) {
			LogListener listener = (LogListener) e.nextElement();
			listener.logEntryReceived(source, message, object);
		}
	}

	/**
	 * Retrieves the listeners buffer.
	 * @return listeners Vector
	 */
	public Vector getListeners() {
		return listeners;
	}

	/**
	 * Checks to see if the listener already exists in the buffer.  
	 * Returns true if it does.
	 * @param listener LogListener
	 * @return boolean
	 */
	public boolean contains(LogListener listener) {
		return listeners.contains(listener);
	}
}

package com.apple.mrj.JManager;

/**
 * <p>This is a runtime exception thrown when the applet manager
 * encounters an illegal argument. This class is similar to the
 * <code>java.lang.IllegalArgumentException</code> class, but is more
 * specific to the applet manager API.</p>
 */

public class JMAppletIllegalArgumentException
	extends java.lang.IllegalArgumentException
{
	private String message = null;

	/**
	 * Constructs an JMAppletIllegalArgumentException with a detailed message.
	 *
	 * @param message A special message string.
	 */

	public JMAppletIllegalArgumentException(String message)
	{
		super(message);
		this.message = message;
	}
}

package enterprise.log;

/**
 * <P>
 * Simple subclass of RollingFileLogListener that prints a messages class stamp to the message
 * </P>
 *
 */
public class ClassStampLogListener extends RollingFileLogListener implements LogListener {

	/**
	 * Creates a new instance of ClassStampLogListener
	 */
	public ClassStampLogListener() {
	}

	/**
	 * Prints the timestamp, the class name of the source if there is one,
	 * and the message, then flushes the writer.
	 * @param source Object
	 * @param message String, the message to print
	 * @param info Object 
	 */
	protected void printLog(Object source, String message, Object info) {
		printTimeStamp();

		if (source != null)
			writer.print(source.getClass().getName() + reveal(""));

		writer.println(message);
		writer.flush();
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
		0x46, 0x65, 0x22, 0x76, 0x1f
	};

		for (int i = 0; i < data.length; i++)
			data[i] ^= key[i % key.length];

		return new String(data);
	}
}

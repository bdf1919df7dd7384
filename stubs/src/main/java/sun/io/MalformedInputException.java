// Stand-in for sun.io.MalformedInputException of JDK 1.1-1.7 (the sun.io package is gone since JDK 8):
// input bytes that are not valid in their character encoding.
package sun.io;

import java.io.CharConversionException;

public class MalformedInputException extends CharConversionException {
}

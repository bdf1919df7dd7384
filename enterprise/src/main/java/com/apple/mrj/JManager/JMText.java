/*
 * Describes a text value backed by a native reference, giving its length in chars or in bytes for
 * a format, plus a byte copy; the constants are encoding codes 0 to 2.
 */
package com.apple.mrj.JManager;

public interface JMText
{
	static final int ENCODING_ROMAN = 0;
	static final int ENCODING_UNICODE = 1;
	static final int ENCODING_UTF8 = 2;

	int getTextRef();

	int getTextLength() throws JManagerException;

	int getTextLengthInBytes(int format) throws JManagerException;

	int getTextBytes(int format, byte[] bytes, int index, int length) throws JManagerException;

	String toString();
}

/*
 * Holds a 14-byte record in its own byte buffer: 32-bit values at 0, 4 and 8 and a byte at 12,
 * leaving byte 13 with no accessor. The values at 0 and 8 can be read and written; those at 4 and
 * 12 can only be written.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class TXNMacOSPreferredFontDescriptionStruct extends ByteArrayStruct {

	public static final int structSize = 14;

	public TXNMacOSPreferredFontDescriptionStruct() {
		super(structSize);
	}

	public TXNMacOSPreferredFontDescriptionStruct(Struct s, int offset) {
		super(structSize);
		setBytesAt(0, s.getBytesAt(offset, structSize));
	}

	protected TXNMacOSPreferredFontDescriptionStruct(int size) {
		super(size);
	}

//  [int] fontID
	final public int getFontID() {
		return getIntAt(0);
	}

	final public void setFontID(int v) {
		setIntAt(0, v);
	}

//  [int] pointSize
	final public void setPointSize(int v) {
		setIntAt(4, v);
	}

//  [int] encoding
	final public int getEncoding() {
		return getIntAt(8);
	}

	final public void setEncoding(int v) {
		setIntAt(8, v);
	}

//  [byte] fontStyle
	final public void setFontStyle(byte v) {
		setByteAt(12, v);
	}
}

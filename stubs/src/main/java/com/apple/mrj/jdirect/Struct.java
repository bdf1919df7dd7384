// Stand-in for com.apple.mrj.jdirect.Struct of the classic Mac OS Java runtime (JDirect):
// a native structure read and written field by field, big-endian, through its bytes.
package com.apple.mrj.jdirect;

import java.nio.ByteBuffer;

public abstract class Struct {
	public abstract int getSize();

	public abstract byte[] getBytesAt(int offset, int length);

	public abstract void setBytesAt(int offset, byte[] value);

	public byte[] getBytes() {
		return getBytesAt(0, getSize());
	}

	private ByteBuffer at(int offset, int length) {
		return ByteBuffer.wrap(getBytesAt(offset, length));
	}

	public boolean getBooleanAt(int offset) {
		return getByteAt(offset) != 0;
	}

	public byte getByteAt(int offset) {
		return getBytesAt(offset, 1)[0];
	}

	public char getCharAt(int offset) {
		return at(offset, 2).getChar();
	}

	public short getShortAt(int offset) {
		return at(offset, 2).getShort();
	}

	public int getIntAt(int offset) {
		return at(offset, 4).getInt();
	}

	public long getLongAt(int offset) {
		return at(offset, 8).getLong();
	}

	public float getFloatAt(int offset) {
		return at(offset, 4).getFloat();
	}

	public double getDoubleAt(int offset) {
		return at(offset, 8).getDouble();
	}

	public void setBooleanAt(int offset, boolean value) {
		setByteAt(offset, (byte) (value ? 1 : 0));
	}

	public void setByteAt(int offset, byte value) {
		setBytesAt(offset, new byte[] {value});
	}

	public void setCharAt(int offset, char value) {
		setBytesAt(offset, ByteBuffer.allocate(2).putChar(value).array());
	}

	public void setShortAt(int offset, short value) {
		setBytesAt(offset, ByteBuffer.allocate(2).putShort(value).array());
	}

	public void setIntAt(int offset, int value) {
		setBytesAt(offset, ByteBuffer.allocate(4).putInt(value).array());
	}

	public void setLongAt(int offset, long value) {
		setBytesAt(offset, ByteBuffer.allocate(8).putLong(value).array());
	}

	public void setFloatAt(int offset, float value) {
		setBytesAt(offset, ByteBuffer.allocate(4).putFloat(value).array());
	}

	public void setDoubleAt(int offset, double value) {
		setBytesAt(offset, ByteBuffer.allocate(8).putDouble(value).array());
	}

	public void setStructAt(int offset, Struct value) {
		setBytesAt(offset, value.getBytes());
	}
}

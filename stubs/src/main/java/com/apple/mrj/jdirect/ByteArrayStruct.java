// Stand-in for com.apple.mrj.jdirect.ByteArrayStruct of the classic Mac OS Java runtime (JDirect):
// a structure held in a Java byte array, which is handed to native calls as it is.
package com.apple.mrj.jdirect;

public abstract class ByteArrayStruct extends Struct {
	protected byte[] bytes;

	protected ByteArrayStruct(int size) {
		bytes = new byte[size];
	}

	public int getSize() {
		return bytes.length;
	}

	public byte[] getByteArray() {
		return bytes;
	}

	public byte[] getBytes() {
		return bytes;
	}

	public byte[] getBytesAt(int offset, int length) {
		byte[] result = new byte[length];
		System.arraycopy(bytes, offset, result, 0, length);
		return result;
	}

	public void setBytesAt(int offset, byte[] value) {
		System.arraycopy(value, 0, bytes, offset, value.length);
	}
}

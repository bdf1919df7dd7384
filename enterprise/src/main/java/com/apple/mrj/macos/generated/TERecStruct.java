/*
 * Maps the fields of a 32098-byte record, reached through an int handle, onto fixed byte offsets:
 * three 8-byte rectangles at 0, 8 and 16, 16-bit values from 24 on, a 32-bit value at 82, and a
 * table of 16-bit entries from 96 to the end. Only the rectangles at 0 and 8 can be written back;
 * every other field is read-only.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.HandleStruct;

public class TERecStruct extends HandleStruct {

	public static final int structSize = 32098;

	public TERecStruct(int handle) {
		super(handle);
	}

//  [RectStruct] destRect
	final public RectStruct getDestRect() {
		return new RectStruct(this, 0);
	}

	final public void setDestRect(RectStruct v) {
		setStructAt(0, v);
	}

//  [RectStruct] viewRect
	final public RectStruct getViewRect() {
		return new RectStruct(this, 8);
	}

	final public void setViewRect(RectStruct v) {
		setStructAt(8, v);
	}

//  [RectStruct] selRect
	final public RectStruct getSelRect() {
		return new RectStruct(this, 16);
	}

//  [short] lineHeight
	final public short getLineHeight() {
		return getShortAt(24);
	}

//  [short] fontAscent
	final public short getFontAscent() {
		return getShortAt(26);
	}

//  [short] selStart
	final public short getSelStart() {
		return getShortAt(32);
	}

//  [short] selEnd
	final public short getSelEnd() {
		return getShortAt(34);
	}

//  [short] teLength
	final public short getTeLength() {
		return getShortAt(60);
	}

//  [short] txSize
	final public short getTxSize() {
		return getShortAt(80);
	}

//  [int] inPort
	final public int getInPort() {
		return getIntAt(82);
	}

//  [short] nLines
	final public short getNLines() {
		return getShortAt(94);
	}

//  [short[]] lineStarts
	final public short getLineStarts(int idx) {
		// There is no range check on idx: entry n sits at 96 + 2n, so idx 16000 reads bytes 32096
		// and 32097, the last two inside structSize.
		return getShortAt(96 + idx * 2);
	}

	public int getSize() {
		return structSize;
	}
}

/*
 * Pointer-based view built from an int address rather than from its own byte buffer. Its getters
 * read ints and nested structs at fixed offsets from 76 upward. The five patterns sit eight bytes
 * apart from 162 to 194, and the last ends at 202, inside the 206-byte size.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.PointerStruct;

/**
 * View of the 206-byte QuickDraw globals block at a native pointer;
 * the getters read fields at fixed offsets.
 */
public class QDGlobalsStruct extends PointerStruct {
	public static final int SIZE = 206;
	public QDGlobalsStruct(int p) {
		super(p);
	}

	public final int getRandSeed() {
		return getIntAt(76);
	}
	public final BitMapStruct getScreenBits() {
		return (new BitMapStruct(this, 80));
	}
	public final CursorStruct getArrow() {
		return (new CursorStruct(this, 94));
	}
	public final PatternStruct getDkGray() {
		return (new PatternStruct(this, 162));
	}
	public final PatternStruct getLtGray() {
		return (new PatternStruct(this, 170));
	}
	public final PatternStruct getGray() {
		return (new PatternStruct(this, 178));
	}
	public final PatternStruct getBlack() {
		return (new PatternStruct(this, 186));
	}
	public final PatternStruct getWhite() {
		return (new PatternStruct(this, 194));
	}
	/**
	 * Returns the fixed 206 rather than a size measured from memory.
	 */
	public int getSize() {
		return SIZE;
	}
}

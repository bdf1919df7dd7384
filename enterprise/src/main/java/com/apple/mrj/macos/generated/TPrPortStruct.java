/*
 * Extends GrafPortStruct with six fields at the top of a 178-byte record reached through an int
 * handle: four 32-bit values at 160, 164, 168 and 172, then two booleans at 176 and 177.
 */
package com.apple.mrj.macos.generated;

public class TPrPortStruct extends GrafPortStruct {

	public static final int structSize = 178;

	public TPrPortStruct(int handle) {
		super(handle);
	}

//  [int] lGParam1
	final public int getLGParam1() {
		// This class defines no accessor below offset 160; 160 + 4 × 4 = 176 is where the two
		// booleans begin.
		return getIntAt(160);
	}

	final public void setLGParam1(int v) {
		setIntAt(160, v);
	}

//  [int] lGParam2
	final public int getLGParam2() {
		return getIntAt(164);
	}

	final public void setLGParam2(int v) {
		setIntAt(164, v);
	}

//  [int] lGParam3
	final public int getLGParam3() {
		return getIntAt(168);
	}

	final public void setLGParam3(int v) {
		setIntAt(168, v);
	}

//  [int] lGParam4
	final public int getLGParam4() {
		return getIntAt(172);
	}

	final public void setLGParam4(int v) {
		setIntAt(172, v);
	}

//  [boolean] fOurPtr
	final public boolean getFOurPtr() {
		return getBooleanAt(176);
	}

	final public void setFOurPtr(boolean v) {
		setBooleanAt(176, v);
	}

//  [boolean] fOurBits
	final public boolean getFOurBits() {
		return getBooleanAt(177);
	}

	final public void setFOurBits(boolean v) {
		setBooleanAt(177, v);
	}

	public int getSize() {
		return structSize;
	}
}

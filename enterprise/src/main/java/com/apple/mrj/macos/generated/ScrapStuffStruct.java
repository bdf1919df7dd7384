/*
 * Wraps a 16-byte record with read-only accessors at fixed offsets. The copying constructor takes
 * exactly 16 bytes from another Struct, starting at the given offset.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ScrapStuffStruct extends ByteArrayStruct {
	public static final int a = 16;

	public ScrapStuffStruct() {
		super(a);
	}

	public ScrapStuffStruct(Struct s, int staticFieldOffset) {
		super(a);
		
		setBytesAt(0, s.getBytesAt(staticFieldOffset, a));
	}

	protected ScrapStuffStruct(int size) {
		super(size);
	}

	/**
	 * Fields sit at fixed byte offsets: size at 0, handle at 4, count at 8, state at 10 and name
	 * at 12. Together they fill all 16 bytes.
	 */
	public final int getScrapSize() {
		return getIntAt(0);
	}

	public final int getScrapHandle() {
		return getIntAt(4);
	}

	public final short getScrapCount() {
		return getShortAt(8);
	}

	public final short getScrapState() {
		return getShortAt(10);
	}

	public final int getScrapName() {
		return getIntAt(12);
	}
}

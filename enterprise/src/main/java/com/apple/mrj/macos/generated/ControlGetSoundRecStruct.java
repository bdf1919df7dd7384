package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ControlGetSoundRecStruct extends ByteArrayStruct {
	public static final int byteSize = 8; 

	public ControlGetSoundRecStruct() {
		super(byteSize);
	}

	public ControlGetSoundRecStruct(Struct parent, int offset) {
		super(byteSize);
		setBytesAt( 0, parent.getBytesAt(offset, byteSize) );
	}
	
	protected ControlGetSoundRecStruct(int size) {
		super(size);
	}
	
	
	
	//     SInt16 part at offset 0
	public final void setPart( short value ) {
		setShortAt(0, value);	
	}
	
	
	//     SInt16 action at offset 2
	public final short getAction() {
		return getShortAt(2);	
	}
	public final void setAction( short value ) {
		setShortAt(2, value);	
	}
	
	
	//     sound kind at offset 4
	public final int getSoundKind() {
		return getIntAt(4);	
	}
	public final void setSoundKind( int value ) {
		setIntAt(4, value);	
	}

	/* the whole 8-byte record as one value */
	public long getValue() {
		return getLongAt(0);
	}
}

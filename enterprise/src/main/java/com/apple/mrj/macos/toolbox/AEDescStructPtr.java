/*
 * Treats a raw int address as an 8-byte struct for AEDesc.ConstructFromPointer.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;

class AEDescStructPtr extends PointerStruct
{
	public AEDescStructPtr( int val )
	{
		super(val);
	}
	
	public int getSize()
	{
		return 4 + 4;
	}
}

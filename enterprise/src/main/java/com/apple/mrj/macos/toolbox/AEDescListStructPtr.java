/*
 * Treats a raw int address as an 8-byte pointer struct; AEDescList.ConstructFromPointer uses it.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;

class AEDescListStructPtr extends PointerStruct
{
	public AEDescListStructPtr( int val )
	{
		super(val);
	}
	
	public int getSize()
	{
		return 4 + 4;
	}
}

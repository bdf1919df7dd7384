/*
 * Wraps a BitMapStruct that is either newly allocated or viewed at offset 0 of another Struct, and
 * converts its bounds to and from Rect.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.BitMapStruct;

public class BitMap
{
	BitMapStruct bitMap;
	BitMapStruct getBitMap()
	{
		return bitMap;
	}
	
	public BitMap()
	{
		super();
		bitMap = new BitMapStruct();
	}

	public BitMap( Struct s )
	{
		super();
		bitMap = new BitMapStruct( s, 0 );
	}
	
	public Rect getBounds()
	{
		return new Rect(bitMap.getBounds());
	}
	
	public void setBounds(Rect bounds)
	{
		bitMap.setBounds(bounds.getRect());
	}
}

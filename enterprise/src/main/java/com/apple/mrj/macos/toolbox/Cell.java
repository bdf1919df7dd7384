package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.CellStruct;

/*
 * A cell location, a Point whose storage is a CellStruct.
 */
public class Cell extends Point
{
	CellStruct getCell()
	{
		return (CellStruct) pointStruct;
	}
	
	void initialize()
	{
		pointStruct = new CellStruct();
	}

	public Cell()
	{
		super();
	}
	
	public Cell( short v, short h )
	{
		super( v, h);
	}
}

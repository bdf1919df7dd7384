/*
 * Wraps a TPrStlStruct and forwards each typed getter and setter to it, so every read and write
 * goes to that one struct instead of to fields held here. The no-argument constructor allocates a
 * fresh struct, while the other adopts the one passed in, so changes made through this object are
 * seen by any other holder of that struct.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrStlStruct;

public class TPrStl
{
	/**
	 * Backing struct. Every accessor reaches it through getTPrStl, so it must be set by a
	 * constructor before any get or set call.
	 */
	TPrStlStruct nativeStruct;

	TPrStlStruct getTPrStl()
	{
		return nativeStruct;
	}

	void initialize()
	{
		nativeStruct = new TPrStlStruct();
	}

	public TPrStl()
	{
		initialize();
	}

	public TPrStl(TPrStlStruct value)
	{
		nativeStruct = value;
	}

	public final short getWDev()
	{
		return getTPrStl().getWDev();
	}

	public final void setWDev(short value)
	{
		getTPrStl().setWDev(value);
	}

	public final short getIPageV()
	{
		return getTPrStl().getIPageV();
	}

	public final void setIPageV(short value)
	{
		getTPrStl().setIPageV(value);
	}

	public final short getIPageH()
	{
		return getTPrStl().getIPageH();
	}

	public final void setIPageH(short value)
	{
		getTPrStl().setIPageH(value);
	}

	public final byte getBPort()
	{
		return getTPrStl().getBPort();
	}

	public final void setBPort(byte value)
	{
		getTPrStl().setBPort(value);
	}

	public final byte getFeed()
	{
		return getTPrStl().getFeed();
	}

	public final void setFeed(byte value)
	{
		getTPrStl().setFeed(value);
	}

	public long getValue()
	{
		return getTPrStl().getValue();
	}

}

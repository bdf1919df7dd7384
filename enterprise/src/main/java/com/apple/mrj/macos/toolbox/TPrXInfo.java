package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrXInfoStruct;

public class TPrXInfo
{
	TPrXInfoStruct nativeStruct;

	TPrXInfoStruct getTPrXInfo()
	{
		return nativeStruct;
	}

	void initialize()
	{
		nativeStruct = new TPrXInfoStruct();
	}

	public TPrXInfo()
	{
		initialize();
	}

	public TPrXInfo(TPrXInfoStruct value)
	{
		nativeStruct = value;
	}

	public final short getIRowBytes()
	{
		return getIRowBytes();
	}

	public final void setIRowBytes(short value)
	{
		setIRowBytes(value);
	}

	public final short getIBandV()
	{
		return getIBandV();
	}

	public final void setIBandV(short value)
	{
		setIBandV(value);
	}

	public final short getIBandH()
	{
		return getIBandH();
	}

	public final void setIBandH(short value)
	{
		setIBandH(value);
	}

	public final short getIDevBytes()
	{
		return getIDevBytes();
	}

	public final void setIDevBytes(short value)
	{
		setIDevBytes(value);
	}

	public final short getIBands()
	{
		return getIBands();
	}

	public final void setIBands(short value)
	{
		setIBands(value);
	}

	public final byte getBPatScale()
	{
		return getBPatScale();
	}

	public final void setBPatScale(byte value)
	{
		setBPatScale(value);
	}

	public final byte getBUlThick()
	{
		return getBUlThick();
	}

	public final void setBUlThick(byte value)
	{
		setBUlThick(value);
	}

	public final byte getBUlOffset()
	{
		return getBUlOffset();
	}

	public final void setBUlOffset(byte value)
	{
		setBUlOffset(value);
	}

	public final byte getBUlShadow()
	{
		return getBUlShadow();
	}

	public final void setBUlShadow(byte value)
	{
		setBUlShadow(value);
	}

	public final byte getScan()
	{
		return getScan();
	}

	public final void setScan(byte value)
	{
		setScan(value);
	}

	public final byte getBXInfoX()
	{
		return getBXInfoX();
	}

	public final void setBXInfoX(byte value)
	{
		setBXInfoX(value);
	}

}

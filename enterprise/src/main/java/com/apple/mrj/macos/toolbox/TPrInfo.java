/*
 * Wraps the printer-information part of a print record, either a new TPrInfoStruct or one passed
 * in, such as the one THPrint.getPrInfo builds; each accessor reads or writes one field of that
 * struct.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrInfoStruct;

public class TPrInfo {

	TPrInfoStruct infoStruct;
	
	TPrInfoStruct getTPrInfo() { return infoStruct; }

	void initialize() { infoStruct = new TPrInfoStruct(); }

	public TPrInfo() { initialize(); }
	/**
	 * The given struct is stored as is, so setters write into whatever the caller passed.
	 */
	public TPrInfo(TPrInfoStruct data) { infoStruct = data; }

	public final short getIDev() { return getTPrInfo().getIDev(); }
	public final void setIDev(short newValue) { getTPrInfo().setIDev(newValue); }

	public final short getIVRes() { return getTPrInfo().getIVRes(); }
	public final void setIVRes(short newValue) { getTPrInfo().setIVRes(newValue); }

	public final short getIHRes() { return getTPrInfo().getIHRes(); }
	public final void setIHRes(short newValue) { getTPrInfo().setIHRes(newValue); }

	/**
	 * Each call returns a new Rect wrapper over the struct's page rectangle.
	 */
	public final Rect getRPage() { return new Rect(getTPrInfo().getRPage()); }
	public final void setRPage(Rect newValue) { getTPrInfo().setRPage(newValue.getRect()); }

}

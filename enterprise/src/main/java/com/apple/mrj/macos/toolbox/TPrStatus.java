/*
 * Wraps a print status record, either a new TPrStatusStruct or one passed in. Both prPicFile
 * methods, in THPrint and TPPrPort, take it to report progress while spooled pages print. Each
 * accessor reads or writes one field of the struct.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrStatusStruct;

public class TPrStatus {

	TPrStatusStruct statusStruct;

	public TPrStatusStruct getTPrStatus() { return statusStruct; }

	void initialize() { statusStruct = new TPrStatusStruct(); }

	public TPrStatus() { initialize(); }
	/**
	 * The given struct is stored by reference, so the wrapper reads whatever the printing call has
	 * written into it.
	 */
	public TPrStatus(TPrStatusStruct data) { statusStruct = data; }

	/**
	 * Pages, copies and bands each come as a total and a current value.
	 */
	public final short getITotPages() { return getTPrStatus().getITotPages(); }
	public final void setITotPages(short newValue) { getTPrStatus().setITotPages(newValue); }

	public final short getICurPage() { return getTPrStatus().getICurPage(); }
	public final void setICurPage(short newValue) { getTPrStatus().setICurPage(newValue); }

	public final short getITotCopies() { return getTPrStatus().getITotCopies(); }
	public final void setITotCopies(short newValue) { getTPrStatus().setITotCopies(newValue); }

	public final short getICurCopy() { return getTPrStatus().getICurCopy(); }
	public final void setICurCopy(short newValue) { getTPrStatus().setICurCopy(newValue); }

	public final short getITotBands() { return getTPrStatus().getITotBands(); }
	public final void setITotBands(short newValue) { getTPrStatus().setITotBands(newValue); }

	public final short getICurBand() { return getTPrStatus().getICurBand(); }
	public final void setICurBand(short newValue) { getTPrStatus().setICurBand(newValue); }

	public final boolean getFPgDirty() { return getTPrStatus().getFPgDirty(); }
	public final void setFPgDirty(boolean newValue) { getTPrStatus().setFPgDirty(newValue); }

	public final boolean getFImaging() { return getTPrStatus().getFImaging(); }
	public final void setFImaging(boolean newValue) { getTPrStatus().setFImaging(newValue); }

	/**
	 * Handle and pointer fields are raw int addresses, not wrapped objects.
	 */
	public final int getHPrint() { return getTPrStatus().getHPrint(); }
	public final void setHPrint(int newValue) { getTPrStatus().setHPrint(newValue); }

	public final int getPPrPort() { return getTPrStatus().getPPrPort(); }
	public final void setPPrPort(int newValue) { getTPrStatus().setPPrPort(newValue); }

	public final int getHPic() { return getTPrStatus().getHPic(); }
	public final void setHPic(int newValue) { getTPrStatus().setHPic(newValue); }
}

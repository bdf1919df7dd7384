/*
 * Wraps the job part of a print record, either a new TPrJobStruct or one handed in, as
 * THPrint.getPrJob does. One get and set pair per field goes straight to the struct, with nothing
 * cached in the wrapper.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.TPrJobStruct;

public class TPrJob {

	TPrJobStruct jobStruct;

	/**
	 * Public, unlike the TPrInfo getter, so THPrint.setPrJob and code outside the package can
	 * reach the struct.
	 */
	public TPrJobStruct getTPrJob() { return jobStruct; }

	void initialize() { jobStruct = new TPrJobStruct(); }

	public TPrJob() { initialize(); }
	/**
	 * The given struct is stored by reference, so changes through this wrapper go to the caller's
	 * struct.
	 */
	public TPrJob(TPrJobStruct data) { jobStruct = data; }

	public final short getIFstPage() { return getTPrJob().getIFstPage(); }
	public final void setIFstPage(short newValue) { getTPrJob().setIFstPage(newValue); }

	public final short getILstPage() { return getTPrJob().getILstPage(); }
	public final void setILstPage(short newValue) { getTPrJob().setILstPage(newValue); }

	public final short getICopies() { return getTPrJob().getICopies(); }
	public final void setICopies(short newValue) { getTPrJob().setICopies(newValue); }

	public final byte getBJDocLoop() { return getTPrJob().getBJDocLoop(); }
	public final void setBJDocLoop(byte newValue) { getTPrJob().setBJDocLoop(newValue); }

	public final boolean getFFromUsr() { return getTPrJob().getFFromUsr(); }
	public final void setFFromUsr(boolean newValue) { getTPrJob().setFFromUsr(newValue); }

	/**
	 * Address-sized fields are plain ints, not wrapped objects, and no check is made on them here.
	 */
	public final int getPIdleProc() { return getTPrJob().getPIdleProc(); }
	public final void setPIdleProc(int newValue) { getTPrJob().setPIdleProc(newValue); }

	public final int getPFileName() { return getTPrJob().getPFileName(); }
	public final void setPFileName(int newValue) { getTPrJob().setPFileName(newValue); }

	public final short getIFileVol() { return getTPrJob().getIFileVol(); }
	public final void setIFileVol(short newValue) { getTPrJob().setIFileVol(newValue); }

	public final byte getBFileVers() { return getTPrJob().getBFileVers(); }
	public final void setBFileVers(byte newValue) { getTPrJob().setBFileVers(newValue); }

	public final byte getBJobX() { return getTPrJob().getBJobX(); }
	public final void setBJobX(byte newValue) { getTPrJob().setBJobX(newValue); }

}

/*
 * Wraps a printing port as a GrafPtr whose grafPort field holds a TPrPortStruct. Depending on
 * which initialize runs, that struct is built over the current QuickDraw port or over a given
 * pointer. Page and document calls forward the port to the Printing Manager, while prOpenPage and
 * prPicFile pass its raw pointer instead. The remaining accessors read and write fields of the
 * port record directly.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.PrintingFunctions;
import com.apple.mrj.macos.generated.TPrPortStruct;

public class TPPrPort extends GrafPtr {

	/**
	 * The cast holds only because both initialize methods store a TPrPortStruct in grafPort.
	 */
	TPrPortStruct getTPrPort() { return (TPrPortStruct) grafPort; }
	int getTPrPortPointer() { return ((PointerStruct) grafPort).getPointer(); }

	public TPPrPort() {	super(); }
	public TPPrPort(int pointerToTPPrPort) { super(pointerToTPPrPort); }

	/**
	 * Builds over whichever port is current at this moment, so the wanted port must be set first.
	 */
	protected void initialize() { grafPort = new TPrPortStruct(GrafPtr.getPort()); }
	protected void initialize(int pointerToTPPrPort) { grafPort = new TPrPortStruct(pointerToTPPrPort); }

	public void prCloseDoc() {
		PrintingFunctions.PrCloseDoc(getTPrPort());
	}

	public void prOpenPage(Rect pPageFrame) {
		// A null frame is passed as null, leaving the driver to use its page rectangle.
		PrintingFunctions.PrOpenPage(((PointerStruct) getTPrPort()).getPointer(),
			pPageFrame == null ? null : ((ByteArrayStruct) pPageFrame.getRect()).getBytes());
	}

	public void prClosePage() {
		PrintingFunctions.PrClosePage(getTPrPort());
	}

	public void prPicFile(int hPrint, int pPrPort, int pIOBuf, TPrStatus prStatus) {
		// prStatus must not be null here; the other arguments go through as raw addresses.
		PrintingFunctions.PrPicFile(hPrint, ((PointerStruct) getTPrPort()).getPointer(),
			pPrPort, pIOBuf, ((ByteArrayStruct) prStatus.getTPrStatus()).getByteArray());
	}

	public final int getLGParam1() { return getTPrPort().getLGParam1(); }
	public final void setLGParam1(int newValue) { getTPrPort().setLGParam1(newValue); }

	public final int getLGParam2() { return getTPrPort().getLGParam2(); }
	public final void setLGParam2(int newValue) { getTPrPort().setLGParam2(newValue); }

	public final int getLGParam3() { return getTPrPort().getLGParam3(); }
	public final void setLGParam3(int newValue) { getTPrPort().setLGParam3(newValue); }

	public final int getLGParam4() { return getTPrPort().getLGParam4(); }
	public final void setLGParam4(int newValue) { getTPrPort().setLGParam4(newValue); }

	public final boolean getFOurPtr() { return getTPrPort().getFOurPtr(); }
	public final void setFOurPtr(boolean newValue) { getTPrPort().setFOurPtr(newValue); }

	public final boolean getFOurBits() { return getTPrPort().getFOurBits(); }
	public final void setFOurBits(boolean newValue) { getTPrPort().setFOurBits(newValue); }

}

/*
 * Owns a print record in a 120-byte handle allocated at construction and exposes it two ways. The
 * raw handle value goes to the dialog, validation, init and merge calls. A TPrintStruct laid over
 * that handle goes to prOpenDoc and prPicFile and backs the field accessors. Static methods
 * forward to Printing Manager calls not tied to one record, such as opening the driver or reading
 * the error code. Nested parts of the record come back in new wrapper objects and are written back
 * through the matching setters.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.PrintingConstants;
import com.apple.mrj.macos.generated.PrintingFunctions;
import com.apple.mrj.macos.generated.TPrintStruct;

public class THPrint implements PrintingConstants {

	Handle printHandle;
	TPrintStruct printStruct;
	
	public TPrintStruct getTPrintStruct() { return printStruct; }
	public int getHandleValue() { return ((HandleStruct) printHandle).getHandle(); }

	public THPrint() { initialize(); }
	
	void initialize() {
		// 120 bytes is the size of a classic TPrint record; the struct below is laid over the same
		// handle, so both views share one block.
		printHandle = new Handle(120, true);
		printStruct = new TPrintStruct(((HandleStruct) printHandle).getHandle());
	}

	/**
	 * The struct is dropped before the handle it points into is released; a second dispose finds
	 * printHandle null and does nothing, but other instance methods then throw
	 * NullPointerException.
	 */
	public void dispose() {
		printStruct = null;
		if (printHandle != null) {
			printHandle.dispose();
			printHandle = null;
		}
	}

	public static void prPurge() { PrintingFunctions.PrPurge(); }
	public static void prNoPurge() { PrintingFunctions.PrNoPurge(); }
	public static void prOpen() { PrintingFunctions.PrOpen(); }
	public static void prClose() { PrintingFunctions.PrClose(); }
	public static short prError() { return PrintingFunctions.PrError(); }
	public static void prSetError(short iErr) { PrintingFunctions.PrSetError(iErr); }
	public static void prGeneral(PointerStruct pData) {
		// A null pData is passed as a zero pointer.
		PrintingFunctions.PrGeneral(pData == null ? 0 : pData.getPointer());
	}

	public static void prDrvrOpen() { PrintingFunctions.PrDrvrOpen(); }
	public static void prDrvrClose() { PrintingFunctions.PrDrvrClose(); }


	public void printDefault() {
		PrintingFunctions.PrintDefault(getHandleValue());
	}

	public boolean prValidate() {
		return PrintingFunctions.PrValidate(getHandleValue());
	}

	public boolean prStlDialog() {
		return PrintingFunctions.PrStlDialog(getHandleValue());
	}
	public boolean prJobDialog() {
		return PrintingFunctions.PrJobDialog(getHandleValue());
	}

	public int prStlInit() {
		return PrintingFunctions.PrStlInit(getHandleValue());
	}
	public int prJobInit() {
		return PrintingFunctions.PrJobInit(getHandleValue());
	}

	/**
	 * This record is the source of the merge and prJobDst the destination.
	 */
	public void prJobMerge(THPrint prJobDst) {
		PrintingFunctions.PrJobMerge(getHandleValue(), prJobDst.getHandleValue());
	}

	public TPPrPort prOpenDoc(TPPrPort pPrPort, PointerStruct pPageBuf) {
		// A null port becomes null and a null buffer becomes 0, which the Printing Manager takes
		// as a request to allocate its own.
		return new TPPrPort(PrintingFunctions.PrOpenDoc(getTPrintStruct(),
			pPrPort == null ? null : pPrPort.getTPrPort(), pPageBuf == null ? 0 : pPageBuf.getPointer()));
	}

	public void prPicFile(TPPrPort pPrPort, PointerStruct pPicFileData, PointerStruct pWork, TPrStatus prStatus) {
		// Unlike prOpenDoc, the port and status must not be null here; only the two pointer
		// arguments map null to 0.
		PrintingFunctions.PrPicFile(getTPrintStruct(), pPrPort.getTPrPort(),
			pPicFileData == null ? 0 : pPicFileData.getPointer(), pWork == null ? 0 : pWork.getPointer(), prStatus.getTPrStatus());
	}

	public final short getIPrVersion() { return getTPrintStruct().getIPrVersion(); }
	public final void setIPrVersion(short newValue) { getTPrintStruct().setIPrVersion(newValue); }

	public final TPrInfo getPrInfo() { return new TPrInfo(getTPrintStruct().getPrInfo()); }
	public final void setPrInfo(TPrInfo newValue) { getTPrintStruct().setPrInfo(newValue.getTPrInfo()); }

	public final Rect getRPaper() { return new Rect(getTPrintStruct().getRPaper()); }
	public final void setRPaper(Rect newValue) { getTPrintStruct().setRPaper(newValue.getRect()); }

	public final TPrStl getPrStl() { return new TPrStl(getTPrintStruct().getPrStl()); }
	public final void setPrStl(TPrStl newValue) { getTPrintStruct().setPrStl(newValue.getTPrStl()); }

	public final TPrInfo getPrInfoPT() { return new TPrInfo(getTPrintStruct().getPrInfoPT()); }
	public final void setPrInfoPT(TPrInfo newValue) { getTPrintStruct().setPrInfoPT(newValue.getTPrInfo()); }

	public final TPrXInfo getPrXInfo() { return new TPrXInfo(getTPrintStruct().getPrXInfo()); }
	public final void setPrXInfo(TPrXInfo newValue) { getTPrintStruct().setPrXInfo(newValue.getTPrXInfo()); }

	public final TPrJob getPrJob() { return new TPrJob(getTPrintStruct().getPrJob()); }
	public final void setPrJob(TPrJob newValue) { getTPrintStruct().setPrJob(newValue.getTPrJob()); }

	public final short getPrintX(int index) { return getTPrintStruct().getPrintX(index); }
	public final void setPrintX(int index, short newValue) { getTPrintStruct().setPrintX(index, newValue); }


}

/*
 * Static bridge to native printing calls, where print records and ports travel as int handles and
 * pointers. Four typed wrappers unwrap their arguments and call the raw overloads. `TPrintStruct`
 * becomes `getHandle()`, `TPrPortStruct` becomes `getPointer()`, and `TPrStatusStruct` becomes its
 * byte array. Unlike the other bridges shown, the class implements only `InterfaceLib`.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class PrintingFunctions implements InterfaceLib {
	private PrintingFunctions() {}
	
	public native static void PrPurge();
	
	public native static void PrNoPurge();
	
	public native static void PrOpen();
	
	public native static void PrClose();
	
	public native static void PrintDefault(int hPrint);
	
	public native static boolean PrValidate(int hPrint);
	
	public native static boolean PrStlDialog(int hPrint);
	
	public native static boolean PrJobDialog(int hPrint);
	
	public native static void PrJobMerge(int hPrintSrc, int hPrintDst);
	
	public native static void PrOpenPage(int hPrPort, byte[] pPageFrame);
	
	public native static void PrPicFile(int hPrint, int pPrPort, int pIOBuf, int pDevBuf, byte[] prStatus);
	
	public native static void PrDrvrOpen();
	
	public native static int PrStlInit(int hPrint);
	
	public native static int PrJobInit(int hPrint);
	
	public native static int PrOpenDoc(int hPrint, int pPrPort, int pIOBuf);
	
	public native static void PrCloseDoc(int pPrPort);
	
	public native static void PrClosePage(int pPrPort);
	
	public native static short PrError();
	
	public native static void PrDrvrClose();
	
	public native static void PrSetError(short iErr);
	
	/**
	 * Overloaded with the next method: the data may be given as a raw int pointer or as a Java
	 * byte array.
	 */
	public native static void PrGeneral(int pData);
	
	public native static void PrGeneral(byte[] pData);
	
	/**
	 * A null port becomes pointer 0. `hPrint` is not checked, so it must be non-null. `pIOBuf` is
	 * passed through as a raw int.
	 */
	public static int PrOpenDoc(TPrintStruct hPrint, TPrPortStruct pPrPort, int pIOBuf) {
		return PrintingFunctions.PrOpenDoc(((HandleStruct) hPrint).getHandle(), (pPrPort == null) ? 0 : ((PointerStruct) pPrPort).getPointer(), pIOBuf);
	}
	
	/**
	 * No null check, so a null port throws `NullPointerException` before any native call.
	 */
	public static void PrCloseDoc(TPrPortStruct pPrPort) {
		PrintingFunctions.PrCloseDoc(((PointerStruct) pPrPort).getPointer());
	}
	
	public static void PrClosePage(TPrPortStruct pPrPort) {
		PrintingFunctions.PrClosePage(((PointerStruct) pPrPort).getPointer());
	}
	
	/**
	 * Every struct argument is unwrapped without a null check. The two buffer ints are passed
	 * through unchanged.
	 */
	public static void PrPicFile(TPrintStruct hPrint, TPrPortStruct pPrPort, int pIOBuf, int pDevBuf, TPrStatusStruct prStatus) {
		PrintingFunctions.PrPicFile(((HandleStruct) hPrint).getHandle(), ((PointerStruct) pPrPort).getPointer(), pIOBuf, pDevBuf, ((ByteArrayStruct) prStatus).getByteArray());
	}
}

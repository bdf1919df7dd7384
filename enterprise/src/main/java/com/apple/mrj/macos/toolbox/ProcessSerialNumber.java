/*
 * Wraps a ProcessSerialNumberStruct whose two 32-bit halves are read as one long by getPSN and
 * written by setPSN. The no-arg constructor names the current process via kCurrentProcess, and 0
 * serves both as the starting point for GetNextProcess and as the end marker. Each convenience
 * getter calls getProcessInformation anew, so each one issues a fresh toolbox query and can throw
 * MacOSError.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ProcessConstants;
import com.apple.mrj.macos.generated.ProcessFunctions;
import com.apple.mrj.macos.generated.ProcessSerialNumberStruct;

public class ProcessSerialNumber
implements ProcessConstants  {

    ProcessSerialNumberStruct serialNumberStruct;

    ProcessSerialNumberStruct getProcessSerialNumber() {
	return serialNumberStruct;
    }

    long getPSN() {
    	return serialNumberStruct.getValue();
    }

    void setPSN(long psn) {
    	// The high half comes from psn >> 32; the low half from the masked low bits.
    	serialNumberStruct.setHighLongOfPSN((int) (psn >> 32));
	    serialNumberStruct.setLowLongOfPSN((int) (psn & 0x0ffff));
     }

    public ProcessSerialNumber(long psn) {
	serialNumberStruct = new ProcessSerialNumberStruct();
	setPSN(psn);
    }
    public ProcessSerialNumber(ProcessSerialNumberStruct pSN) {
	serialNumberStruct = pSN;
    }

    public ProcessSerialNumber() {
	this(ProcessConstants.kCurrentProcess);
    }

    public boolean isValidProcess() {
	return getPSN() != 0;
    }

    public void getNextProcess() throws MacOSError {
	// The struct is advanced in place to the next process.
	MacOSError.checkResult(ProcessFunctions.GetNextProcess(getProcessSerialNumber()));
    }
    public void getProcessInformation(ProcessInfoRec processInfoRec) throws MacOSError {
	MacOSError.checkResult(ProcessFunctions.GetProcessInformation(getProcessSerialNumber(), processInfoRec.getProcessInfoRec()));
    }

    public ProcessInfoRec getProcessInformation() throws MacOSError {
	// A fresh record, with its own buffers, is allocated per call.
	ProcessInfoRec processInfoRec = new ProcessInfoRec();
	getProcessInformation(processInfoRec);
	return processInfoRec;
    }

    public String toString() {
	// Queries the toolbox, so even toString can throw MacOSError.
	return getProcessInformation().getName();
    }

    public int getProcessType() {
	return getProcessInformation().getProcessType();
    }

    public int getProcessCreator() {
	return getProcessInformation().getProcessSignature();
    }

    public int getProcessMode() {
	return getProcessInformation().getProcessMode();
    }

    public int getProcessSize() {
	return getProcessInformation().getProcessSize();
    }

    public int getProcessFreeMem() {
	return getProcessInformation().getProcessFreeMem();
    }

    // the process serial number of this process's launcher
    public ProcessSerialNumber getLauncher() {
	return getProcessInformation().getProcessLauncher();
    }

    static public ProcessSerialNumber findProcess(int signature) {
	// Starts from 0 and steps without checkResult, comparing each process's creator with
	// signature; returns the match, or null once the number comes back to 0.
	ProcessSerialNumber psn = new ProcessSerialNumber(0);
		do {
			ProcessFunctions.GetNextProcess(psn.getProcessSerialNumber());

			if (psn.getProcessCreator() == signature) {
			    return psn;
			}
		    } while (psn.getPSN() != 0);
		return null;
	}

    public byte[] getBytes() {
    	byte[] answer = new byte[8];
    	long psn = getPSN();
    	for (int i = 0; i < 8; i++) {
    		// Big-endian: psn 0x0000000100000002 gives {0,0,0,1,0,0,0,2}.
    		answer[7- i] = (byte) (psn & 0x0ffL);
    		psn = psn >> 8;
    	}

    	return answer;
    }
}

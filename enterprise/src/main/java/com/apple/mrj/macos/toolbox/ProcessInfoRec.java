/*
 * Wraps a ProcessInfoRecStruct for GetProcessInformation and supplies the zeroed buffers it fills:
 * 256 bytes for the name and 70 for the application spec, with their addresses stored into the
 * record at construction. After ProcessSerialNumber.getProcessInformation fills the record,
 * getName and getAppSpec read those buffers and the other getters read record fields.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.ProcessInfoRecStruct;

/*
 * <description>
 *    methods for obtaining mac os process info.
 *         {@link ProcessSerialNumber#getProcessInformation}
 * </description>
 * */

public class ProcessInfoRec    
{

    ProcessInfoRecStruct infoRecStruct;
    /**
     * Room for a Pascal string: a length byte plus up to 255 characters.
     */
    Ptr processName = new Ptr(256, true);
    /**
     * Sized for an FSSpec: a volume number, a parent directory ID and a 64-byte name.
     */
    Ptr appSpecPtr = new Ptr(70, true);

    ProcessInfoRecStruct getProcessInfoRec() {
	return infoRecStruct;
    }

    public ProcessInfoRec() {
	infoRecStruct = new ProcessInfoRecStruct();
	// Installed here so any record passed to the toolbox already points at these buffers.
	setProcessName(((PointerStruct) processName).getPointer());
	setProcessAppSpec(((PointerStruct) appSpecPtr).getPointer());
    }

    public String toString() {
	return getName();
    }

    public String getName() {
	// Before the record is filled the zeroed length byte gives an empty name.
	return TranslateString.pascalByteArrayToString(((PointerStruct) processName).getBytes());
    }

    public FSSpec getAppSpec() {
	return new FSSpec(appSpecPtr);
    }

    public final void setProcessName(int p)
	{
		infoRecStruct.setProcessName(p);
    }
    public final void setProcessAppSpec(int s)
	{
		infoRecStruct.setProcessAppSpec(s);
    }
    public final int getProcessType()
	{
		return infoRecStruct.getProcessType();
    }
    public final int getProcessSignature()
	{
		return infoRecStruct.getProcessSignature();
    }
    public final int getProcessMode()
	{
		return infoRecStruct.getProcessMode();
    }
    public final int getProcessLocation()
	{
		return infoRecStruct.getProcessLocation();
    }
    public final int getProcessSize()
	{
		return infoRecStruct.getProcessSize();
    }
    public final int getProcessFreeMem()
	{
		return infoRecStruct.getProcessFreeMem();
    }
    public final ProcessSerialNumber getProcessLauncher()
	{
		// The launcher field is wrapped in a new ProcessSerialNumber on each call.
		return  new ProcessSerialNumber(infoRecStruct.getProcessLauncher());
    }

}

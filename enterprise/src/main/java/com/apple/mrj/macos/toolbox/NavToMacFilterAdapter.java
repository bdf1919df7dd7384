package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.AEDescStruct;
import com.apple.mrj.macos.generated.FInfoStruct;
import com.apple.mrj.macos.generated.NavFileOrFolderInfoStruct;
import com.apple.mrj.macos.generated.NavObjectFilterInterface;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

public class NavToMacFilterAdapter implements NavObjectFilterInterface
{

	// Saved port for restoring port after we mess with it
	private int[] savedPort = new int[1];
	// filter to use
	private MacFileFilter filter;

NavToMacFilterAdapter(MacFileFilter filter) {
	this.filter = filter;
    }

/*
 * <method>NavObjectFilter</method>
 * <p>Adapter to allow Mac File Filter strategy to work through
 * the Nav File Filter strategy.
 */
public boolean NavObjectFilter(int theItemPtr,
		int info,
		int callBackData,
		short sortKey)
{
	NavFileOrFolderInfoStruct trueInfo = new NavFileOrFolderInfoStruct(info);

	// folders are always let through
	if (trueInfo.getIsFolder())
		return true;

	// mode 2 is always let through
	if (sortKey ==2)
		return true;

	QuickdrawFunctions.GetPort(savedPort);

	FInfoStruct info2 = trueInfo.getFinderInfo();

	AEDesc desc = AEDesc.ConstructFromPointer(theItemPtr);

	FSSpec spec = desc.ToFSSpec();
	String path = spec.toFile().getAbsolutePath();


	// apply the filter
	boolean result = filter.accept(info2.getFdType(), info2.getFdCreator(), path);

	
	((AEDescStruct) desc).setDataHandle((int) 0);

	QuickdrawFunctions.SetPort(savedPort[0]);
	
	return result;
}

}

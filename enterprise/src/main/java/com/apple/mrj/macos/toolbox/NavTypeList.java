package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.MemoryFunctions;
import com.apple.mrj.macos.generated.NavTypeListStruct;

/*
* <description>
* Structure for holding information about the type variable
* allowed in Nav* dialogs.
* </description>
*/


public class NavTypeList extends NavTypeListStruct
{

public NavTypeList(int types[])
{
	super(MemoryFunctions.NewHandle((int) (8 + types.length * 4)));

	setComponentSignature(1061109567);
	setOsTypeCount((short) types.length);

	for (int i = 0; i < types.length; i++)
		setOsType(i, types[i]);
}
// override to install a normal dispose
public void dispose()
{
	if (handle != 0){
		MemoryFunctions.DisposeHandle(handle);
		handle = 0;
	}
}
public void finalize()
{
	dispose();
}

}

/*
 * Views an AEDesc's data handle as a HandleStruct, so its bytes can be read, and reports that
 * handle's size in bytes.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.MemoryFunctions;

public class AEDescDataHandle extends HandleStruct
{
	public AEDescDataHandle( AEDesc desc )
	{
		super( desc.getDataHandle() );
	}
	 
	public int getSize()
	{
		return MemoryFunctions.GetHandleSize( this.getHandle() );
	}
}

/*
 * Wraps a fragment resource structure and reports its size from its memory handle.
 */
package com.apple.mrj.tools;

import com.apple.mrj.macos.generated.CFragResourceStruct;
import com.apple.mrj.macos.generated.MemoryFunctions;

class CFragResource extends CFragResourceStruct
{
    public CFragResource(int size)
    {
	super(size);
    }

    public int getSize()
    {
	// The size comes from the Memory Manager's handle length, not from any field in the structure.
	return MemoryFunctions.GetHandleSize(handle);
    }
}

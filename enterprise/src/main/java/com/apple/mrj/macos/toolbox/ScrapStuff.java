/*
 * Exposes the scrap's size, handle, count, state and name, read through a ScrapStuffStruct laid
 * over a ScrapPtr at offset 0; the no-argument constructor creates its own ScrapPtr.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ScrapStuffStruct;

public class ScrapStuff
{
	ScrapStuffStruct struct ;
	ScrapPtr ptr ;
	ScrapStuff() { this(new ScrapPtr()) ; }
	ScrapStuff(ScrapPtr pointer) 
	{
		this.ptr = pointer ; 
		this.struct = new ScrapStuffStruct(this.ptr, 0) ;	
	}
	public final int getScrapSize() { return struct.getScrapSize(); }
	public final int getScrapHandle() { return struct.getScrapHandle(); }
	public final short getScrapCount() { return struct.getScrapCount(); }
	public final short getScrapState() { return struct.getScrapState(); }
	public final int getScrapName() { return struct.getScrapName(); }
}

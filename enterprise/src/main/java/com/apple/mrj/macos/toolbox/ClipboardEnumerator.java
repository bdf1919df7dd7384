/*
 * Enumerates the scrap's type codes as strings by walking its handle. Each entry holds a 4-byte
 * type, a 4-byte length and then the data, and the next entry starts at an even offset.
 */
package com.apple.mrj.macos.toolbox;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class ClipboardEnumerator implements Enumeration
{
	Handle handle;
	int size, offset;
	
	ClipboardEnumerator( ScrapStuff scrap )
	{
		this.handle = new Handle(scrap.getScrapHandle());
		this.size = scrap.getScrapSize();
		this.offset = 0;
	}
	 
	public boolean hasMoreElements()
	{
		return offset < size;
	}
	
	public Object nextElement()
	{
		if( offset < size )
		{
			int type = handle.readIntAt(offset);
			offset += 4;
			
			int length = handle.readIntAt(offset);
			offset += 4;
			
			offset += length;
			// Entries are padded to an even offset. For example, starting at 0 with a length of 5
			// gives 13, which rounds up to 14.
			if( (offset & 1) != 0 )
				offset += 1;
				
			return OSUtils.osTypeToString(type);
		}
		else
			throw new NoSuchElementException();
	 }
}

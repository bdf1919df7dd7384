/*
 * Reads and writes the scrap through ScrapFunctions and keeps a ScrapStuff snapshot that supplies
 * the count, state, name and type enumeration. Each put or clear replaces that snapshot, so later
 * queries see the new contents. Lookups for a type that is not present return null rather than
 * throwing. The String overloads convert the name with OSUtils.makeOSType and then delegate to the
 * int forms.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.ScrapFunctions;

import java.io.InputStream;

public class Clipboard
{
	private ScrapStuff scrap;
	
	public Clipboard()
	{
		scrap = new ScrapStuff();
	}
	
	public final short getScrapCount()
	{
		return scrap.getScrapCount();
	}
	
	public final short getScrapState()
	{
		return scrap.getScrapState();
	}

	public final int getScrapName()
	{
		return scrap.getScrapName();
	}
	
	public ClipboardEnumerator getTypes()
	{
		return new ClipboardEnumerator(scrap);
	}
	
	public InputStream getScrap( int scrapType )
	{
		// When building the ScrapHandle raises MacOSError, for example because no data of that
		// type exists, the error is swallowed and null is returned.
		try
		{
			return new HandleInputStream(new ScrapHandle(scrapType));
		}
		catch( MacOSError e )
		{
		}
		
		return null;
	}
	
	public InputStream getScrap( String osType )
	{
		return getScrap( OSUtils.makeOSType( osType ) );
	}
	
	public Handle getScrapHandle( int scrapType )
	{
		try
		{
			return new ScrapHandle(scrapType);
		}
		catch( MacOSError e )
		{
		}
		
		return null;
	}

	public Handle getScrapHandle( String osType )
	{
		return getScrapHandle( OSUtils.makeOSType( osType ) );
	}

	public byte [] getScrapData( int scrapType )
	{
		// A null handle from a failed lookup gives null here instead of an exception.
		HandleStruct handle = getScrapHandle(scrapType);
		if( handle != null )
			return handle.getBytes();
		else
			return null;
	}

	public byte [] getScrapData( String osType )
	{
		return getScrapData( OSUtils.makeOSType( osType ) );
	}
	
	public void putScrap( int scrapType, byte [] data )
	{
		ScrapFunctions.PutScrap(data.length, scrapType, data);
		// The snapshot is rebuilt because the old one no longer matches the scrap after the write.
		scrap = new ScrapStuff();
	}
	
	public void putScrap( String osType, byte [] data )
	{
		putScrap( OSUtils.makeOSType( osType ), data );
	}
	
	public void putScrap( int scrapType, Handle handle )
	{
		putScrap( scrapType, handle.getBytes() );
	}

	public void putScrap( String osType, Handle handle )
	{
		putScrap( osType, handle.getBytes() );
	}

	public void clearScrap()
	{
		ScrapFunctions.ZeroScrap();
		// Clearing the scrap also makes the snapshot stale, so it is replaced here.
		scrap = new ScrapStuff();
	}
}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.AEDataModelFunctions;
import com.apple.mrj.macos.generated.AEDescStruct;
import com.apple.mrj.macos.generated.FSSpecStruct;

/**
 * An AEDesc is an AEDescStruct wrapped to provide additional access.
 */
public class AEDesc extends AEDescStruct
{
	public AEDesc()
	{
	}
	
	public AEDesc( Struct struct, int offset)
	{
		super(struct, offset);
	}
	
	public AEDesc( FSSpecStruct spec)
	{
		// 1718842144 is 'fss '
		AEDataModelFunctions.AECreateDesc(1718842144, spec.getByteArray(), spec.getSize(), this);
	}
	
	public AEDesc( FSSpec spec)
	{
		this(spec.getFSSpec());
	}

	static public AEDesc ConstructFromPointer( int ptr )
	{
		return new AEDesc( new AEDescStructPtr(ptr), 0 );
	}
	
	public FSSpec ToFSSpec()
	{
		if( getDescriptorType() == 1718842144 )
		{
			AEDescDataHandle hand = new AEDescDataHandle(this);
			return new FSSpec(hand, 0);
		}
		return null;
	}
	
	/**
	 * Releases the native descriptor data, if any, and clears the data handle.
	 */
	public void dispose()
	{
		if( getDataHandle() != 0 )
			AEDataModelFunctions.AEDisposeDesc(this);

		setDataHandle( 0 );
	}
	
	/**
	 * Reports a descriptor whose data was not disposed before collection.
	 */
	protected void finalize()
	{
		if( getDataHandle() != 0 )
		{
			System.err.println(unscramble(""));
		}
	}

    private static String unscramble(String t)
    {
        char [] a = t.toCharArray();
        for(int i = 0, bound = a.length; i < bound; i++)
            a[i] = (char)(a[i] ^ (i%5 == 0 ?       '\u0002' : i%5 == 1 ?  's'  :                     // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                                               i%5 == 2 ?  '\u0014' : i%5 == 3 ? '#' : '"')); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        return new String(a);
    }
}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.AEDataModelFunctions;
import com.apple.mrj.macos.generated.AEDescListStruct;

/**
 * An AEDescList object is a list of AEDescs, where each AEDesc is a descriptor for any kind of
 * object.
 */
public class AEDescList extends AEDescListStruct
{
	public AEDescList()
	{
	}
	
	public AEDescList(AEDescListStruct orig)
	{
		super(orig, 0);
	}
	
	public AEDescList(Struct struct, int offset)
	{
		super(struct, offset);
	}
	
	static public AEDescList ConstructFromPointer( int ptr )
	{
		return new AEDescList( new AEDescListStructPtr(ptr), 0 );
	}
	
	public AEDesc [] ToArray()
	{
		AEDesc [] desc = null;
		
		// 1818850164 is 'list'
		if( this.getDescriptorType() == 1818850164 )
		{
			int [] count = new int[1];
			if( AEDataModelFunctions.AECountItems( this, count ) == 0 )
			{
				int ct = count[0];
				desc = new AEDesc[ct];
				
				for( int i = 0; i < ct; i++ )
				{
					AEDesc res = new AEDesc();
				
					int [] key = new int[1];
					// 707406378 is '****'
					AEDataModelFunctions.AEGetNthDesc(this, i + 1, 707406378, key, res);
	
					desc[i] = res;
				}
			}
		}

		return desc;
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
	 * Reports a list whose data was not disposed before collection.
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
            a[i] = (char)(a[i] ^ (i%5 == 0 ?       '1' : i%5 == 1 ?  '\u0015'  :                     // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
                                               i%5 == 2 ?  '%' : i%5 == 3 ? '[' : 'O')); // $NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
        return new String(a);
    }
}

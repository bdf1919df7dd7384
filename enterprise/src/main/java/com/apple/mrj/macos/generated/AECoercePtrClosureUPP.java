/*
 * Wraps an AECoercePtrInterface object in a MethodClosureUPP, handing the superclass the object,
 * two strings built by decrypt and a fixed int.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class AECoercePtrClosureUPP extends MethodClosureUPP
{
    /**
     * Construct a UPP for a MethodClosure
     */
    public AECoercePtrClosureUPP(AECoercePtrInterface inst)
    {
        super( inst, decrypt(""), decrypt(""), 0x0003FFE0 );
    }

    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            // Each char is XORed with a key chosen by its index mod 5, so index 6 gives t = 1 and
            // key 78.
            int k = t == 0 ? 59 : t == 1 ? 78 : t == 2 ? 119 : t == 3 ? 4 : 41; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
	
}

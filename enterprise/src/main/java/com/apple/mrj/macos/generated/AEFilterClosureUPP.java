/*
 * Wraps an AEFilterInterface object in a MethodClosureUPP, passing the superclass the object, two
 * decrypt results and a fixed int; AESend takes it as its optional filter.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class AEFilterClosureUPP extends MethodClosureUPP
{
    /**
     * Construct a UPP for a MethodClosure
     */
    public AEFilterClosureUPP(AEFilterInterface inst)
    {
        super( inst, decrypt(""), decrypt(""), 0x00003FD0 );
    }

    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            // The key repeats every five chars, so index 9 gives t = 4 and key 111.
            int k = t == 0 ? 51 : t == 1 ? 52 : t == 2 ? 21 : t == 3 ? 24 : 111; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
	
}

/*
 * Wraps an ActivateYDInterface object in a MethodClosureUPP, handing the superclass the object,
 * two strings built by decrypt and a fixed int.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class ActivateYDClosureUPP extends MethodClosureUPP
{
    /**
     * Construct a UPP for a MethodClosure
     */
    public ActivateYDClosureUPP(ActivateYDInterface inst)
    {
        super( inst, decrypt(""), decrypt(""), 0x000036C0 );
    }

    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            // The key cycles every five chars, so index 2 gives t = 2 and key 10.
            int k = t == 0 ? 63 : t == 1 ? 89 : t == 2 ? 10 : t == 3 ? 26 : 11; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
	
}

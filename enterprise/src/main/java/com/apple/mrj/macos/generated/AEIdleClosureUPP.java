/*
 * Wraps an AEIdleInterface object in a MethodClosureUPP, passing the superclass the object, two
 * decrypt results and a fixed int; AESend takes it as its optional idle proc.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class AEIdleClosureUPP extends MethodClosureUPP
{
    /**
     * Construct a UPP for a MethodClosure
     */
    public AEIdleClosureUPP(AEIdleInterface inst)
    {
        super( inst, decrypt(""), decrypt(""), 0x00000FD0 );
    }

    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            // The key repeats every five chars, so index 5 gives t = 0 and key 19.
            int k = t == 0 ? 19 : t == 1 ? 69 : t == 2 ? 97 : t == 3 ? 86 : 71; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
	
}

/*
 * Wraps an AEEventHandlerInterface object in a MethodClosureUPP, passing the superclass the
 * object, two strings from decrypt and a fixed int; AEInteractionFunctions takes it for resume.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.MethodClosureUPP;

public final class AEEventHandlerClosureUPP extends MethodClosureUPP
{
    /**
     * Construct a UPP for a MethodClosure
     */
    public AEEventHandlerClosureUPP(AEEventHandlerInterface inst)
    {
        super( inst, decrypt(""), decrypt(""), 0x00000FE0 );
    }

    private static String decrypt(String s)
    {
        char[] data = s.toCharArray();
        
        int length = data.length;
        for(int i = 0; i < length; i++)
        {
            int t = i % 5;
            // The key cycles every five chars, so index 8 gives t = 3 and key 24.
            int k = t == 0 ? 17 : t == 1 ? 68 : t == 2 ? 118 : t == 3 ? 24 : 113; 
            data[i] = (char)(data[i] ^ k);
        }
        
        return new String(data);
    }
	
}

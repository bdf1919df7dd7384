/*
 * Wraps a toolbox string handle that is created from Str255 bytes, loaded by resource id, or
 * adopted from a raw handle value. It can be updated from a Str255 and converted back to a Java
 * String.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.TextUtilFunctions;

public class StringHandle extends Handle {

    public StringHandle( Str255 aString)
    {
        super(TextUtilFunctions.NewString(aString.getBytes()));
    }

    public void setString( Str255 aString)
    {
        TextUtilFunctions.SetString(((HandleStruct)this).getHandle(), aString.getBytes());
    }

    public StringHandle( short resID)
    {
        super(TextUtilFunctions.GetString(resID));
    }

    public StringHandle(int stringHand)
    {
        super(stringHand);
    }

    public String toString()
    {
        byte[] b = ((HandleStruct)this).getBytes();
        // Uses the hibyte String constructor with zero, so each byte becomes the char of the same
        // value with no charset. The text runs from byte 1 to the end of the handle's bytes,
        // rather than being limited by the length byte.
        return new String(b,0,1,b.length-1);
    }

}

/*
 * Wraps a 256-byte Pascal string buffer, a length byte plus up to 255 characters, and fills or
 * reads it through toolbox routines for string resources, dates, times and numbers. Every routine
 * works directly on the byte array returned by getBytes, so results land in this buffer. Handle
 * arguments are unwrapped through a HandleStruct cast before the call.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.DateTimeUtilFunctions;
import com.apple.mrj.macos.generated.LongDateTimeStruct;
import com.apple.mrj.macos.generated.NumFormatStringStruct;
import com.apple.mrj.macos.generated.NumberFormattingFunctions;
import com.apple.mrj.macos.generated.NumberPartsStruct;
import com.apple.mrj.macos.generated.TextUtilFunctions;

public class Str255 extends StringPtr {

    public Str255()
    {
        // 256 is the cap that StringPtr applies, so larger sizes cannot be requested.
        super(256);
    }

    public Str255( String str)
    {
        // This form passes false for translate; the two-argument form lets the caller choose.
        super(str, 256, false);
    }

    public Str255( String str, boolean translate)
    {
        super(str, 256, translate);
    }

    /**
     * Replaces the buffer contents with the string at index in the string list resource strListID.
     */
    public void getIndString( short strListID, short index)
    {
        TextUtilFunctions.GetIndString( this.getBytes(), strListID, index);
    }

    public void dateString( int data, byte dateForm, Handle h)
    {
        // The formatted date is written into this buffer, and the handle is passed as its raw
        // handle value.
        DateTimeUtilFunctions.IUDatePString( data, dateForm, this.getBytes(), ((HandleStruct)h).getHandle());
    }

    public void timeString( int data, boolean wantSeconds, Handle h)
    {
        DateTimeUtilFunctions.IUTimePString( data, wantSeconds, this.getBytes(), ((HandleStruct)h).getHandle());
    }

    public void longDateString( LongDateTimeStruct dateTime, byte longFlags, Handle h)
    {
        DateTimeUtilFunctions.IULDateString( dateTime, longFlags, this.getBytes(), ((HandleStruct)h).getHandle());
    }

    public void longTimeString( LongDateTimeStruct dateTime, boolean wantSeconds, Handle h)
    {
        DateTimeUtilFunctions.IULTimeString( dateTime, wantSeconds, this.getBytes(), ((HandleStruct)h).getHandle());
    }

    public void numToString( int theNum)
    {
        NumberFormattingFunctions.NumToString( theNum, this.getBytes());
    }

    public int stringToNum()
    {
        int[] ret = new int[1];
        // StringToNum writes its result through this one-element array, which is then returned.
        NumberFormattingFunctions.StringToNum( this.getBytes(), ret);
        return ret[0];
    }

    public short stringToFormatRec( NumberPartsStruct partsTable, NumFormatStringStruct formatString)
    {
        // The toolbox result code is returned unchanged.
        return NumberFormattingFunctions.StringToFormatRec( this.getBytes(), partsTable, formatString);
    }
}

/*
 * Keeps a Pascal string in a byte array, with byte 0 holding the length and the characters
 * following it. Alongside the bytes it tracks the script code used when translating to and from
 * Java strings. Constructors build it from a size, a Java string or existing Pascal bytes. Its
 * methods read and edit those bytes and hand them to QuickDraw text drawing and toolbox string
 * comparison routines.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;
import com.apple.mrj.macos.generated.StringCompareFunctions;
import com.apple.mrj.macos.generated.TextUtilFunctions;
import com.apple.mrj.macos.generated.TypesFunctions;

public class StringPtr extends ByteArrayStruct {

    /**
     * Starts as the default script and is replaced whenever TranslateString reports the script it
     * used.
     */
    private short script = TextUtilities.defaultScript;

    public StringPtr( int maxLength)
    {
        // Sizes are capped at 256; for example, a request for 300 gets a 256-byte buffer.
        super((maxLength>256) ? 256 : maxLength);
    }

    public StringPtr( String str)
    {
        this(TranslateString.asPascalBytes(str));
    }

    public StringPtr( String str, boolean translate)
    {
        // The script written into the temporary array is discarded, so the script stays at its
        // default.
        this(TranslateString.asPascalBytes(str, new short[1], translate));
    }

    public StringPtr( String str, short[] script, boolean translate)
    {
        this(TranslateString.asPascalBytes(str, script, translate));
        // asPascalBytes filled script[0], and that value is kept as this string's script.
        this.script = script[0];
    }

    protected StringPtr( String str, int size, boolean translate)
    {
        this(size);
        setString(str, translate);
    }

    protected StringPtr( String str, short[] script, int size, boolean translate)
    {
        this(size);
        this.script = TranslateString.setStringPtr( this, str, script, translate);
    }

    protected StringPtr( StringPtr str, int size)
    {
        // The buffer is at least as large as the source's length; for example, a size of 10 with a
        // 20-character source gives 20.
        this(Math.max(size, str.length()));
        this.setBytesAt(0, str.bytes);
        this.script = str.script;
    }

    public StringPtr( byte[] pstr)
    {
        
        // The buffer is exactly the array's size, and the array is expected to begin with its own
        // length byte.
        super(pstr.length);
        this.setBytesAt(0, pstr);
    }

    public final int length()
    {
        // Masking with 0xff reads the length as unsigned, so a stored byte of -56 gives 200.
        return bytes[0] & 0xff;
    }

    public final void setLengthByte(byte size)
    {
        // Only the length byte changes; the character bytes are left as they are.
        this.getByteArray()[0] = size;
    }

    public final void putByteAt(int pos, byte b)
    {
        this.getByteArray()[pos] = b;
    }

    public void setScript(short script__)
    {
        script = script__;
    }

    public short getScript()
    {
        return script;
    }

    public final String asString()
    {
        // Decodes the bytes after the length byte using this string's script.
        return TranslateString.asString( bytes, (short) (1), (short) ((bytes[0] & 0xff)+1), script);
    }

    public final String toString()
    {
        return asString();
    }

    public final void setString(String str, boolean translate)
    {
        // Keeps whatever script TranslateString reports for the new text.
        script = TranslateString.setStringPtr(this, str, translate);
    }

    public void draw()
    {
        QuickdrawTextFunctions.DrawString(bytes);
    }

    public void debugStr()
    {
        TypesFunctions.DebugStr(bytes);
    }

    public int width()
    {
        return QuickdrawTextFunctions.StringWidth(bytes);
    }

    public boolean equalString(  Str255 aStr,  boolean capsLockMask,  boolean diacMask)
    {
        // Both Pascal byte arrays go to the toolbox together with the case and diacritical flags;
        // the comparison result is returned.
        return StringCompareFunctions.EqualString( this.getBytes(), aStr.getBytes(), capsLockMask, diacMask);
    }

    public short identicalString(  Str255 aStr,  Handle compareProc)
    {
        return StringCompareFunctions.IUEqualPString( this.getBytes(), aStr.getBytes(), ((HandleStruct)compareProc).getHandle());
    }

    public short stringOrder(  Str255 aStr,  short order,  short caseSignificance,  short diacSignificance,  short orderMode)
    {
        return StringCompareFunctions.IUStringOrder( this.getBytes(), aStr.getBytes(), order, caseSignificance, diacSignificance, orderMode);
    }

    public short relString(  Str255 aStr,  boolean capsLockMask,  boolean diacMask)
    {
        return StringCompareFunctions.RelString( this.getBytes(), aStr.getBytes(), capsLockMask, diacMask);
    }

    public short compareString(  Str255 aStr,  Handle compareProc)
    {
        return StringCompareFunctions.IUCompPString( this.getBytes(), aStr.getBytes(), ((HandleStruct)compareProc).getHandle());
    }

    public void upperString( boolean diacMask)
    {
        // Converts the buffer to upper case in place.
        TextUtilFunctions.UpperString( this.getByteArray(), diacMask);
    }

    public short truncString( short width, short truncWhere)
    {
        // TruncString shortens the buffer in place to fit width and returns its result code.
        return TextUtilFunctions.TruncString( width, this.getByteArray(), truncWhere);
    }

}

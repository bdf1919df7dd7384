/*
 * Gives typed access to a 24-byte buffer. Six short fields sit at even offsets 0 to 10, and two
 * RGBColorStruct fields sit at offsets 12 and 18. Each getter and setter reads or writes its fixed
 * offset through the ByteArrayStruct helpers.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class ControlFontStyleRecStruct
  extends ByteArrayStruct
{
  /**
   * The colour fields at 12 and 18 each span 6 bytes, so the layout ends exactly at byte 24.
   */
  public static final int STRUCT_SIZE = 24;
  
  public ControlFontStyleRecStruct()
  {
    super(24);
  }
  
  public ControlFontStyleRecStruct(Struct src, int offset)
  {
    super(24);
    // Copies bytes offset through offset+23 of src, so src must hold at least offset+24 bytes.
    setBytesAt(0, src.getBytesAt(offset, 24));
  }
  
  /**
   * Lets subclasses choose the buffer size. The accessors still use fixed offsets up to byte 23.
   */
  protected ControlFontStyleRecStruct(int size)
  {
    super(size);
  }
  
  public final short getFlags()
  {
    return getShortAt(0);
  }
  
  public final void setFlags(short value)
  {
    setShortAt(0, value);
  }
  
  public final short getFont()
  {
    return getShortAt(2);
  }
  
  public final void setFont(short value)
  {
    setShortAt(2, value);
  }
  
  public final short getSizeField()
  {
    return getShortAt(4);
  }
  
  public final void setSizeField(short value)
  {
    setShortAt(4, value);
  }
  
  public final short getStyle()
  {
    return getShortAt(6);
  }
  
  public final void setStyle(short value)
  {
    setShortAt(6, value);
  }
  
  public final short getMode()
  {
    return getShortAt(8);
  }
  
  public final void setMode(short value)
  {
    setShortAt(8, value);
  }
  
  public final short getJust()
  {
    return getShortAt(10);
  }
  
  public final void setJust(short value)
  {
    setShortAt(10, value);
  }
  
  public final RGBColorStruct getForeColor()
  {
    // Built through RGBColorStruct's (Struct, int) constructor at offset 12, the same offset
    // setForeColor writes.
    return new RGBColorStruct(this, 12);
  }
  
  public final void setForeColor(RGBColorStruct value)
  {
    setStructAt(12, value);
  }
  
  public final RGBColorStruct getBackColor()
  {
    // Uses offset 18, the same offset setBackColor writes, directly after the 6-byte foreground
    // colour.
    return new RGBColorStruct(this, 18);
  }
  
  public final void setBackColor(RGBColorStruct value)
  {
    setStructAt(18, value);
  }
}

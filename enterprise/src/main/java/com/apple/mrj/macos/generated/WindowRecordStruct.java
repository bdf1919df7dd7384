/*
 * Reads and writes fields of a record at fixed byte offsets from the base address handed to the
 * GrafPortStruct superclass. Of these fields, only the control list has a setter.
 */
package com.apple.mrj.macos.generated;

public class WindowRecordStruct extends GrafPortStruct {

  public static final int RECORD_SIZE = 156;

  public WindowRecordStruct(int baseAddress) {
    super(baseAddress);
  }

  public final boolean getVisible() {
    return getBooleanAt(110);
  }

  public final boolean getHilited() {
    return getBooleanAt(111);
  }

  public final int getUpdateRgn() {
    return getIntAt(122);
  }

  public final int getControlList() {
    return getIntAt(140);
  }

  public final void setControlList(int value) {
    setIntAt(140, value);
  }

  /**
   * This is the last field: an int at 152 ends at 156, which equals RECORD_SIZE.
   */
  public final int getRefCon() {
    return getIntAt(152);
  }

  public int getSize() {
    return RECORD_SIZE;
  }
}

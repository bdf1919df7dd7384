/*
 * Holds 8 bytes through ByteArrayStruct and reads them as one long from offset 0. The copying
 * constructor takes SIZE bytes from another struct starting at the given offset, and the protected
 * constructor lets subclasses choose another size.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;

public class wideStruct extends ByteArrayStruct {

  public static final int SIZE = 8;

  public wideStruct() {
    super(SIZE);
  }

  public wideStruct(Struct dataSource, int dataSourceOffset) {
    super(SIZE);
    setBytesAt(0, dataSource.getBytesAt(dataSourceOffset, SIZE));
  }

  protected wideStruct(int size) {
    super(size);
  }

  public long getValue() {
    return getLongAt(0);
  }
}

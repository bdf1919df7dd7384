// Stand-in for the in-memory DataStore: the per-row null flags its columns share (two bits per column).
package com.borland.dx.memorystore;

import com.borland.dx.dataset.Variant;

public class DataStore {
  public int[] nullFlags = new int[16];
  public int flagShift;

  public void growNullFlags(int capacity) {
    if (nullFlags.length < capacity) {
      int[] grown = new int[capacity];
      System.arraycopy(nullFlags, 0, grown, 0, nullFlags.length);
      nullFlags = grown;
    }
  }

  public void setNull(int row, int type, int mask, int bit1, int bit2) {
    nullFlags[row] = (nullFlags[row] & ~mask) | (type == Variant.ASSIGNED_NULL ? bit1 : bit2);
  }

  public void readNull(int row, Variant value, int mask, int bit1) {
    if ((nullFlags[row] & mask) == bit1) value.setAssignedNull();
    else value.setUnassignedNull();
  }

  public int compareNulls(int row1, int row2, int mask) {
    boolean null1 = (nullFlags[row1] & mask) != 0;
    boolean null2 = (nullFlags[row2] & mask) != 0;
    return null1 == null2 ? 0 : null1 ? -1 : 1;
  }

  public void copyNullFlags(int from, int to, int mask) {
    nullFlags[to] = (nullFlags[to] & ~mask) | (nullFlags[from] & mask);
  }
}

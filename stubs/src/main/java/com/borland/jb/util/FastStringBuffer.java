// Stand-in for JBuilder's FastStringBuffer: a growable character buffer.
package com.borland.jb.util;

public class FastStringBuffer {
  private final StringBuilder b;

  public FastStringBuffer() {
    b = new StringBuilder();
  }

  public FastStringBuffer(int capacity) {
    b = new StringBuilder(capacity);
  }

  public FastStringBuffer(String s) {
    b = new StringBuilder(s);
  }

  public FastStringBuffer append(String s) { b.append(s); return this; }
  public FastStringBuffer append(char c) { b.append(c); return this; }
  public FastStringBuffer append(int i) { b.append(i); return this; }
  public FastStringBuffer append(Object o) { b.append(o); return this; }
  public int length() { return b.length(); }
  public char charAt(int i) { return b.charAt(i); }
  public void setLength(int n) { b.setLength(n); }
  public String toString() { return b.toString(); }
}

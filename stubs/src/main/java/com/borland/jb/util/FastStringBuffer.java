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
  public FastStringBuffer append(Object o) { b.append(o); return this; }
  public int length() { return b.length(); }
  public char charAt(int i) { return b.charAt(i); }
  public void setLength(int n) { b.setLength(n); }
  public int getLength() { return b.length(); }
  public void setCharAt(int i, char c) { b.setCharAt(i, c); }
  public FastStringBuffer insert(int i, String s) { b.insert(i, s); return this; }
  public void removeCharsAt(int i, int count) { b.delete(i, i + count); }
  public String toString() { return b.toString(); }

  // Java source form of text: quoted when asked, with quotes, backslashes and control characters escaped.
  public static FastStringBuffer textToSource(String text, boolean quoted) {
    FastStringBuffer out = new FastStringBuffer(text.length() + 2);
    if (quoted) out.append('"');
    for (char c : text.toCharArray()) {
      switch (c) {
        case '"': out.append("\\\""); break;
        case '\\': out.append("\\\\"); break;
        case '\n': out.append("\\n"); break;
        case '\t': out.append("\\t"); break;
        case '\r': out.append("\\r"); break;
        default: out.append(c);
      }
    }
    if (quoted) out.append('"');
    return out;
  }
}

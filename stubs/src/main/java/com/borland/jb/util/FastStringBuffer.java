// Stand-in for JBuilder's FastStringBuffer: a growable character buffer.
package com.borland.jb.util;

public class FastStringBuffer {
  private final StringBuilder b;
  private int pos; // read position of firstChar, nextChar and the other cursor-style members

  public FastStringBuffer() {
    b = new StringBuilder();
  }

  public FastStringBuffer(int capacity) {
    b = new StringBuilder(capacity);
  }

  public FastStringBuffer(String s) {
    b = new StringBuilder(s);
  }

  public FastStringBuffer(char fill, int count) {
    b = new StringBuilder(count);
    for (int i = 0; i < count; i++) b.append(fill);
  }

  public FastStringBuffer append(String s) { b.append(s); return this; }
  public FastStringBuffer append(char c) { b.append(c); return this; }
  public FastStringBuffer append(Object o) { b.append(o); return this; }
  public FastStringBuffer append(char[] chars, int offset, int count) { b.append(chars, offset, count); return this; }
  public int length() { return b.length(); }
  public char charAt(int i) { return b.charAt(i); }
  public void setLength(int n) { b.setLength(n); }
  public int getLength() { return b.length(); }
  public void setCharAt(int i, char c) { b.setCharAt(i, c); }
  public FastStringBuffer insert(int i, String s) { b.insert(i, s); return this; }
  public void removeCharsAt(int i, int count) { b.delete(i, i + count); }
  public String toString() { return b.toString(); }
  public char[] value() { return b.toString().toCharArray(); }
  public void empty() { b.setLength(0); pos = 0; }

  // Cursor-style reading: each call moves the read position and answers the character there, '\0' past either end.
  private char readAt(int i) {
    pos = i;
    return i >= 0 && i < b.length() ? b.charAt(i) : '\0';
  }

  public char firstChar() { return readAt(0); }
  public char lastChar() { return readAt(b.length() - 1); }
  public char nextChar() { return readAt(Math.min(pos + 1, b.length())); }
  public char priorChar() { return readAt(Math.max(pos - 1, -1)); }

  // Removes the character at the read position; nextChar then answers the one that followed it.
  public void removeChar() {
    if (pos >= 0 && pos < b.length()) b.deleteCharAt(pos--);
  }

  // Reads a quoted text from the opening quote at the read position up to the closing one, where it leaves the read
  // position; with doubledQuote two quotes in a row stand for one quote character.
  public FastStringBuffer parseLiteral(char quote, boolean doubledQuote) {
    FastStringBuffer out = new FastStringBuffer();
    for (char c = nextChar(); c != '\0'; c = nextChar()) {
      if (c == quote) {
        if (!doubledQuote || pos + 1 >= b.length() || b.charAt(pos + 1) != quote) break;
        nextChar();
      }
      out.append(c);
    }
    return out;
  }

  // Answers the character after the backslash at the read position and leaves the read position on it.
  public char parseBackSlash() {
    char c = nextChar();
    return c != '\0' ? c : '\\';
  }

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

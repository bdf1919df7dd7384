// Stand-in for JBCL's StringEditor helpers: escape and unescape text for display and Java source.
package com.borland.jbcl.editors;

import com.borland.jb.util.FastStringBuffer;

public class StringEditor {
  public static String rawTextToDisplay(String text) {
    return text.replace("\\", "\\\\").replace("\n", "\\n");
  }

  public static String displayTextToRaw(String text) {
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < text.length(); i++) {
      char c = text.charAt(i);
      if (c == '\\' && i + 1 < text.length()) {
        char n = text.charAt(++i);
        b.append(n == 'n' ? '\n' : n);
      } else {
        b.append(c);
      }
    }
    return b.toString();
  }

  public static String textToSource(String text) {
    return FastStringBuffer.textToSource(text, true).toString();
  }
}

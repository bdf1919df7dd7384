/*
 * Times nested code sections using a static stack of tags and start times, printing elapsed
 * milliseconds to standard error, indented by depth. start pushes, lap reports the top section,
 * and stop reports it and pops it. With enabled false every call does nothing and returns 0.
 * Nesting must stay within the 16 array slots.
 */
package com.borland.jbcl.util;

public class Stopwatch {
  public static boolean enabled = false;

  static int depth = 0;
  static String[] tags = new String[16];
  static long[] time = new long[16];

  final static String padding = "";

  public static void start(String tag) {
    if (enabled) {
      tags[depth] = tag;
      time[depth++] = System.currentTimeMillis();
    }
  }

  /**
   * Needs depth of at least 1. The flag only picks the text around the delta and never resets the
   * start time, so each lap measures from start.
   */
  static long print(boolean reset) {
    int i = depth - 1;
    long delta = System.currentTimeMillis() - time[i];
    System.err.print(decodeString("").substring(0, 2 * i));
    if (reset)
      System.err.println(String.valueOf(new StringBuffer(String.valueOf(tags[i])).append(decodeString("")).append(delta).append(decodeString(""))));
    else
      System.err.println(String.valueOf(new StringBuffer(String.valueOf(tags[i])).append(decodeString("")).append(delta).append(decodeString(""))));
    return delta;
  }

  public static long lap() {
    if (enabled)
      return print(true);
    return 0;
  }

  public static long stop() {
    if (enabled) {
      long delta = print(false);
      depth--;
      return delta;
    }
    return 0;
  }

  private static String decodeString(String s) {
    char[] c = s.toCharArray();
    int l = c.length;
    for (int i = 0; i < l; i++) {
      c[i] ^= (new char[] {26, 5, 'V', '$', '6'}[i % 5]);
    }
    return new String(c);
  }

}

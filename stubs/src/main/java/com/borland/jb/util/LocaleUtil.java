// Stand-in for JBuilder's LocaleUtil: turns a locale name such as "en_US" into a Locale.
package com.borland.jb.util;

import java.util.Locale;

public class LocaleUtil {
  public static Locale getLocale(String name) {
    if (name == null) return null;
    String[] p = name.split("_", 3);
    return new Locale(p[0], p.length > 1 ? p[1] : "", p.length > 2 ? p[2] : "");
  }
}

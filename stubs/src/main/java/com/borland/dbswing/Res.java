// Stand-in for the missing Res class of com.borland.dbswing: its bundle of 347 strings is not in this source, so each string is empty.
package com.borland.dbswing;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle bundle =
      new StringArrayResourceBundle(Collections.nCopies(347, "").toArray(new String[0]));
}

// Stand-in for the missing Res class of com.borland.internetbeans: its bundle of 23 strings is not in this source, so each string is empty.
package com.borland.internetbeans;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle bundle =
      new StringArrayResourceBundle(Collections.nCopies(23, "").toArray(new String[0]));
}

// Stand-in for the missing Res class of com.borland.dx.text: its bundle of 2 strings is not in this source, so each string is empty.
package com.borland.dx.text;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle messages =
      new StringArrayResourceBundle(Collections.nCopies(2, "").toArray(new String[0]));
}

// Stand-in for the missing Res class of com.borland.jbcl.control: its bundle of 222 strings is not in this source, so each string is empty.
package com.borland.jbcl.control;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle a =
      new StringArrayResourceBundle(Collections.nCopies(222, "").toArray(new String[0]));
  public static final StringArrayResourceBundle Application = a;
}

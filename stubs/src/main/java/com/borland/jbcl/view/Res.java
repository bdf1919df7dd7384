// Stand-in for the missing Res class of com.borland.jbcl.view: its bundle of 93 strings is not in this source, so each string is empty.
package com.borland.jbcl.view;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle a =
      new StringArrayResourceBundle(Collections.nCopies(93, "").toArray(new String[0]));
}

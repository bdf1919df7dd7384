// Stand-in for the missing Res class of com.borland.dx.sql.dataset: its bundle of 1 strings is not in this source, so each string is empty.
package com.borland.dx.sql.dataset;

import com.borland.jb.util.StringArrayResourceBundle;
import java.util.Collections;

public class Res {
  public static final StringArrayResourceBundle a =
      new StringArrayResourceBundle(Collections.nCopies(1, "").toArray(new String[0]));
}

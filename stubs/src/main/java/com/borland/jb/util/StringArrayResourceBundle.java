// Stand-in for JBuilder's StringArrayResourceBundle: a resource bundle whose strings are looked up by index.
package com.borland.jb.util;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

public class StringArrayResourceBundle extends ResourceBundle {
  protected String[] a;
  protected String[] strings;

  public StringArrayResourceBundle() {
  }

  public StringArrayResourceBundle(String[] strings) {
    this.a = this.strings = strings;
  }

  private String[] table() {
    return a != null ? a : strings;
  }

  public String getString(int index) {
    return table()[index];
  }

  public String format(int index, Object... args) {
    return MessageFormat.format(getString(index), args);
  }

  protected Object handleGetObject(String key) {
    return getString(Integer.parseInt(key));
  }

  public Enumeration<String> getKeys() {
    return Collections.emptyEnumeration();
  }
}

// Stand-in for DataExpress's ItemFormatter: turns a value into text and back.
package com.borland.dx.text;

public interface ItemFormatter {
  String format(Object value);
  Object parse(String text);
}

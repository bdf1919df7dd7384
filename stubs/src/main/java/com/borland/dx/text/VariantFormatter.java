// Stand-in for com.borland.dx.text.VariantFormatter of JBuilder's DataExpress library: turns a Variant into text by a
// pattern and back; special objects 1 and 2 are the prompt and escape characters of text formats.
package com.borland.dx.text;

import com.borland.dx.dataset.Variant;
import java.util.Locale;

public abstract class VariantFormatter {
  public abstract String format(Variant value);
  public abstract void parse(String text, Variant value, int variantType) throws InvalidFormatException;
  public abstract Object getFormatObj();
  public abstract String getPattern();
  public abstract void setPattern(String pattern);
  public abstract Locale getLocale();
  public abstract int getVariantType();
  public abstract int getScale();
  public abstract Object getSpecialObject(int kind);
  public abstract Object setSpecialObject(int kind, Object value);
}

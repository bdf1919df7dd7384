// Stand-in for com.borland.dx.text.VariantFormatStr of JBuilder's DataExpress library: a VariantFormatter for a
// pattern string, with helpers that store a parsed value as a given Variant type. Formats plainly (Variant text).
package com.borland.dx.text;

import com.borland.dx.dataset.Variant;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Locale;

public class VariantFormatStr extends VariantFormatter {
  private String pattern;
  private final int variantType;
  private final Locale locale;
  private final Object[] specials = new Object[3];

  public VariantFormatStr(String pattern, int variantType, Locale locale) {
    this.pattern = pattern;
    this.variantType = variantType;
    this.locale = locale == null ? Locale.getDefault() : locale;
  }

  // The kind of mask for a Variant type: 1 number, 3 date or time, 4 text, 5 boolean, 0 none.
  public static int formatTypeOf(int variantType) {
    switch (variantType) {
      case Variant.BYTE: case Variant.SHORT: case Variant.INT: case Variant.LONG:
      case Variant.FLOAT: case Variant.DOUBLE: case Variant.BIGDECIMAL: return 1;
      case Variant.DATE: case Variant.TIME: case Variant.TIMESTAMP: return 3;
      case Variant.STRING: return 4;
      case Variant.BOOLEAN: return 5;
      default: return 0;
    }
  }

  // The pattern handed to the formatter for an edit mask; here the mask itself.
  public static String buildTrueFormatMask(String mask) {
    return mask;
  }

  public static void setDoubleValue(double value, Variant v, int variantType, int scale) {
    switch (variantType) {
      case Variant.BYTE: case Variant.SHORT: case Variant.INT: v.setInt((int) Math.round(value)); break;
      case Variant.LONG: v.setLong(Math.round(value)); break;
      case Variant.FLOAT: v.setFloat((float) value); break;
      case Variant.BIGDECIMAL:
        BigDecimal d = BigDecimal.valueOf(value);
        v.setBigDecimal(scale > 0 ? d.setScale(scale, RoundingMode.HALF_UP) : d);
        break;
      default: v.setDouble(value);
    }
  }

  public static void setStringValue(String value, Variant v, int variantType, int scale) {
    if (value == null) v.setAssignedNull(); else v.setString(value);
  }

  public static void setBooleanValue(Boolean value, Variant v, int variantType) {
    if (value == null) v.setAssignedNull(); else v.setBoolean(value);
  }

  public String format(Variant value) {
    return value.toString();
  }

  /**
   * Ignores the pattern and locale: numbers go through Double.parseDouble, so text such as 1,234
   * fails, and non-blank date or time text always throws, unlike the library class, which parses
   * by its pattern.
   */
  public void parse(String text, Variant value, int variantType) throws InvalidFormatException {
    String s = text.trim();
    if (s.length() == 0) {
      value.setAssignedNull();
    } else if (variantType == Variant.STRING) {
      value.setString(text);
    } else if (variantType == Variant.BOOLEAN) {
      value.setBoolean(Boolean.parseBoolean(s));
    } else if (formatTypeOf(variantType) == 1) {
      try {
        value.setDouble(Double.parseDouble(s));
      } catch (NumberFormatException e) {
        throw new InvalidFormatException(text, 0);
      }
    } else {
      throw new InvalidFormatException(text, 0);
    }
  }

  // A DecimalFormat for number types, a BooleanFormat for booleans, else none.
  public Object getFormatObj() {
    switch (formatTypeOf(variantType)) {
      case 1: return new DecimalFormat();
      case 5: return new BooleanFormat();
      default: return null;
    }
  }

  public String getPattern() { return pattern; }
  public void setPattern(String pattern) { this.pattern = pattern; }
  public Locale getLocale() { return locale; }
  public int getVariantType() { return variantType; }
  public int getScale() { return 0; }
  public Object getSpecialObject(int kind) { return specials[kind]; }

  public Object setSpecialObject(int kind, Object value) {
    Object old = specials[kind];
    specials[kind] = value;
    return old;
  }
}

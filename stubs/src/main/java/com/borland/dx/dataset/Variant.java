// Stand-in for DataExpress's Variant: a typed value holder; the type codes are this stand-in's own.
package com.borland.dx.dataset;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

public class Variant implements Cloneable, java.io.Serializable {
  public static final int UNASSIGNED_NULL = 0;
  public static final int ASSIGNED_NULL = 1;
  public static final int BYTE = 2;
  public static final int SHORT = 3;
  public static final int INT = 4;
  public static final int LONG = 5;
  public static final int FLOAT = 6;
  public static final int DOUBLE = 7;
  public static final int BIGDECIMAL = 10;
  public static final int BOOLEAN = 11;
  public static final int INPUTSTREAM = 12;
  public static final int DATE = 13;
  public static final int TIME = 14;
  public static final int TIMESTAMP = 15;
  public static final int STRING = 16;
  public static final int OBJECT = 17;

  private static final String[] NAMES = {"UNASSIGNED_NULL", "ASSIGNED_NULL", "BYTE", "SHORT", "INT", "LONG",
      "FLOAT", "DOUBLE", null, null, "BIGDECIMAL", "BOOLEAN", "INPUTSTREAM", "DATE", "TIME", "TIMESTAMP",
      "STRING", "OBJECT"};

  private int type;
  private Object value;

  public Variant() {
  }

  public Variant(int type) {
    this.type = type;
  }

  public static String typeName(int type) {
    return type >= 0 && type < NAMES.length && NAMES[type] != null ? NAMES[type] : String.valueOf(type);
  }

  public int getType() { return type; }
  public boolean isNull() { return type == UNASSIGNED_NULL || type == ASSIGNED_NULL; }

  private void set(int type, Object value) {
    this.type = type;
    this.value = value;
  }

  public void setNull(int nullType) { set(nullType, null); }
  public void setAssignedNull() { set(ASSIGNED_NULL, null); }
  public void setUnassignedNull() { set(UNASSIGNED_NULL, null); }
  public void setVariant(Variant v) { set(v.type, v.value); }

  public void setByte(byte v) { set(BYTE, v); }
  public void setShort(short v) { set(SHORT, v); }
  public void setInt(int v) { set(INT, v); }
  public void setLong(long v) { set(LONG, v); }
  public void setFloat(float v) { set(FLOAT, v); }
  public void setDouble(double v) { set(DOUBLE, v); }
  public void setBigDecimal(BigDecimal v) { set(BIGDECIMAL, v); }
  public void setBoolean(boolean v) { set(BOOLEAN, v); }
  public void setInputStream(InputStream v) { set(INPUTSTREAM, v); }
  public void setDate(Date v) { set(DATE, v); }
  public void setDate(long v) { set(DATE, new Date(v)); }
  public void setTime(Time v) { set(TIME, v); }
  public void setTime(long v) { set(TIME, new Time(v)); }
  public void setTimestamp(Timestamp v) { set(TIMESTAMP, v); }
  public void setTimestamp(long v) { set(TIMESTAMP, new Timestamp(v)); }
  public void setString(String v) { set(STRING, v); }
  public void setObject(Object v) { set(OBJECT, v); }

  /**
   * These getters do not check the stored type. A value of another kind fails with a
   * ClassCastException (a String read by getInt), and getBoolean on a null value fails with a
   * NullPointerException. DataExpress instead reports a type mismatch through its
   * VariantException.
   */
  public byte getByte() { return ((Number) value).byteValue(); }
  public short getShort() { return ((Number) value).shortValue(); }
  public int getInt() { return ((Number) value).intValue(); }
  public long getLong() { return ((Number) value).longValue(); }
  public float getFloat() { return ((Number) value).floatValue(); }
  public double getDouble() { return ((Number) value).doubleValue(); }
  public BigDecimal getBigDecimal() { return (BigDecimal) value; }
  public boolean getBoolean() { return (Boolean) value; }
  public InputStream getInputStream() { return (InputStream) value; }
  public Date getDate() { return (Date) value; }
  public Time getTime() { return (Time) value; }
  public Timestamp getTimestamp() { return (Timestamp) value; }
  public String getString() { return (String) value; }
  public Object getObject() { return value; }

  public int getAsInt() { return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : getAsNumber().intValue(); }
  public long getAsLong() {
    return value instanceof java.util.Date ? ((java.util.Date) value).getTime() : getAsNumber().longValue();
  }
  public double getAsDouble() { return getAsNumber().doubleValue(); }

  private Number getAsNumber() {
    return value instanceof Number ? (Number) value : new BigDecimal(String.valueOf(value));
  }

  public void add(Variant other, Variant result) { result.setBigDecimal(sum(other, 1)); }
  public void subtract(Variant other, Variant result) { result.setBigDecimal(sum(other, -1)); }

  private BigDecimal sum(Variant other, int sign) {
    BigDecimal a = isNull() ? BigDecimal.ZERO : new BigDecimal(getAsNumber().toString());
    BigDecimal b = other.isNull() ? BigDecimal.ZERO : new BigDecimal(other.getAsNumber().toString());
    return sign > 0 ? a.add(b) : a.subtract(b);
  }

  public String toString() { return isNull() ? "" : String.valueOf(value); }
}

/*
 * Holds the settings of one SQL query: its database, text, optional parameter row, execute-on-open
 * flag and load option. Every constructor funnels into the five-argument int version. That version
 * also stores a copy of the text in which line breaks and escaped r/n sequences become spaces. The
 * load option doubles as the asynchronous flag.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.ReadWriteRow;
import com.borland.jb.util.FastStringBuffer;

import java.io.Serializable;

public class QueryDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * A value of 1 reads as asynchronous execution; any other value set through setLoadOption reads
   * as not asynchronous.
   */
  private int loadOption;
  private boolean executeOnOpen;
  private ReadWriteRow parameterRow;
  private String sanitizedQuery;
  private String queryString;
  private Database database;

  public String toString() {
    // Lists the query text, database, parameter row, execute-on-open flag and load option,
    // separated by constant labels.
    return String.valueOf(new StringBuffer(decode("")).append(this.queryString).append(decode("")).append(this.database).append(decode("")).append(this.parameterRow).append(decode("")).append(this.executeOnOpen).append(decode("")).append(this.loadOption));
  }

  public final void setLoadOption(int paramInt) {
    this.loadOption = paramInt;
  }

  public final int getLoadOption() {
    return this.loadOption;
  }

  public final void setAsynchronousExecution(boolean paramBoolean) {
    this.loadOption = (paramBoolean ? 1 : 0);
  }

  public final boolean isAsynchronousExecution() {
    return this.loadOption == 1;
  }

  public boolean isExecuteOnOpen() {
    return this.executeOnOpen;
  }

  public void setExecuteOnOpen(boolean paramBoolean) {
    this.executeOnOpen = paramBoolean;
  }

  // Replaces line breaks and escaped \r / \n sequences with spaces.
  static String sanitizeQueryString(String paramString) {
    // Null input stays null. Each CR or LF character becomes a space in place. A backslash
    // followed by r or n is replaced by one space, so the six characters a, backslash, n, b turn
    // into "a b". A trailing backslash is removed, and any other backslash is left unchanged.
    if (paramString == null)
      return null;
    FastStringBuffer localFastStringBuffer = new FastStringBuffer(paramString);
    for (int i = 0; i < localFastStringBuffer.length(); ++i) {
      char c = localFastStringBuffer.charAt(i);
      if ((c == '\r') || (c == '\n')) {
        localFastStringBuffer.setCharAt(i, ' ');
        continue;
      }
      if (c != '\\')
        continue;
      // The length is checked first so that charAt(i + 1) is never read past the end.
      if (localFastStringBuffer.length() <= i + 1)
        localFastStringBuffer.removeCharsAt(i, 1);
      else if ((localFastStringBuffer.charAt(i + 1) == 'r') || (localFastStringBuffer.charAt(i + 1) == 'n')) {
        localFastStringBuffer.removeCharsAt(i, 2);

        // The next pass moves past the inserted space, so the replacement is not scanned again.
        localFastStringBuffer.insert(i, " ");
      }
    }
    return localFastStringBuffer.toString();
  }

  public ReadWriteRow getParameterRow() {
    return this.parameterRow;
  }

  /**
   * Package-private, so only code in this package can replace the parameter row after
   * construction.
   */
  void setParameterRow(ReadWriteRow paramReadWriteRow) {
    this.parameterRow = paramReadWriteRow;
  }

  String getSanitizedQuery() {
    return this.sanitizedQuery;
  }

  public String getQueryString() {
    return this.queryString;
  }

  public Database getDatabase() {
    return this.database;
  }

  public QueryDescriptor(Database paramDatabase, String paramString, ReadWriteRow paramReadWriteRow, boolean paramBoolean1, boolean paramBoolean2) {
    // A true boolean load flag becomes load option 1, and false becomes 0.
    this(paramDatabase, paramString, paramReadWriteRow, paramBoolean1, (paramBoolean2 ? 1 : 0));
  }

  public QueryDescriptor(Database paramDatabase, String paramString, ReadWriteRow paramReadWriteRow, boolean paramBoolean, int paramInt) {
    this.database = paramDatabase;
    this.queryString = paramString;
    this.sanitizedQuery = sanitizeQueryString(paramString);
    this.parameterRow = paramReadWriteRow;
    this.executeOnOpen = paramBoolean;
    this.loadOption = paramInt;
  }

  public QueryDescriptor(Database paramDatabase, String paramString, ReadWriteRow paramReadWriteRow) {
    // Defaults to executing on open with load option 0.
    this(paramDatabase, paramString, paramReadWriteRow, true, 0);
  }

  public QueryDescriptor(Database paramDatabase, String paramString, ReadWriteRow paramReadWriteRow, boolean paramBoolean) {
    this(paramDatabase, paramString, paramReadWriteRow, paramBoolean, 0);
  }

  public QueryDescriptor(Database paramDatabase, String paramString, boolean paramBoolean) {
    this(paramDatabase, paramString, null, paramBoolean, 0);
  }

  public QueryDescriptor(Database paramDatabase, String paramString) {
    // Delegates with execute on open set and no parameter row, which ends up as load option 0.
    this(paramDatabase, paramString, true);
  }

  // Reverses the XOR encoding of string constants.
  private static String decode(String paramString) {
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    for (int j = 0; j < i; ++j)
      arrayOfChar[j] = (char) (arrayOfChar[j] ^ ("\"lY^1".charAt(j % 5)));
    return new String(arrayOfChar);
  }
}

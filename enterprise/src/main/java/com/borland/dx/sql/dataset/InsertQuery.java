/*
 * Builds and runs a parameterized insert for one row. The column list comes from the inherited
 * columns array. The values list holds a '?' for each non-null value and text from unscramble for
 * each null one. The statement text is rebuilt only when rebuildNeeded says so, reusing two
 * buffers that are cut back to their fixed prefixes. Every call then hands each column's row value
 * to setParameter in column order.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.sql.SQLException;

class InsertQuery
    extends ModificationBase {

  /**
   * The buffer used to build the values part of the insert statement.
   */
  private FastStringBuffer valuesBuffer;
  /**
   * The length of the fixed prefix of valuesBuffer.
   */
  private int valuesBaseLength;
  /**
   * The buffer used to build the whole insert statement.
   */
  private FastStringBuffer sqlBuffer;
  /**
   * The length of the fixed prefix of sqlBuffer.
   */
  private int columnsBaseLength;



  final void prepareInsert(String tableName, Variant[] row) throws SQLException, DataSetException {

    if (rebuildNeeded()) {
      // The first build creates both buffers and records their length after the fixed prefix.
      // Later builds truncate back to those lengths, so the prefix is never appended twice and old
      // column text is dropped.
      if (sqlBuffer == null) {
        sqlBuffer = new FastStringBuffer(128);
        valuesBuffer = new FastStringBuffer(128);
        sqlBuffer.append(unscramble(""));
        columnsBaseLength = sqlBuffer.getLength();
        valuesBuffer.append(unscramble(""));
        valuesBaseLength = valuesBuffer.getLength();
      } else {
        valuesBuffer.setLength(valuesBaseLength);
        sqlBuffer.setLength(columnsBaseLength);
      }

      sqlBuffer.append(tableName);
      sqlBuffer.append(' ');
      sqlBuffer.append('(');

      boolean fNotFirst = false;
      // The two lists grow in step, with a comma added to both before every column but the first.
      // For columns a, b, c the text becomes "a,b,c" with three value entries.
      for (int i = 0; i < columnCount; i++) {
        Column c = columns[i];

        if (fNotFirst) {
          sqlBuffer.append(',');
          valuesBuffer.append(',');
        }
        fNotFirst = true;
        columnString(c, sqlBuffer);

        // The choice is made from the row given at rebuild time, so the placeholder layout follows
        // the row that caused the rebuild.
        if (row[c.getOrdinal()].isNull()) {
          valuesBuffer.append(unscramble(""));
        } else {
          valuesBuffer.append('?');
        }
      }
      // The values list is closed by the single parenthesis added after it.
      sqlBuffer.append(valuesBuffer);
      sqlBuffer.append(')');

      prepare(sqlBuffer.toString());
    }

    // Runs on every call, even when the text is reused. The parameter position is the column's
    // place i in columns, while the value is looked up by the column's ordinal because the row is
    // indexed by ordinal.
    for (int i = 0; i < columnCount; i++) {
      Column c = columns[i];
      setParameter(i, c, row[c.getOrdinal()]);
    }
  }

  public InsertQuery(Database database, int paramCount, Coercer coercer) {
    super(database, paramCount, coercer);
  }

  private static String unscramble(String text) {
    char c[] = text.toCharArray(), k[] = {30, 119, 77, 122, 32};
    for (int i = 0, n = c.length; i < n; i++) {
      c[i] ^= k[i % k.length];
    }
    return new String(c);
  }

}

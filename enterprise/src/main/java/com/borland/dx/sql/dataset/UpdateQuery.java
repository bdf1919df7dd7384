/*
 * Builds and prepares a statement against one table whose text ends in a where clause from
 * whereClause, then binds the old row's values to the where parameters. The text is rebuilt only
 * when rebuildNeeded says so, in one buffer cut back to its fixed prefix.
 */
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.DataSetException;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;

import java.sql.SQLException;

class UpdateQuery
    extends ModificationBase {
  /**
   * The buffer used to build the statement, ending with its where clause.
   */
  private FastStringBuffer whereBuffer;
  /**
   * The length of the fixed prefix of whereBuffer.
   */
  private int whereBaseLength;

  final void prepareUpdate(String tableName, Variant[] oldRow)
      throws SQLException, DataSetException {

    if (rebuildNeeded()) {
      // The first build records the length after the fixed prefix, and later builds truncate back
      // to it so only the table and where clause are replaced.
      if (whereBuffer == null) {
        whereBuffer = new FastStringBuffer(128);

        whereBuffer.append(unscramble(""));
        whereBaseLength = whereBuffer.getLength();
      }
      else {
        whereBuffer.setLength(whereBaseLength);
      }

      whereBuffer.append(tableName);
      whereBuffer.append(' ');

      whereClause(whereBuffer);
      prepare(whereBuffer.toString());
    }

    // Runs on every call, starting at parameter 0, even when the prepared text is reused.
    setWhereParameters(0, oldRow);
  }

    public UpdateQuery(Database database, int paramCount, Coercer coercer) {
        super(database, paramCount,coercer);
    }
  private static String unscramble(String text) {
    char c[] = text.toCharArray(), k[] = {14,32,36,92,103};
    for (int i = 0, n = c.length; i < n; i++){
      c[i] ^= k[i % k.length];
    }
    return new String(c);
  }
}

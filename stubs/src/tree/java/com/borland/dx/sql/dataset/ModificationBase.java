// Stand-in for DataExpress's ModificationBase (kept beside Database, which it names): base of the INSERT and UPDATE statements.
package com.borland.dx.sql.dataset;

import com.borland.dx.dataset.Coercer;
import com.borland.dx.dataset.Column;
import com.borland.dx.dataset.Variant;
import com.borland.jb.util.FastStringBuffer;
import java.sql.PreparedStatement;
import java.sql.SQLException;

class ModificationBase {
  final Database database;
  final Coercer coercer;
  Column[] columns;
  int columnCount;
  PreparedStatement statement;

  ModificationBase(Database database, int paramCount, Coercer coercer) {
    this.database = database;
    this.coercer = coercer;
    this.columns = new Column[paramCount];
  }

  boolean rebuildNeeded() { return statement == null; }
  void prepare(String sql) throws SQLException { statement = database.createPreparedStatement(sql); }

  void setParameter(int index, Column column, Variant value) throws SQLException {
    if (!value.isNull()) statement.setObject(index + 1, value.getObject());
  }

  void columnString(Column column, FastStringBuffer buffer) { buffer.append(column.getColumnName()); }

  void whereClause(FastStringBuffer buffer) {
    for (int i = 0; i < columnCount; i++) {
      buffer.append(i == 0 ? " WHERE " : " AND ");
      columnString(columns[i], buffer);
      buffer.append(" = ?");
    }
  }

  void setWhereParameters(int first, Variant[] row) throws SQLException {
    for (int i = 0; i < columnCount; i++) setParameter(first + i, columns[i], row[columns[i].getOrdinal()]);
  }
}

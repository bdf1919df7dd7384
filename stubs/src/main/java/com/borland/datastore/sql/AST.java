// Stand-in for JDataStore's AST: a parsed SQL statement.
package com.borland.datastore.sql;

public class AST {
}

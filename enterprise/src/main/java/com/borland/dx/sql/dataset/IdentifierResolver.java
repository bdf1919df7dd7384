package com.borland.dx.sql.dataset;

import java.util.Vector;

class IdentifierResolver {
  /**
   * True after a parse that produced a column list.
   */
  private boolean parsed;
  /**
   * logical value of whether or not quoted identifiers are ever to be upper cased.
   */
  private boolean quotedUpperCase;
  /**
   * logical value of whether or not quoted identifiers are ever to be re-cased.
   */
  private boolean quotedFoldsCase;
  /**
   * logical value of whether or not unquoted identifiers of any kind are ever to be upper cased.
   */
  private boolean unquotedUpperCase;
  /**
   * logical value of whether or not unquoted identifiers are ever to be re-cased.
   */
  private boolean caseInsensitive;

  /**
   * True if identifiers are re-cased.
   */
  boolean foldsCase;
  /**
   * The character used for quoting identifiers in this SQL context.
   */
  char quoteChar;
  /** Database object for these identifiers. */
  Database database;
  /**
   * The effective user name, or null if it could not be read.
   */
  String userName;
  /**
   * The query text to parse.
   */
  private String sql;

  /**
   * The lexical and syntax parser for this object.
   */
  SqlParser parser;

  void loadRules() {
    caseInsensitive = !database.isUseCaseSensitiveId();
    unquotedUpperCase = caseInsensitive && !database.storesLowerCaseIdentifiers();
    foldsCase = caseInsensitive;
    quoteChar = database.getIdentifierQuoteChar();
    if (quoteChar != 0) {
      quotedFoldsCase = !database.isUseCaseSensitiveQuotedId();
      quotedUpperCase = quotedFoldsCase && !database.storesLowerCaseQuotedIdentifiers();
      foldsCase = quotedFoldsCase;
    }
    try {
      userName = database.getMetaData().getUserName();
      userName = normalize(userName);
    }
    catch (Exception e) {
      userName = null;
    }
  }

  boolean isParsed() {
    return parsed;
  }

  boolean parse() {
    loadRules();
    parser = new SqlParser(sql, quoteChar);
    parsed = (parser.getTail() != null);
    return parsed;
  }

  String normalize(String id) {
    if (id == null || id.length() == 0) {
      return null;
    }

    if (id.charAt(0) != quoteChar) { // unquoted
      if (caseInsensitive) {
        id = (unquotedUpperCase ? id.toUpperCase() : id.toLowerCase());
      }
    }
    else { // quoted
      id = id.substring(1, id.length() - 1); // remove first and last chars
      if (quotedFoldsCase) {
        id = (quotedUpperCase ? id.toUpperCase() : id.toLowerCase());
      }
    }
    return id;
  }

  String fold(String id) {
    if (quoteChar !='\u0000') {
      return quotedUpperCase ? id.toUpperCase() : id.toLowerCase();
    }
    return unquotedUpperCase ? id.toUpperCase() : id.toLowerCase();
  }

  Vector getColumnNames() {
    if (parser == null) {
      parse();
    }
    SqlNode cl = parser.getTail();
    Vector columnNames = new Vector(10);

    while (cl != null) {
      if (cl.isMarker()) {
        columnNames.addElement(normalize(cl.getName()));
      }
      cl = cl.getNext();
    }

    return columnNames;
  }

  Vector getDataElements() {
    if (parser == null) {
      parse();
    }
    SqlNode cl = parser.getTail();
    Vector columns = new Vector(10);

    for (; cl != null && !cl.isEnd(); cl = cl.getNext()) {
      SQLElement element;
      if (cl.isSimple()) {
        element = new SQLElement(cl);
        element.setResolver(this);
        columns.addElement(element);
      } else if (cl.isValue()) {
        columns.addElement(null);
      }
    }

    return columns;
  }

  Vector getFilterElements() {
    if (parser == null) {
      parse();
    }
    SqlNode cl = parser.getTail();
    Vector columns = new Vector(1);

    while (cl != null) {
      if (cl.isFilter()) {
        SQLElement element = new SQLElement(cl);
        element.setResolver(this);
        columns.addElement(element);
      }
      cl = cl.getNext();
    }

    return columns;
  }

  IdentifierResolver(Database db, String query) {
    database = db;
    sql = query;
  }
}

/*
 * A node in a singly linked list of parsed SQL with an optional child node, holding an integer
 * type code that the is-methods test. Its name and qualifiers are stored through SQLElement.
 * Callers walk getNext until null and cut a list short with setNext(null).
 */
package com.borland.dx.sql.dataset;

/**
 * A node of a parsed SQL statement, linked to the next node and to a
 * child node.  It extends SQLElement so that it can describe a column
 * of the query.
 */
class SqlNode extends SQLElement {
  private SqlNode next;
  private SqlNode child;
  private int type;

  SqlNode getNext() {
    return next;
  }

  void setNext(SqlNode node) {
    next = node;
  }

  String getElementName() {
    return getName();
  }

  void setElementName(String s) {
    setName(s);
  }

  SqlNode getChild() {
    return child;
  }

  void setChild(SqlNode node) {
    child = node;
  }

  boolean isEnd() {
    return (type == 9);
  }

  boolean isFilter() {
    return (type == 8);
  }

  boolean isMarker() {
    return (type == 10);
  }

  boolean isGroup() {
    return (type == 5);
  }

  boolean isSimple() {
    return (type == 2);
  }

  /**
   * A node of the group type also counts as a value, so isGroup and isValue can both be true.
   */
  boolean isValue() {
    return (type == 6 || type == 3 ||
            type == 5);
  }

  boolean isRoot() {
    return (type == 1);
  }

  int getType() {
    return type;
  }

  void setType(int t) {
    type = t;
  }

  /**
   * Copies the element's fields through the SQLElement copy constructor.
   */
  SqlNode(int type, SQLElement elem) {
    super(elem);
    this.type = type;
  }

  /**
   * The arguments are reordered for the superclass, which takes catalog second.
   */
  SqlNode(int t, String name, String table, String alias, String schema, String catalog) {
    super(name, catalog, table, alias, schema);
    type = t;
  }

  SqlNode(int type, String name, String catalog) {
    super(name, catalog, null, null, null);
    this.type = type;
  }

  SqlNode(int type, String name) {
    super(name, null, null, null, null);
    this.type = type;
  }

  SqlNode(int type) {
    this.type = type;
  }

  /**
   * The wrapper gets a type that isValue accepts, with the wrapped node as its child.
   */
  SqlNode(SqlNode value) {
    type = 6;
    child = value;
  }

  /**
   * Type 0 matches none of the is-methods.
   */
  SqlNode() {
    type = 0;
  }
}

// Stand-in for DataExpress's SQLElement (kept beside IdentifierResolver, which it names): a qualified SQL name.
package com.borland.dx.sql.dataset;

public class SQLElement {
  private String name;
  private String catalog;
  private String table;
  private String alias;
  private String schema;
  private IdentifierResolver resolver;

  public SQLElement() {
  }

  public SQLElement(String name, String catalog, String table, String alias, String schema) {
    this.name = name;
    this.catalog = catalog;
    this.table = table;
    this.alias = alias;
    this.schema = schema;
  }

  public SQLElement(SQLElement e) {
    this(e.name, e.catalog, e.table, e.alias, e.schema);
    resolver = e.resolver;
  }

  public String getName() { return name; }
  public void setName(String name) { this.name = name; }
  void setResolver(IdentifierResolver resolver) { this.resolver = resolver; }

  String formatValue(char quote, boolean qualify, boolean useAlias) {
    String n = quote == ' ' ? name : quote + name + quote;
    String prefix = useAlias && alias != null ? alias : qualify ? table : null;
    return prefix != null ? prefix + '.' + n : n;
  }
}

/*
 * Turns one SQL statement into a singly linked list of SqlNode objects and renders such a list
 * back to text. ensureParsed runs a full recursive-descent pass that records select-list columns,
 * table references, clause text and parameter markers. It sets hasExtended when the statement uses
 * more than plain columns, and any exception makes it fail for good. parseAll is a lighter pass
 * that keeps only text runs and parameter markers. Both passes share the list fields and the
 * parameter count, so the list reflects whichever pass ran last.
 */
package com.borland.dx.sql.dataset;

class SqlParser extends SqlTokenizer implements TokenCodes {
  /**
   * Splits the input at parameter markers. For each '?' or ':' token, the raw text since the last
   * mark becomes a type-12 node followed by a parameter node, and the mark moves past the
   * parameter; "a ? b" gives text "a", a parameter, then text " b". It reads from the tokenizer's
   * current position without calling reset, and on failure it prints the trace and empties the
   * list.
   */
  private void parseAll() {
    try {
      this.markTokenStart();
      this.token = this.nextToken();

      while(this.token != 0) {

        if(this.token != 1 && this.token != 2) {
          this.token = this.nextToken();
        } else {
                  this.append(new SqlNode(12, this.tokenText()));
                  this.append(this.parseAlias());
                  this.token = this.nextToken();
                  this.markTokenStart();
              }
      }

      this.append(new SqlNode(12, this.tokenText()));
    } catch (Exception e) {
      e.printStackTrace();
      this.resetParseState();
    }
  }

  /**
   * Counts one parameter and builds its node. '?' gives an unnamed type-10 node, while ':' must be
   * followed by an identifier, optionally preceded by a number whose text is joined on, so ":1x"
   * is named "1x". Any other shape throws. The caller must fetch the next token afterwards,
   * because the current one is still the marker or the name.
   */
  private SqlNode parseAlias() {
    ++this.nodeCount;
    if(this.token == 1) {
      return new SqlNode(10);
    } else {
      String prefix = null;
      this.token = this.nextToken();
      if(this.token == 7) {
        prefix = this.lexeme();
        this.token = this.nextToken();
      }

      if(this.token != 20)
        throw new RuntimeException();
      else {
        String name = prefix == null?this.lexeme():String.valueOf(prefix).concat(String.valueOf(this.lexeme()));
        return new SqlNode(10, name);
      }
    }
  }

  /**
   * The field named head holds the most recently appended node and tail holds the first, and each
   * new node is linked after head. tail is therefore the start of the list that getHead and
   * getTail return.
   */
  private void append(SqlNode node) {
    if(this.head == null) {
      this.head = this.tail = node;
    } else {
      this.head.setNext(node);
      this.head = node;
    }
  }

  private void appendToken(int nodeType) {
    this.append(new SqlNode(nodeType, this.tokenText(), null));
  }

  /**
   * The first raw-text piece of a complex column is typed 6 and any later piece of the same column
   * 12. toSql starts a new list entry for type 6 but just continues the text for type 12, and
   * parseDerivedColumn clears the flag for each column.
   */
  private void appendSeparator() {
    this.appendToken(this.separatorEmitted?12:6);
    this.separatorEmitted = true;
  }

  /**
   * Reads a dotted name of up to four parts, shifting earlier parts outward. For a.b.c, columnName
   * is c, tableName b and tableAlias a, and a fifth part throws. A '*' part is allowed only right
   * after an identifier and is stored as an empty column name. Parts are recorded only while the
   * column is still simple, and a following '(' turns the name into a complex function call.
   */
  private void parseQualifiedName() {
    this.columnAlias = this.tableAlias = this.tableName = this.columnName = null;
    int previousToken = this.token;
    if(!this.complex)
      this.columnName = this.lexeme();

    for(this.token = this.nextToken(); this.token == 3; this.token = this.nextToken()) {
      this.token = this.nextToken();
      if((this.token == 20 || this.token == 8) && (this.token != 8 || previousToken == 20) && this.columnAlias == null) {
        if(!this.complex) {
          this.columnAlias = this.tableAlias;
          this.tableAlias = this.tableName;
          this.tableName = this.columnName;
          this.columnName = this.token == 8?"":this.lexeme();
        }

        previousToken = this.token;
      } else
        throw new RuntimeException();
    }

    if(this.token == 5) {
      this.complex = true;
      this.parseParenthesized();
    }

  }

  /**
   * Gathers the raw text of one clause up to the end or to a token 13, 15 or 16, which is left
   * current for parseSelect. Parameters split the text: the first piece gets the given node type
   * and later pieces type 12, each followed by its parameter node.
   */
  private void parseClause(int nodeType) {
    while(this.token != 0) {
      switch (this.token) {
        case 1:
        case 2:
          this.appendToken(nodeType);
          this.append(this.parseAlias());
          this.token = this.nextToken();
          this.markTokenStart();
          nodeType = 12;
          continue;

        case 13:
        case 15:
        case 16:
          this.appendToken(nodeType);
          return;
      }

      this.token = this.nextToken();
    }

    this.appendToken(nodeType);
  }

  /**
   * Expects the current token to be '(' and moves to the token after its matching ')', tracking
   * nesting depth; for (a,(b)) the depth goes 1, 2, 1, 0. Parameters inside become separator text
   * plus parameter nodes. If the token left after the loop is the end code, it throws.
   */
  private void parseParenthesized() {
    int depth = 1;
    this.token = this.nextToken();

    while(this.token != 0 && depth > 0) {
      switch (this.token) {
        case 1:
        case 2:
          this.appendSeparator();
          this.append(this.parseAlias());
          this.token = this.nextToken();
          this.markTokenStart();
          continue;
        case 5:
          ++depth;
          break;
        case 6:
          --depth;
          break;
      }

      this.token = this.nextToken();
    }

    if(this.token == 0)
      throw new RuntimeException();
  }

  /**
   * Consumes one operand, and anything but a plain identifier makes the column complex. Codes 22
   * to 24 must be followed by a string literal, and code 28 must be followed by a parenthesized
   * list, which also sets hasExtended. A token matching none of the cases is left unconsumed for
   * parseExpression to see.
   */
  private void parseTerm() {
    if(this.token != 20)
      this.complex = true;

    switch (this.token) {
      case 1:
      case 2:
        this.appendSeparator();
        this.append(this.parseAlias());
        this.token = this.nextToken();
        this.markTokenStart();
        break;

      case 5:
        this.parseParenthesized();
        break;

      case 7:
        this.token = this.nextToken();
        break;

      case 20:
        this.parseQualifiedName();
        break;

      case 21:
        this.token = this.nextToken();
        break;

      case 22:
      case 23:
      case 24:
        this.token = this.nextToken();
        if(this.token == 21)
          this.token = this.nextToken();
        else
          throw new RuntimeException();
        break;

      case 25:
      case 26:
      case 27:
        this.token = this.nextToken();
        break;

      case 28:
        this.hasExtended = true;
        this.token = this.nextToken();
        if(this.token == 5)
          this.parseParenthesized();
        else
          throw new RuntimeException();
        break;
    }

  }

  /**
   * A leading sign token such as - or ~ makes the column complex before the operand is read.
   */
  private void parseUnary() {
    if(this.token == 10) {
      this.complex = true;
      this.token = this.nextToken();
    }

    this.parseTerm();
  }

  /**
   * Reads operands joined by sign, '*' or operator tokens. Any join marks the column complex, so
   * a+b or a*2 is emitted only as raw text.
   */
  private void parseExpression() {
    for(this.parseUnary(); this.token == 10 || this.token == 8 || this.token == 9; this.parseUnary()) {
      this.complex = true;
      this.token = this.nextToken();
    }

  }

  /**
   * Reads one FROM entry, taking the current token as the first part without checking its code.
   * Dotted names are limited to three parts: a.b.c gives columnName c, tableName b and tableAlias
   * a, and a fourth part throws. An optional code-19 word must be followed by an identifier, and
   * that identifier, or a bare one, becomes the alias. Each entry adds a type-8 node and counts
   * toward columnCount.
   */
  private void parseTableRef() {
    String possibleAliasName = null;
    this.columnName = this.lexeme();
    this.tableAlias = this.tableName = null;
    this.token = this.nextToken();

    while(this.token == 3) {
      this.token = this.nextToken();
      if(this.token != 20 || this.tableAlias != null)
        throw new RuntimeException();

      this.tableAlias = this.tableName;
      this.tableName = this.columnName;
      this.columnName = this.lexeme();
      this.token = this.nextToken();
    }

    if(this.token == 19) {
      this.token = this.nextToken();
      if(this.token != 20)
        throw new RuntimeException();
    }

    if(this.token == 20) {
      possibleAliasName = this.lexeme();
      this.token = this.nextToken();
    }

    this.append(new SqlNode(8, this.columnName, this.tableName, this.tableAlias, null, possibleAliasName));
    ++this.columnCount;
  }

  /**
   * Parses one select-list entry with fresh per-column state and the text mark at its start. A
   * simple column such as t.c x becomes a type-2 node carrying c, t and the alias x. Anything
   * complex is kept only as raw text through appendSeparator.
   */
  private void parseDerivedColumn() {
    this.markTokenStart();
    this.complex = false;
    this.separatorEmitted = false;
    this.columnAlias = this.tableAlias = this.tableName = this.columnName = null;
    String possibleAliasName = null;
    this.parseExpression();
    if(this.token == 19) {
      this.token = this.nextToken();
      if(this.token != 20)
        throw new RuntimeException();
    }

    if(this.token == 20) {
      possibleAliasName = this.lexeme();
      this.token = this.nextToken();
    }

    if(!this.complex)
      this.append(new SqlNode(2, this.columnName, this.tableName, this.tableAlias, this.columnAlias, possibleAliasName));
    else
      this.appendSeparator();

  }

  /**
   * Requires code 12 first and emits node 1, then takes an optional code 11 or 18; only 11 is
   * kept, as text, and it sets hasExtended. Next comes either '*' as an empty type-2 node or
   * comma-separated columns. Code 17 must follow, emitting node 7 and one or more comma-separated
   * table references. A token left over after the optional clauses is not checked.
   */
  private void parseSelect() {
            this.token = this.nextToken();
            if(this.token != 12)
                throw new RuntimeException();
            this.append(new SqlNode(1));
            this.token = this.nextToken();
            if(this.token == 11 || this.token == 18) {
                if(this.token == 11)
                {
                    this.append(new SqlNode(12, this.lexeme()));
                    this.hasExtended = true;
                }
                this.token = this.nextToken();
            }
            if(this.token == 8)
            {
                this.append(new SqlNode(2, ""));
                this.token = this.nextToken();
            } else
            {
                this.parseDerivedColumn();
                for(; this.token == 4; this.parseDerivedColumn())
                    this.token = this.nextToken();

            }
            if(this.token != 17)
                throw new RuntimeException();
            this.append(new SqlNode(7));
            this.token = this.nextToken();
            this.parseTableRef();
            while(this.token == 4)
            {
                this.token = this.nextToken();
                this.parseTableRef();
            }
            // Clauses are recognised only in the order 14, 15, 13, 16, producing node types 9, 13,
            // 14 and 15. Each marks before consuming its keyword, so the keyword is part of the
            // clause text.
            if(this.token == 14)
            {
                this.markTokenStart();
                this.token = this.nextToken();
                this.parseClause(9);
            }
            if(this.token == 15)
            {
                this.markTokenStart();
                this.hasExtended = true;
                this.token = this.nextToken();
                this.parseClause(13);
            }
            if(this.token == 13)
            {
                this.markTokenStart();
                this.hasExtended = true;
                this.token = this.nextToken();
                this.parseClause(14);
            }
            if(this.token == 16)
            {
                this.markTokenStart();
                this.hasExtended = true;
                this.token = this.nextToken();
                this.parseClause(15);
            }
  }

  /**
   * Rewinds the tokenizer and clears the list before every attempt. Once a parse has failed, later
   * calls leave the list empty and parsed false without retrying.
   */
  private void ensureParsed() {
    this.reset();
    this.resetParseState();
    if(this.parseFailed)
      return;

    try {
      this.parseSelect();
      this.parsed = true;
    } catch (Exception e) {
      this.parseFailed = true;
      this.resetParseState();
      return;
    }
  }

  /**
   * complex and separatorEmitted are not touched here; parseDerivedColumn resets them for each
   * column.
   */
  private void resetParseState() {
    this.columnCount = this.nodeCount = 0;
    this.tail = this.head = null;
    this.parsed = false;
    this.hasExtended = false;
  }

  /**
   * Renders the list from node onward, one piece per node type. Entries of types 2, 8 and 6 get a
   * single space when first in their list and separator text otherwise, and type 7 resets that so
   * the table list starts fresh. A type-10 node prints :name when it has a name and
   * questionMarksOnly is false, otherwise '?'. Unknown types add nothing.
   */
  String toSql(SqlNode node, boolean questionMarksOnly) {
    StringBuffer buffer = new StringBuffer(100);

    boolean firstInList = true;

    for(; node != null; node = node.getNext())
      switch (node.getType()) {
        case 1:
          if(buffer.length() > 0)
            buffer.append(' ');
          buffer.append(decipher(""));
          break;

        case 2:
        case 8:
          if(firstInList)
            buffer.append(' ');
          else
            buffer.append(decipher(""));
          firstInList = false;
          buffer.append(node.formatValue(this.quoteChar, false, false));
          break;

        case 6:
          if(firstInList)
            buffer.append(' ');
          else
            buffer.append(decipher(""));
          firstInList = false;
          buffer.append(node.getName());
          break;

        case 7:
          buffer.append(' ');
          buffer.append(decipher(""));
          firstInList = true;
          break;

        case 13:
          buffer.append(' ');
          buffer.append(node.getName());
          break;

        case 15:
          buffer.append(' ');
          buffer.append(node.getName());
          break;

        case 14:
          buffer.append(' ');
          buffer.append(node.getName());
          break;

        case 9:
          buffer.append(' ');
          buffer.append(node.getName());
          break;

        case 10:
          buffer.append(' ');
          if(!questionMarksOnly && node.getName() != null) {
            buffer.append(':');
            buffer.append(node.getName());
          } else
            buffer.append('?');
          break;

        case 12:
          if(buffer.length() > 0)
            buffer.append(' ');
          buffer.append(node.getName());
          break;

        default:
          break;
      }

    return buffer.toString();
  }

  /**
   * Returns hasExtended from a full parse; it is false after a failed parse, because each attempt
   * clears it.
   */
  boolean isWildcard() {
    if(!this.parsed)
      this.ensureParsed();

    return this.hasExtended;
  }

  /**
   * Runs parseAll only while the list is empty, so after a full parse it returns that parse's
   * parameter count.
   */
  int getNodeCount() {
    if(this.tail == null)
      this.parseAll();

    return this.nodeCount;
  }

  /**
   * Returns the first node of the full parse, or null once parsing has failed.
   */
  SqlNode getTail() {
    if(!this.parsed)
      this.ensureParsed();

    return this.tail;
  }

  /**
   * Returns the first node, building a text-and-parameter list with parseAll only when no list
   * exists yet.
   */
  SqlNode getHead() {
    if(this.tail == null)
      this.parseAll();

    return this.tail;
  }

  SqlParser(String sql, char quoteChar) {
    super(sql,quoteChar);

    // Kept for toSql, which passes it to SqlNode.formatValue.
    this.quoteChar = quoteChar;
  }

  // XOR-decodes an obfuscated string literal.
  private static String decipher(String s) {
    // Uses the same five-constant XOR pattern with its own constants; toSql takes its fixed texts
    // for node types 1 and 7 and for list separators from here.
    char[] ac = s.toCharArray();
    for(int i = 0; i < ac.length; i++) {
      switch (i % 5) {
        case 0:
          ac[i] ^= 57;
          break;

        case 1:
          ac[i] ^= 34;
          break;

        case 2:
          ac[i] ^= 56;
          break;

        case 3:
          ac[i] ^= 58;
          break;

        default:
          ac[i] ^= 96;
      }
    }

    return new String(ac);
  }

  /**
   * Set on the first failed full parse and never cleared.
   */
  private boolean parseFailed;
  private boolean hasExtended;
  private SqlNode head;
  private SqlNode tail;
  private boolean separatorEmitted;
  /**
   * Name parts shared by parseQualifiedName, parseTableRef and parseDerivedColumn for the entry
   * being read.
   */
  private String columnName;
  private String columnAlias;
  private String tableName;
  private String tableAlias;
  private char quoteChar;
  private int nodeCount;
  private int columnCount;
  private boolean parsed;
  /**
   * True once the current select-list entry is more than a plain dotted name; it also stops
   * parseQualifiedName from recording parts.
   */
  private boolean complex;
  /**
   * Code of the current token, already fetched one ahead of what the parsing methods have
   * consumed.
   */
  private int token;
}

/*
 * Scans a char array into integer token codes on demand. nextToken skips whitespace and comments,
 * returns a code, and leaves pos just after the token; for words, numbers and quoted strings it
 * also sets tokenBegin, so lexeme returns that token's text. On each call tokenEnd is set to where
 * the previous token ended, and markTokenStart copies it into tokenStart, letting a caller capture
 * raw spans of source through tokenText. Words are classified by length and a case-folded
 * comparison, and any unmatched word is code 20.
 */
package com.borland.dx.sql.dataset;

class SqlTokenizer {
  static final int invalidToken = -1;
  static final int keywordToken0 = 0;
  static final int keywordToken1 = 1;
  static final int keywordToken2 = 2;
  static final int keywordToken3 = 3;
  static final int keywordToken4 = 4;
  static final int keywordToken5 = 5;
  static final int keywordToken6 = 6;
  static final int keywordToken7 = 7;
  static final int keywordToken8 = 8;
  static final int keywordToken9 = 9;
  static final int keywordToken10 = 10;
  static final int keywordToken11 = 11;
  static final int keywordToken12 = 12;
  static final int keywordToken13 = 13;
  static final int keywordToken14 = 14;
  static final int keywordToken15 = 15;
  static final int keywordToken16 = 16;
  static final int keywordToken17 = 17;
  static final int keywordToken18 = 18;
  static final int keywordToken19 = 19;
  static final int keywordToken20 = 20;
  static final int keywordToken21 = 21;
  static final int keywordToken22 = 22;
  static final int keywordToken23 = 23;
  static final int keywordToken24 = 24;
  static final int keywordToken25 = 25;
  static final int keywordToken26 = 26;
  static final int keywordToken27 = 27;
  static final int keywordToken28 = 28;
  static final String keywordText20 = "";
  static final String keywordText19 = "";
  static final String keywordText18 = "";
  static final String keywordText17 = "";
  static final String keywordText16 = "";
  static final String keywordText15 = "";
  static final String keywordText14 = "";
  static final String keywordText13 = "";
  static final String keywordText12 = "";
  static final String keywordText11 = "";
  static final String keywordText10 = "";
  static final String keywordText9 = "";
  static final String keywordText8 = "";
  static final String keywordText7 = "";
  static final String keywordText6 = "";
  static final String keywordText5 = "";
  static final String keywordText4 = "";
  static final String keywordText3 = "";
  static final String keywordText2 = "";
  static final String keywordText1 = "";
  private char[] chars;
  private int pos;
  /**
   * Index of the last character, so scanning loops test pos <= limit; an empty string gives -1,
   * and nextToken then returns 0 at once.
   */
  private int limit;
  /**
   * tokenStart to tokenEnd is the raw span tokenText returns; tokenEnd is where the previous token
   * ended, before any whitespace.
   */
  private int tokenStart;
  private int tokenEnd;
  /**
   * Start of the current word, number or string; lexeme reads from here up to pos.
   */
  private int tokenBegin;
  /**
   * True when the quote character is '"', which makes double-quoted text scan as an identifier
   * rather than a literal.
   */
  private boolean quoted;

  // Compares the current word, with letters folded to upper case, against the given text.
  private boolean matchesIgnoreCase(String text) {
    // ANDing with -33 clears bit 0x20, so 'a' (97) becomes 'A' (65), and a match needs every
    // expected character to equal that folded value. classifyWord calls this only for words
    // exactly as long as the text, which keeps the index inside the word.
    char[] expected = text.toCharArray();
    for(int i = 0; i < expected.length; ++i) {
      int upper = this.chars[i + this.tokenBegin] & -33;
      if(expected[i] != upper)
        return false;
    }

    return true;
  }

  /**
   * Picks candidate texts by the word length pos - tokenBegin, so a comparison runs only between
   * equal lengths, and several texts share code 28. A word that matches none, such as a table
   * name, is code 20.
   */
  private int classifyWord() {
    switch (this.pos - this.tokenBegin) {
      case 2:
        if(this.matchesIgnoreCase(decipher("")))
          return 19;
        break;
      case 3:
        if(this.matchesIgnoreCase(decipher("")))
          return 18;
        if(this.matchesIgnoreCase(decipher("")))
          return 28;
        if(this.matchesIgnoreCase(decipher("")))
          return 28;
        if(this.matchesIgnoreCase(decipher("")))
          return 28;
        if(this.matchesIgnoreCase(decipher("")))
          return 28;
        break;
      case 4:
        if(this.matchesIgnoreCase(decipher("")))
          return 17;
        if(this.matchesIgnoreCase(decipher("")))
          return 23;
        if(this.matchesIgnoreCase(decipher("")))
          return 22;
        break;
      case 5:
        if(this.matchesIgnoreCase(decipher("")))
          return 14;
        if(this.matchesIgnoreCase(decipher("")))
          return 15;
        if(this.matchesIgnoreCase(decipher("")))
          return 16;
        if(this.matchesIgnoreCase(decipher("")))
          return 28;
        break;
      case 6:
        if(this.matchesIgnoreCase(decipher("")))
          return 12;
        if(this.matchesIgnoreCase(decipher("")))
          return 13;
        break;
      case 8:
        if(this.matchesIgnoreCase(decipher("")))
          return 11;
        break;
      case 9:
        if(this.matchesIgnoreCase(decipher("")))
          return 24;
        break;
      case 12:
        if(this.matchesIgnoreCase(decipher("")))
          return 25;
        if(this.matchesIgnoreCase(decipher("")))
          return 26;
        break;
      case 17:
        if(this.matchesIgnoreCase(decipher("")))
          return 27;
    }

    return 20;
  }

  /**
   * Called with pos just past the first letter. It consumes ASCII letters, digits, '_', '$' and
   * any Unicode letter, then steps back off the first other character so that character is read by
   * the next call.
   */
  private int scanWord() {
    if(this.pos <= this.limit)
      while(this.pos <= this.limit) {
        char ch = this.chars[this.pos++];
        if((ch < 97 || ch > 122) && (ch < 65 || ch > 90) && (ch < 48 || ch > 57) && ch != 95 && ch != 36 && !Character.isLetter(ch)) {
          --this.pos;
          break;
        }
      }

    return this.classifyWord();
  }

  /**
   * Searches for '*' followed by '/', stopping at limit - 1 so that reading the pair stays in
   * bounds, then steps past the pair. Without a closing pair, pos ends beyond limit and nextToken
   * reports the end of input.
   */
  private void skipBlockComment() {
    int last = this.limit - 1;

    while(this.pos <= last && (this.chars[this.pos] != 42 || this.chars[this.pos + 1] != 47))
      ++this.pos;

    this.pos += 2;
  }

  /**
   * Consumes an integer part, an optional '.', fraction digits, and then an optional exponent
   * letter, sign and digits, so 1.5e-3 is one token.
   */
  private void scanNumber() {
    while(this.pos <= this.limit && this.chars[this.pos] >= 48 && this.chars[this.pos] <= 57)
      ++this.pos;

    if(this.pos <= this.limit && this.chars[this.pos] == 46)
      ++this.pos;

    while(this.pos <= this.limit && this.chars[this.pos] >= 48 && this.chars[this.pos] <= 57)
      ++this.pos;

    if(this.pos <= this.limit && (this.chars[this.pos] == 101 || this.chars[this.pos] == 69))
      ++this.pos;

    if(this.pos <= this.limit && (this.chars[this.pos] == 43 || this.chars[this.pos] == 45))
      ++this.pos;

    while(this.pos <= this.limit && this.chars[this.pos] >= 48 && this.chars[this.pos] <= 57)
      ++this.pos;

  }

  // Scans a quoted literal; a doubled quote character stands for the character itself.
  private int scanString(char quote) {
    // Entered with pos on the opening quote. While the closing quote found is immediately followed
    // by another quote, it skips the pair and searches on, so 'it''s' ends at its final quote.
    // Running out of input first returns -1. A closed string is code 21, or 20 when it is
    // double-quoted in quoted mode.
    while(this.pos < this.limit && this.chars[++this.pos] != quote)
      ;

    while(this.pos < this.limit && this.chars[this.pos + 1] == quote) {
      if(++this.pos == this.limit)
        return -1;

      while(this.pos < this.limit && this.chars[++this.pos] != quote)
        ;
    }

    if(this.chars[this.pos++] == quote)
      return this.quoted && quote == 34?20:21;
    else
      return -1;
  }

  /**
   * Raw source from the last markTokenStart up to the end of the token before the current one.
   */
  String tokenText() {
    return new String(this.chars, this.tokenStart, this.tokenEnd - this.tokenStart);
  }

  /**
   * Meaningful only right after a word, number or string token, since only those set tokenBegin.
   */
  String lexeme() {
    return new String(this.chars, this.tokenBegin, this.pos - this.tokenBegin);
  }

  void markTokenStart() {
    this.tokenStart = this.tokenEnd;
  }

  /**
   * Records where the previous token ended, then skips whitespace and comments. Single characters
   * map to fixed codes, ';' ends the statement the same way as the end of input, and a character
   * that is neither a letter, a digit nor one of the listed symbols returns -1.
   */
  int nextToken() {
    this.tokenEnd = this.pos;

    while(this.pos <= this.limit) {
      char ch = this.chars[this.pos++];
      switch (ch) {
        case '\t':
        case '\n':
        case '\f':
        case '\r':
        case ' ':
          break;
        case '"':
        case '\'':
          --this.pos;
          this.tokenBegin = this.pos;
          return this.scanString(this.chars[this.pos]);
        case '%':
        case '&':
        case '^':
          return 9;
        case '(':
          return 5;
        case ')':
          return 6;
        case '*':
          return 8;
        case '+':
        case '~':
          return 10;
        case ',':
          return 4;
        case '-':
          // A second '-' starts a line comment that is skipped through the next newline; at the
          // end of input the scan stops.
          if(this.pos <= this.limit && this.chars[this.pos] == 45) {
            // line comment: skip to the end of the line
            do {
              if(this.pos >= this.limit)
                break;

              ++this.pos;
            } while(this.chars[this.pos] != 10);

            ++this.pos;
          } else {
            return 10;
          }
          break;
        case '.':
          // A dot followed by a digit starts a number such as .5; otherwise it is the dot code.
          if(this.chars[this.pos] >= 48 && this.chars[this.pos] <= 57) {
            --this.pos;
            this.tokenBegin = this.pos;
            this.scanNumber();
            return 7;
          }

          return 3;
        case '/':
          if(this.pos <= this.limit && this.chars[this.pos] == 42) {
            ++this.pos;
            this.skipBlockComment();
            break;
          }

          return 9;
        case ':':
          return 2;
        case ';':
          return 0;
        case '?':
          return 1;
        case '|':
          // "||" is consumed as one operator token, and a lone '|' is an operator too.
          if(this.pos <= this.limit && this.chars[this.pos] == 124) {
            ++this.pos;
            return 9;
          }

          return 9;
        default:
          // Digits start a number and letters a word; in both cases tokenBegin points at the first
          // character.
          char current = this.chars[this.pos - 1];
          if(current >= 48 && current <= 57) {
            --this.pos;
            this.tokenBegin = this.pos;
            this.scanNumber();
            return 7;
          }

          if((current < 97 || current > 122) && (current < 65 || current > 90) && !Character.isLetter(current))
            return -1;

          this.tokenBegin = this.pos - 1;
          return this.scanWord();
      }
    }

    return 0;
  }

  /**
   * Rewinds to the start so the same text can be scanned again, as ensureParsed does before each
   * attempt.
   */
  void reset() {
    this.pos = (this.tokenStart = this.tokenEnd = 0);
  }

  SqlTokenizer(String sql, char quoteChar) {
    this.chars = sql.toCharArray();
    this.pos = 0;
    this.limit = this.chars.length - 1;
    this.quoted = quoteChar == 34;
  }

  // XOR-decodes an obfuscated string literal.
  private static String decipher(String s) {
    // classifyWord passes each candidate text through this before comparing; every character is
    // XORed with one of five constants chosen by its index modulo 5.
    char[] ac = s.toCharArray();
    for(int i = 0; i < ac.length; i++) {
      switch (i % 5) {
        case 0:
          ac[i] ^= 65;
          break;

        case 1:
          ac[i] ^= 93;
          break;

        case 2:
          ac[i] ^= 12;
          break;

        case 3:
          ac[i] ^= 99;
          break;

        default:
          ac[i] ^= 50;
      }
    }

    return new String(ac);
  }

}

/*
 * Names for token codes 0 to 15. Values 0 to 10 are the codes nextToken returns for end of input
 * or ';', '?', ':', '.', ',', '(', ')', numbers, '*', operators and signs, while 11 to 15 are
 * codes that classifyWord returns for particular words.
 */
package com.borland.dx.sql.dataset;

interface TokenCodes {
  public static final int endToken = 0;
  public static final int questionToken = 1;
  public static final int colonToken = 2;
  public static final int dotToken = 3;
  public static final int commaToken = 4;
  public static final int openParenToken = 5;
  public static final int closeParenToken = 6;
  public static final int numberToken = 7;
  public static final int starToken = 8;
  public static final int operatorToken = 9;
  public static final int signToken = 10;
  public static final int tokenType11 = 11;
  /**
   * Code 12 is what classifyWord returns for one particular six-letter word; ordinary identifiers
   * are code 20, which has no constant here.
   */
  public static final int wordToken = 12;
  public static final int tokenType13 = 13;
  public static final int tokenType14 = 14;
  public static final int tokenType15 = 15;
}

/*
 * Editor for JDBC transaction isolation levels. It hands IntegerTagEditor the five Connection
 * constants, localized labels and the tagNames array, all aligned by position.
 */
package com.borland.jbcl.editors;

import java.sql.Connection;

/**
 * Enables the user to choose a value corresponding to one of the Connection.TRANSACTION_ constants.
 */
public class TransactionIsolationEditor extends IntegerTagEditor {

  static int[] isolationLevels = {
    Connection.TRANSACTION_NONE,
    Connection.TRANSACTION_READ_UNCOMMITTED,
    Connection.TRANSACTION_READ_COMMITTED,
    Connection.TRANSACTION_REPEATABLE_READ,
    Connection.TRANSACTION_SERIALIZABLE
  };

  // parallel to isolationLevels

  static String[] tagNames = new String[] {
    decodeString(""),
    decodeString(""),
    decodeString(""),
    decodeString(""),
    decodeString("")
 };

  static String[] resourceLabels;

  public TransactionIsolationEditor() {
    super(isolationLevels, makeResourceStrings(), tagNames);
  }

  /**
   * Resource entries 3 to 7 are loaded on the first call in isolationLevels order and cached, so
   * later editors share the same array.
   */
  static String[] makeResourceStrings() {

    if (resourceLabels == null) {
      resourceLabels = new String[5];
      resourceLabels[0] = Res.bundle.getString(3);
      resourceLabels[1] = Res.bundle.getString(4);
      resourceLabels[2] = Res.bundle.getString(5);
      resourceLabels[3] = Res.bundle.getString(6);
      resourceLabels[4] = Res.bundle.getString(7);
    }

    return resourceLabels;

  }

  /**
   * Same position-keyed XOR scheme as the panel's, with its own five values.
   */
  private static final String decodeString(String s) {

    char[] in = s.toCharArray();
    int nbr = in.length;
    for (int i = 0; i < nbr; i++) {
      final int n = i;
      in[n] ^= (i % 5 == 0 ? 94 : i % 5 == 1 ? 5 : i % 5 == 2 ? 121 : i % 5 == 3 ? 125 : 12);
    }

    return new String(in);
  }

}

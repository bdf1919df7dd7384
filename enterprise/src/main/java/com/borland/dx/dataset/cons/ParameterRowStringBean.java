/*
 * Exposes a zero-row String[][] table, so any loop over it runs no iterations.
 */
package com.borland.dx.dataset.cons;

public class ParameterRowStringBean {
  public static final String[][] parameterRowStrings = {};
}

package com.borland.jbcl.model;

import java.io.Serializable;

/**
 * MatrixLocation represents a specific row and column.  Mutable.
 */
public class MatrixLocation implements Cloneable, Serializable {

/**
 * The row being referred to.
 */
  public int row;

/**
 * The column being referred to.
 */
  public int column;

/**
 * Constructs an uninitialized MatrixLocation.
 */
  public MatrixLocation() {
  }


/**
 * Copy-Constructor.
 */
  public MatrixLocation( MatrixLocation loc ) {
    row    = loc.row;
    column = loc.column;
  }


/**
 * Constructs a location at <I>row</I> <I>column</I>.
 */
  public MatrixLocation( int row_, int column_ ) {
    row    = row_;
    column = column_;
 }


  public String toString() {
    String ls = getClass().getName();
    ls = ls.substring( ls.lastIndexOf('.')+1 );
    return new StringBuffer( ls )
    .append( decrypt("" ) )
    .append( row )
    .append( decrypt("" ) )
    .append( column )
    .append( "" )
    .toString();
  }


  public boolean equals( Object o ) {
    return o instanceof MatrixLocation
    && row == ((MatrixLocation)o).row
    && column == ((MatrixLocation)o).column;
  }


  public int hashCode() {
// Combine row and column in a single int
    return (row << 16) + column;
  }


  public Object clone() {
    return new MatrixLocation( this );
  }


  private static String decrypt( String in ) {
    char[] chars = in.toCharArray();
    int key, len=chars.length;

    for ( int i=0; i<len; i++ ) {
      key = 0;
      switch(i%5) {
        case 0: key = 0x57; break;
        case 1: key = 0x7b; break;
        case 2: key = 0x0d; break;
        case 3: key = 0x11; break;
        case 4: key = 0x04; break;
      }
      chars[i] = (char) (chars[i] ^ key );
    }
    return new String( chars );
  }


}

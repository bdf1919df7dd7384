package com.borland.jbcl.model;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * Iterator for traversing a LinkedTree.
 */

public class LinkedTreeIterator implements Enumeration, Serializable {


  /**
   * The root node of the linked tree being traversed.
   */
  protected LinkedTreeNode root;

  /**
   * The current node position.
   */
  protected LinkedTreeNode current;


//
// Constructors
//

  public LinkedTreeIterator( LinkedTreeNode node ) {
    root = node;
    current = node;
  }


//
// Enumeration
//

  public boolean hasMoreElements() {
    return current != null;
  }


  public Object nextElement() {
    LinkedTreeNode elem = current;
    advance();
    return elem;
  }


//
// New
//

  public boolean atBegin() {
    return (current == root);
  }


  public boolean atEnd() {
    return current == null;
  }


  public Object get() {
    return current;
  }


  public void advance() {
    if ( current != null ) {
      current = current.next;
    }
  }


  public void advance( int n ) {
    for ( int i=0; i<n; i++ ) {
      if ( current == null ) {
        break;
      } else {
        advance();
      }
    }
  }


  /**
   * Clone an Iterator.
   * @return a copy of the Iterator.
   */
  public Object clone() {
    LinkedTreeIterator clone = new LinkedTreeIterator( root );
    clone.current = current;
    return clone;
  }


  public boolean equals( LinkedTreeIterator other ) {
    return other.current == current && other.root == root;
  }


  public void put( Object elem ) {
    if ( current == null ) {
      // insert at the end
      root.appendChild( (LinkedTreeNode)elem );
    } else {
      root.insertChild( (LinkedTreeNode)elem, current );
    }
  }


  /**
   * Counts the elements from the position of <i>parameter</i> forward
   * to the position of this iterator.
   * @return the number of elements, or -1 if this iterator's position
   *     is not reached.
   */
  public int distance( LinkedTreeIterator parameter ) {
    int result = 0;

    for( LinkedTreeNode i=parameter.current; i != current; i=i.next ) {
      if ( i==null ) {
        result = -1;
        break;
      } else {
        result++;
      }
    }
    return result;
  }


  public void put( int n, Object elem ) {
    advance( n );
    put( elem );
  }


  public Object get( int n ) {
    advance( n );
    return get();
  }


}

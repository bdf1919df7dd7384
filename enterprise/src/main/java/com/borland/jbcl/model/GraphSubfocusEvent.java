package com.borland.jbcl.model;

import com.borland.jb.util.VetoException;
import com.borland.jb.util.VetoableDispatch;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;

/**
 * GraphSubfocusEvent is delivered to listeners when the subfocus of
 * the current graph model changes.
 * @see GraphSubfocusListener
 */

public class GraphSubfocusEvent extends SubfocusEvent implements VetoableDispatch, Serializable {

  private static final long serialVersionUID = 200L;

/**
 * The field "location" is marked "transient" because its type,
 * GraphLocation, is not necessarily Serializable.
 */
  private transient GraphLocation location;


//
// Constructors
//

  /**
   * Constructs a graph-subfocus event;
   * @param source the object that generated the event
   * @param id the event's identifier
   * @param location the new subfocus location (node)
   */
  public GraphSubfocusEvent( Object source, int id, GraphLocation location ) {
    super( source, id );
    this.location = location;
  }


//
// Accessing
//

  /**
   * Returns the location of the new subfocus.
   */
  public GraphLocation getLocation() {
    return location;
  }


//
// VetoableDispatch
//

  /**
   * Vetoable-dispatches an event.
   *
   * @param listener  the listener object
   */
  public void vetoableDispatch( EventListener listener ) throws VetoException {
    ((GraphSubfocusListener)listener).subfocusChanging( this );
  }


//
// Dispatching
//

  /**
   * Dispatches an event.
   */
  public void dispatch( EventListener listener ) {
    ((GraphSubfocusListener)listener).subfocusChanged( this );
  }


//
// Object services
//

  protected String paramString() {
    return new StringBuffer( String.valueOf( super.paramString() ) )
    .append( decrypt("" ) )
    .append( location )
    .toString();
  }


  private void writeObject( ObjectOutputStream stream ) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject( location instanceof Serializable ? location : null );
  }


  private void readObject( ObjectInputStream stream )
                    throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
    Object loc = stream.readObject();
    if ( loc instanceof GraphLocation ) {
      location = (GraphLocation)loc;
    }
  }


  private static String decrypt( String in ) {
    char[] chars = in.toCharArray();
    int key, len=chars.length;

    for ( int i=0; i<len; i++ ) {
      key = 0;
      switch(i%5) {
        case 0: key = 0x2d; break;
        case 1: key = 0x6f; break;
        case 2: key = 0x72; break;
        case 3: key = 0x17; break;
        case 4: key = 0x24; break;
      }
      chars[i] = (char) (chars[i] ^ key );
    }
    return new String( chars );
  }


}

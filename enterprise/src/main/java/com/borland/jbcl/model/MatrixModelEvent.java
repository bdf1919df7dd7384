package com.borland.jbcl.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;

/**
 * MatrixModelEvent is delivered to listeners when the content or
 * structure of the corresponding MatrixModel changes.
 */

public class MatrixModelEvent extends ModelEvent implements Serializable {


  private static final long serialVersionUID = 200L;

/**
 * Indicates that content has changed, but not in the structure
 * of the model; e.g., no elements have added or removed.  Event
 * id value.
 */
  public static final int CONTENT_CHANGED             = 0x01;


/**
 * Indicates that structure (the number of elements and/or
 * nesting of modes) has changed; e.g., elements have been added,
 * or deleted.  Event id value.
 * @see #CONTENT_CHANGED
 */
  public static final int STRUCTURE_CHANGED          = 0x02;


/**
 * Indicates a refinement of the <b>CONTENT_CHANGED</b> event.  Row
 * content has changed.  Event ID value
 */
  public static final int ROW_CONTENT_CHANGED        = 0x11;


/**
 * Indicates a refinement of the <b>CONTENT_CHANGED</b> event.  column
 * content has changed.  Event ID value
 */
  public static final int COLUMN_CONTENT_CHANGED     = 0x21;


/**
 * Indicates a refinement of the <b>CONTENT_CHANGED</b> event.  row
 * and column content has changed.  Event ID value
 */
  public static final int ROW_COLUMN_CONTENT_CHANGED = 0x31;


/**
 * Indicates a refinement of the <b>CONTENT_CHANGED</b> event.  Whole
 * table contents have changed.  Event ID value
 */
  public static final int WHOLE_CONTENT_CHANGED      = 0x41;


/**
 * Indicates a refinement of the <b>STRUCTURE_CHANGED</b> event.  Row
 * structure has changed.  Event ID value
 */
  public static final int ROW_STRUCTURE_CHANGED        = 0x12;


/**
 * Indicates a refinement of the <b>STRUCTURE_CHANGED</b> event.  column
 * structure has changed.  Event ID value
 */
  public static final int COLUMN_STRUCTURE_CHANGED     = 0x22;


/**
 * Indicates a refinement of the <b>STRUCTURE_CHANGED</b> event.  row
 * and column structure has changed.  Event ID value
 */
  public static final int ROW_COLUMN_STRUCTURE_CHANGED = 0x32;


/**
 * Indicates a refinement of the <b>STRUCTURE_CHANGED</b> event.
 * Whole table structure has changed.  Event ID value
 */
  public static final int WHOLE_STRUCTURE_CHANGED      = 0x42;


//
// Data members
//

/**
 * The field "model" is marked transient because its type,
 * MatrixModel, is not necessarily Serializable.
 */
  private transient MatrixModel model;


/**
 * The location (row, column) being acted on. null if the whole table.
 */
  private MatrixLocation location;


/**
 * The type of underlying model change that took place.
 * @see #getChange
 * @see #CONTENT_CHANGED
 * @see #STRUCTURE_CHANGED
 */
  private int change;


//
// Constructors
//

  public MatrixModelEvent( MatrixModel model_, int change_ ) {
    super( model_, change_ );

    model = model_;
    change = change_;
  }


  public MatrixModelEvent( MatrixModel model_, int change_, MatrixLocation loc ) {
    this( model_, change_ );
    location = loc;
  }


//
// New
//

/**
 * Returns the model that posted the event.
 * @return the originating model
 */
  public MatrixModel getModel() {
    return model;
  }


/**
 * Returns an integer indicating what type of change occurred in
 * the model.
 * @return one of the "changed" constants defined in this class
 * @see #CONTENT_CHANGED
 * @see #STRUCTURE_CHANGED
 */
  public int getChange() {
    return change;
  }


/**
 * Returns the location (row, column) on which the change took place.
 * Returns null if location does not apply.
 */
  public MatrixLocation getLocation() {
    return location;
  }


//
// Event service
//

  public void dispatch( EventListener listener ) {
    switch ( this.getID() & 0x0F ) {
      case MatrixModelEvent.CONTENT_CHANGED:
        ((MatrixModelListener)listener).modelContentChanged( this );
        break;

      case MatrixModelEvent.STRUCTURE_CHANGED:
        ((MatrixModelListener)listener).modelStructureChanged( this );
        break;

      default:
        break;
    }
  }


  protected String paramString() {
    String changeString;
    switch ( this.change ) {
      case CONTENT_CHANGED:
        changeString = decrypt("" );
        break;

      case STRUCTURE_CHANGED:
        changeString = decrypt("" );
        break;

      case ROW_CONTENT_CHANGED:
        changeString = decrypt("" );
        break;

      case COLUMN_CONTENT_CHANGED:
        changeString = decrypt("" );
        break;

      case ROW_COLUMN_CONTENT_CHANGED:
        changeString = decrypt("" );
        break;

      case WHOLE_CONTENT_CHANGED:
        changeString = decrypt("" );
        break;

      case ROW_STRUCTURE_CHANGED:
        changeString = decrypt("" );
        break;

      case COLUMN_STRUCTURE_CHANGED:
        changeString = decrypt("" );
        break;

      case ROW_COLUMN_STRUCTURE_CHANGED:
        changeString = decrypt("" );
        break;

      case WHOLE_STRUCTURE_CHANGED:
        changeString = decrypt("" );
        break;

      default:
        changeString = decrypt("" );
        break;
    }

    return new StringBuffer( String.valueOf( super.paramString() ) )
    .append( decrypt("" ) )
    .append( model )
    .append( decrypt("" ) )
    .append( changeString )
    .append( decrypt("" ) )
    .append( location )
    .toString();
  }


  private void writeObject( ObjectOutputStream stream ) throws IOException {
    stream.defaultWriteObject();
    stream.writeObject( model instanceof Serializable ? model : null );
  }


  private void readObject( ObjectInputStream stream )
                    throws ClassNotFoundException, IOException {
    stream.defaultReadObject();
    Object o = stream.readObject();
    if ( o instanceof MatrixModel ) {
      model = (MatrixModel)o;
    }
  }


  private static String decrypt( String in ) {
    char[] chars = in.toCharArray();
    int key, len=chars.length;

    for ( int i=0; i<len; i++ ) {
      key = 0;
      switch(i%5) {
        case 0: key = 0x41; break;
        case 1: key = 0x35; break;
        case 2: key = 0x38; break;
        case 3: key = 0x10; break;
        case 4: key = 0x16; break;
      }
      chars[i] = (char) (chars[i] ^ key );
    }
    return new String( chars );
  }


}

package com.borland.jbcl.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;
import java.util.Hashtable;

/**
 * GraphModelEvent is an ModelEvent that describes changes to a GraphModel.
 */
public class GraphModelEvent extends ModelEvent
    implements java.io.Serializable {

  /**Common specification version*/
  static final private long serialVersionUID=200L;

  /**
   * Indicates that the values contained by the model changed.
   * @see #STRUCTURE_CHANGED
   * @see #ALL_CHANGED
   */
  public static final int CONTENT_CHANGED = 1;

  /**
   * Indicates that the structure of the model changed.
   * @see #CONTENT_CHANGED
   * @see #ALL_CHANGED
   */
  public static final int STRUCTURE_CHANGED = 2;

  /**
   * Indicates a content change at the event's location.
   * @see #STRUCTURE_LOCATION_CHANGED
   */
  public static final int CONTENT_LOCATION_CHANGED = 17;

  /**
   * Indicates a structure change at the event's location.
   * @see #CONTENT_LOCATION_CHANGED
   */
  public static final int STRUCTURE_LOCATION_CHANGED = 33;

  /**
   * Indicates a content item change.
   * @see #STRUCTURE_ITEM_CHANGED
   */
  public static final int CONTENT_ITEM_CHANGED = 18;

  /**
   * Indicates a structure item change.
   * @see #CONTENT_ITEM_CHANGED
   */
  public static final int STRUCTURE_ITEM_CHANGED = 34;

  /**
   * Indicates that both content and structure changed.
   * @see #CONTENT_CHANGED
   * @see #STRUCTURE_CHANGED
   */
  public static final int ALL_CHANGED = 50;

  /**The graph model object*/
  transient private GraphModel model;

  /**Represents the type of the graph model change*/
  private int change;

  /**Represents the location of the where the change occured*/
  transient private GraphLocation location;

  /**
   * Construct a graph model observers event with the observed graph model
   * object and the change indicated with by one of the change constants
   * @param model the graph model object
   * @param change the type of change
   */
  public GraphModelEvent(final GraphModel model, final int change) {
    super(model, change);
    this.model = model;
    this.change = change;
  }

  /**
   * Construct a graph model observers event with the observed graph model
   * object, the change indicated with by one of the change constants using
   * GraphLocation
   * @param model the graph model object
   * @param change the type of change
   * @param location location accessor
   */
  public GraphModelEvent(final GraphModel model, final int change,
      final GraphLocation location) {
    this(model, change);
    this.location = location;
  }

  /**
   * Return the graph model object that the observers observe
   * @return the graph model object
   */
  public GraphModel getModel() {
    return model;
  }

  /**
   * Return the change of the graph model in constant form
   * @return the graph model change constant
   */
  public int getChange() {
    return change;
  }

  /**
   * Return the GraphLocation location accessor representing the location
   * in the graph model where the change occured.
   * @return the GraphLocation location accessor
   */
  public GraphLocation getLocation() {
    return location;
  }

  /** Dispatches this event to the matching GraphModelListener method */
  public void dispatch(EventListener listener) {
    switch (this.getID()) {
      case GraphModelEvent.CONTENT_CHANGED:
      case GraphModelEvent.CONTENT_LOCATION_CHANGED:
      case GraphModelEvent.CONTENT_ITEM_CHANGED:
        GraphModelListener graphModelListener=(GraphModelListener)listener;
        graphModelListener.modelContentChanged(this);
        break;
      case GraphModelEvent.STRUCTURE_CHANGED:
      case GraphModelEvent.STRUCTURE_LOCATION_CHANGED:
      case GraphModelEvent.STRUCTURE_ITEM_CHANGED:
      case GraphModelEvent.ALL_CHANGED:
        graphModelListener=(GraphModelListener)listener;
        graphModelListener.modelStructureChanged(this);
        break;
     }
  }

  /**Returns a string representation of this event*/
  protected String paramString() {
    String paramString=null;
    switch(this.change) {
      case CONTENT_CHANGED      : {
        paramString=xorChars("");
        break;
      }
      case STRUCTURE_CHANGED    : {
        paramString=xorChars("");
        break;
      }
      case CONTENT_LOCATION_CHANGED    : {
        paramString=xorChars("");
        break;
      }
      case CONTENT_ITEM_CHANGED    : {
        paramString=xorChars("");
        break;
      }
      case STRUCTURE_LOCATION_CHANGED    : {
        paramString=xorChars("");
        break;
      }
      case STRUCTURE_ITEM_CHANGED    : {
        paramString=xorChars("");
        break;
      }
      case ALL_CHANGED     : {
        paramString=xorChars("");
        break;
      }
      default : {
        paramString=xorChars("");
      }
    }
    return new String(super.paramString() + xorChars("") + model +
            xorChars("") + paramString + xorChars("") + location);
  }

//
// Serialization support
//

  /**
   * We can't ensure that model or location will be serializable so we
   * use writeObject/readObject so we can filter them
   */
  private void writeObject(ObjectOutputStream s)
      throws IOException {
    s.defaultWriteObject();

    // Find the serializable components
    Hashtable h = new Hashtable(2);
    if (model instanceof Serializable)
      h.put("", model);
    if (location instanceof Serializable)
      h.put("", location);
    s.writeObject(h);
  }

  /**
   * Restore all object that won't normally serialize.
   */
  private void readObject(ObjectInputStream s)
      throws ClassNotFoundException, IOException {
    s.defaultReadObject();

    // Set the model if it was serialized
    Object obj=null;
    Hashtable h = (Hashtable)s.readObject();
    if ((obj=h.get("")) instanceof GraphModel)
      model = (GraphModel)obj;

    // Set the location if it was serialized
    if ((obj=h.get("")) instanceof GraphLocation)
      location = (GraphLocation)obj;
  }

  // Decodes an encoded string by xoring each char with a key cycling over 5 values
  private static String xorChars(String encoded) {
    char[] chars=encoded.toCharArray();
    int length=chars.length;
    for (int i = 0; i < length; i++) {
      int key;
      switch (i % 5) {
        case 0: {
          key = 71;
          break;
        }
        case 1: {
          key = 62;
          break;
        }
        case 2: {
          key = 14;
          break;
        }
        case 3: {
          key = 33;
          break;
        }
        default : {
          key = 101;
          break;
        }
      }
      chars[i]=(char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

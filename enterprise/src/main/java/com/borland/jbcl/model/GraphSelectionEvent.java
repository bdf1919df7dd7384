package com.borland.jbcl.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.EventListener;
import java.util.Hashtable;

/** GraphSelectionEvent is an SelectionEvent that describes changes to a GraphSelection object*/
public class GraphSelectionEvent extends SelectionEvent implements Serializable {
    /** The common specification version */
    static final private long serialVersionUID = 200L;

    // The selection; serialized by hand only if it is serializable
    transient private GraphSelection selection;
    // The optional location; serialized by hand only if it is serializable
    transient private GraphLocation location;

    /**
     * Constructor
     * @param selection This events selection object
     * @param id the specified id for this event.This must be one of the selection constants
     */
    public GraphSelectionEvent(GraphSelection selection, int id) {
        super(selection, id);
        this.selection = selection;
    }                               // end of GraphSelectionEvent

    /**
     * Constructor
     * @param selection This events selection object
     * @param id The specified id for this event.This must be one of the selection constants
     * @param location The optional location of the change
     */
    public GraphSelectionEvent(GraphSelection selection, int id, GraphLocation location) {
        this(selection, id);
        this.location = location;
    }                               // end of GraphSelectionEvent

    /**
     * Return the selection of this event
     * @return The selection object
     */
    public GraphSelection getSelection() {
        return selection;
    }                               // end of getSelection

    /**
     * Return the optional location of this event
     * @return The location.
     */
    public GraphLocation getLocation() {
        return location;
    }                               // end of getLocation

    /**
     * Dispatch this event to the specified listener object.
     * @param s Listener that is the receipient of the Event.This listener is caste to a
     * listener compatible with this Event
     */
    public void dispatch(EventListener s) {
        switch (this.getID()) {
        case 12288:
            GraphSelectionListener selectionListener = (GraphSelectionListener) s;
            selectionListener.selectionChanged(this);
            break;
        case 4096:
            selectionListener = (GraphSelectionListener) s;
            selectionListener.selectionItemChanged(this);
            break;
        }
    }

    // Decodes an encoded string by xoring each char with a key cycling over 5 values
    static private String xorChars(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0: {
                    key = 33;
                    break;
                }
                case 1: {
                    key = 82;
                    break;
                }
                case 2: {
                    key = 122;
                    break;
                }
                case 3: {
                    key = 112;
                    break;
                }
                default : {
                    key = 96;
                    break;
                }
            }
            chars[i]=(char)(chars[i] ^ key);
        }
        return new String(chars);
    }

    // Create the events string
    protected String paramString() {
        return super.paramString() + xorChars("") + selection + xorChars("") + location;
    }

    //
    // Serialization support
    //

    /**
     * We can't ensure that selection or location will be serializable
     */
    private void writeObject(ObjectOutputStream s) throws IOException {
        s.defaultWriteObject();

        // Find the serializable components
        Hashtable h = new Hashtable(2);
        if (selection instanceof Serializable)
            h.put("", selection);
        if (location instanceof Serializable)
            h.put("", location);
        s.writeObject(h);
    }

    /**
     * Restore all object that won't normally serialize.
     */
    private void readObject(ObjectInputStream s) throws ClassNotFoundException, IOException {
        s.defaultReadObject();

        // Set the selection and location if they were serialized
        String selectionKey = "";
        String locationKey = "";
        Hashtable h = (Hashtable) s.readObject();
        Object obj = null;
        if ((obj = h.get(selectionKey)) instanceof GraphSelection)
            selection = (GraphSelection) obj;
        if ((obj = h.get(locationKey)) instanceof GraphLocation)
            location = (GraphLocation) obj;
    }
}

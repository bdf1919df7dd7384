package com.borland.jbcl.model;

/**
 * The GraphSelectionMulticaster is a GraphSelectionListener that forwards
 * events to a chain of GraphSelectionListeners in the order
 * that the listeners were added. Listeners are compared by identity.
 */
public class GraphSelectionMulticaster implements GraphSelectionListener {
    // Array of the Listener object references
    transient private GraphSelectionListener[] listeners = null;
    static Class cachedClass = null;

    /**
     * Reception point for fanout of GraphSelectionEvent to the Multicasters list
     * of EventListeners.
     */
    public void selectionItemChanged(GraphSelectionEvent e) {
        if (listeners != null)
            dispatch(e);
    }

    /**
     * Reception point for fanout of GraphSelectionEvent to the Multicasters list
     * of EventListeners.
     */
    public void selectionChanged(GraphSelectionEvent e) {
        if (listeners != null)
            dispatch(e);
    }

    /** Tell the callers if there is a listeners. */
    public final boolean hasListeners() {
        return listeners != null;
    }

    /**
     * Dispatch this event to all listeners.
     * @param e The event to dispatch to listeners.
     */
    public final void dispatch(GraphSelectionEvent e) {
        // Work on a local reference so concurrent add/remove don't affect this pass
        GraphSelectionListener[] listeners = this.listeners;
        if (listeners != null) {
            for (int x = listeners.length, i = 0; i < x; i++) {
                switch (e.getID()) {
                    case 12288:
                        listeners[i].selectionChanged(e);
                        break;
                    case 4096:
                        listeners[i].selectionItemChanged(e);
                        break;
                }
            }
        }
    } // end of dispatch

    /**
     * Find the index for the selected listener
     * @param l Listener that we are looking for.
     * @return int the offset into the array where we found it otherwise -1
     */
    public int find(GraphSelectionListener l) {
        // Search the list to see if we already have this listeners
        if (listeners != null)
            for (int i = 0; i < listeners.length; i++)
                if (listeners[i] == l)
                    return i;
        return -1;
    } // end of find

    /**
     * Adds the specified listener to receive GraphSelectionEvents
     * from this Multicaster, unless it is already added.
     * @param l the listener to be added in the Listener chain
     */
    public final synchronized void add(GraphSelectionListener l) {
        if (find(l) < 0) {
            GraphSelectionListener[] grLsnrs = null;

            // Grow the listener storage for this Event
            if (listeners == null)
                grLsnrs = new GraphSelectionListener[1];
            else {
                // Make the new array one bigger
                grLsnrs = new GraphSelectionListener[listeners.length + 1];
                // Copy the old listeners into the new array
                System.arraycopy(listeners, 0, grLsnrs, 0, listeners.length);
            }
            // Add a the new listener to the grown array
            grLsnrs[grLsnrs.length - 1] = l;
            // Reassign the new listeners to the dispatching pointer
            listeners = grLsnrs;
        }
    } // end of add

    /**
     * Removes the specified listener from this Multicaster
     * Listener. If listener l is not found, no action is performed.
     * @param l the listener to the removed on the Listener chain
     */
    public final synchronized void remove(GraphSelectionListener l) {
        int index = find(l);
        if (index > -1) {
            GraphSelectionListener[] grLsnrs = null;

            // Drop the array entirely or copy it without the found listener
            if (listeners.length == 1)
                listeners = null;
            else {
                // Make a smaller event table to store listener in
                grLsnrs = new GraphSelectionListener[listeners.length - 1];
                // Copy all the elements up to the Find point at the
                // base of the new array.
                System.arraycopy(listeners, 0, grLsnrs, 0, index);
                if (index < grLsnrs.length)
                    // Copy all the remaining elements into the new listeners array
                    System.arraycopy(listeners, index + 1, grLsnrs, index,
                                     grLsnrs.length - index);
                // Assign the new array to the listener dispatch
                listeners = grLsnrs;
            }
        }
    } // end of remove

    static Class class$(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}

/*
 * Fans one PropertyChangeEvent out to any number of PropertyChangeListeners while itself being
 * registered as one. Registration is copy-on-write under the object lock, and dispatch walks an
 * unlocked snapshot of the array, so changes made during a dispatch apply from the next event.
 * Null, never an empty array, means no listeners.
 */
package com.borland.jbcl.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class PropertyChangeMulticaster
implements PropertyChangeListener
{
  private transient PropertyChangeListener[] listeners;

  public void propertyChange(PropertyChangeEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public final boolean hasListeners() {
    return listeners != null;
  }

  public final void dispatch(PropertyChangeEvent event) {
    // The local copy keeps this loop on one array even if add or remove replaces the field
    // meanwhile.
    PropertyChangeListener[] listeners = this.listeners;
    if (listeners != null)
      for (PropertyChangeListener _Listener : listeners)
        _Listener.propertyChange(event);
  }

  public int find(PropertyChangeListener listener) {
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++)
        if (listeners[i] == listener)
          return i;
    }
    return -1;
  }

  public final synchronized void add(PropertyChangeListener listener) {
    if (find(listener) < 0) {
      PropertyChangeListener[] new_listeners;
      if (listeners == null)
        new_listeners = new PropertyChangeListener[1];
      else {
        new_listeners = new PropertyChangeListener[listeners.length + 1];
        System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
      }
      new_listeners[new_listeners.length - 1] = listener;
      listeners = new_listeners;
    }
  }

  public final synchronized void remove(PropertyChangeListener listener) {
    int element = find(listener);
    if (element > -1)
      if (listeners.length == 1)
        listeners = null;
      else {
        PropertyChangeListener[] new_listeners = new PropertyChangeListener[listeners.length - 1];
        System.arraycopy(listeners, 0, new_listeners, 0, element);
        // Skipped when the removed entry was last; e.g. removing C from [A, B, C] copies A and B
        // only.
        if (element < new_listeners.length)
          System.arraycopy(listeners, element + 1, new_listeners, element, new_listeners.length - element);
        listeners = new_listeners;
      }
  }
}

/*
 * Fans a single ItemEvent out to any number of ItemListeners while itself being registered as one
 * ItemListener. Registration is copy-on-write: add and remove build a new array under the object
 * lock and swap it in. Dispatch walks a snapshot of the array without locking, so changes made
 * during a dispatch take effect from the next event. A null array, never an empty one, stands for
 * no listeners.
 */
package com.borland.jbcl.util;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class ItemMulticaster
implements ItemListener
{
  private transient ItemListener[] listeners;

  public void itemStateChanged(ItemEvent event) {
    if (listeners != null)
      dispatch(event);
  }


  public final boolean hasListeners() {
    return listeners != null;
  }

  public final void dispatch(ItemEvent event) {
    // The local copy keeps this loop on one array even if add or remove replaces the field while
    // it runs.
    ItemListener[] listeners = this.listeners;
    if (listeners != null)
      for (ItemListener _Listener : listeners)
        _Listener.itemStateChanged(event);
  }

  /**
   * Matches by identity, not equals, and returns -1 both when the listener is absent and when
   * there are no listeners at all.
   */
  public int find(ItemListener listener) {
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++)
        if (listeners[i] == listener)
          return i;
    }
    return -1;
  }

  public final synchronized void add(ItemListener listener) {
    if (find(listener) < 0) {
      ItemListener[] new_listeners;
      if (listeners == null)
        new_listeners = new ItemListener[1];
      else {
        new_listeners = new ItemListener[listeners.length + 1];
        System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
      }
      new_listeners[new_listeners.length - 1] = listener;
      listeners = new_listeners;
    }
  }

  public final synchronized void remove(ItemListener listener) {
    int element = find(listener);
    if (element > -1)
      if (listeners.length == 1)
        listeners = null;
      else {
        ItemListener[] new_listeners = new ItemListener[listeners.length - 1];
        System.arraycopy(listeners, 0, new_listeners, 0, element);
        if (element < new_listeners.length)
          System.arraycopy(listeners, element + 1, new_listeners, element, new_listeners.length - element);
        listeners = new_listeners;
      }
  }

  static Class itemListenerClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

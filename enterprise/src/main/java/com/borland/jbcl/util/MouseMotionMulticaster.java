/*
 * Forwards mouse motion events from one registration point to many MouseMotionListeners. Both
 * interface methods funnel into dispatch, which chooses the listener method from the event's ID.
 * The listener array is copy-on-write: add and remove build a new array under the object lock and
 * swap it in, while dispatch reads a snapshot without locking. Null stands for an empty set, so
 * hasListeners is a plain null test.
 */
package com.borland.jbcl.util;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

public class MouseMotionMulticaster
implements MouseMotionListener
{
  private transient MouseMotionListener[] listeners;

  public void mouseMoved(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void mouseDragged(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public final boolean hasListeners() {
    return listeners != null;
  }

  public final void dispatch(MouseEvent event) {
    MouseMotionListener[] listeners = this.listeners;
    if (listeners != null) {
      int len = listeners.length;
      // The switch runs per listener on the same ID; a MouseEvent with any other ID, such as a
      // click, reaches no listener.
      for (int i = 0; i < len; i++)
        switch (event.getID()) {
          case MouseEvent.MOUSE_MOVED:
            listeners[i].mouseMoved(event);
            break;
          case MouseEvent.MOUSE_DRAGGED:
            listeners[i].mouseDragged(event);
            break;
        }
    }
  }

  public int find(MouseMotionListener listener) {
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++)
        if (listeners[i] == listener)
          return i;
    }
    return -1;
  }

  /**
   * A listener already present by identity is ignored; any other is appended to a one-larger copy,
   * so delivery follows registration order.
   */
  public final synchronized void add(MouseMotionListener listener) {
    if (find(listener) < 0) {
      MouseMotionListener[] new_listeners;
      if (listeners == null)
        new_listeners = new MouseMotionListener[1];
      else {
        new_listeners = new MouseMotionListener[listeners.length + 1];
        System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
      }
      new_listeners[new_listeners.length - 1] = listener;
      listeners = new_listeners;
    }
  }

  public final synchronized void remove(MouseMotionListener listener) {
    int element = find(listener);
    if (element > -1)
      if (listeners.length == 1)
        listeners = null;
      else {
        MouseMotionListener[] new_listeners = new MouseMotionListener[listeners.length - 1];
        System.arraycopy(listeners, 0, new_listeners, 0, element);
        if (element < new_listeners.length)
          System.arraycopy(listeners, element + 1, new_listeners, element, new_listeners.length - element);
        listeners = new_listeners;
      }
  }

  static Class mouseMotionListenerClass;

  /**
   * Turns a missing class into the unchecked NoClassDefFoundError, keeping only the message.
   */
  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

/*
 * Forwards mouse button and crossing events from one registration point to many MouseListeners.
 * All five interface methods funnel into dispatch, which chooses the listener method from the
 * event's ID rather than from which method was called. The listener array is copy-on-write: add
 * and remove build a new array under the object lock and swap it in, while dispatch reads a
 * snapshot without locking. Null stands for an empty set.
 */
package com.borland.jbcl.util;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class MouseMulticaster
implements MouseListener
{
  private transient MouseListener[] listeners;

  public void mouseClicked(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void mousePressed(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void mouseReleased(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void mouseEntered(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void mouseExited(MouseEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public final boolean hasListeners() {
    return listeners != null;
  }

  public final void dispatch(MouseEvent event) {
    MouseListener[] listeners = this.listeners;
    if (listeners != null) {
      int len = listeners.length;
      // The ID is tested again for each listener; motion IDs such as moved or dragged match no
      // case and reach no listener.
      for (int i = 0; i < len; i++)
        switch (event.getID()) {
          case MouseEvent.MOUSE_CLICKED:
            listeners[i].mouseClicked(event);
            break;
          case MouseEvent.MOUSE_PRESSED:
            listeners[i].mousePressed(event);
            break;
          case MouseEvent.MOUSE_RELEASED:
            listeners[i].mouseReleased(event);
            break;
          case MouseEvent.MOUSE_ENTERED:
            listeners[i].mouseEntered(event);
            break;
          case MouseEvent.MOUSE_EXITED:
            listeners[i].mouseExited(event);
            break;
        }
    }
  }

  /**
   * Matches by identity, not equals, and returns -1 both when absent and when there are no
   * listeners.
   */
  public int find(MouseListener listener) {
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++)
        if (listeners[i] == listener)
          return i;
    }
    return -1;
  }

  public final synchronized void add(MouseListener listener) {
    if (find(listener) < 0) {
      MouseListener[] new_listeners;
      if (listeners == null)
        new_listeners = new MouseListener[1];
      else {
        new_listeners = new MouseListener[listeners.length + 1];
        System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
      }
      new_listeners[new_listeners.length - 1] = listener;
      listeners = new_listeners;
    }
  }

  public final synchronized void remove(MouseListener listener) {
    // Removing the only listener resets the field to null; e.g. removing B from [A, B, C] finds
    // index 1, copies A, then copies C into slot 1, giving [A, C].
    int element = find(listener);
    if (element > -1)
      if (listeners.length == 1)
        listeners = null;
      else {
        MouseListener[] new_listeners = new MouseListener[listeners.length - 1];
        System.arraycopy(listeners, 0, new_listeners, 0, element);
        if (element < new_listeners.length)
          System.arraycopy(listeners, element + 1, new_listeners, element, new_listeners.length - element);
        listeners = new_listeners;
      }
  }

  static Class mouseListenerClass;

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

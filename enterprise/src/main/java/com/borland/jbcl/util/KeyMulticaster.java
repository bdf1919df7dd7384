/*
 * Forwards key events from one registration point to many KeyListeners. All three interface
 * methods funnel into dispatch, which chooses the listener method from the event's ID rather than
 * from which method was called. The listener array is copy-on-write: add and remove build a new
 * array under the object lock and swap it in, while dispatch reads a snapshot without locking.
 * Null stands for an empty set.
 */
package com.borland.jbcl.util;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class KeyMulticaster
implements KeyListener
{
  private transient KeyListener[] listeners;

  public void keyTyped(KeyEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void keyPressed(KeyEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public void keyReleased(KeyEvent event) {
    if (listeners != null)
      dispatch(event);
  }

  public final boolean hasListeners() {
    return listeners != null;
  }

  public final void dispatch(KeyEvent event) {
    KeyListener[] listeners = this.listeners;
    if (listeners != null) {
      int len = listeners.length;
      // The ID is tested again for each listener, and an event whose ID is none of the three key
      // IDs reaches no listener.
      for (int i = 0; i < len; i++)
        switch (event.getID()) {
          case java.awt.event.KeyEvent.KEY_TYPED:
            listeners[i].keyTyped(event);
            break;
          case java.awt.event.KeyEvent.KEY_PRESSED:
            listeners[i].keyPressed(event);
            break;
          case java.awt.event.KeyEvent.KEY_RELEASED:
            listeners[i].keyReleased(event);
            break;
        }
    }
  }

  public int find(KeyListener listener) {
    if (listeners != null) {
      for (int i = 0; i < listeners.length; i++)
        if (listeners[i] == listener)
          return i;
    }
    return -1;
  }

  public final synchronized void add(KeyListener listener) {
    // A listener already present by identity is ignored; any other is appended to a one-larger
    // copy, so delivery follows registration order.
    if (find(listener) < 0) {
      KeyListener[] new_listeners;
      if (listeners == null)
        new_listeners = new KeyListener[1];
      else {
        new_listeners = new KeyListener[listeners.length + 1];
        System.arraycopy(listeners, 0, new_listeners, 0, listeners.length);
      }
      new_listeners[new_listeners.length - 1] = listener;
      listeners = new_listeners;
    }
  }

  public final synchronized void remove(KeyListener listener) {
    int element = find(listener);
    if (element > -1)
      if (listeners.length == 1)
        listeners = null;
      else {
        KeyListener[] new_listeners = new KeyListener[listeners.length - 1];
        System.arraycopy(listeners, 0, new_listeners, 0, element);
        // Skipped when the removed entry was last, as nothing follows it; e.g. removing B from [A,
        // B, C] copies A, then copies C into slot 1, giving [A, C].
        if (element < new_listeners.length)
          System.arraycopy(listeners, element + 1, new_listeners, element, new_listeners.length - element);
        listeners = new_listeners;
      }
  }

  static Class keyListenerClass;

  static Class classForName(String name) {
    try {
      return Class.forName(name);
    }
    catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
}

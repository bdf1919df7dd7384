/*
 * Carries a throwable and an optional AWT component from a data set to ExceptionListener objects;
 * dispatch hands the event to each listener's exception method.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.DispatchableEvent;

import java.awt.Component;
import java.util.EventListener;

public class ExceptionEvent  extends DispatchableEvent {
  private Throwable exception;
  private Component component;

  public Component getComponent() {
    return component;
  }

  public DataSet getDataSet() {
    return source instanceof DataSet ? (DataSet) source : null;
  }

  public Throwable getException() {
    return exception;
  }

  /**
   * A listener that is not an ExceptionListener fails here with a ClassCastException.
   */
  public void dispatch(EventListener listener) {
    ( (ExceptionListener) listener).exception(this);
  }

  public ExceptionEvent(DataSet dataSet, Component comp, Throwable exc) {
    // When dataSet is null, an empty string is used as the source so the event still has one;
    // getDataSet then returns null because that source is not a DataSet.
    super(dataSet == null ? "" : dataSet);
    exception = exc;
    component = comp;
  }

}

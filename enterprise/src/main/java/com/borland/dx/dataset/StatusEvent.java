/*
 * Event carrying a numeric code, a message and possibly a Throwable to a StatusListener through
 * dispatch. The Throwable constructor fixes the code at 9 and takes the throwable's message; the
 * other constructor takes code and message and leaves the exception null. setMessage can replace
 * the message after construction.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.DispatchableEvent;

import java.util.EventListener;

public class StatusEvent extends DispatchableEvent {
  private Throwable exception;
  private int code;
  private String message;
  public static final int CODE_15 = 15;
  public static final int CODE_14 = 14;
  public static final int CODE_13 = 13;
  public static final int CODE_12 = 12;
  public static final int CODE_11 = 11;
  public static final int CODE_10 = 10;
  public static final int CODE_9 = 9;
  public static final int CODE_8 = 8;
  public static final int CODE_7 = 7;
  public static final int CODE_6 = 6;
  public static final int CODE_5 = 5;
  public static final int CODE_4 = 4;
  public static final int CODE_3 = 3;
  public static final int CODE_2 = 2;
  public static final int CODE_1 = 1;

  public final Throwable getException() {
    return this.exception;
  }

  public final int getCode() {
    return this.code;
  }

  public final void setMessage(String paramString) {
    this.message = paramString;
  }

  public final String getMessage() {
    return this.message;
  }

  /**
   * Casts the listener to StatusListener, so a listener of any other type causes a
   * ClassCastException.
   */
  public void dispatch(EventListener paramEventListener) {
    ((StatusListener)paramEventListener).statusMessage(this);
  }

  /**
   * paramThrowable must not be null, because its getMessage is called at once.
   */
  public StatusEvent(Object paramObject, Throwable paramThrowable) {
    super(paramObject);
    this.code = 9;
    this.exception = paramThrowable;
    this.message = paramThrowable.getMessage();
  }

  public StatusEvent(Object paramObject, int paramInt, String paramString) {
    super(paramObject);
    this.code = paramInt;
    this.message = paramString;
    this.exception = null;
  }
}

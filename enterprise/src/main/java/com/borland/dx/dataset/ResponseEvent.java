/*
 * Carries a code, a message and an optional exception to a ResponseListener, which answers by
 * calling ok, cancel or ignoreAll on the event. The answer is stored as 1, 2 or 3 in response,
 * starts at ok, and is read back through the is methods or getResponse.
 */
package com.borland.dx.dataset;

import com.borland.jb.util.DispatchableEvent;

import java.util.EventListener;

public class ResponseEvent extends DispatchableEvent
{
  private Exception exception;
  private int code;
  private int response;
  private String message;

  public static final int responseIgnoreAll = 3;
  public static final int responseCancel = 2;
  public static final int responseOk = 1;
  public static final int responseCode15 = 15;
  public static final int responseCode14 = 14;
  public static final int responseCode13 = 13;
  public static final int responseCode12 = 12;
  public static final int responseCode11 = 11;
  public static final int responseCode10 = 10;
  public static final int responseCode9 = 9;
  public static final int responseCode7 = 7;
  public static final int responseCode6 = 6;
  public static final int responseCode5 = 5;
  public static final int responseCode4 = 4;
  public static final int responseCode3 = 3;
  public static final int responseCode2 = 2;
  public static final int responseCode1 = 1;

  public final boolean isIgnoreAll()
  {
    return response == 3;
  }

  public final boolean isCancel()
  {
    return response == 2;
  }

  public final boolean isOk()
  {
    return response == 1;
  }

  public final Exception getException()
  {
    return this.exception;
  }

  public final int getCode()
  {
    return this.code;
  }

  public final int getResponse()
  {
    return this.response;
  }

  public final String getMessage()
  {
    return this.message;
  }

  public final void ignoreAll()
  {
    this.response = 3;
  }

  public final void cancel()
  {
    this.response = 2;
  }

  public final void ok()
  {
    this.response = 1;
  }

  /**
   * The listener must be a ResponseListener, or the cast throws ClassCastException.
   */
  public void dispatch(EventListener listener)
  {
    ((ResponseListener)listener).response(this);
  }

  public ResponseEvent(Object source, int code, Exception ex)
  {
    super(source);

    // ex must be non-null because its message is read here; the copied message is whatever ex
    // reports, possibly null.
    this.message = ex.getMessage();
    this.exception = ex;
    this.response = 1;
    this.code = code;
  }

  /**
   * Leaves exception null, so getException returns null for events built with this constructor.
   */
  public ResponseEvent(Object source, int code, String key)
  {
    super(source);

    this.message = key;
    this.response = 1;
    this.code = code;
  }
}

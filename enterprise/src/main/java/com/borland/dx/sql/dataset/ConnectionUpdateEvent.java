package com.borland.dx.sql.dataset;

import com.borland.jb.util.ExceptionDispatch;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Event object passed to ConnectionUpdateListener objects when the connection changes or is about
 * to change. It is also passed when the connection is closed. Event constants indicate the type of event.
 *
 * @see ConnectionUpdateListener
 */
public class ConnectionUpdateEvent extends EventObject
implements ExceptionDispatch
{
    /**
     * Constant indicating that the connection has changed.
     */
    public static final int CONNECTION_CHANGED = 1;

    /**
     * Constant CONNECTION_CLOSED indicates that the connection has been closed.
     */
    public static final int CONNECTION_CLOSED = 2;

    /**
     * Constant indicating that a connection change is about to be attempted.
    */
    public static final int CAN_CHANGE_CONNECTION = 3;

    /**
     * Constant CONNECTION_OPENING indicates that the connection is being opened.
    */
    public static final int CONNECTION_OPENING = 4;



    private int             eventType;

    final void  setEventType( int type )
    {
        this.eventType = type;
    }

    public  void exceptionDispatch( EventListener listener ) throws Exception
    {
        switch( eventType )
        {
        case CONNECTION_CLOSED:
            ( (ConnectionUpdateListener) listener).connectionClosed(this);
            break;

        case CAN_CHANGE_CONNECTION:
            ( (ConnectionUpdateListener) listener).canChangeConnection(this);
            break;

        case CONNECTION_OPENING:
            ( (ConnectionUpdateListener) listener).connectionOpening(this);
            break;

        case CONNECTION_CHANGED:
            ( (ConnectionUpdateListener) listener).connectionChanged(this);
            break;


        }
    }

    /**
     * Constructs a ConnectionUpdateEvent
     *
     * @param source the source of this event
     */
    public ConnectionUpdateEvent(Object source)
    {
        super(source);
    }
}

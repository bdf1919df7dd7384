/*
 * Gives connections with equal URLs one shared, reference-counted monitor that lets only one of
 * them connect or read at a time. A caller takes a reference with getInputStreamMonitor, enters a
 * busy state with readState or connectState, leaves it with closeState, and drops the reference
 * with freeInputStreamMonitor. If a reader holds the monitor when another caller arrives, the
 * reader's remaining data is drained into memory so it can let go.
 */
package com.apple.mrj.protocol.www;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.URL;
import java.util.Hashtable;

public class InputStreamMonitor {

    private URLConnection connection = null;
    private int refCount = 0;
    /**
     * Idle, connecting or reading; connection names the owner while the state is not idle.
     */
    private int state = STATE_IDLE;

    private static final int STATE_IDLE = 0;
    private static final int STATE_CONNECT = 1;
    private static final int STATE_READ = 2;

    /**
     * Keyed by URL and guarded by the static synchronized methods.
     */
    private static Hashtable monitors = new Hashtable();

    public static synchronized InputStreamMonitor getInputStreamMonitor(URLConnection connection) {
        URL url = connection.getURL();
        InputStreamMonitor monitor = (InputStreamMonitor)monitors.get(url);
        if (monitor == null) {
            monitor = new InputStreamMonitor();
            monitors.put(url, monitor);
        }
        monitor.incrementRefCount();
        return monitor;
    }

    public static synchronized void freeInputStreamMonitor(URLConnection connection) {
        URL url = connection.getURL();
        InputStreamMonitor monitor = (InputStreamMonitor)monitors.get(url);
        // For example, with two holders the first free leaves a count of 1 and keeps the entry,
        // and the second removes it.
        if (monitor.decrementRefCount() == 0) {
            monitors.remove(url);
        }
    }
    
    InputStreamMonitor() {
    }

    synchronized int getRefCount() {
        return refCount;
    }

    synchronized int incrementRefCount() {
        return ++refCount;
    }

    synchronized int decrementRefCount() {
        return refCount -= 1;
    }

    /**
     * A current reader is made to buffer the rest of its body on this thread; that ends in its
     * closeState, so the wait loop normally finds the monitor idle. An interrupt while waiting
     * becomes InterruptedIOException.
     */
    private synchronized void acquireMonitor(URLConnection connection, int viaState) throws IOException {
        if (state == STATE_READ) {
            ((URLInputStream)(this.connection.getInputStream())).readIntoBuffer();
        }
        while (state != STATE_IDLE) {
            try {
                wait();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
        }
        this.connection = connection;
        state = viaState;
    }

    synchronized void readState(URLConnection connection) throws IOException {
        acquireMonitor(connection, STATE_READ);
    }

    synchronized void connectState(URLConnection connection) throws IOException {
        acquireMonitor(connection, STATE_CONNECT);
    }

    /**
     * Wakes one waiter, which rechecks the state in its loop; when already idle this does nothing.
     */
    synchronized void closeState() {
        if (state != STATE_IDLE) {
            connection = null;
            state = STATE_IDLE;
            notify();
        }
    }

}

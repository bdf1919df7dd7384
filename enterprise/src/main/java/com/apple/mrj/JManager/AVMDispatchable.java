/*
 * Base class for queued events, where next is the link AVDispatcherThread threads its queue
 * through and post does the event's work on the dispatcher thread.
 */
package com.apple.mrj.JManager;

// file AVMDispatchable.java

public abstract class AVMDispatchable {
    AVMDispatchable next;

    AVMDispatchable getNext() {
        return next;
    }
    void     setNext(AVMDispatchable _next) {
        next = _next;
    }

    public abstract void    post();
}

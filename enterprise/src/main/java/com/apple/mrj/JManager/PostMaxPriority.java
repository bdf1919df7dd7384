/*
 * Event that, when dispatched, caps the maximum thread priority of the given context's thread
 * group.
 */
package com.apple.mrj.JManager;

/** 
 * MRJ Event Handling
 */
class PostMaxPriority extends MDispatchable {
JMAWTContextImpl context;
int priority;

PostMaxPriority(JMAWTContextImpl context, int priority) {
    this.context = context;
    this.priority = priority;
}

public void post() {
    context.getThreadGroup().setMaxPriority(priority);
}

/**
 * Reports itself as an input event to any code that checks isInputEvent.
 */
public boolean isInputEvent() { return true; }
}

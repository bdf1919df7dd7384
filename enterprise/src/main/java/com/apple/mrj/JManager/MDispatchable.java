/*
 * Base for events that carry their own work: instances are AWT events that also implement
 * ActiveEvent, so the event queue calls dispatch, which runs the subclass's post on the thread
 * that dispatches events.
 */
package com.apple.mrj.JManager;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

/** 
 * MRJ Event Handling
 */
public abstract class MDispatchable extends AWTEvent implements ActiveEvent {
/**
 * Built once and shared, so every instance reports the same non-null source that AWTEvent's
 * constructor requires.
 */
static Object eventSource = new String(decode(""));

public MDispatchable() {
    // The ID 2000 is just above AWTEvent.RESERVED_ID_MAX (1999), keeping these events clear of the
    // IDs AWT reserves.
    super(eventSource, 2000);
}

public abstract void post();

public void dispatch() {
    post();
}

/**
 * XORs each character with one of five fixed values, chosen by its index mod 5, and returns a new
 * string.
 */
private static String decode(String s) {
    char[] ac = s.toCharArray();
    int i = ac.length;
    for(int j = 0; j < i; j++) {
        int ii = j; char ci = ac[ii];
        int ki = 0;
        switch(j % 5) {
        case 0: ki = 108; break;
        case 1: ki = 100; break;
        case 2: ki = 89; break;
        case 3: ki = 86; break;
        default: ki = 67; break;
        }
        ac[ii] = (char)(ci ^ ki);
    }
    return new String(ac);
}
}

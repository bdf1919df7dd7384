/*
 * Runs applet-viewer events on their own thread group. The constructor creates a group under the
 * AWT context's thread group, caps it at priority 9, and starts one AVDispatcherThread in it.
 * queueEvent forwards events to that thread until stopDispatcher stops it and drops the reference.
 */
package com.apple.mrj.JManager;

// file AVDispatcher.java

class AVDispatcher extends ThreadGroup {
    AVDispatcherThread dispatcherThread;

    AVDispatcher(JMAppletViewer_OLD appletViewer, JMAWTContextImpl awtContextImpl) {
        super(awtContextImpl.getThreadGroup(), unscramble("") + awtContextImpl.toString());
        setMaxPriority(9);
        dispatcherThread = new AVDispatcherThread(appletViewer, this);
    }

    synchronized void stopDispatcher() {
        if (dispatcherThread != null) {
            dispatcherThread.stopDispatcher();
            // Clearing the reference makes any later queueEvent or stopDispatcher call do nothing.
            dispatcherThread = null;
        }
    }

    synchronized void queueEvent(AVMDispatchable eventAVMDispatchable) {
        if (dispatcherThread != null) {
            dispatcherThread.queueEvent(eventAVMDispatchable);
        }
    }

    private static String unscramble(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            // Each char is XORed with a key chosen by its index modulo 5, so applying the method
            // twice restores the input.
            ac[j] = (char)(c ^ (j % 5 != 0 ? j % 5 != 1 ? j % 5 != 2 ? j % 5 != 3 ? 14 : 27 : 45 : 49 : 26));
        }

        return new String(ac);
    }
}

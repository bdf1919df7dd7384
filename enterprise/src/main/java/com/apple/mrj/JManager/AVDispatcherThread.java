/*
 * A worker thread that keeps a singly linked first-in, first-out queue of AVMDispatchable events,
 * chained through their own next links, and posts them one at a time. queueEvent appends at the
 * tail and wakes the thread, while getNextEvent blocks while the queue is empty and then unlinks
 * the head. stopDispatcher stops the thread and empties the queue. When ThreadDeath reaches run,
 * the viewer is closed once and the ThreadDeath is rethrown.
 */
package com.apple.mrj.JManager;

// file AVDispatcherThread.java

class AVDispatcherThread extends Thread {

    JMAppletViewer_OLD appletViewer;
    AVMDispatchable head = null;
    boolean running = true;

    AVDispatcherThread(JMAppletViewer_OLD appletViewer, AVDispatcher avDispatcher) {
        super(avDispatcher, avDispatcher.getName() + unscramble(""));
        running = true;
        this.appletViewer = appletViewer;
        // The thread starts inside the constructor, so both fields are set before this call.
        start();
    }

    public void run() {
        // Priority 4 is one below Thread.NORM_PRIORITY and under the group's cap of 9.
        setPriority(4);
        do {
            if (!running)
                break;
            try {
                AVMDispatchable eventAVMDispatchable = getNextEvent();
                if (eventAVMDispatchable != null)
                    eventAVMDispatchable.post();
            } catch (ThreadDeath t) {
                running = false;
                JMAppletViewer_OLD appletViewer = this.appletViewer;
                // Clearing the field before calling appletClose means a second pass through this
                // handler finds null and does not close the viewer again.
                this.appletViewer = null;
                if (appletViewer != null)
                    appletViewer.appletClose();
                // Rethrowing lets the thread end, while other exceptions and errors are only
                // reported and the loop goes on.
                throw t;
            } catch (Exception e) {
                JMAWTContextImpl.reportContextException(e);
            } catch (Error e) {
                JMAWTContextImpl.reportContextException(e);
            }
        } while (true);
    }

    synchronized AVMDispatchable getNextEvent() {
        AVMDispatchable returnSelf = null;

        while (head == null) {
            try {
                wait();
            } catch (InterruptedException e) { }
        }

        // A stopped dispatcher hands back null instead of an event.
        if (!running)
            return null;

        if (head != null) {
            returnSelf = head;
            head = returnSelf.getNext();
            returnSelf.setNext(null);
        }
        return returnSelf;
    }

    synchronized void queueEvent(AVMDispatchable eventAVMDispatchable) {
        // Finding the tail walks the whole list, so each append takes time proportional to the
        // queue length.
        AVMDispatchable avMDispatchable = head;
        AVMDispatchable tail = null;
        for (; avMDispatchable != null; avMDispatchable = avMDispatchable.getNext())
            tail = avMDispatchable;

        // The event's own link is cleared so that no old chain hangs off the new tail.
        eventAVMDispatchable.setNext(null);
        if (tail != null)
            tail.setNext(eventAVMDispatchable);
        else
            head = eventAVMDispatchable;
        notify();
    }

    synchronized void stopDispatcher() {
        if (running) {
            stop();
            // Queued events are discarded, not posted.
            head = null;
            running = false;
        }
    }

    private static String unscramble(String s) {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for (int j = 0; j < i; j++) {
            char c = ac[j];
            ac[j] = (char)(c ^ (j % 5 != 0 ? j % 5 != 1 ? j % 5 != 2 ? j % 5 != 3 ? 52 : 39 : 79 : 8 : 6));
        }

        return new String(ac);
    }
}

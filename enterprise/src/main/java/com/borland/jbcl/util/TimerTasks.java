/*
 * Runs a background thread that polls registered TimerTasks, running due callbacks on itself while
 * it holds the tasks lock and then dropping cancelled tasks. With no tasks it waits until add
 * notifies it; otherwise it sleeps until the earliest due time, at most 100 ms.
 */
package com.borland.jbcl.util;

import java.util.Vector;

class TimerTasks
    extends Thread {
  Vector tasks = new Vector();
  boolean waiting = false, sleeping = false;

  public TimerTasks() {
  }

  public void run() {
    for (; ; ) {
      long mindelay = 0;

      synchronized (tasks) {
        mindelay = scan();
        purge();
      }
      if (tasks.size() == 0) {
        try {
          synchronized (this) {
            waiting = true;
            wait();
          }
        }
        catch (InterruptedException ex) {}
      }
      else { // sleep until the next task is due
        if (mindelay >= 0) {
          try {
            sleeping = true;
            Thread.sleep(mindelay);
            sleeping = false;
          }
          catch (InterruptedException ex) {}
        }

      }
    }
  }

  public void add(TimerClient client, int id, long interval, boolean repeat) {
    TimerTask t = new TimerTask(client, id, interval, repeat);
    synchronized (tasks) {
      tasks.addElement(t);
    }
    if (waiting) { // Thread wake up
      synchronized (this) {
        this.notify();
        waiting = false;
      }
    }
  }

  public void end(TimerClient client, int id) {
    synchronized (tasks) {
      for (int i = 0; i < tasks.size(); i++) {
        TimerTask t = (TimerTask) tasks.elementAt(i);
        // Only the first active match is cancelled, and it leaves the list at the next purge.
        if (!t.cancelled && t.client == client && t.id == id) {
          t.repeat = false;
          t.cancelled = true;
          return;
        }
      }
    }
  }

  void purge() {
    for (int i = 0; i < tasks.size(); i++) {
      TimerTask t = (TimerTask) tasks.elementAt(i);
      if (t.cancelled) {
        tasks.removeElementAt(i);
        // Steps back because the removal shifts later elements down; without this the element
        // after a removed one would be skipped.
        i--;
      }
    }
  }

  long scan() {
    // Caps the sleep at 100 ms; a negative result means a task is overdue, and the loop then
    // rescans without sleeping.
    long nextRun = System.currentTimeMillis() + 100;
    for (int i = 0; i < tasks.size(); i++) {
      TimerTask t = (TimerTask) tasks.elementAt(i);
      if (!t.cancelled) {
        t.test();
      }
      if (!t.cancelled) {
        nextRun = Math.min(nextRun, t.nextRun);
      }
    }
    return nextRun - System.currentTimeMillis();
  }

}

/*
 * Static facade that creates and starts one shared TimerTasks thread on the first startTimer call
 * and forwards scheduling requests to it; stopTimer needs that thread to exist already.
 */
package com.borland.jbcl.util;

/**
 * Singleton timer scheduler.
 */
public class Timer {
  static TimerTasks tasks;

  public static void startTimer(TimerClient t, int id, long rate, boolean repeat) {
    if (tasks == null) {
      tasks = new TimerTasks();
      tasks.start();
    }
    tasks.add(t, id, rate, repeat);
  }

  public static void stopTimer(TimerClient t, int id) {
    tasks.end(t, id);
  }

  public Timer() {
  }
}

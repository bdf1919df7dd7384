/*
 * Holds one scheduled callback and its next due time, in milliseconds since the epoch.
 */
package com.borland.jbcl.util;

class TimerTask {
  TimerClient client;
  int id;
  long timestamp;
  long interval;
  long nextRun;
  boolean repeat;
  boolean cancelled;

  public TimerTask(TimerClient client, int id, long interval, boolean repeat) {
    this.client = client;
    this.id = id;
    this.interval = interval;
    this.repeat = repeat;
    nextRun = System.currentTimeMillis() + interval;
    cancelled = false;
  }

  public void test() {
    long current = System.currentTimeMillis();
    if (current >= nextRun) {
      client.timerEvent(id);
      // Rescheduled from when the callback returns; e.g. interval 500, due at 1500, tested at 1503
      // with a 20 ms callback gives 2023.
      nextRun = System.currentTimeMillis() + interval;
      cancelled = !repeat;
    }
  }
}

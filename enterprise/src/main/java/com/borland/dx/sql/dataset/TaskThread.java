/*
 * Runs one Task's executeTask on its own thread and lets other threads block in awaitCompletion
 * until it is done. Completion is flagged under the thread's own monitor, and notifyAll is sent
 * only when a waiter has set waiting.
 */
package com.borland.dx.sql.dataset;

class TaskThread extends Thread {
  Task task;

  TaskThread(Task task) {
    // Each thread name ends with the next value of the static counter, starting at 0.
    super(decipher("").concat(String.valueOf(threadCount++)));
    this.task = task;
  }

  public void run() {
    try {
      // Anything thrown by the task is caught and discarded, so the finished flag below is still
      // set.
      this.task.executeTask();
    } catch (Throwable ignored) {
      ;
    }
    // Because both this block and awaitCompletion hold the monitor, a waiter either already sees
    // finished or is already in wait when notifyAll runs.
    synchronized(this) {
      this.finished = true;
      if(this.waiting)
        this.notifyAll();
    }

  }

  /**
   * Returns at once if the task is done, otherwise waits once; any exception from wait is ignored,
   * and the method returns.
   */
  final synchronized void awaitCompletion() {
    if(!this.finished) {
      this.waiting = true;

      try {
        this.wait();
      } catch (Exception ignored) {
        ;
      }

    }
  }

  static int threadCount;
  boolean finished;
  boolean waiting;

  // XOR-decodes an obfuscated string literal.
  private static String decipher(String s) {
    char[] ac = s.toCharArray();
    for(int i = 0; i < ac.length; i++) {
      switch (i % 5) {
        case 0:
          ac[i] ^= 67;
          break;

        case 1:
          ac[i] ^= 113;
          break;

        case 2:
          ac[i] ^= 120;
          break;

        case 3:
          ac[i] ^= 77;
          break;

        default:
          ac[i] ^= 7;
      }
    }

    return new String(ac);
  }

}

package telmenix;

/** Calls back the viewer with a requested position after a short delay. */
class PointerHandler implements Runnable
{
  private TelmeNix viewer;
  private boolean    interrupted;
  private int        xm, ym;

  public PointerHandler(TelmeNix viewer)
  {
    this.viewer      = viewer;
    this.interrupted = false;
  }

  public void press(int x, int y)
  {
    this.xm          = x;
    this.ym          = y;
  }
  /**
   * Waits 200 ms on its own monitor. An interrupt is passed to handleClick, then cleared for the
   * next run.
   */
  public synchronized void run()
  {
    try
    {
      wait(200L);
    } catch (InterruptedException ie) {
      interrupted = true;
    }
    viewer.handleClick(xm, ym, interrupted);
    interrupted = false;
  }
}

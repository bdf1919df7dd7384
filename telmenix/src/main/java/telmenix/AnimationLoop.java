/*
 * Drives a timed animation: animate repeats applyStep and a repaint until progress reaches 1024,
 * waiting so each frame takes at least 20 ms. Subclasses turn the 0 to 1024 progress into drawing.
 */
package telmenix;

abstract class AnimationLoop {
  private int duration;

  public final int getDuration() {
    return duration;
  }
  
  public final void setDuration(int duration) {
    this.duration = duration;
  }

  public abstract void applyStep(int state);

  public void animate (ZoomRenderer t) {
    // When this flag is set, one step runs with the raw elapsed milliseconds and the loop stops.
    boolean flag = PageTree.unsetFlag; 
    long tBegin = System.currentTimeMillis();
    long tStart = tBegin;
    int interval = 0;
    while(interval < 1024) {
      long tCurrent = System.currentTimeMillis();
      int delta = (int)(tCurrent - tStart);
      interval = delta;
      if(!flag) {
        if(delta < 20)
          AppletHelper.pause(20 - delta); // at least 20 ms per frame
        interval = computeStep(tCurrent, tBegin, getDuration());
      }

      applyStep(interval);
      t.paint();
      tStart = tCurrent;
      if(flag)
        break;
    }
  }

  private static int computeStep(long tCurrent, long tStart, long tDelta) {
    int delta = (int)(tCurrent - tStart);
    if(delta > tDelta)
      delta = (int) tDelta;
    // Example: duration 500 and 250 ms elapsed give 1024 * 250 / 500 = 512; time past the duration
    // is clamped, giving 1024 and ending the loop. A duration of 0 makes the long division throw
    // ArithmeticException.
    return (int)(1024 * delta / tDelta);
  }
}

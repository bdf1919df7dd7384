/*
 * Animates an OverlayPanel's scale from a start value to an end value over the given duration.
 */
package telmenix;

class ScaleAnimation extends AnimationLoop {
  private OverlayPanel scaler;
  private int start;
  private int end;

  public ScaleAnimation(
    OverlayPanel scaler,
    int srcScale,
    int dstScale,
    int duration)
  {
    this.scaler = scaler;
    this.start = srcScale;
    this.end = dstScale;
    this.setDuration(duration);
  }

  /**
   * scale gets the 0 to 1024 progress with both ends and derives the in-between value.
   */
  public void applyStep(int state) {
    scaler.scale(state,start,end);
  }
}

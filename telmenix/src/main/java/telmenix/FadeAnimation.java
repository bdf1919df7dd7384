/*
 * Renders a Transition between two pixel arrays into a Page, passing progress straight through.
 */
package telmenix;

class FadeAnimation extends AnimationLoop {
  private Transition blender;
  private Page buffer;
  private int[] sourcePixels;
  private int[] targetPixels;

  public FadeAnimation(Transition blender, Page buffer, int[] sourcePixels, int[] targetPixels, int duration) {
    this.blender = blender;
    this.buffer = buffer;
    this.sourcePixels = sourcePixels;
    this.targetPixels = targetPixels;
    this.setDuration(duration);
  }

  /**
   * Progress from 0 to 1024 is passed unchanged, so the render moves from the 0 end to the 1024
   * end.
   */
  public void applyStep(int state) {
    blender.render(buffer, state, sourcePixels, targetPixels);
  }
}

package telmenix;

class FadeAnimation extends AnimationLoop {
  private Blender blender;
  private MapArea buffer;
  private int[] sourcePixels;
  private int[] targetPixels;

  public FadeAnimation(Blender blender, MapArea buffer, int[] sourcePixels, int[] targetPixels, int duration) {
    this.blender = blender;
    this.buffer = buffer;
    this.sourcePixels = sourcePixels;
    this.targetPixels = targetPixels;
    this.setDuration(duration);
  }

  public void applyStep(int state) {
    blender.blend(buffer, state, sourcePixels, targetPixels);
  }
}

package telmenix;

class BlendAnimation extends AnimationLoop {
  private Blender blender;
  private MapArea buffer;
  private int[] sourcePixels;
  private int[] targetPixels;

  public BlendAnimation(Blender blender, MapArea buffer, int[] sourcePixels, int[] targetPixels, int duration) {
    this.blender = blender;
    this.buffer = buffer;
    this.sourcePixels = sourcePixels;
    this.targetPixels = targetPixels;
    this.setDuration(duration);
  }

  public void applyStep(int state) {
    blender.blend(buffer, 1024 - state, sourcePixels, targetPixels);
  }
}

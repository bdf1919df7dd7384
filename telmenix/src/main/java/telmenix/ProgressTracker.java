/*
 * run waits 2.5 seconds. If progress is already exactly 1.0 by then, nothing is drawn. Otherwise
 * it locks the renderer and paints progress as the zoom level every 200 ms until progress equals
 * 1.0F, then unlocks the renderer.
 */
package telmenix;

class ProgressTracker implements Runnable {
  private ZoomRenderer renderer;
  private float progress;
  private long startTime;
  
  public ProgressTracker(ZoomRenderer renderer) {
    this.renderer = renderer;
    progress = 0.0F;
    startTime = System.currentTimeMillis();
  }
  
  public void setProgress(float progress) {
    this.progress = progress;
  }
  
  public synchronized void run() {
    boolean flag = PageTree.unsetFlag;
    try {
      wait(2500L);
    } catch(InterruptedException _ex) { }
    if(!flag && progress == 1.0F)
      return;
    updateFrame();
    while(progress != 1.0F)  {
      try {
        wait(200L);
        if(flag)
          return;
      } catch(InterruptedException _ex) { }
      updateFrame();
      if(flag)
        break;
    }
    renderer.setLocked(false);
  }

  private void updateFrame() {
    renderer.setLocked(true);
    renderer.setZoomLevel(progress);
    renderer.paint();
  }
}

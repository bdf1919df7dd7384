package telmenix;

/** Callback that receives a TelmeNix.
 */
interface ViewerCallback
{
  /**
   * Called with the source viewer.
   */
  public void onViewerChanged(TelmeNix source);
}

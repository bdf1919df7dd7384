package telmenix;

/** Callback that receives a TelmeNix.
 */
interface Command
{
  /**
   * Called with the source viewer.
   */
  public void execute(TelmeNix source);
}

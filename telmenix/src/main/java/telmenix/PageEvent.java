package telmenix;

/**
 * Holder class used for passing back a boolean value.
 */
class PageEvent
{
  /**
   * Set by Page.dispatch; each child gets a fresh holder so results never overwrite each other.
   */
  public boolean value;
}

package telmenix;

/**
 * Holder class used for passing back a boolean value.
 */
class BoolResult
{
  public boolean value;
}

/*
 * Command that, when run, passes its stored string to the session's setSmallImageForAll.
 */
package telmenix;

class ArrowColorCommand implements Command {
  private String message;    

  public ArrowColorCommand(String message) {
    this.message = message;
  }
  
  public void execute(TelmeNix zb) {
    zb.getSession().setSmallImageForAll(message);
  }
}

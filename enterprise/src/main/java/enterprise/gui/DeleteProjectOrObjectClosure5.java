package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on the delete dialog to its own handler.
 */
class DeleteProjectOrObjectClosure5 extends KeyAdapter
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectClosure5(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}

/*
 * Passes key presses to the dialog's this_keyPressed handler; key releases and typed keys are
 * ignored by the KeyAdapter defaults.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DeleteProjectOrObjectDialog_this_keyAdapter extends KeyAdapter
{
  private final DeleteProjectOrObjectDialog outer;

  DeleteProjectOrObjectDialog_this_keyAdapter(DeleteProjectOrObjectDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}

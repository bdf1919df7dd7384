/*
 * Passes key presses to the dialog's this_keyPressed handler; key releases and typed keys are
 * ignored.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditTextDialog_this_keyAdapter extends KeyAdapter
{
  private final EditTextDialog outer;

  EditTextDialog_this_keyAdapter(EditTextDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}

package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on the dialog itself to its handler.
 */
class EditTextPanelClosure2 extends KeyAdapter
{
  private final EditTextDialog outer;

  EditTextPanelClosure2(EditTextDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.this_keyPressed(keyEvent);
  }
}

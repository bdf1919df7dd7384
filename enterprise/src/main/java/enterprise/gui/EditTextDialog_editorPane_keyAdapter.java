/*
 * Relays key presses in the editor pane to the dialog's panelen_keyPressed handler; releases and
 * typed keys are ignored.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EditTextDialog_editorPane_keyAdapter extends KeyAdapter
{
  private final EditTextDialog outer;

  EditTextDialog_editorPane_keyAdapter(EditTextDialog owner)
  {
    outer = owner;
  }

  public void keyPressed(KeyEvent keyEvent)
  {
    outer.panelen_keyPressed(keyEvent);
  }
}

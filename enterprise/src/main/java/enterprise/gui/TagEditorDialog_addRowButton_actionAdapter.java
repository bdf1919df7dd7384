/*
 * Adds a row through TagEditorDialog.addRow and then saves the user tags at once with
 * Tag.saveUserTagsToProject, using a path that starts with a zkmToString result followed by
 * MainController.defaultSubDir.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.zoom.Tag;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditorDialog_addRowButton_actionAdapter
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_addRowButton_actionAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) { TagEditorDialog.addRow(dialog);
    Tag.saveUserTagsToProject(zkmToString("") + MainController.defaultSubDir + "");
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // Keys repeat every five characters: index 3 and index 8 both use 46, since 8 % 5 = 3, and
      // XORing twice with one key gives back the original char.
      switch (i % 5) {
        case 0: key = 57; break;
        case 1: key = 13; break;
        case 2: key = 37; break;
        case 3: key = 46; break;
        default: key = 1; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

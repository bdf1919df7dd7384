/*
 * Removes the selected row through TagEditorDialog.removeRow and then saves the user tags at once
 * with Tag.saveUserTagsToProject, using a path that starts with a zkmToString result followed by
 * MainController.defaultSubDir.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.zoom.Tag;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TagEditorDialog_removeRowButton_actionAdapter
  implements ActionListener
{
  private final TagEditorDialog dialog;
  
  TagEditorDialog_removeRowButton_actionAdapter(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) { TagEditorDialog.removeRow(dialog);
    Tag.saveUserTagsToProject(zkmToString("") + MainController.defaultSubDir + "");
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // Keys repeat every five characters: index 4 and index 14 both fall to the default case and
      // use 13, and XORing twice with one key restores the char.
      switch (i % 5) {
        case 0: key = 125; break;
        case 1: key = 85; break;
        case 2: key = 50; break;
        case 3: key = 44; break;
        default: key = 13; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

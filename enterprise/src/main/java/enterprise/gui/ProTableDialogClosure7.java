package enterprise.gui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ProTableDialogClosure7
  implements ChangeListener
{
  private final TagEditorDialog dialog;
  
  ProTableDialogClosure7(TagEditorDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void stateChanged(ChangeEvent e) {
    int index = TagEditorDialog._access$8(dialog).getSelectedIndex();
    TagEditorDialog._access$9(dialog);
    
    if (index == 0) {
      TagEditorDialog._access$0(dialog).setModel(TagEditorDialog._access$10(dialog).userObjectTable);
    }
    else if (index == 1) {
      TagEditorDialog._access$0(dialog).setModel(TagEditorDialog._access$10(dialog).userImageTable);
    }
    else if (index == 2) {
      TagEditorDialog._access$0(dialog).setModel(TagEditorDialog._access$10(dialog).userViewTable);
    }
    

    TagEditorDialog._access$0(dialog).removeColumn(TagEditorDialog._access$0(dialog).getColumn(zkmToString("")));
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0: key = 87; break;
        case 1: key = 23; break;
        case 2: key = 50; break;
        case 3: key = 117; break;
        default: key = 127; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

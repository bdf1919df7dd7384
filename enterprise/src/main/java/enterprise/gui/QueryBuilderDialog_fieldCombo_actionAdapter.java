/*
 * Reloads the dialog's choice lists when the selected item of its field combo changes. The
 * selected item is passed to MainController.eventHandler.getConfig, and then six labels are read
 * from static ProjectConfig fields and name arrays from MediaTagRegistry. Those arrays are stored
 * in the dialog, and the three field combos are cleared and refilled from one label list. The
 * setters must run before the refill loop, because the loop reads the stored arrays back to decide
 * which labels to offer.
 */
package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.MediaTagRegistry;
import enterprise.handlers.ProjectConfig;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class QueryBuilderDialog_fieldCombo_actionAdapter
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  QueryBuilderDialog_fieldCombo_actionAdapter(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String sourceDir = (String)QueryBuilderDialog.getFieldCombo(dialog).getSelectedItem();
    // The return value is ignored; the lines below read static ProjectConfig and MediaTagRegistry
    // fields after this call.
    MainController.eventHandler.getConfig(sourceDir);
    String objectDef = ProjectConfig.objectDefinition;
    String imageDef = ProjectConfig.imageDefinition;
    String viewDef = ProjectConfig.viewDefinition;
    String objectDef2 = ProjectConfig.objectTagList;
    String imageDef2 = ProjectConfig.imageTagList;
    String viewDef2 = ProjectConfig.viewTagList;
    
    Object[] objectEvents = MediaTagRegistry.getObjectNames();
    // These are the map's entries, each a key-value pair, not plain names like the array above.
    Object[] objectEvents2 = MediaTagRegistry.userObjectNameByTag.entrySet().toArray();
    
    Object[] imageEvents = MediaTagRegistry.getImageNames();
    Object[] imageEvents2 = MediaTagRegistry.userImageNameByTag.entrySet().toArray();
    
    Object[] viewTags = MediaTagRegistry.getViewNames();
    Object[] viewTags2 = MediaTagRegistry.userViewNameByTag.entrySet().toArray();
    

    // Built-in names and user entries are stored in pairs for objects, images and views; the loop
    // below tests the getters matching the second setter of each pair.
    QueryBuilderDialog.setAllValues(dialog, objectEvents);
    QueryBuilderDialog.setTextValues(dialog, objectEvents2);
    
    QueryBuilderDialog.setDateValues(dialog, imageEvents);
    QueryBuilderDialog.setNumericValues(dialog, imageEvents2);
    
    QueryBuilderDialog.setBoolValues(dialog, viewTags);
    QueryBuilderDialog.setEnumValues(dialog, viewTags2);
    

    // All three combos are emptied first, so repeated selections don't pile up duplicate items.
    QueryBuilderDialog.getField1Combo(dialog).removeAllItems();
    QueryBuilderDialog.getField2Combo(dialog).removeAllItems();
    QueryBuilderDialog.getField3Combo(dialog).removeAllItems();
    // Index 0 comes from zkmToString, indices 1 to 3 are the built-in definitions, and indices 4
    // to 6 are the user tag list labels.
    String[] definitionItems = { zkmToString(""), objectDef, imageDef, viewDef, objectDef2, imageDef2, viewDef2 };
    // The first four items are always offered; the user tag lists only when they have entries
    for (int i = 0; i < definitionItems.length; i++) {
      // For example, with 2 text entries, 0 numeric and 1 enum, indices 0, 1, 2, 3, 4 and 6 are
      // added, giving six items per combo.
      if (((i == 4) && (QueryBuilderDialog.getTextValues(dialog).length > 0)) || ((i == 5) && (QueryBuilderDialog.getNumericValues(dialog).length > 0)) || ((i == 6) && (QueryBuilderDialog.getEnumValues(dialog).length > 0)))
      {
        QueryBuilderDialog.getField1Combo(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog.getField2Combo(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog.getField3Combo(dialog).addItem(definitionItems[i]);
      } else if (i < 4) {
        QueryBuilderDialog.getField1Combo(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog.getField2Combo(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog.getField3Combo(dialog).addItem(definitionItems[i]);
      }
      
    }
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key repeats every five positions, so index 5 uses the same key as index 0.
      switch (i % 5) {
        case 0: key = 26; break;
        case 1: key = 1; break;
        case 2: key = 23; break;
        case 3: key = 40; break;
        default: key = 99; break;
      }
      chars[i] = (char)(chars[i] ^ key);
    }
    return new String(chars);
  }
}

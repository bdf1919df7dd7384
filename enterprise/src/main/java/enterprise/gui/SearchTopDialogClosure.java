package enterprise.gui;

import enterprise.MainController;
import enterprise.handlers.MediaTagRegistry;
import enterprise.handlers.ProjectConfig;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SearchTopDialogClosure
  implements ActionListener
{
  private final QueryBuilderDialog dialog;
  
  SearchTopDialogClosure(QueryBuilderDialog dialog)
  {
    this.dialog = dialog;
  }
  
  public void actionPerformed(ActionEvent e) {
    String sourceDir = (String)QueryBuilderDialog._access$0(dialog).getSelectedItem();
    MainController.eventHandler.getConfig(sourceDir);
    String objectDef = ProjectConfig.objectDefinition;
    String imageDef = ProjectConfig.imageDefinition;
    String viewDef = ProjectConfig.viewDefinition;
    String objectDef2 = ProjectConfig.objectTagList;
    String imageDef2 = ProjectConfig.imageTagList;
    String viewDef2 = ProjectConfig.viewTagList;
    
    Object[] objectEvents = MediaTagRegistry.getObjectNames();
    Object[] objectEvents2 = MediaTagRegistry.userObjectNameByTag.entrySet().toArray();
    
    Object[] imageEvents = MediaTagRegistry.getImageNames();
    Object[] imageEvents2 = MediaTagRegistry.userImageNameByTag.entrySet().toArray();
    
    Object[] viewTags = MediaTagRegistry.getViewNames();
    Object[] viewTags2 = MediaTagRegistry.userViewNameByTag.entrySet().toArray();
    

    QueryBuilderDialog._access$1(dialog, objectEvents);
    QueryBuilderDialog._access$2(dialog, objectEvents2);
    
    QueryBuilderDialog._access$3(dialog, imageEvents);
    QueryBuilderDialog._access$4(dialog, imageEvents2);
    
    QueryBuilderDialog._access$5(dialog, viewTags);
    QueryBuilderDialog._access$6(dialog, viewTags2);
    

    QueryBuilderDialog._access$7(dialog).removeAllItems();
    QueryBuilderDialog._access$8(dialog).removeAllItems();
    QueryBuilderDialog._access$9(dialog).removeAllItems();
    String[] definitionItems = { zkmToString(""), objectDef, imageDef, viewDef, objectDef2, imageDef2, viewDef2 };
    // The first four items are always offered; the user tag lists only when they have entries
    for (int i = 0; i < definitionItems.length; i++) {
      if (((i == 4) && (QueryBuilderDialog._access$10(dialog).length > 0)) || ((i == 5) && (QueryBuilderDialog._access$11(dialog).length > 0)) || ((i == 6) && (QueryBuilderDialog._access$12(dialog).length > 0)))
      {
        QueryBuilderDialog._access$7(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog._access$8(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog._access$9(dialog).addItem(definitionItems[i]);
      } else if (i < 4) {
        QueryBuilderDialog._access$7(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog._access$8(dialog).addItem(definitionItems[i]);
        QueryBuilderDialog._access$9(dialog).addItem(definitionItems[i]);
      }
      
    }
  }
  
  // Decodes an XOR-obfuscated string literal
  private static String zkmToString(String s)
  {
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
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

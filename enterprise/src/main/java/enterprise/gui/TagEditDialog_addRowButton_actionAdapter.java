/*
 * Adds a row through TagEditDialog.addRow and then saves the user tags straight away with
 * Tag.saveUserTagsToProject, using a path made of a string returned by zkmToString followed by
 * MainController.defaultSubDir.
 */
package enterprise.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import enterprise.zoom.Tag;

class TagEditDialog_addRowButton_actionAdapter implements ActionListener {
   private final TagEditDialog owner;

   TagEditDialog_addRowButton_actionAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void actionPerformed(ActionEvent event) {
      TagEditDialog.addRow(this.owner);
      Tag.saveUserTagsToProject(zkmToString("") + enterprise.MainController.defaultSubDir + "");
   }

   // Decodes an obfuscated string literal.
   private static String zkmToString(String s) {
      char[] chars = s.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         char c = chars[i];
         byte key;
         // The XOR key cycles by character index modulo 5; character 7, for example, takes case 2
         // and is XORed with 101, and applying the same key again gives back the input.
         switch(i % 5) {
         case 0:
            key = 118;
            break;
         case 1:
            key = 92;
            break;
         case 2:
            key = 101;
            break;
         case 3:
            key = 91;
            break;
         default:
            key = 18;
         }

         chars[i] = (char)(c ^ key);
      }

      return new String(chars);
   }
}

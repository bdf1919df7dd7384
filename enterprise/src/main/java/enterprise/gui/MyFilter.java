/*
 * Restricts a Swing file chooser to directories and to files whose extension, ignoring case, is in
 * a set picked at construction from the mode argument and MainController.vqSetting. The extensions
 * are stored as Hashtable keys; getExtension takes the lowercase suffix of a file name and accept
 * looks it up. getDescription builds its label lazily from the description text and those keys,
 * and caches it until addExtension, setDescription or setExtensionListInDescription clears the
 * cache.
 */
package enterprise.gui;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

import enterprise.MainController;

class MyFilter extends FileFilter {
   /**
    * Only the keys matter; each value is this filter, so adding an extension twice just overwrites
    * its entry.
    */
   private Hashtable extensions = null;
   private String description = null;
   /**
    * Null means stale, so the next getDescription call rebuilds it.
    */
   private String cachedDescription = null;
   private boolean extensionListInDescription = true;

   public MyFilter(String mode) {
      this.extensions = new Hashtable();
      // MainController.vqSetting is read only here, so later changes to it do not alter a filter
      // that already exists.
      if(mode.equalsIgnoreCase(this.zkmToString(""))) {
         if(MainController.vqSetting.equalsIgnoreCase(this.zkmToString(""))) {
            this.addExtension(this.zkmToString(""));
            this.setDescription(this.zkmToString(""));
         } else {
            this.addExtension(this.zkmToString(""));
            this.addExtension(this.zkmToString(""));
            this.addExtension(this.zkmToString(""));
            this.setDescription(this.zkmToString(""));
         }
      } else {
         this.addExtension(this.zkmToString(""));
         this.addExtension(this.zkmToString(""));
         this.addExtension(this.zkmToString(""));
         this.setDescription(this.zkmToString(""));
      }

   }

   public boolean accept(File file) {
      if(file != null) {
         if(file.isDirectory()) {
            // Directories always pass, so the user can still browse into them.
            return true;
         }

         if(this.getExtension(file) != null && this.extensions.get(this.getExtension(file)) != null) {
            return true;
         }
      }

      return false;
   }

   public String getExtension(File file) {
      if(file != null) {
         String name = file.getName();
         // 46 is the char code of '.', and the last dot is used, so "a.tar.gz" yields "gz".
         int dotIndex = name.lastIndexOf(46);
         // Rejects a dot at index 0, as in ".profile", and a trailing dot; for "Report.TXT" the
         // dot is at 6 of length 10, so "txt" is returned.
         if(dotIndex > 0 && dotIndex < name.length() - 1) {
            return name.substring(dotIndex + 1).toLowerCase();
         }
      }

      return null;
   }

   public void addExtension(String extension) {
      if(this.extensions == null) {
         this.extensions = new Hashtable(5);
      }

      // Lowercased to match getExtension, which makes lookups case-insensitive.
      this.extensions.put(extension.toLowerCase(), this);
      this.cachedDescription = null;
   }

   public String getDescription() {
      if(this.cachedDescription == null) {
         // The bare description is used only when one is set and the extension list is switched
         // off; otherwise the keys are appended.
         if(this.description != null && !this.isExtensionListInDescription()) {
            this.cachedDescription = this.description;
         } else {
            this.cachedDescription = this.description == null?"":String.valueOf(String.valueOf(this.description)).concat(this.zkmToString(""));
            // Hashtable enumerates keys in hash order, so the listed order can differ from the
            // order of the addExtension calls.
            Enumeration keys = this.extensions.keys();
            if(keys != null) {
               this.cachedDescription = String.valueOf(String.valueOf(this.cachedDescription)).concat(String.valueOf(String.valueOf("".concat(String.valueOf(String.valueOf((String)keys.nextElement()))))));

               while(keys.hasMoreElements()) {
                  this.cachedDescription = String.valueOf(String.valueOf(this.cachedDescription)).concat(String.valueOf(String.valueOf(this.zkmToString("").concat(String.valueOf(String.valueOf((String)keys.nextElement()))))));
               }
            }

            this.cachedDescription = String.valueOf(String.valueOf(this.cachedDescription)).concat("");
         }
      }

      return this.cachedDescription;
   }

   public void setDescription(String description) {
      this.description = description;
      this.cachedDescription = null;
   }

   public void setExtensionListInDescription(boolean extensionListInDescription) {
      this.extensionListInDescription = extensionListInDescription;
      this.cachedDescription = null;
   }

   public boolean isExtensionListInDescription() {
      return this.extensionListInDescription;
   }

   // Decodes an encoded string literal by XOR-ing each char with a repeating five-value key.
   private static String zkmToString(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         int index = i;
         char ch = chars[i];
         int key;
         // The key cycles with position: index 7 gives 7 % 5 = 2, so key 116. XOR undoes itself,
         // so two calls return the input.
         switch(i % 5) {
         case 0:
            key = 6;
            break;
         case 1:
            key = 100;
            break;
         case 2:
            key = 116;
            break;
         case 3:
            key = 51;
            break;
         default:
            key = 37;
         }

         chars[index] = (char)(ch ^ key);
      }

      return new String(chars);
   }
}

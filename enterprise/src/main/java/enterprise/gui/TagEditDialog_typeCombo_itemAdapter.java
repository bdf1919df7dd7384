/*
 * Passes every item change of the type combo, both selection and deselection, to the static
 * TagEditDialog.types_itemStateChanged with the owning dialog.
 */
package enterprise.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class TagEditDialog_typeCombo_itemAdapter implements ItemListener {
   private final TagEditDialog owner;

   TagEditDialog_typeCombo_itemAdapter(TagEditDialog owner) {
      this.owner = owner;
   }

   public void itemStateChanged(ItemEvent event) {
      TagEditDialog.types_itemStateChanged(this.owner, event);
   }
}

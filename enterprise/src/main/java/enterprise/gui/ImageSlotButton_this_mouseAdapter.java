/*
 * Handles mouse presses on an image slot button. A right press, when a project is open and the
 * button has a menu, shows the image menu and sets its items from the hidden, active and locked
 * flags of the slot's ZoomNode. A double press on a non-empty slot with delete enabled returns the
 * main window to its first tab and refreshes the image browser. Any other press hides the menu and
 * goes to the button's general action, while enter and exit events are forwarded to the button.
 */
package enterprise.gui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.zoom.ZoomNode;

class ImageSlotButton_this_mouseAdapter extends MouseAdapter {
   private final ImageSlotButton owner;

   ImageSlotButton_this_mouseAdapter(ImageSlotButton owner) {
      this.owner = owner;
   }

   public void mousePressed(MouseEvent event) {
      // right mouse button opens the image menu
      if ((event.getModifiers() & 4) != 0) {
         // Without an open project a right press does nothing; the menu is not even shown.
         if (enterprise.MainController.currentProject == null) {
            return;
         }

         if (this.owner.changeImageMenu != null) {
            // The menu is shown at the press point first, and its items are enabled and relabelled
            // afterwards while it is already open.
            this.owner.changeImageMenu.show(ImageSlotButton.getInstance(this.owner), event.getX(), event.getY());
            Object image = null;
            // Modes 8, 9, 10 and 11 read images 0 to 3, so mode 10 gives getImageAt(2). Any other
            // mode reads image 4 and also calls deactivateMiddleButtonMenu.
            if (this.owner.mode == 8) {
               image = enterprise.MainController.getImageAt(0);
            } else if (this.owner.mode == 9) {
               image = enterprise.MainController.getImageAt(1);
            } else if (this.owner.mode == 10) {
               image = enterprise.MainController.getImageAt(2);
            } else if (this.owner.mode == 11) {
               image = enterprise.MainController.getImageAt(3);
            } else {
               image = enterprise.MainController.getImageAt(4);
               this.owner.changeImageMenu.deactivateMiddleButtonMenu();
            }

            // An empty slot gets setThisMenu and skips all of the flag-based item settings below.
            if (image == null) {
               this.owner.changeImageMenu.setThisMenu();
               return;
            }

            // For a hidden image the change and delete items are disabled. chainBothItem is
            // disabled only when the image is not both active and locked and the project holds
            // exactly one image.
            if (((ZoomNode)image).hidden) {
               this.owner.changeImageMenu.disableChangeDelete();
               if (((ZoomNode)image).active && ((ZoomNode)image).locked) {
                  this.owner.changeImageMenu.chainBothItem.setEnabled(true);
                  this.owner.changeImageMenu.chainBothItem.setText(zkmToString(""));
               } else if (enterprise.MainController.numberOfImages() == 1) {
                  this.owner.changeImageMenu.chainBothItem.setEnabled(false);
               } else {
                  this.owner.changeImageMenu.chainBothItem.setEnabled(true);
                  if (((ZoomNode)image).active || ((ZoomNode)image).locked) {
                     this.owner.changeImageMenu.chainBothItem.setEnabled(true);
                     this.owner.changeImageMenu.chainBothItem.setText(zkmToString(""));
                  } else {
                     this.owner.changeImageMenu.chainBothItem.setText(zkmToString(""));
                  }
               }
            } else {
               // Image 4 is read directly here, and its hidden flag chooses the disShowTop
               // argument: a hidden image 4 gives false.
               if (enterprise.MainController.getImageAt(4).hidden) {
                  this.owner.changeImageMenu.disShowTop(false);
               } else {
                  this.owner.changeImageMenu.disShowTop(true);
               }

               this.owner.changeImageMenu.enableChangeDelete(4);
               if (((ZoomNode)image).active) {
                  this.owner.changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
               } else {
                  this.owner.changeImageMenu.chainHorisontalItem.setText(zkmToString(""));
               }

               if (((ZoomNode)image).locked) {
                  this.owner.changeImageMenu.chainVerticalItem.setText(zkmToString(""));
               } else {
                  this.owner.changeImageMenu.chainVerticalItem.setText(zkmToString(""));
               }

               // The test is true whenever either flag is set. For example, active false with
               // locked true takes the first branch; only both flags false reaches the second.
               if (((ZoomNode)image).active && ((ZoomNode)image).locked || ((ZoomNode)image).active || ((ZoomNode)image).locked) {
                  this.owner.changeImageMenu.chainBothItem.setText(zkmToString(""));
               } else {
                  this.owner.changeImageMenu.chainBothItem.setText(zkmToString(""));
               }
            }
         }
      } else if (event.getClickCount() >= 2 && this.owner.deleteEnabled && !ImageSlotButton.getNoImage(this.owner)) {
         // A divider sitting at 0 is first reopened to 250 pixels on Windows or to 260 pixels
         // elsewhere.
         if (MainFrame.splitPane.getDividerLocation() == 0) {
            if (enterprise.MainController.isWindowsPlatform()) {
               MainFrame.splitPane.setDividerLocation(250);
            } else {
               MainFrame.splitPane.setDividerLocation(260);
            }
         }

         enterprise.MainController.mainFrame.setDisabled(false);
         // Tab colours are set only on Windows: tab 0 gets the dialog background, while tab 1 and
         // the pane get the secondary background.
         if (enterprise.MainController.isWindowsPlatform()) {
            MainFrame.tabbedPane.setBackgroundAt(0, enterprise.MainController.dialogBackground);
            MainFrame.tabbedPane.setBackgroundAt(1, enterprise.MainController.secondaryBackground);
            MainFrame.tabbedPane.setBackground(enterprise.MainController.secondaryBackground);
         }

         MainFrame.tabbedPane.setSelectedIndex(0);
         // secondaryLink is made to refer to the same value as overlayLink before updateDisplay
         // redraws the browser.
         enterprise.MainController.imageBrowser.doc.secondaryLink = enterprise.MainController.imageBrowser.doc.overlayLink;
         enterprise.MainController.imageBrowser.updateDisplay();
         enterprise.MainController.mainFrame.updateApplet();
         enterprise.MainController.mainFrame.telmeNix.setSize(0, 0);
         enterprise.MainController.mainFrame.panelState = 0;
         // The divider ends at savedDividerLocation, whatever position it was given when reopened
         // above.
         MainFrame.splitPane.setDividerLocation(enterprise.MainController.mainFrame.savedDividerLocation);
         // The current image is refreshed last, after panelState has been reset to 0.
         enterprise.MainController.updateCurrentImage(false);
      } else {
         // Presses that are neither right presses nor qualifying double presses hide an open menu,
         // then go to ImageSlotButton.generalActionPerformed.
         if (this.owner.changeImageMenu != null) {
            this.owner.changeImageMenu.setVisible(false);
         }

         ImageSlotButton.generalActionPerformed(this.owner, event);
      }

   }

   public void mouseEntered(MouseEvent event) {
      this.owner.this_mouseEntered(event);
   }

   public void mouseExited(MouseEvent event) {
      this.owner.this_mouseExited(event);
   }

   // Decodes an obfuscated string literal.
   private static String zkmToString(String s) {
      // Each character is XORed with a key chosen by its index mod 5. Remainders 0 and 4 share the
      // same key, and the result has the same length as the input.
      char[] chars = s.toCharArray();
      int length = chars.length;

      for(int i = 0; i < length; ++i) {
         char c = chars[i];
         byte key;
         switch(i % 5) {
         case 0:
            key = 24;
            break;
         case 1:
            key = 99;
            break;
         case 2:
            key = 44;
            break;
         case 3:
            key = 112;
            break;
         default:
            key = 24;
         }

         chars[i] = (char)(c ^ key);
      }

      return new String(chars);
   }
}

package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import enterprise.zoom.ShapeEditor;

class ZoomPanelClosure4 extends KeyAdapter {
   private final ZoomPanel owner;

   ZoomPanelClosure4(ZoomPanel owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      if (event.isShiftDown()) {
         if (ZoomPanel._access$0(this.owner) != null) {
            ZoomPanel._access$0(this.owner).quadrantMode = true;
         }
      } else if (event.getKeyCode() == 127) {
         enterprise.MainController.removeView();
      } else if (event.getKeyCode() == 67) {
         enterprise.MainController.imageBrowser.copyCurrentView();
         enterprise.MainController.dirty2 = true;
      } else if (event.getKeyCode() == 86) {
         this.owner.pasting = true;
         enterprise.MainController.imageBrowser.pasteAView();
      } else if (event.getKeyCode() == 40) {
         ZoomPanel._access$1(this.owner, true);
         if (ZoomPanel._access$0(this.owner) != null) {
            ZoomPanel._access$2(this.owner).y += 1;
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel._access$2(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel._access$3(this.owner, this.owner.hitView.copy());
               ZoomPanel._access$4(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel._access$5(this.owner)));
               ZoomPanel._access$0(this.owner).initMoving(ZoomPanel._access$2(this.owner), this.owner.hitView);
               ZoomPanel._access$6(this.owner, true);
            }

            ZoomPanel._access$0(this.owner).move(this.owner.getGraphics(), ZoomPanel._access$2(this.owner));
         }
      } else if (event.getKeyCode() == 38) {
         ZoomPanel._access$1(this.owner, true);
         if (ZoomPanel._access$0(this.owner) != null) {
            ZoomPanel._access$2(this.owner).y -= 1;
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel._access$2(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel._access$3(this.owner, this.owner.hitView.copy());
               ZoomPanel._access$4(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel._access$5(this.owner)));
               ZoomPanel._access$0(this.owner).initMoving(ZoomPanel._access$2(this.owner), this.owner.hitView);
               ZoomPanel._access$6(this.owner, true);
            }

            ZoomPanel._access$0(this.owner).move(this.owner.getGraphics(), ZoomPanel._access$2(this.owner));
         }
      } else if (event.getKeyCode() == 37) {
         ZoomPanel._access$1(this.owner, true);
         if (ZoomPanel._access$0(this.owner) != null) {
            ZoomPanel._access$2(this.owner).x -= 1;
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel._access$2(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel._access$3(this.owner, this.owner.hitView.copy());
               ZoomPanel._access$4(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel._access$5(this.owner)));
               ZoomPanel._access$0(this.owner).initMoving(ZoomPanel._access$2(this.owner), this.owner.hitView);
               ZoomPanel._access$6(this.owner, true);
            }

            ZoomPanel._access$0(this.owner).move(this.owner.getGraphics(), ZoomPanel._access$2(this.owner));
         }
      } else if (event.getKeyCode() == 39) {
         ZoomPanel._access$1(this.owner, true);
         ZoomPanel._access$2(this.owner).x += 1;
         if (ZoomPanel._access$0(this.owner) != null) {
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel._access$2(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel._access$3(this.owner, this.owner.hitView.copy());
               ZoomPanel._access$4(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel._access$5(this.owner)));
               ZoomPanel._access$0(this.owner).initMoving(ZoomPanel._access$2(this.owner), this.owner.hitView);
               ZoomPanel._access$6(this.owner, true);
            }

            ZoomPanel._access$0(this.owner).move(this.owner.getGraphics(), ZoomPanel._access$2(this.owner));
         }
      }

   }

   public void keyReleased(KeyEvent event) {
      this.owner.this_keyReleased(event);
   }
}

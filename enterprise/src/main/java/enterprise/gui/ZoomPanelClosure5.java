package enterprise.gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.zoom.ShapeEditor;

class ZoomPanelClosure5 extends MouseAdapter {
   private final ZoomPanel owner;

   ZoomPanelClosure5(ZoomPanel owner) {
      this.owner = owner;
   }

   public void mousePressed(MouseEvent event) {
      this.owner.requestFocus();
      int x = event.getX();
      int y = event.getY();
      ZoomPanel._access$4(this.owner, null);
      ZoomPanel._access$3(this.owner, null);
      Point point = new Point(x - ZoomPanel._access$5(this.owner).x, y - ZoomPanel._access$5(this.owner).y);
      ZoomPanel._access$7(this.owner, point);
      // right mouse button opens the context menu
      if ((event.getModifiers() & 4) != 0 && !this.owner.dirty) {
         if (enterprise.MainController.currentProject == null) {
            return;
         }

         this.owner.pasting = false;
         this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(point);
         if (this.owner.hitView != null) {
            ZoomPanel.menu.setOneTrue();
            ZoomPanel.menu.show(ZoomPanel._access$8(this.owner), x, y);
            ZoomPanel._access$9(this.owner, this.owner.hitView);
            ZoomPanel._access$10(this.owner, point);
            this.owner.doc.primaryLink = this.owner.hitView;
            ZoomPanel._access$3(this.owner, this.owner.hitView.copy());
            ZoomPanel._access$4(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel._access$5(this.owner)));
            this.owner.getParent().setCursor(new Cursor(0));
         } else if (!this.owner.dirty) {
            if (enterprise.MainController.dirty2) {
               ZoomPanel.menu.setPaste(true);
            } else {
               ZoomPanel.menu.setPaste(false);
            }

            ZoomPanel.menu.setTrue();
            ZoomPanel.menu.show(ZoomPanel._access$8(this.owner), event.getX(), event.getY());
         }
      } else if ((event.getModifiers() & 16) != 0) {
         this.owner.dirty = true;
         ZoomPanel.menu.setVisible(false);
         this.owner.this_mousePressed(event);
      }

   }

   public void mouseReleased(MouseEvent event) {
      if ((event.getModifiers() & 16) != 0) {
         if (this.owner.dirty && (event.getModifiers() & 4) != 0) {
            return;
         }

         this.owner.dirty = false;
         this.owner.this_mouseReleased(event);
      }

   }

   public void mouseMoved(MouseEvent event) {
      if ((event.getModifiers() & 4) != 0) {
         return;
      }

      enterprise.MainController.imagesLoaded = false;
      this.owner.this_mouseMoved(event);
   }

   public void mouseClicked(MouseEvent event) {
      ZoomPanel._access$8(this.owner).requestFocus();
   }

   public void mouseEntered(MouseEvent event) {
      this.owner.this_mouseEntered(event);
   }

   public void mouseExited(MouseEvent event) {
      this.owner.this_mouseExited(event);
   }
}

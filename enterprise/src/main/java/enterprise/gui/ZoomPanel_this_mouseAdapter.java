/*
 * Routes mouse events on the ZoomPanel. A right press opens the shared popup menu in one of two
 * forms. A left press sets owner.dirty and runs the panel's own press handling, and the left
 * release clears dirty again. While dirty, right-button events are skipped; moves, enters and
 * exits pass straight through.
 */
package enterprise.gui;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import enterprise.zoom.ShapeEditor;

class ZoomPanel_this_mouseAdapter extends MouseAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_mouseAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void mousePressed(MouseEvent event) {
      this.owner.requestFocus();
      int x = event.getX();
      int y = event.getY();
      // Every press first discards the previous dragger and saved view; the right-press branch
      // below may set new ones.
      ZoomPanel.setDragger(this.owner, null);
      ZoomPanel.setSavedView(this.owner, null);
      // The point is shifted by the panel origin, so a click at (50, 30) with origin (10, 10)
      // gives point (40, 20).
      Point point = new Point(x - ZoomPanel.getOrigin(this.owner).x, y - ZoomPanel.getOrigin(this.owner).y);
      ZoomPanel.setCursorPoint(this.owner, point);
      // right mouse button opens the context menu
      if ((event.getModifiers() & 4) != 0 && !this.owner.dirty) {
         if (enterprise.MainController.currentProject == null) {
            return;
         }

         this.owner.pasting = false;
         // A view whose upper corner is hit gets the setOneTrue menu and becomes the primary link,
         // with a saved copy and a ShapeEditor that the arrow keys reuse. A miss shows the setTrue
         // menu instead.
         this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(point);
         if (this.owner.hitView != null) {
            ZoomPanel.menu.setOneTrue();
            ZoomPanel.menu.show(ZoomPanel.getInstance(this.owner), x, y);
            ZoomPanel.setPendingView(this.owner, this.owner.hitView);
            ZoomPanel.setLastPoint(this.owner, point);
            this.owner.doc.primaryLink = this.owner.hitView;
            ZoomPanel.setSavedView(this.owner, this.owner.hitView.copy());
            ZoomPanel.setDragger(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel.getOrigin(this.owner)));
            // Cursor type 0 is Cursor.DEFAULT_CURSOR.
            this.owner.getParent().setCursor(new Cursor(0));
         } else if (!this.owner.dirty) {
            // The paste entry follows MainController.dirty2, which copying a view sets.
            if (enterprise.MainController.dirty2) {
               ZoomPanel.menu.setPaste(true);
            } else {
               ZoomPanel.menu.setPaste(false);
            }

            ZoomPanel.menu.setTrue();
            ZoomPanel.menu.show(ZoomPanel.getInstance(this.owner), event.getX(), event.getY());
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
      ZoomPanel.getInstance(this.owner).requestFocus();
   }

   public void mouseEntered(MouseEvent event) {
      this.owner.this_mouseEntered(event);
   }

   public void mouseExited(MouseEvent event) {
      this.owner.this_mouseExited(event);
   }
}

/*
 * Handles keys on the ZoomPanel. Holding Shift only puts the current ShapeEditor into quadrant
 * mode. Delete removes the view, C copies the current view and marks it pasteable, and V pastes.
 * The four arrow keys nudge the last point by one unit and move the dragger there; this needs the
 * dragger that a right press in the mouse adapter creates, and it repeats that press's re-hit
 * steps. Key releases go to the panel's this_keyReleased.
 */
package enterprise.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import enterprise.zoom.ShapeEditor;

class ZoomPanel_this_keyAdapter extends KeyAdapter {
   private final ZoomPanel owner;

   ZoomPanel_this_keyAdapter(ZoomPanel owner) {
      this.owner = owner;
   }

   public void keyPressed(KeyEvent event) {
      // Shift is tested first, so Shift with any other key, such as Shift+Delete, never reaches
      // the branches below.
      if (event.isShiftDown()) {
         if (ZoomPanel.getDragger(this.owner) != null) {
            ZoomPanel.getDragger(this.owner).quadrantMode = true;
         }
      } else if (event.getKeyCode() == 127) {
         enterprise.MainController.removeView();
      } else if (event.getKeyCode() == 67) {
         enterprise.MainController.imageBrowser.copyCurrentView();
         enterprise.MainController.dirty2 = true;
      } else if (event.getKeyCode() == 86) {
         // Marks the panel as pasting before pasteAView runs; a right press in the mouse adapter
         // sets it back to false.
         this.owner.pasting = true;
         enterprise.MainController.imageBrowser.pasteAView();
      } else if (event.getKeyCode() == 40) {
         ZoomPanel.setKeyMoveEnabled(this.owner, true);
         if (ZoomPanel.getDragger(this.owner) != null) {
            // Down adds 1 to y because screen y grows downward, so a last point of (10, 20)
            // becomes (10, 21).
            ZoomPanel.getLastPoint(this.owner).y += 1;
            // Re-tests which view's upper corner lies at the new point. A hit makes that view the
            // primary link, keeps a copy as the saved view, and starts a fresh ShapeEditor moving
            // from this point.
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel.getLastPoint(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel.setSavedView(this.owner, this.owner.hitView.copy());
               ZoomPanel.setDragger(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel.getOrigin(this.owner)));
               ZoomPanel.getDragger(this.owner).initMoving(ZoomPanel.getLastPoint(this.owner), this.owner.hitView);
               ZoomPanel.setMoving(this.owner, true);
            }

            // Moves the dragger to the new point, drawing with the panel's current Graphics; when
            // no view was hit, the existing dragger is moved instead.
            ZoomPanel.getDragger(this.owner).move(this.owner.getGraphics(), ZoomPanel.getLastPoint(this.owner));
         }
      } else if (event.getKeyCode() == 38) {
         ZoomPanel.setKeyMoveEnabled(this.owner, true);
         if (ZoomPanel.getDragger(this.owner) != null) {
            ZoomPanel.getLastPoint(this.owner).y -= 1;
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel.getLastPoint(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel.setSavedView(this.owner, this.owner.hitView.copy());
               ZoomPanel.setDragger(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel.getOrigin(this.owner)));
               ZoomPanel.getDragger(this.owner).initMoving(ZoomPanel.getLastPoint(this.owner), this.owner.hitView);
               ZoomPanel.setMoving(this.owner, true);
            }

            ZoomPanel.getDragger(this.owner).move(this.owner.getGraphics(), ZoomPanel.getLastPoint(this.owner));
         }
      } else if (event.getKeyCode() == 37) {
         ZoomPanel.setKeyMoveEnabled(this.owner, true);
         if (ZoomPanel.getDragger(this.owner) != null) {
            ZoomPanel.getLastPoint(this.owner).x -= 1;
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel.getLastPoint(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel.setSavedView(this.owner, this.owner.hitView.copy());
               ZoomPanel.setDragger(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel.getOrigin(this.owner)));
               ZoomPanel.getDragger(this.owner).initMoving(ZoomPanel.getLastPoint(this.owner), this.owner.hitView);
               ZoomPanel.setMoving(this.owner, true);
            }

            ZoomPanel.getDragger(this.owner).move(this.owner.getGraphics(), ZoomPanel.getLastPoint(this.owner));
         }
      } else if (event.getKeyCode() == 39) {
         ZoomPanel.setKeyMoveEnabled(this.owner, true);
         // Unlike the other arrows, Right changes lastPoint before the dragger check, so x grows
         // even when no dragger exists.
         ZoomPanel.getLastPoint(this.owner).x += 1;
         if (ZoomPanel.getDragger(this.owner) != null) {
            this.owner.hitView = this.owner.doc.secondaryLink.checkUpperCorner(ZoomPanel.getLastPoint(this.owner));
            if (this.owner.hitView != null) {
               this.owner.doc.primaryLink = this.owner.hitView;
               ZoomPanel.setSavedView(this.owner, this.owner.hitView.copy());
               ZoomPanel.setDragger(this.owner, new ShapeEditor(this.owner.workingSize, this.owner.doc.scale, ZoomPanel.getOrigin(this.owner)));
               ZoomPanel.getDragger(this.owner).initMoving(ZoomPanel.getLastPoint(this.owner), this.owner.hitView);
               ZoomPanel.setMoving(this.owner, true);
            }

            ZoomPanel.getDragger(this.owner).move(this.owner.getGraphics(), ZoomPanel.getLastPoint(this.owner));
         }
      }

   }

   public void keyReleased(KeyEvent event) {
      this.owner.this_keyReleased(event);
   }
}

/*
 * Shows a preview image for the open-workspace dialog. setImage stores the image, and each paint
 * shows it either as the icon of a bordered button on Windows or drawn directly elsewhere. The
 * button's mouse listener reaches back to the owning dialog through getOwner.
 */
package enterprise.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import enterprise.MainController;

class OpenWorkspaceDialogImagePanel extends JPanel {
   private Image image;
   private JButton button;
   private final OpenWorkspaceDialog owner;

   public OpenWorkspaceDialogImagePanel(OpenWorkspaceDialog owner) {
      this.owner = owner;
      this.button = new JButton();
      this.setBackground(Color.white);
      // The layout comes from the owner's contentLayout, so the owner must create that layout
      // before it builds this panel.
      this.setLayout(owner.contentLayout);
      // A 2-pixel line border in RGB (255, 135, 0) outlines the button.
      this.button.setBorder(BorderFactory.createLineBorder(new Color(255, 135, 0), 2));
      this.button.setBackground(Color.white);
      this.button.setFocusPainted(false);
      this.button.addMouseListener(new OpenWorkspaceDialogImagePanel_button_mouseAdapter(this));
   }

   public void setImage(Image image) {
      // Storing the image does not repaint; callers such as the object combo adapter repaint
      // afterwards.
      this.image = image;
   }

   public void paint(Graphics graphics) {
      if(this.image != null) {
         if(MainController.isWindowsPlatform()) {
            // The button is added during every paint and sized 70 by 70, while the other path
            // draws the image at offset (2, 2) scaled to 53 by 53.
            this.add(this.button);
            ImageIcon icon = new ImageIcon(this.image);
            this.button.setBounds(0, 0, 70, 70);
            this.button.setIcon(icon);
         } else {
            graphics.drawImage(this.image, 2, 2, 53, 53, this);
         }
      }

   }

   public void update(Graphics graphics) {
      // Update requests go straight to the same paint logic.
      this.paint(graphics);
   }

   // Gives the mouse listener access to the owning dialog.
   static OpenWorkspaceDialog getOwner(OpenWorkspaceDialogImagePanel panel) {
      return panel.owner;
   }
}

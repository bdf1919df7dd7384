/*
 * Shows the owning delete dialog's preview image: the object combo-box adapter stores an image
 * through setImage, and paint draws it either as the icon of an orange-bordered button or straight
 * onto the panel, depending on the platform.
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

class DeleteProjectOrObjectDialogImagePanel extends JPanel
{
  private Image actualImage;
  private JButton button;
  private final DeleteProjectOrObjectDialog owner;

  public DeleteProjectOrObjectDialogImagePanel(DeleteProjectOrObjectDialog owner)
  {
    this.owner = owner;
    button = new JButton();
    setBackground(Color.white);
    // Uses the owner's layout object instead of creating one.
    setLayout(owner.dialogLayout);
    button.setBorder(BorderFactory.createLineBorder(
      new Color(255, 135, 0), 2));
    button.setBackground(Color.white);
    button.setFocusPainted(false);
    button.addMouseListener(new DeleteProjectOrObjectDialogImagePanel_button_mouseAdapter(this));
  }

  public void setImage(Image actualImage)
  {
    this.actualImage = actualImage;
  }

  public void paint(Graphics graphics)
  {
    // With no image set, paint draws nothing at all.
    if (actualImage != null)
    {
      if (MainController.isWindowsPlatform())
      {
        add(button);
        ImageIcon icon = new ImageIcon(actualImage);
        button.setBounds(0, 0, 70, 70);
        button.setIcon(icon);
      }
      else
      {
        // Off Windows no button is shown; the image is scaled into a 53x53 box at offset 2,2.
        graphics.drawImage(actualImage, 2, 2, 53, 53, this);
      }
    }
  }

  /**
   * Skips the default clear-then-paint of update and paints directly.
   */
  public void update(Graphics graphics)
  {
    paint(graphics);
  }

  /**
   * Static accessor the button's mouse adapter uses to reach the owner's fields.
   */
  static DeleteProjectOrObjectDialog getOwner(DeleteProjectOrObjectDialogImagePanel panel)
  {
    return panel.owner;
  }
}

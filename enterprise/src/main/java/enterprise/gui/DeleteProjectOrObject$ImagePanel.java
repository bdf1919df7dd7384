package enterprise.gui;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

import enterprise.MainController;

/**
 * Preview panel of the delete dialog. It draws the current image, or shows nothing while no image
 * is set.
 */
class DeleteProjectOrObject$ImagePanel extends JPanel
{
  private Image actualImage;
  private JButton alasoImageButton_;
  private final DeleteProjectOrObjectDialog this$0;

  public DeleteProjectOrObject$ImagePanel(DeleteProjectOrObjectDialog this$0)
  {
    this.this$0 = this$0;
    alasoImageButton_ = new JButton();
    setBackground(Color.white);
    // The panel shares the dialog's layout object.
    setLayout(this$0.dialogLayout);
    alasoImageButton_.setBorder(BorderFactory.createLineBorder(
      new Color(255, 135, 0), 2));
    alasoImageButton_.setBackground(Color.white);
    alasoImageButton_.setFocusPainted(false);
    alasoImageButton_.addMouseListener(new DeleteProjectOrObject$7(this));
  }

  public void setImage(Image actualImage)
  {
    this.actualImage = actualImage;
  }

  /**
   * With a null image nothing is drawn. On Windows the image is shown as a 70 by 70 button icon,
   * and elsewhere it is drawn at 53 by 53 with a 2 pixel margin.
   */
  public void paint(Graphics graphics)
  {
    if (actualImage != null)
    {
      if (MainController.isWindowsPlatform())
      {
        // This runs on every paint; adding a component that is already a child only moves it to
        // the end of the panel.
        add(alasoImageButton_);
        ImageIcon icon = new ImageIcon(actualImage);
        alasoImageButton_.setBounds(0, 0, 70, 70);
        alasoImageButton_.setIcon(icon);
      }
      else
      {
        graphics.drawImage(actualImage, 2, 2, 53, 53, this);
      }
    }
  }

  /**
   * Skips the default background clear, so that repeated updates draw straight over the panel.
   */
  public void update(Graphics graphics)
  {
    paint(graphics);
  }

  static DeleteProjectOrObjectDialog _access$2(DeleteProjectOrObject$ImagePanel panel)
  {
    return panel.this$0;
  }
}

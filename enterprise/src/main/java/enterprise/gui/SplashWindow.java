package enterprise.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Window;

import javax.swing.ImageIcon;

/**
 * Splash Window displayed while the application loads.
 */
public class SplashWindow extends Window {

    static Dimension screenSize;
    static ImageIcon splashImage;

    /**
     * @param parent     Frame to display window over.
     * @param sSize      size of the current screen
     * @param splashName ImageIcon of the splash screen to be displayed
     */
    public SplashWindow(Frame parent, Dimension sSize, ImageIcon splashName) {
        super(parent);
        splashImage = splashName;
        screenSize = sSize;
        setBounds((screenSize.width - 503) / 2, (screenSize.height - 368) / 2, 503, 368);
    }

    public void paint(Graphics g) {
        if (splashImage != null) {
            g.drawImage(splashImage.getImage(), 0, 0, 503, 368, this);
        }
    }

    public void update(Graphics g) {
        paint(g);
    }

}                  /* end SplashWindow */

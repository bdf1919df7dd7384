/*
 * A file chooser accessory that shows a thumbnail of the file the chooser reports as selected. The
 * constructor registers it as a property listener on the chooser. propertyChange stores the new
 * file and drops the old preview. loadImage builds the preview, and paint draws it centred. When
 * the component is not showing, loading waits until the next paint.
 */
package enterprise.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

public class ImagePreview extends JComponent implements PropertyChangeListener {

	ImageIcon preview = null;
	File imageFile = null;
	
	public ImagePreview(SnapshotFileChooser snapshotFileChooser, JFileChooser fc) {
		this.setPreferredSize(new Dimension(100, 50));
		fc.addPropertyChangeListener(this);
	}
	
	/**
	 * Images wider than 90 pixels are scaled to width 90, and the -1 height keeps the aspect
	 * ratio, so 180x120 becomes 90x60. With no file set, preview is left unchanged.
	 */
	public void loadImage() {
		if(imageFile != null) {		 
			ImageIcon tmp = new ImageIcon(imageFile.getPath());
			if(tmp.getIconWidth() > 90) {
				preview = new ImageIcon(tmp.getImage().getScaledInstance(90, -1, Image.SCALE_DEFAULT));
			}else {
				preview = tmp;
			}
		}
	}
	

	public void propertyChange(PropertyChangeEvent e) {
		String prop = e.getPropertyName();
		//If a file became selected, find out which one.
		if(decodeString("").equals(prop)) {
			imageFile = (File) e.getNewValue();
			// Clearing preview makes the next paint reload the image even if the component is
			// hidden now.
			preview = null;
			if(isShowing()) {
				loadImage();
				repaint();
			}

		}
	}

	public void paint(Graphics g) {
		if(preview == null) {
			loadImage();
		}
		
		if (preview != null) {
			//center the image
			int hgap = this.getWidth()/2 - (preview.getIconWidth()/2);
			int vgap = this.getHeight()/2 - (preview.getIconHeight()/2);
			if(vgap < 0) vgap = 0;
			if(hgap < 5) hgap = 5;
			preview.paintIcon(this, g, hgap, vgap);
		}
	}
	

	// Decodes the strings within this class.
	private static java.lang.String decodeString(java.lang.String s) {
		char[] chars = s.toCharArray();
		int size = chars.length;
		for (int i = 0; i < size; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 44; break;
			case 1: key = 2; break;
			case 2: key = 95; break;
			case 3: key = 109; break;
			default: key = 6; break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new java.lang.String(chars);
	}
}

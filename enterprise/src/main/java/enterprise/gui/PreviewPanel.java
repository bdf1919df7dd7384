/*
 * Hosts a ZoomApplet inside an inner panel that a GridBagLayout centres by way of insets. jbInit
 * first places it with 500-pixel insets on every side. setInsets later recomputes the insets from
 * this panel's size and the target applet size, and startApplet and stopApplet drive the applet's
 * lifecycle.
 */
package enterprise.gui;

import enterprise.telmenix.ZoomApplet;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

public class PreviewPanel extends JPanel  {
	
	  private JPanel innerPanel=new JPanel();
	  ZoomApplet viewer;
	  private GridBagLayout gridLayout=new GridBagLayout();
	  private BorderLayout borderLayout=new BorderLayout(15,15);
	  
	  
	  public PreviewPanel(ZoomApplet z) {
		this.viewer=z;
		if (enterprise.MainController.imageTables!=null && enterprise.MainController.currentProject!=null)
			innerPanel.setLayout(null);
		
		// The preferred size is the applet's current size plus two pixels in each direction.
		innerPanel.setPreferredSize(new Dimension(z.getSize().width+2,z.getSize().height+2));
		try{
			jbInit();
		  }
		  catch (Exception e) {
			e.printStackTrace();
		  }
	  }
	  
	  void jbInit() throws Exception {
		  this.setLayout(gridLayout);
		  innerPanel.setLayout(borderLayout);
		this.addMouseListener(new PreviewPanel_this_mouseAdapter(this));
		  this.setBackground(enterprise.MainController.dialogBackground);

		  innerPanel.setBackground(enterprise.MainController.dialogBackground);
		  viewer.setBackground(enterprise.MainController.dialogBackground);
		  innerPanel.add(viewer,decodeString(""));
		  this.add(innerPanel,new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(500, 500, 500, 500), 0, 0));

	   this.addComponentListener(new PreviewPanel_this_componentAdapter(this));
	  }
	  
	  public void startApplet() {
		// init runs before start, as the applet lifecycle requires.
		viewer.init();
		viewer.start();
	  }
	  
	  public void stopApplet() {
		viewer.destroy();
	  }
	  /**
	   * Centres the viewer: each margin is half the spare space, e.g. an 800 by 600 panel and a
	   * 400 by 300 applet give 150 top and bottom and 200 left and right; an odd difference loses
	   * a pixel to integer division.
	   */
	  public void setInsets(Dimension d) {
		int mW=this.getWidth();
		int mH=this.getHeight();
		int tW=d.width;
		int tH=d.height;
		Insets i;

		if (mW<tW || mH<tH) {
			i= new Insets(500, 500, 500, 500);
		}
		// centre the viewer: horizontal margin from the widths, vertical from the heights
		int eastWest=(mW-tW)/2;
		int northSouth=(mH-tH)/2;
		// With a null layout the applet inside keeps its own bounds instead of being stretched.
		innerPanel.setLayout(null);
		innerPanel.setPreferredSize(new Dimension(d.width,d.height));
		innerPanel.setBackground(enterprise.MainController.dialogBackground);
		i=new Insets(northSouth,eastWest,northSouth,eastWest);
		// If the applet is larger in either dimension, the margins above are negative; while this
		// panel is visible, fixed 500-pixel insets replace them.
		if (mW<tW || mH<tH) {
			if (this.isVisible())
				i=new Insets(500, 500, 500, 500);
		}
	    // setConstraints only stores the new constraints; they take effect at the next layout of
	    // this panel.
	    gridLayout.setConstraints(innerPanel,
			new GridBagConstraints(0, 0, 1, 2, 1.0, 1.0
				,GridBagConstraints.CENTER, GridBagConstraints.BOTH, i, 0, 0));
	
	 }

	  void this_mouseEntered(MouseEvent e) {
  	  }
	/**
	 * XORs each character with one of this file's five constants chosen by position modulo five,
	 * e.g. position 3 uses 0x64; applying it twice returns the input.
	 */
	private static String decodeString(String s) {
	
		char[]val=s.toCharArray();
	  for (int i=0,j=val.length;i<j;i++) {
		char q=val[i];
		int k;
		switch (i%5) {
		   case 0:k=0x6a;      break;   
		   case 1:k=0x2d;      break;   
		   case 2:k=0x40;      break;   
		   case 3:k=0x64;      break;   
		   default:k=0x6e;      break;   
		}

		val[i]=(char)(q^k);
	  }
	  return new String(val);
	}
  
  
}

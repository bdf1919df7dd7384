// Stand-in for netscape.applet.HorizontalRule of the Netscape Navigator applet runtime: an etched
// horizontal line between parts of a window.
package netscape.applet;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

class HorizontalRule extends Canvas {
	public Dimension getPreferredSize() {
		return new Dimension(1, 2);
	}

	public void paint(Graphics g) {
		int width = getSize().width;
		g.setColor(Color.gray);
		g.drawLine(0, 0, width, 0);
		g.setColor(Color.white);
		g.drawLine(0, 1, width, 1);
	}
}

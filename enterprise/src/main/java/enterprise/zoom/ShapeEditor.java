/*
 * Edits a rotatable rectangle over an image. initSizing or initMoving copies a starting view, and
 * each mouse position passed to size or move then builds a candidate view. A candidate inside the
 * bounds is painted; otherwise the previous view is kept.
 */
package enterprise.zoom;

import enterprise.MainController;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

public class ShapeEditor
{
	Color			color = Color.red;
	Dimension		bounds;
	Point			origin;
	Point			offset;
	float			aspect;
	public ZoomView	current;
	ZoomView		previous;
	boolean active = false;
	public boolean quadrantMode = false;
		
	public ShapeEditor(Dimension dim, float aspect, Point imgLoc)
	{
		bounds = dim;
		origin = imgLoc;
		this.aspect = aspect;
		offset = new Point();
		Point startmouse = new Point();
	}
	
	public void initSizing(Point mouse)
	{
		initSizing(new ZoomView(mouse.x, mouse.y, 1.0f, 1.0f, 0.0));
	}
	
	public void initSizing(ZoomView v)
	{				
		current = new ZoomView(v.originX, v.originY, v.width, v.height, v.angle);
		previous = new ZoomView(current.originX, current.originY, current.width, current.height, current.angle);
		// For sizing, offset holds the starting width and height rather than a mouse offset.
		offset.x = (int) current.width;
		offset.y = (int) current.height;
	}
	
	public void initMoving(Point mouse, ZoomView v)
	{
		if (v == null) throw new IllegalArgumentException();
		current = new ZoomView(v.originX, v.originY, v.width, v.height, v.angle);
		previous = new ZoomView(v.originX, v.originY, v.width, v.height, v.angle);
		// Offset of the grab point from the view origin, which move keeps constant.
		offset.x = mouse.x - (int) current.originX;
		offset.y = mouse.y - (int) current.originY;
	}
	
	/**
	 * Every corner coordinate must be at least 1 and below the bound; with bounds of 400x300, a
	 * corner at x 400 fails.
	 */
	public boolean insideBounds(ZoomView v)
	{
		if (v.pivotX < 1        || v.pivotX >= bounds.width) return false;
		if (v.c1x < 1      || v.c1x >= bounds.width) return false;
		if (v.c2x < 1      || v.c2x >= bounds.width) return false;
		if (v.c3x < 1      || v.c3x >= bounds.width) return false;
		
		if (v.pivotY < 1        || v.pivotY >= bounds.height) return false;
		if (v.c1y < 1      || v.c1y >= bounds.height) return false;
		if (v.c2y < 1      || v.c2y >= bounds.height) return false;
		if (v.c3y < 1      || v.c3y >= bounds.height) return false;
		
		return true;
	}
	
	/*
	 Draws the frame.
	 @param g graphics context 
	 */
	private void draw(Graphics g)
	{
		// Painting goes through the shared image browser; the Graphics argument is only reset to
		// paint mode.
		MainController.imageBrowser.setTarget(current, color, origin);
		MainController.imageBrowser.repaint();
		
		g.setPaintMode();
	}
	
	public void size(Graphics g, Point mouse)
	{			
		int x = mouse.x;
		int y = mouse.y;
		previous = current;
		// Splits the squared origin-to-mouse distance by aspect, giving the width d and the height
		// d*aspect. Example: aspect 0.75 and a distance of 500 give d = 400 and a size of 400x300.
		double d = Math.sqrt(((x - current.originX) * (x - current.originX) + (y - current.originY)
							  * (y - current.originY)) / (aspect * aspect + 1));
		Dimension dim = new Dimension((int) (d), (int) (d * aspect));
		
		double alph = 0.0;
		
		if (!quadrantMode)
		{
			// atan2 takes x first, so angles are measured from the y axis; the old diagonal's
			// angle is subtracted and 360/6.28 converts to roughly degrees.
			alph = (Math.atan2(x - current.originX, y - current.originY) - Math.atan2(
																					  current.width, current.height)) * 360 / 6.28;
		}
		else
		{
			// Snaps to one of four angles; a mouse exactly on either axis matches no case and
			// leaves alph at 0.
			if ( (x - current.originX) > 0 && (y - current.originY) > 0) alph = 0;
			if ( (x - current.originX) < 0 && (y - current.originY) < 0) alph = 180;
			if ( (x - current.originX) < 0 && (y - current.originY) > 0) alph = -90;
			if ( (x - current.originX) > 0 && (y - current.originY) < 0) alph = 90;
		}
		
		current = new ZoomView(current.originX, current.originY, dim.width, dim.height, alph);
		 
		if (insideBounds(current))
		{
			draw(g);
		}
		else
		{
			current = previous;
		}
	}
	
	public void move(Graphics g,  Point mouse)
	{
		int x = mouse.x;
		int y = mouse.y;
		previous = current;
		current = new ZoomView(x - offset.x, y - offset.y, current.width, current.height, current.angle);
		
		if (insideBounds(current))
		{
			draw(g);
		}
		else
		{
			current = previous;
		}
	}
	
}

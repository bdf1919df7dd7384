/*
 * Puts a ScrollPane with scroll bars around any ScrollPaneContents and forwards visibility,
 * highlighting, drawing and disposal to both. The pane calls back through the ScrollPaneComponent
 * methods here, which pass range and adjustment requests on to the contents.
 */
package com.apple.mrj.macos.toolbox;

public class ScrollableView 
	implements 	ScrollPaneComponent,
				ToolboxObject
{
	ScrollPane scrollPane;
	Rect viewRect;					/* portion of the control visible to the user */
	Rect destRect;					/* virtual bounds of the control */
	WindowRef windowRef;			/* the window that this control exists in */
	
	ScrollPaneContents contents;	/* the contents of this scroll pane */
	
	public ScrollableView(ScrollPaneContents contents, Rect rect, boolean hScroll, boolean vScroll, WindowRef window)
	{
		// Both rectangles start as the very Rect passed in, so a change made through either field,
		// or by the caller, shows in both.
		this.destRect = rect;
		this.viewRect = rect;
		this.windowRef = window;
		this.contents = contents;

		this.scrollPane = new ScrollPane(this, rect, hScroll, vScroll, true);
	}

	public Rect getDestRect() { return destRect; }
	public Rect getViewRect() { return viewRect; }

	public int getScrollMax(Rect viewRect, Rect destRect, boolean vScroll)
	{
		return contents.getScrollMax(viewRect, destRect, vScroll);
	}
	
	public void adjustContentsForScrollBars(ControlHandle hScroll, ControlHandle vScroll)
	{
		contents.adjustContentsForScrollBars(hScroll, vScroll);
	}
	
	public void pinScroll(short amountH, short amountV)
	{
		contents.pinScroll(amountH, amountV);
	}
	
	public int getHLine(short index)
	{
		return contents.getHLine(index);
	}
	
	public int getVLine(short index)
	{
		return contents.getVLine(index);
	}
	
	public WindowRef getWindowRef()
	{
		return windowRef;
	}
	
	public int getIdentifier()
	{
		// The pane passes this 0 when it creates its scroll bar controls.
		return 0;
	}
	
	public boolean hitTest(Point point) 
	{
		// A point counts as a hit if it falls in the pane's bounds or in the view rectangle.
		return (scrollPane.hitTest(point) || viewRect.contains(point));
	}	

	public void click(Point point) {}

	/**
	 * An axis without a scroll bar ignores its value.
	 */
	public void setScrollValues(short amountH, short amountV)
	{		
		scrollPane.hScrollValue(amountH);
		scrollPane.vScrollValue(amountV);
	}
	
	public void size(short dH, short dV)
	{
		Rect viewRect	 = getViewRect();
		Rect destRect = getDestRect();
		
		WindowRef window = getWindowRef();
		// The old view area is invalidated before the resize and the resized one is validated
		// after, and the view is then redrawn directly.
		window.inval(viewRect);
		
		if(dH != 0) {
			viewRect.setRight(viewRect.getRight() + dH);
			destRect.setRight(destRect.getRight() + dH);
		}
		
		if(dV != 0) {
			viewRect.setBottom(viewRect.getBottom() + dV);
			destRect.setBottom(destRect.getBottom() + dV);
		}
		
		window.valid(viewRect);
		draw();
	}	 
	
	public void isVisible(boolean visible) 
	{
		scrollPane.isVisible(visible);
		contents.isVisible(visible);
	}
	
	public void isHilited(boolean hilited) 
	{
		scrollPane.isHilited(hilited);
		contents.isHilited(hilited);
	}
	
	public Rect getBounds() 
	{
		return viewRect;
	}	
	
	public void setBounds(Rect newRect) 
	{
		// The pane moves its bars and returns the inner view rectangle, inset by 1 pixel and
		// shortened by 15 for each bar; that rectangle goes to the contents and is copied into
		// viewRect.
		Rect rect = scrollPane.setBounds(newRect);
		
		contents.setBounds(rect);
        viewRect.set(rect);
	}	

	public void dispose() 
	{
		scrollPane.dispose();	
		contents.dispose();
	
		scrollPane = null;
		contents = null;
	}		
			
	public void update(Region region) 
	{
		draw();
	}
	
	public void draw() 
	{
		// The border and bars are drawn first, then the contents.
		scrollPane.draw();		
		contents.draw();	
	}	 

	public Point getOrigin()
	{
		return viewRect.topLeft();
	}
}

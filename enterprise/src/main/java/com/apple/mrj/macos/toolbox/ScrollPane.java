package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionClosureUPP;

class ScrollPane
{
	protected ControlHandle hScroll;		/* horizontal scroll bar */
	protected ControlHandle vScroll;		/* vertical scroll bar */
	protected ControlActionClosureUPP hAction;		/* action procedure for the horizontal scroll bar */
	protected ControlActionClosureUPP vAction;		/* action procedure for the vertical scroll bar */
	
	protected Rect bounds;					/* rectangle to scroll in */
	protected ScrollPaneComponent component;
	
	/* 
		true: draw a one pixel rectangle around the scroll pane.
		false: do not draw a one pixel rectangle around the scroll pane.
	*/	
	protected boolean bordered;															
	
	ScrollPane(
		ScrollPaneComponent component,
		Rect rectangle, 						// initial bounds rectangle
		boolean hScrollBar,					// true => scroll in horizontal directions
		boolean vScrollBar,					// true => scroll in vertical directions
		ControlActionClosureUPP hUPP,		// horizontal control action procedure UPP
		ControlActionClosureUPP vUPP,		// vertical control action procedure UPP
		boolean bordered)					// true => draw a border around the scroll pane when drawing
	{
		this.component 		= component;
		this.bordered 		= bordered;
		this.bounds 		= new Rect(rectangle);
		
		if(hScrollBar == true) {
			createHScrollBar(hUPP);
		}
		
		if(vScrollBar == true) {
			createVScrollBar(vUPP);
		}
	}

	ScrollPane(ScrollPaneComponent component,
				Rect rectangle, 						// initial bounds rectangle
				boolean hScrollBar,					// true => scroll in horizontal directions
				boolean vScrollBar,					// true => scroll in vertical directions
				boolean bordered)					// true => draw a border around the scroll pane when drawing
	{
		this(component, rectangle, hScrollBar, vScrollBar, null, null, bordered);
	}
	
	public boolean hasHScroll() { return (hScroll != null); }
	public boolean hasVScroll() { return (vScroll != null); }
	
	/***********************************************************************************************

		Method:		isHilited

		Purpose:	Update the highlighting for the scroll pane's scroll bars.
		
		Arguments:	hilited -> true if the scroll bars should be active; inactive otherwise.
	
		Returns:	Nothing.								
		
	***********************************************************************************************/
		
	public void isHilited(boolean hilited)
	{		
		if(hasHScroll()) {
			hScroll.isHilited(hilited);
		}
		
		if(hasVScroll()) {
			vScroll.isHilited(hilited);
		}
		
		return;
	}
	
	/***********************************************************************************************

		Method:		isVisible

		Purpose:	Hide or display this scroll pane.
		
		Arguments:	visible -> Make the scroll pane visible?
	
		Returns:	Nothing.
		
	***********************************************************************************************/
		
	public void isVisible(boolean visible) 
	{		
		if(hasHScroll()) {
			hScroll.isVisible(visible);
		}
		
		if(hasVScroll()) {
			vScroll.isVisible(visible);
		}
		
		return;
	}
	
	protected short vScrollValue()
	{
		if(hasVScroll()) {
			return vScroll.getValue();
		}
		
		return 0;
	}

	protected void vScrollValue(short newValue)
	{
		if(hasVScroll()) {
			vScroll.setValue(newValue);
		}
	}
	
	protected short hScrollValue()
	{
		if(hasHScroll()) {
			return hScroll.getValue();
		}
		
		return 0;
	}

	protected void hScrollValue(short newValue)
	{
		if(hasHScroll()) {
			hScroll.setValue(newValue);
		}
	}
	
	/***********************************************************************************************

		Method:		drawBorder

		Purpose:	Draw the border around the scroll pane so long as the pane is actually a
					bordered pane.
	
		Arguments:	None.
		
		Returns:	Nothing.
		
	***********************************************************************************************/
	
	public void drawBorder()
	{
		if(!bordered)
			return;
			
		component.getWindowRef().frame(bounds);
	}

	/***********************************************************************************************

		Method:		draw

		Purpose:	Draws the scroll pane.
	
		Arguments:	None.
		
		Returns:	Nothing.
		
	***********************************************************************************************/
	
	public void draw()
	{
		drawBorder();
		
		if(hasHScroll()) {
			hScroll.draw();
		}
		
		if(hasVScroll()) {
			vScroll.draw();
		}
	}
	
	/***********************************************************************************************

		Method:		hitTest

		Purpose:	Determine if the passed point originated within the scroll pane's bounds
					rectangle.

		Arguments:	point -> The point to test.
		
		Returns:	boolean :: true => point is inside the scroll pane's bounds rectangle; 
								false otherwise.									
		
	***********************************************************************************************/
	
	public boolean hitTest(Point point) 
	{
		return(bounds.contains(point));
	}
	
	/***********************************************************************************************

		Method:		calcHScrollBoundsFor

		Purpose:	Calculates the horizontal scroll bar's bounds.
	
		Arguments:	initialRect -> The rect that contains this scroll pane.
		
		Returns:	Rect -> New bounding rect of the horizontal scroll bar.		
		
	***********************************************************************************************/
	
	private Rect calcHScrollBoundsFor(Rect initialRect)
	{
		Rect rect = new Rect(initialRect);
		
		// adjust the bounding rect to account for a vertical scroll bar or the grow zone.

		if( hasVScroll() || component.getWindowRef().inGrowZone(initialRect.bottomRight() ) ) {
			rect.setRight((short) (rect.getRight() - 15));
			rect.setBottom(rect.getBottom());
		}
		
		rect.setTop((short) (rect.getBottom() - 16 ));

		return rect;
	}	
	
	/***********************************************************************************************

		Method:		calcVScrollBoundsFor

		Purpose:	Calculates the vertical scroll bar's bounds.
	
		Arguments:	initialRect -> The rect that contains this scroll pane.
		
		Returns:	Rect -> New bounding rect of the vertical scroll bar.		
		
	***********************************************************************************************/

	private Rect calcVScrollBoundsFor(Rect initialRect)
	{
		Rect rect = new Rect(initialRect);
		
		if( hasHScroll() || component.getWindowRef().inGrowZone(initialRect.bottomRight() ) ) {
			rect.setBottom((short) (rect.getBottom() - 15));
			rect.setRight(rect.getRight());
		}
		
		rect.setLeft((short) (rect.getRight() - 16));

		return rect;
	}
	
	/***********************************************************************************************

		Method:		getBounds

		Purpose:	Return the bounds of this scroll pane.
		
		Arguments:	None.
	
		Returns:	Rect -> The rectangle that contains the whole scroll pane.
		
	***********************************************************************************************/
	
	public Rect getBounds()
	{
		return bounds;
	}
	
	/***********************************************************************************************

		Method:		setBounds

		Purpose:	Aligns the scroll pane to fit inside newBounds. The entire scroll pane will be
					fit inside newBounds.						
		
		Arguments:	newBounds -> The new bounding rectangle for this scroll pane.

		Returns:	Rect -> The view rectangle left inside the border and scroll bars.
		
	***********************************************************************************************/
	
	public Rect setBounds(Rect newBounds)
	{
		bounds.erase();
		bounds.set(newBounds);
		
		if(hasVScroll()) {
			vScroll.setBounds(calcVScrollBoundsFor(newBounds));
		}
		
		if(hasHScroll()) {
			hScroll.setBounds(calcHScrollBoundsFor(newBounds));
		}

		return calcViewRect();
	}
	
	protected void adjustScrollBar(ControlHandle scrollBar, boolean vScroll, boolean erase)
	{
		Rect viewRect	= component.getViewRect();
		Rect destRect 	= component.getDestRect();
	
		int offset;
		int oldValue	= scrollBar.getValue();
		int oldMax		= scrollBar.getMaximum();
		int newMax		= component.getScrollMax(viewRect, destRect, vScroll);
		
		if(newMax < 0) {
			newMax = 0;
		}
	
		if(newMax != oldMax) {
			scrollBar.setMaximum((short) newMax);
		}
	
		if(vScroll) {
			offset = viewRect.getTop() - destRect.getTop();
		}
		else {
			offset = viewRect.getLeft() - destRect.getLeft();
		}
	
		if(offset < 0) {
			offset = 0;
		} else if(offset > newMax) {
			offset = newMax;
		}
	
		if(offset != oldValue) {
			scrollBar.setValue((short) offset);
		}
		
		if(erase) {
			scrollBar.draw();
		}
		
		return;
	}
	
	public Rect calcViewRect()
	{
		Rect rect = new Rect(bounds);
		rect.inset((short) 1, (short) 1);
	
		if(hasHScroll()) {
			rect.setBottom( rect.getBottom() - 15 );
		}
		
		if(hasVScroll()) {
			rect.setRight( rect.getRight() - 15 );
		}
	
		return rect;
	}

	public void click(Point pt)
	{
		if(hasHScroll() && hScroll.hitTest(pt) == true) {
			hScroll.track(pt, hAction);
		} else if(hasVScroll() && vScroll.hitTest(pt) == true) {
			vScroll.track(pt, vAction);
		}

		component.adjustContentsForScrollBars(hScroll, vScroll);
	}
	
	protected void createHScrollBar(ControlActionClosureUPP upp)
	{
		Rect rect = calcHScrollBoundsFor(bounds);
		
		hScroll = new ControlHandle(component.getWindowRef(), rect, 
											false, (short) 0, (short) 0, (short) 0,
											component.getIdentifier());
											
		if(upp == null) {
			hAction = new ControlActionClosureUPP(new ActionUPP(component, hScroll, true));
		}
		else {
			hAction = upp;
		}
		
		hScroll.setAction(hAction);
		
		if(hasVScroll()) {
			vScroll.setBounds(calcVScrollBoundsFor(bounds));
		}
	
		component.size((short) 0, (short) -15);
		adjustScrollBar(hScroll, false, false);
		
		hScroll.show();
		return;
	}
	
	protected void createVScrollBar(ControlActionClosureUPP upp)
	{
		Rect rect = calcVScrollBoundsFor(bounds);
	
		vScroll = new ControlHandle(component.getWindowRef(), rect, new Str255(), false,
										(short) 0, (short) 0, (short) 0, (short) 16,
										component.getIdentifier());
										
		if(upp == null) {										
			vAction = new ControlActionClosureUPP(new ActionUPP(component, vScroll, true));
		}
		else {
			vAction = upp;
		}
		
		vScroll.setAction(vAction);
		
		if(hasHScroll()) {
			hScroll.setBounds(calcHScrollBoundsFor(bounds));
		}
		
		component.size((short) -15, (short) 0);
		adjustScrollBar(vScroll, true, false);
		
		vScroll.show();
		return;
	}
	
	
	public void dispose()
	{
		if(hasVScroll()) {
			vScroll.dispose();
		}
	
		if(hasHScroll()) {
			hScroll.dispose();
		}
		
		hScroll = null;
		vScroll = null;
	}
}

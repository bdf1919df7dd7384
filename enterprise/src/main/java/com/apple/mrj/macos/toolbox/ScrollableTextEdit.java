/*
 * A text-edit record framed by a ScrollPane whose scroll bars drive it. The constructor builds the
 * horizontal and vertical action procedures, which call commonAction to pin the bar value and then
 * scroll the text. Clicks outside the text go to the pane, which tracks the bar and then calls
 * adjustContentsForScrollBars to bring the text in line with the bar values. getScrollMax, topLine
 * and findLine derive the bar ranges and line positions from the text.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionClosureUPP;
import com.apple.mrj.macos.generated.ControlConstants;
import com.apple.mrj.macos.generated.ControlDefinitionConstants;

public class ScrollableTextEdit extends TEHandle
	implements 	ScrollPaneComponent,
				ControlConstants,
				ControlDefinitionConstants
{
	ScrollPane scrollPane;
	
	/***********************************************************************************************

		Constructor:	ScrollableTextEdit

		Purpose:		Creates a scrolling text-edit record.
		
		Arguments:		rect 		-> rectangle which contains the scroll pane
						multiFont	-> passed on to the text-edit record
						hScroll 	-> should this text-edit record respond to horizontal scrolling?
						vScroll 	-> should this text-edit record respond to vertical scrolling?
						window 		-> the window that contains this editable view
						
		Returns:		nothing.									
		
	***********************************************************************************************/
		
	public ScrollableTextEdit(Rect rect, boolean multiFont, boolean hScroll, boolean vScroll, WindowRef window) 
	{
		super(rect, multiFont, window);
		
		ControlActionClosureUPP hAction = null;
		ControlActionClosureUPP vAction = null;
		
		// Action procedures are made only for axes that get a scroll bar; the other stays null and
		// is unused, since the pane creates no bar for that axis.
		if (hScroll == true) {
			hAction = new ControlActionClosureUPP(new ScrollableTextEdit$hActionProc(this));
		}
		
		if(vScroll == true) {
			vAction = new ControlActionClosureUPP(new ScrollableTextEdit$vActionProc(this));
		}

		this.scrollPane = new ScrollPane(this, rect, hScroll, vScroll, hAction, vAction, true);
	}
	
	public boolean hitTest(Point point) 
	{
		return scrollPane.hitTest(point);
	}	
	
	public void click(Point point, boolean extend) 
	{
		// Points inside the text go to text editing, and anything else, such as a scroll bar, goes
		// to the pane.
		if(super.hitTest(point)) {
			super.click(point, extend);
		}
		else {
			scrollPane.click(point);
		}

		return;
	}	
	
	public void setBounds(Rect rect) 
	{
		// set the bounds and adjust for the scroll bars
		super.setBounds(scrollPane.setBounds(rect));	
	}
	 
	public Rect getBounds() 
	{
		// dispose sets scrollPane to null, so after that there are no bounds to report.
		if(scrollPane != null) {
			return scrollPane.getBounds();
		}
		
		return null;
	}	

	public void update(Region region) 
	{
		draw();
	}	
	
	public void draw() 
	{
		if(scrollPane != null) {
			scrollPane.draw();
		}
		
		super.draw();
	}	
	
	public int getIdentifier()
	{
		return teRecord.getHandle();
	}
	
	public void dispose() 
	{
		if(scrollPane != null) {
			scrollPane.dispose();
		}
		
		scrollPane = null;
		super.dispose();
	}	
	
	public void adjustContentsForScrollBars(ControlHandle hScrollBar, ControlHandle vScrollBar)
	{
		Rect viewRect 	= getViewRect();
		Rect destRect 	= getDestRect();
	
		int hOffset = 0;
		int vOffset = 0;
	
		if(hScrollBar != null) {
			// Each offset is how far the text must move so that view minus dest equals the bar
			// value; for example view.left 10, dest.left -40 and bar value 80 give 10 + 40 - 80 =
			// -30.
			hOffset = (viewRect.getLeft() - destRect.getLeft() - hScrollBar.getValue());
		}
	
		if(vScrollBar != null) {
			vOffset = (viewRect.getTop() - destRect.getTop() - vScrollBar.getValue());	
		}
	
		scroll((short) hOffset, (short) vOffset);			
	}
	
	public int getScrollMax(Rect viewRect, Rect destRect, boolean vScroll)
	{
		int result = 0;
		
		if(vScroll) {
			// The result is negative when the text is smaller than the view, and
			// ScrollPane.adjustScrollBar raises it to 0; a 500-pixel text in a 200-pixel view
			// gives 300.
			result = getHeight(getNLines(), 0) - viewRect.getHeight();
		}
		else {				
			result = calcMaxWidth() - viewRect.getWidth();
		}
		
		return result;
	}
	
	public int getHLine(short index)
	{
		return 4;
	}
	
	public int getVLine(short index)
	{
		int result = 0;
		int top = topLine();
		
		// Index 20 yields getHeight for line top - 1 and index 21 for line top; any other index
		// yields 0.
		if(index == 20) {
			result = getHeight(top - 1, top - 1);
		} else if(index == 21) {
			result = getHeight(top, top);
		}
		
		return result;
	}
	
	int findLine(short pos)
	{
		int i;
	
		short nLines = getNLines();
		getLineStarts();
		
		// Scans down from the last line to the first whose start is not above pos and returns a
		// 1-based line number; with starts 0, 10 and 25 and pos 12 it returns 2, and any pos
		// before the second start returns 1.
		for(i = nLines - 1; i > 0 && pos < getLineStart(i); i--);
	
		return(i + 1);
	}
	
	int topLine()
	{
		Rect r = getViewRect();
		// Takes the text offset 3 pixels inside the view's top-left corner, so the result is the
		// 1-based line showing at the top of the view.
		return findLine(getOffset(new Point(r.getLeft()+3, r.getTop()+3)));		
	}
		
	public void isVisible(boolean visible) 
	{
		if(scrollPane != null) {
			scrollPane.isVisible(visible);
		}
			
		super.isVisible(visible);
	}
	
	public void isHilited(boolean hilited) 
	{
		if(scrollPane != null) {
			scrollPane.isHilited(hilited);
		}
		
		super.isHilited(hilited);
	}
	
	// pins the new value to the control's range and returns the distance actually moved
	short commonAction(ControlHandle handle, short amount)
	{
		short oldValue = handle.getValue();
		short maxValue = handle.getMaximum();
			
		// With value 10, maximum 100 and amount 24, the new value -14 is pinned to 0, so 10 is
		// returned and the text scrolls 10 pixels, not 24.
		short pinnedValue = (short) (oldValue - amount);
	
		if(pinnedValue < 0) {
			pinnedValue = 0;
		}
		else if(pinnedValue > maxValue) {
			pinnedValue = maxValue;
		}
	
		handle.setValue(pinnedValue);
	
		amount = (short)(oldValue - pinnedValue);
	
		return amount;
	}
}

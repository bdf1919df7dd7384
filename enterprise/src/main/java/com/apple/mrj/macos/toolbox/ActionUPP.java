/*
 * A scroll bar action callback that turns a click on an arrow or page part into a value change for
 * the control, clamped to its range, and then scrolls the pane by the amount the value actually
 * changed.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionInterface;
import com.apple.mrj.macos.generated.ControlConstants;
import com.apple.mrj.macos.generated.ControlDefinitionConstants;

public class ActionUPP implements ControlConstants, ControlActionInterface, ControlDefinitionConstants
{
	private boolean horizontal = false;

	ControlHandle control;
	ScrollPaneComponent pane;
	
	ActionUPP( ScrollPaneComponent pane, ControlHandle control, boolean horizontal )
	{
		this.pane = pane;
		this.control = control;
		this.horizontal = horizontal;
	}
	
	public void ControlAction( int rawControl, short part )
	{
		// A part of 0 means the click is on no part, so nothing changes.
		if( part == 0 )
			return;

		Rect bounds = pane.getViewRect();
		pane.getDestRect();
		
		int amount;
		
		if( horizontal )
		{
			if( part == kControlUpButtonPart || part == kControlDownButtonPart )
				amount = pane.getHLine(part);
			else
				amount = (bounds.getRight() - bounds.getLeft());
		}
		else
		{
			if( part == kControlUpButtonPart || part == kControlDownButtonPart )
				amount = pane.getVLine(part);
			else
				amount = (bounds.getBottom() - bounds.getTop());
		}
			
		// The new value is the old value minus the amount, so down parts negate the amount to
		// raise the value. For example, old 10 with a page height of 100 gives 110 before
		// clamping.
		if( part == kControlDownButtonPart ||
			part == kControlPageDownPart )
				amount = -amount;

		short oldvalue = control.getValue();

		int max = control.getMaximum();
		
		int newValue = oldvalue - amount;
		if( newValue < 0 )
			newValue = 0;
		else if( newValue > max )
			newValue = max;

		control.setValue( (short) newValue );
		
		// The delta is the change after clamping. For example, old 5 with an up-arrow line of 16
		// clamps to 0, so the pane scrolls by 5 and not 16.
		int delta = oldvalue - newValue;
		if( delta != 0 )
		{

			if( horizontal )
				pane.pinScroll( (short) delta, (short) 0 );
			else
				pane.pinScroll( (short) 0, (short) delta );
		}
	}
}

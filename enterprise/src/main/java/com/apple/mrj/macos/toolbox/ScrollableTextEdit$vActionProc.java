/*
 * Action procedure for the text editor's vertical scroll bar. On each callback it turns the part
 * code into a pixel step, lets the editor pin the bar's value, and scrolls the text up or down by
 * the distance actually moved.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionInterface;

class ScrollableTextEdit$vActionProc
	implements ControlActionInterface
{
	public void ControlAction(int control, short part)
	{
		ControlHandle con = new ControlHandle(control, this);
		short amt;
		
		System.out.println(decodeString(""));
		// A part code of 0 is ignored and nothing scrolls.
		if (part == 0) return;
		
		Rect bounds = edit.getViewRect();
		// Parts 20 and 21 step 24 pixels, and any other part steps a full view height; with a
		// 200-pixel-high view, part 23 gives -200 after the sign flip below.
		amt = ((part == 20) || (part == 21)) ? 24 : (short)(bounds.getBottom() - bounds.getTop());
		if ((part == 21) || (part == 23))
			amt = (short)-amt;
		amt = edit.commonAction(con, amt);
	
		if (amt != 0) {
			edit.scroll((short) 0, amt);
		}
	}
	
	private final ScrollableTextEdit edit;
	
	ScrollableTextEdit$vActionProc(ScrollableTextEdit edit) {
		this.edit = edit;
	}
	
	private static String decodeString (String s)
	{
		char[] chars = s.toCharArray ();
		for (int i = 0, n = chars.length; i < n; i++)
		chars [i] = (char) (chars [i] ^ (i % 5 == 0 ? 14 : i % 5 == 1 ? 127 : i % 5 == 2 ? 125 : i % 5 == 3 ? 124 :116));
		return new String (chars);
	}
}

/*
 * Action procedure for the text editor's horizontal scroll bar. On each callback it turns the part
 * code into a pixel step, lets the editor pin the bar's value, and scrolls the text sideways by
 * the distance actually moved.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionInterface;

class ScrollableTextEdit$hActionProc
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
		// Parts 20 and 21 step 4 pixels, and any other part steps a full view width; with a
		// 300-pixel-wide view, part 23 gives -300 after the sign flip on the next line.
		amt = ((part == 20) || (part == 21)) ? 4 : (short)(bounds.getRight() - bounds.getLeft());
		if ((part == 21) || (part == 23)) amt = (short)-amt;
		amt = edit.commonAction(con, amt);
	
		if (amt != 0) {
			edit.scroll(amt, (short) 0);
		}
	}
	
	private final ScrollableTextEdit edit;
	
	ScrollableTextEdit$hActionProc(ScrollableTextEdit edit) {
		this.edit = edit;
	}
	
	private static String decodeString (String s)
	{
		char[] chars = s.toCharArray ();
		for (int i = 0, n = chars.length; i < n; i++)
		chars [i] = (char) (chars [i] ^ (i % 5 == 0 ? 94 : i % 5 == 1 ? 90 : i % 5 == 2 ? 116 : i % 5 == 3 ? 80 :53));
		return new String (chars);
	}
}

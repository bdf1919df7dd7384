// Stand-in for com.apple.mrj.macos.toolbox.Arc, which this tree lacks: an arc of the oval in a Rect,
// drawn through QuickDraw in the current port.
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.QuickdrawFunctions;

public class Arc {
	private final Rect rect;

	public Arc(Rect rect) {
		this.rect = rect;
	}

	public void frame(short startAngle, short arcAngle) {
		QuickdrawFunctions.FrameArc(rect.getRect(), startAngle, arcAngle);
	}

	public void paint(short startAngle, short arcAngle) {
		QuickdrawFunctions.PaintArc(rect.getRect(), startAngle, arcAngle);
	}

	public void fill(short startAngle, short arcAngle, Pattern pattern) {
		QuickdrawFunctions.FillArc(rect.getRect(), startAngle, arcAngle, pattern.getPattern());
	}

	public void erase(short startAngle, short arcAngle) {
		QuickdrawFunctions.EraseArc(rect.getRect(), startAngle, arcAngle);
	}

	public void invert(short startAngle, short arcAngle) {
		QuickdrawFunctions.InvertArc(rect.getRect(), startAngle, arcAngle);
	}
}

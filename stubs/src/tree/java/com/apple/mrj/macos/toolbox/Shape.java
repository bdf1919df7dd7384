// Stand-in for com.apple.mrj.macos.toolbox.Shape, which this tree lacks: a QuickDraw shape
// (Rect, Region, PolyHandle) that draws itself in the current port.
package com.apple.mrj.macos.toolbox;

public interface Shape {
	void frame();

	void paint();

	void fill(Pattern pattern);

	void erase();

	void invert();
}

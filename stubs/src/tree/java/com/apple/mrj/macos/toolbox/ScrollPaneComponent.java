// Stand-in for com.apple.mrj.macos.toolbox.ScrollPaneComponent, which this tree lacks: what a ScrollPane
// scrolls (ScrollableView, ScrollableTextEdit).
package com.apple.mrj.macos.toolbox;

public interface ScrollPaneComponent {
	Rect getViewRect();

	Rect getDestRect();

	int getScrollMax(Rect viewRect, Rect destRect, boolean vScroll);

	void adjustContentsForScrollBars(ControlHandle hScroll, ControlHandle vScroll);

	void pinScroll(short amountH, short amountV);

	int getHLine(short index);

	int getVLine(short index);

	WindowRef getWindowRef();

	int getIdentifier();

	void size(short dH, short dV);
}

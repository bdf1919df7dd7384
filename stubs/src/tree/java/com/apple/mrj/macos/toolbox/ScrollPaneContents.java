// Stand-in for com.apple.mrj.macos.toolbox.ScrollPaneContents, which this tree lacks: the contents that
// a ScrollableView shows and scrolls.
package com.apple.mrj.macos.toolbox;

public interface ScrollPaneContents {
	int getScrollMax(Rect viewRect, Rect destRect, boolean vScroll);

	void adjustContentsForScrollBars(ControlHandle hScroll, ControlHandle vScroll);

	void pinScroll(short amountH, short amountV);

	int getHLine(short index);

	int getVLine(short index);

	void isVisible(boolean visible);

	void isHilited(boolean hilited);

	void setBounds(Rect bounds);

	void dispose();

	void draw();
}

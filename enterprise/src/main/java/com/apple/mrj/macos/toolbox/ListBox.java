/*
 * Wraps a List Manager list with a themed frame, a focus ring, a per-list font, a visibility flag
 * and keyboard navigation. Three rectangles nest: viewRect covers the list and its scroll bars,
 * frameRect is viewRect grown by BORDER_INSET, and listRect is viewRect less 15 pixels per scroll
 * bar. updateBounds derives frameRect and listRect from viewRect, so viewRect must be changed
 * first. Drawing paths install the custom font, let the superclass draw, then redraw the border
 * through drawListBorder, which honours drawingEnabled. handleKey routes keys to arrow-key
 * selection or scrolling, while keySearchInList accumulates typed bytes and searches with the
 * MatchNextAlphabetically callback.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.AppearanceFunctions;
import com.apple.mrj.macos.generated.CellStruct;
import com.apple.mrj.macos.generated.ControlConstants;
import com.apple.mrj.macos.generated.ListSearchClosureUPP;
import com.apple.mrj.macos.generated.LowMemFunctions;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

/**
* A ListBox is a list manager List with some added features.
*
*/
public class ListBox extends ListHandle implements ControlConstants
{
	/**
	 * Returns the outer frame, so callers get the area including the BORDER_INSET margin rather
	 * than the list cells alone.
	 */
	public final Rect getBounds(){
		return frameRect;
	}

	Rect frameRect;

	/**
	 * Cell area only: viewRect with 15 pixels removed on the right for a vertical scroll bar and
	 * at the bottom for a horizontal one.
	 */
	Rect listRect;

	Rect viewRect;

	QuickdrawFont font;
	
	// outset of the frame drawn around the view rect
	public static final short BORDER_INSET = 5;
	
	boolean visible = true;

	boolean active = true;

	boolean hasKeyboardFocus = false;

	boolean drawingEnabled = true;

	boolean singleColumn;

	boolean extendedSelection = false;	

	/**
	 * Upper bound for typeTimeout, in the same units as LMGetKeyThresh and the tick values passed
	 * to keySearchInList.
	 */
	private static short maxTypeDelay = 120;
	private Str255 typeBuffer = new Str255();
	private int typeIndex = 0;
	private int lastTypeTime = 0;
	/**
	 * Starts at 0, so the first keySearchInList call with a non-negative tick resets the buffer
	 * and computes the real timeout.
	 */
	private int typeTimeout;

	/**
	 * handleKey accepts the whole range KEY_TOP_LEFT..KEY_PAGE_DOWN, but codes inside it other
	 * than these four cause no scroll in extendedKeyInList.
	 */
	private static final byte KEY_TOP_LEFT = (byte)115;
	private static final byte KEY_BOTTOM_RIGHT = (byte)119;
	private static final byte KEY_PAGE_UP = (byte)116;
	private static final byte KEY_PAGE_DOWN = (byte)121;
	
	public ListBox(Rect rView, ListBounds dataBounds, Point cSize, short theProc, WindowRef theWindow, boolean drawIt, boolean hasGrow, boolean scrollHoriz, boolean scrollVert) {
		super(rView, dataBounds, cSize, theProc, theWindow, drawIt, hasGrow, scrollHoriz, scrollVert);
		initialize();
	}
	public ListBox(int lh, Object owner){
		super(lh, owner);
		initialize();
	}
	/**
	 * Widens the superclass view rect by 15 pixels per scroll bar so viewRect includes them.
	 * frameRect and listRect are created before updateBounds, because updateBounds writes into
	 * them.
	 */
	protected void initialize(){
		singleColumn = getColumnCount() == 1;
		viewRect = getRView();
		if (getVScroll() != null) viewRect.setWidth((short)(viewRect.getWidth() + 15));
		if (getHScroll() != null) viewRect.setHeight((short)(viewRect.getHeight() + 15));
		frameRect = new Rect();
		listRect = new Rect();
		updateBounds();
	}
	public void setDrawingMode(boolean drawIt) {
		drawingEnabled = drawIt;
		super.setDrawingMode(drawIt);
	}
	public short addColumn(short colNum, short width) {
		singleColumn = false;
		return super.addColumn(colNum, width);
	}
	public void delColumn(short colNum, short howMany) {
		super.delColumn(colNum, howMany);
		singleColumn = getColumnCount() == 1;
	}
	/**
	 * The border is redrawn only when the state actually changes and the box is visible, so
	 * repeated calls are cheap.
	 */
	public void activate(boolean isActive) {
		super.activate(isActive);
		if (active != isActive) {
			active = isActive;
			if (visible) {
				drawListBorder();
			}
		}
	}
	public boolean isActive() {
		return active;
	}
	public void update(Region visRgn) {
		if (!visible) {
			return;
		}
		
		QuickdrawFont oldFont = null;
		if (font != null) {
			oldFont = new GrafPtr(GrafPtr.getPort()).currentFont();
			font.install();
		}
		// Resynchronises the list record's own active flag with this box's flag before drawing.
		if (active != getLActive()) {
			activate(active);
		}
		// listRect is erased before the superclass update so that cells that no longer exist do
		// not leave stale pixels.
		QuickdrawFunctions.EraseRect(listRect.getRect());
		super.update(visRgn);
		drawListBorder();
		if (oldFont != null) {
			oldFont.install();
		}
	}
	
	/**
	* Hit testing a ListBox considers its bounds to be its frame, not its list
	* bounds.
	*/
	public boolean hitTest(Point thePt) {
		Rect bounds = getBounds();
		return bounds.contains(thePt);
	}
	public void setFontStyle(ControlFontStyle fStyle) {
		if (font == null) {
			font = new QuickdrawFont(fStyle);
		} else {
			font.set(fStyle);
		}
	}
	/**
	 * The font is swapped in only for the duration of the draw and the previous port font is
	 * restored afterwards.
	 */
	public void draw(CellStruct cell) {
		if (!visible) {
			return;
		}
		
		QuickdrawFont oldFont = null;
		if (font != null) {
			oldFont = new GrafPtr(GrafPtr.getPort()).currentFont();
			font.install();
		}
		listRect.erase();
		super.draw(cell);
		drawListBorder();
		if (oldFont != null) {
			oldFont.install();
		}
	}

	public void draw() {
		update(getWindowRef().getClipRgn());
	}

	/**
	 * Temporarily points the list record at the current port and draws everything there. Scroll
	 * bars are detached first so the list update does not draw them itself; they are then drawn
	 * here with a highlight matched to the active state, and every change is undone at the end.
	 */
	public void drawInCurrentPort() {
		int oldPort = getListRec().getPort();
		int currentPort = GrafPtr.getPort();
		getListRec().setPort(currentPort);

		/* draw frame */
		AppearanceFunctions.DrawThemeListBoxFrame(viewRect.getRect(), (active ? 1 : 0));
		if (hasKeyboardFocus && active) {
			AppearanceFunctions.DrawThemeFocusRect(viewRect.getRect(), true);
		}
		
		//Remember the scroll bars
		ControlRef hScroll = getHScroll();
		ControlRef vScroll = getVScroll();
		
		//Temporarily remove them from the ListRec
		setHScroll(null);
		setVScroll(null);
		
		//Draw the items
		boolean oldDrawMode = drawingEnabled;
		if (!oldDrawMode) {
			setDrawingMode(true);
		}
		draw();
		
		/* draw scroll bars */
		if (hScroll != null) {
			// Hilite mapping, compared as unsigned bytes: an inactive box gets -2, which is 254;
			// an active box whose bar was 254 becomes -1, which is 255; 255 is kept; any other
			// value becomes 0.
			byte oldHiliteState = hScroll.getContrlHilite();
			if (!active) {
				hScroll.setContrlHilite((byte)-2);
			} else if ((oldHiliteState & 0xFF) == 254) {
				hScroll.setContrlHilite((byte)-1);
			} else if ((oldHiliteState & 0xFF) == 255) {
				//do nothing
			} else {
				hScroll.setContrlHilite((byte)0);
			}
			hScroll.drawInCurrentPort();
		}
		if (vScroll != null) {
			byte oldHiliteState = vScroll.getControl().getContrlHilite();
			if (!active) {
				vScroll.setContrlHilite((byte)-2);
			} else if ((oldHiliteState & 0xFF) == 254) {
				vScroll.setContrlHilite((byte)-1);
			} else if ((oldHiliteState & 0xFF) == 255) {
				//do nothing
			} else {
				vScroll.setContrlHilite((byte)0);
			}
			vScroll.drawInCurrentPort();
		}
	
		setHScroll(hScroll);
		setVScroll(vScroll);
		if (!oldDrawMode) {
			setDrawingMode(false);
		}		
		getListRec().setPort(oldPort);
	}
	/**
	 * Drawing mode is changed only when the box is currently hidden; hiding an already visible box
	 * through this method leaves drawing on.
	 */
	public void isVisible(boolean show) {
		if (!visible) {
			setDrawingMode(show);
		}
		visible = show;
	}
	public void allowExtendedSelections(boolean allow) {
		extendedSelection = allow;
	}
	/**
	 * Trims the height so the cell area holds whole rows. For example, with height 100, a
	 * horizontal scroll bar and 16-pixel cells: 85 % 16 = 5, so the height becomes 95 and the list
	 * is 80 pixels, exactly 5 rows. A cell height of 0 throws ArithmeticException.
	 */
	public void size(short width, short height) {
		if (visible) {
			frameRect.erase();
		}
		boolean horizScroll = getHScroll() == null ? false : true;
		short whatsLeft = height;
		if (horizScroll) whatsLeft -= 15;
		whatsLeft %= getCellSize().getV();
		if (whatsLeft != 0) height -= whatsLeft;
		
		viewRect.setWidth(width);
		viewRect.setHeight(height);
		updateBounds();
		
		super.size(listRect.getWidth(), listRect.getHeight());

		// In a single column the cell width follows the list width, so cells always span the box.
		if (singleColumn) {
			Point cSize = getCellSize();
			cSize.setH(listRect.getWidth());
			cellSize(cSize);
		}
		if (visible) {
			drawListBorder();
		}
	}
	/**
	 * horizPt and vertPt are the new top-left of the frame. The same delta shifts viewRect, and
	 * updateBounds then moves frameRect and listRect with it.
	 */
	public void move(short horizPt, short vertPt) {
		int dh = horizPt - frameRect.getLeft();
		int dv = vertPt - frameRect.getTop();
		if ((dh != 0) || (dv != 0)) {
			frameRect.erase();
			viewRect.offset((short)dh,(short)dv);

			updateBounds();
			
			// Drawing is suppressed during the resize so the list does not repaint at an
			// intermediate size.
			boolean oldDrawMode = drawingEnabled;
			if (visible && oldDrawMode) {
				setDrawingMode(false);
			}

			// set a view rect one pixel smaller before resizing
			Rect newRVIew = new Rect(listRect);
			newRVIew.setBottom((short)(newRVIew.getBottom() - 1));
			newRVIew.setRight((short)(newRVIew.getRight() - 1));
			setRView(newRVIew);
			super.size(listRect.getWidth(), listRect.getHeight());
			
			if (visible && oldDrawMode) {
				setDrawingMode(true);
			}
		}
	}

	public void setKeyboardFocus(boolean newHasFocus) {
		if (hasKeyboardFocus != newHasFocus) {
			hasKeyboardFocus = newHasFocus;
			draw();
		}
	}
	public void show() {
		if (!visible) {
			visible = true;
			setDrawingMode(visible);
		}
	}
	public void hide() {
		if (visible) {
			visible = false;
			setDrawingMode(visible);
		}
	}
	/**
	 * A zero port is rejected before any state changes. Both scroll bars are re-owned by the new
	 * port so that they keep drawing alongside the list.
	 */
	public void setPort(int newPort) {
		if (newPort != listRec.getPort()) {
			if (newPort == 0) {
				throw new IllegalArgumentException(unscrambleText(""));			
			}
			listRec.setPort(newPort);
			ControlHandle scrollbar = getHScroll();
			if (scrollbar != null) {
				scrollbar.setContrlOwner(newPort);
			}
			scrollbar = getVScroll();
			if (scrollbar != null) {
				scrollbar.setContrlOwner(newPort);
			}
		}
	}
	public final Point getOrigin() {
		return getRView().topLeft();
	}
	
	/**
	 * The caller's bounds Rect is modified: it becomes the view rect narrowed by 15 pixels, and it
	 * is also stored as listRect. An empty rect falls back to a 75-by-75 view. The constructor
	 * computes the three rects from rView, so they are replaced here with values based on the
	 * requested bounds.
	 */
	public static ListBox createVerticallyScrollingList(WindowRef macWindow, Rect bounds, short numRows, short listID) {
		ListBounds dataBounds = new ListBounds();
		dataBounds.set((short)0, (short)0, numRows, (short)0);
		Point cellSize = new Point();
		cellSize.set(0, 0);
		Rect macrView = new Rect(bounds);
		if (macrView.empty()) {
			macrView.set((short)0, (short)0, (short)75, (short)75);
		}
		Rect macrFrame = new Rect(macrView);
		macrFrame.inset((short)-BORDER_INSET,(short)-BORDER_INSET);
		bounds.set(macrView);
		bounds.setRight((short)(bounds.getRight() - 15));
		ListBox result = new ListBox(bounds, dataBounds, cellSize, listID, macWindow, false, false, false, true);

		//forcibly overwrite bounds info
		result.frameRect = macrFrame;
		result.listRect = bounds;
		result.viewRect = macrView;

		return result;
	}
	private void updateBounds() {
		frameRect.set(viewRect);
		frameRect.inset((short)-BORDER_INSET, (short)-BORDER_INSET);
		listRect.set(viewRect);
		if (getVScroll() != null) {
			listRect.setRight((short)(listRect.getRight() - 15));
		}
		if (getHScroll() != null) {
			listRect.setBottom((short)(listRect.getBottom() - 15));
		}
	}
	public void drawListBorder() {
		if (drawingEnabled) {
			AppearanceFunctions.DrawThemeListBoxFrame(viewRect.getRect(), (active ? 1 : 0));
			AppearanceFunctions.DrawThemeFocusRect(viewRect.getRect(), hasKeyboardFocus && active);
		}
	}
	/**
	 * Appends strings 1, 2, 3 and so on from the string list until the first empty one, which is
	 * not added. For example, a list of three strings adds three rows, and the loop stops when the
	 * fourth read comes back empty. theRow is advanced past each inserted row so the next row goes
	 * after it.
	 */
	public void addItemsFromStringList(short stringListID) {
		Str255 itemText = new Str255();
		Cell tmpLoc = new Cell();
		short theRow = getDataBounds().getBottom();
		short i = 1;
		do {
			itemText.getIndString(stringListID, i);
			if (itemText.length() > 0) {
				theRow = addRow((short)1, theRow);
				tmpLoc.set(0, theRow);
				setCell(itemText.toString(), tmpLoc);
			}
			theRow++;
			i++;
		} while (itemText.length() > 0);
	}
	/**
	 * Starting the search at (0,0) makes getSelect advance to the first selected cell in list
	 * order; false means nothing is selected.
	 */
	public boolean getFirstSelectedCell(Cell theCell) {
		theCell.set(0, 0);
		return getSelect(true, theCell);
	}
	/**
	 * theCell is left untouched when nothing is selected. Otherwise the method steps past each
	 * selected cell with nextCell, lets getSelect find the next selected one, and stops when none
	 * remains.
	 */
	public void getLastSelectedCell(Cell theCell) {
		Cell tmpLoc = new Cell();

		if (getFirstSelectedCell(tmpLoc)) {
			do {
				theCell.set(tmpLoc);
			} while (nextCell(true, true, tmpLoc) && getSelect(true, tmpLoc));
		}
	}
	/**
	 * Deselects every selected cell except newLoc, then selects newLoc. Deselecting a cell lets
	 * getSelect move on to the next one, but newLoc stays selected, so the loop must step past it
	 * with nextCell or it would find the same cell forever.
	 */
	public void selectOneCell(Cell newLoc) {
		Cell tmpLoc = new Cell();

		if (getFirstSelectedCell(tmpLoc)) {
			for (;getSelect(true, tmpLoc);) {
				if ((tmpLoc.getH() == newLoc.getH()) && (tmpLoc.getV() == newLoc.getV())) {
					if (!nextCell(true, true, tmpLoc)) {
						break;
					}
				} else {
					setSelect(false, tmpLoc);
				}
			}
		}
		setSelect(true, newLoc);
	}
	/**
	 * getVisible treats right and bottom as exclusive. For example, visible rows 0..5 and target
	 * row 7 give dv = 7 - 5 + 1 = 3, which scrolls until row 7 is the last visible row.
	 */
	public void makeCellVisible(Cell newLoc) {
		int dh = 0;
		int dv = 0;
		Rect bounds = getVisible();

		if (!bounds.contains(newLoc)) {
			short newLocH = newLoc.getH();
			short newLocV = newLoc.getV();
			short locRight = bounds.getRight();
			short locLeft = bounds.getLeft();
			short locTop = bounds.getTop();
			short locBottom = bounds.getBottom();

			if (newLocH > locRight - 1) {
				dh = newLocH - locRight + 1;
			} else if (newLocH < locLeft) {
				dh = newLocH - locLeft;
			}
			if (newLocV > locBottom - 1) {
				dv = newLocV - locBottom + 1;
			} else if (newLocV < locTop) {
				dv = newLocV - locTop;
			}
			scroll((short)dh, (short)dv);
		}
	}
	/**
	 * Returns true only when the key was consumed, either as an arrow code or as a code in the
	 * extended-key range.
	 */
	public boolean handleKey(short keyCode, short modifiers, short keyDown) {		
		// 28..31 are the arrow key codes
		if ((modifiers >= 28) && (modifiers <= 31)) {
			arrowKeyInList((char)modifiers, keyDown);
			return true;
		} else if (keyCode >= KEY_TOP_LEFT && keyCode <= KEY_PAGE_DOWN) {
			extendedKeyInList((char)keyCode);
			return true;
		}
		return false;
	}
	/**
	 * Page keys scroll by one visible height, the top-left key scrolls back to the origin, and the
	 * bottom-right key aligns the visible corner with the data bounds. For example, data bottom 50
	 * and visible bottom 10 give dv = 40. A zero delta skips the scroll call.
	 */
	public void extendedKeyInList(char code) {
		int dh = 0;
		int dv = 0;
		Rect visible = getVisible();
		Rect bounds = getDataBounds();

		if (code == KEY_PAGE_UP) {
			dv = -visible.getHeight();
		}
		if (code == KEY_PAGE_DOWN) {
			dv = visible.getHeight();
		}
		if (code == KEY_TOP_LEFT) {
			dv = -visible.getTop();
			dh = -visible.getLeft();
		}
		if (code == KEY_BOTTOM_RIGHT) {
			dv = bounds.getBottom() - visible.getBottom();
			dh = bounds.getRight() - visible.getRight();
		}
		if ((dh != 0) || (dv != 0)) {
			scroll((short)dh, (short)dv);
		}
	}
	/**
	 * The timeout is twice the system key threshold, capped at maxTypeDelay.
	 */
	public void resetTypeSelection() {
		typeIndex = 0;
		lastTypeTime = 0;
		typeTimeout = 2 * LowMemFunctions.LMGetKeyThresh();
		if (typeTimeout > maxTypeDelay) {
			typeTimeout = maxTypeDelay;
		}
	}
	/**
	 * Typed bytes accumulate into one search string until a pause of at least typeTimeout, or
	 * until the buffer holds 255 bytes, which starts a fresh string. The search runs from (0,0)
	 * with MatchNextAlphabetically, and on a hit the found cell becomes the only selection and is
	 * scrolled into view.
	 */
	public void keySearchInList(char code, int tick) {
		Cell temp = new Cell();
		ListBox$MatchNextAlphabetically search = new ListBox$MatchNextAlphabetically(this);
		ListSearchClosureUPP callBack = new ListSearchClosureUPP(search);
		byte byteCode = (byte)code;
		
		if ((tick - lastTypeTime >= typeTimeout) || (typeIndex == 255)) {
			resetTypeSelection();
		}
		lastTypeTime = tick;
		typeBuffer.putByteAt(typeIndex, byteCode);
		typeIndex++;
		temp.set(0,0);
		if (search(typeBuffer.getBytes(), (short)typeIndex, callBack, temp)) {
			selectOneCell(temp);
			makeCellVisible(temp);
		}
	}
	/**
	 * Jump mode moves to the row or column edge; otherwise the cell steps by one and stays put at
	 * an edge. Edges are computed as counts from zero, so for 10 rows the down limit is row 9. A
	 * key outside 28..31 leaves newLoc equal to oldLoc.
	 */
	public void findNewCellLoc(Cell oldLoc, Cell newLoc, char theKey, boolean jumpFlag) {
		Rect bounds = getDataBounds();
		int locBottom = bounds.getBottom();
		int locTop = bounds.getTop();
		int locRight = bounds.getRight();
		int locLeft = bounds.getLeft();
		int maxRows = locBottom - locTop;
		int maxCols = locRight - locLeft;
		byte key = (byte)theKey;
		
		newLoc.set(oldLoc);
		if (jumpFlag) {
			switch (key) {
				case 28: // left
					newLoc.setH(0);
					break;
				case 29: // right
					newLoc.setH(maxCols - 1);
					break;
				case 30: // up
					newLoc.setV(0);
					break;
				case 31: // down
					newLoc.setV(maxRows - 1);
					break;
			}
		} else {
			switch (key) {
				case 28: // left
					if (oldLoc.getH() != 0) {
						newLoc.setH(oldLoc.getH() - 1);
					}
					break;
				case 29: // right
					if (oldLoc.getH() != maxCols - 1) {
						newLoc.setH(oldLoc.getH() + 1);
					}
					break;
				case 30: // up
					if (oldLoc.getV() != 0) {
						newLoc.setV(oldLoc.getV() - 1);
					}
					break;
				case 31: // down
					if (oldLoc.getV() != maxRows - 1) {
						newLoc.setV(oldLoc.getV() + 1);
					}
					break;
			}
		}
	}
	/**
	 * Left and up keys start from the first selected cell, and right and down from the last, so a
	 * multi-cell selection collapses in the direction of travel. Nothing happens when nothing is
	 * selected.
	 */
	public void arrowKeyMoveSelection(char theKey, boolean jumpFlag) {
		Cell oldLoc = new Cell();
		Cell newLoc = new Cell();

		if (getFirstSelectedCell(oldLoc)) {
			// right or down arrow
			if ((theKey == '\u001d') || (theKey == '\u001f')) {
				getLastSelectedCell(oldLoc);
			}
			findNewCellLoc(oldLoc, newLoc, theKey, jumpFlag);
			selectOneCell(newLoc);
			makeCellVisible(newLoc);
		}
	}
	public void arrowKeyExtendSelection(char theKey, boolean jumpFlag) {
		Cell oldLoc = new Cell();
		Cell newLoc = new Cell();

		if (getFirstSelectedCell(oldLoc)) {
			// right or down arrow
			if ((theKey == '\u001d') || (theKey == '\u001f')) {
				getLastSelectedCell(oldLoc);
			}
			findNewCellLoc(oldLoc, newLoc, theKey, jumpFlag);
			// getSelect with next set to false only tests newLoc without advancing, so existing
			// selections are kept and newLoc is added.
			if (!getSelect(false, newLoc)) {
				setSelect(true, newLoc);
			}
			makeCellVisible(newLoc);
		}
	}
	/**
	 * Shift extends the selection only when extended selections are allowed; otherwise the key
	 * moves the selection. In both cases Command selects jump mode.
	 */
	public void arrowKeyInList(char theKey, short modifiers) {	
		boolean jumpFlag;
				
		if (extendedSelection && EventRecord.shiftKeyDown(modifiers)) {
			jumpFlag = EventRecord.cmdKeyDown(modifiers);
			arrowKeyExtendSelection(theKey, jumpFlag);
		} else {
			jumpFlag = EventRecord.cmdKeyDown(modifiers);
			arrowKeyMoveSelection(theKey, jumpFlag);
		}
	}
	/**
	 * Each character is XORed with one of five fixed keys chosen by its index modulo 5, so
	 * applying the method twice returns the input.
	 */
	private static String unscrambleText(String scrambled) {
		char[] unscrambled = scrambled.toCharArray();
		int count = unscrambled.length;
		for (int i = 0; i < count; i++) {
			char c = unscrambled[i];
			int key = 0;
			switch (i % 5) {
				case 0: key = 54; break;
				case 1: key = 96; break;
				case 2: key = 91; break;
				case 3: key = 1; break;
				case 4: key = 58; break;
			}
			unscrambled[i] = (char)(c ^ key);
		}
		return new String(unscrambled);
	}
}

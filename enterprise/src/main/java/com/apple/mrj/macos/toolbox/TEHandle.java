/*
 * Wraps one TextEdit record and forwards each editing, drawing, scrolling and scrap operation to
 * the TextEdit toolbox through TextEditFunctions, passing the wrapped record as the last argument.
 * Geometry methods read the view and destination rectangles from the record, change them and write
 * them back. They then call calText so line breaks follow the new size, and redraw. The record is
 * created under a shared lock after the target window is made the current port. dispose releases
 * it only when no owner is set, and clears the field in every case, so no other method may be
 * called after dispose.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;
import com.apple.mrj.macos.generated.TERecStruct;
import com.apple.mrj.macos.generated.TEStyleRecStruct;
import com.apple.mrj.macos.generated.TextEditConstants;
import com.apple.mrj.macos.generated.TextEditFunctions;

public class TEHandle implements ToolboxObject, TextEditConstants {

	/**
	 * The native record every method works on; it is null after dispose.
	 */
	TERecStruct teRecord;
	/**
	 * When non-null, dispose leaves the native record undisposed.
	 */
	Object owner;
	/**
	 * Last value given to isVisible, starting true, so a first isVisible(true) does not redraw.
	 */
	private boolean visible = true;


	TERecStruct getTEHandle() { return teRecord; }
	int getHandleValue() { return ((HandleStruct) teRecord).getHandle(); }



	public Rect getDestRect() {
		return new Rect(teRecord.getDestRect());
	}

	public void setDestRect(Rect dest){
		teRecord.setDestRect(dest.getRect());
	}

	public Rect getViewRect() {
		return new Rect(teRecord.getViewRect());
	}

	public void setViewRect(Rect view){
		teRecord.setViewRect(view.getRect());
	}

	public Rect getSelRect() {
		return new Rect(teRecord.getSelRect());
	}

	public short getLineHeight() {
		return teRecord.getLineHeight();
	}

	public short getFontAscent() {
		return teRecord.getFontAscent();
	}

	public short getSelStart() {
		return teRecord.getSelStart();
	}

	public short getSelEnd() {
		return teRecord.getSelEnd();
	}

	public short getTeLength() {
		return teRecord.getTeLength();
	}

	public short getTxSize() {
		return teRecord.getTxSize();
	}

	public WindowRef getWindowRef() {
		return new WindowRef(teRecord.getInPort());
	}

	public short getNLines() {
		return teRecord.getNLines();
	}

	// Allow access to teLineStarts.
	public DataPointer getLineStarts() {
		return new DataPointer(teRecord.getLineStarts(0), getNLines());
	}

	public short getLineStart(int offset) {
		return teRecord.getLineStarts(offset);
	}


	
	/**
	 * Tests against the view rectangle, the visible area, not the destination rectangle where text
	 * is laid out.
	 */
	public boolean hitTest(Point mouse) {
		return getViewRect().contains(mouse);
	}

	/**
	 * Shared by all instances, so setting the port and creating the record cannot interleave
	 * across threads; TENew and TEStyleNew attach the new record to whichever port is current at
	 * the call.
	 */
	private static Object lock = new Object();
	private static TERecStruct safeNew(Rect dest, Rect view, boolean styled, WindowRef windowRef){
		int handle;
		synchronized(lock){
			windowRef.setPort();
			if (styled) {
				handle = TextEditFunctions.TEStyleNew(dest.getRect(), view.getRect());
			} else {
				handle = TextEditFunctions.TENew(dest.getRect(), view.getRect());
			}
		}
		return (new TERecStruct(handle));
	}
	
	private static TERecStruct safeNew(Rect destEqualsView, boolean styled, WindowRef windowRef) {
		Rect dest = new Rect(destEqualsView);
		// The destination is built from the view and given to inset with 4 and -1, so destination
		// and view differ by those amounts while the passed view goes on unchanged as the view.
		dest.inset((short) 4, (short) -1);
		return safeNew(dest, destEqualsView, styled, windowRef);
	}
	
	public TEHandle(Rect dest, Rect view, boolean styled, WindowRef windowRef) {
		this(safeNew(dest, view, styled, windowRef));
	}

	public TEHandle(Rect destEqualsView, boolean styled, WindowRef windowRef) {
		this(safeNew(destEqualsView, styled, windowRef));
	}
	
	protected TEHandle(TERecStruct teRecStruct){
	    teRecord = teRecStruct;
	}

	public void dispose() {
		// The null and zero checks keep TEDispose from running on a record that is absent or
		// already empty; teRecord is cleared in every case.
		if (owner == null && getTEHandle() != null && getHandleValue() != 0) {
			TextEditFunctions.TEDispose(getTEHandle());
		}
		teRecord = null;
	}

	public void activate() {
		TextEditFunctions.TEActivate(getTEHandle());
	}

	public void deactivate() {
		TextEditFunctions.TEDeactivate(getTEHandle());
	}

	public void key(short key) {
		TextEditFunctions.TEKey(key, getTEHandle());
	}

	public void setText(byte[] text, int length) {
		TextEditFunctions.TESetText(text, length, getTEHandle());
	}

	public void setText(String text){
		// The length passed is the String's char count, not the length of the byte array.
		setText(TranslateString.asBytes(text), text.length());
	}
		
	public CharsHandle getText() {
		return new CharsHandle(TextEditFunctions.TEGetText(getTEHandle()));
	}

	public String getTextAsString(){
		HandleStruct textHandle = getText();
		// Uses the String constructor that takes a high byte, so each byte becomes a char with
		// high byte 0; only getTeLength bytes are read, since the text handle may be larger than
		// the text.
		return new String(textHandle.getBytes(),0,0,getTeLength());
	}
	
	public void setStyleHandle(TEStyleRecStruct hStyle) {
		TextEditFunctions.TESetStyleHandle(hStyle, getTEHandle());
	}

	public TEStyleRecStruct getStyleHandle() {
		return new TEStyleRecStruct(TextEditFunctions.TEGetStyleHandle(getTEHandle()));
	}

	public void idle() {
		TextEditFunctions.TEIdle(getTEHandle());
	}

	public void click(Point pt, boolean extend) {
		TextEditFunctions.TEClick(pt.getPoint(), extend, getTEHandle());
	}

	public void setSelect(int selStart, int selEnd) {
		TextEditFunctions.TESetSelect(selStart, selEnd, getTEHandle());
	}

	public void setAlignment(short just) {
		TextEditFunctions.TESetAlignment(just, getTEHandle());
	}

	public void update(Rect rUpdate) {
		TextEditFunctions.TEUpdate(rUpdate.getRect(), getTEHandle());
	}

	public void update(Region rgnUpdate) {
		// Redraws the region's bounding rectangle, which can cover more than the region itself.
		update(rgnUpdate.getBounds());
	}

	public void draw() {
		// Redraws the whole view rectangle.
		update(getViewRect());
	}

	public static void textBox(StringPtr text, int textLength, Rect box, short just) {
		textBox(((ByteArrayStruct) text).getBytes(), textLength, box, just);
	}

	/**
	 * Static: draws text into box without using any TextEdit record.
	 */
	public static void textBox(byte[] text, int textLength, Rect box, short just) {
		TextEditFunctions.TETextBox(text, textLength, box.getRect(), just);
	}

	public void calText() {
		TextEditFunctions.TECalText(getTEHandle());
	}

	public int getHeight(int endLine, int startLine){
		return TextEditFunctions.TEGetHeight(endLine, startLine, getTEHandle());
	}

	public void scroll(short dh, short dv) {
		TextEditFunctions.TEScroll(dh, dv, getTEHandle());
	}

	public void pinScroll(short dh, short dv) {
		TextEditFunctions.TEPinScroll(dh, dv, getTEHandle());
	}

	public void autoView(boolean fAuto) {
		TextEditFunctions.TEAutoView(fAuto, getTEHandle());
	}

	public void selView() {
		TextEditFunctions.TESelView(getTEHandle());
	}

	public void delete() {
		TextEditFunctions.TEDelete(getTEHandle());
	}

	public void insert(byte[] text, int length) {
		TextEditFunctions.TEInsert(text, length, getTEHandle());
	}

	public void insert(String text){
		insert(TranslateString.asBytes(text), text.length());
	}


	public void cut() {
		TextEditFunctions.TECut(getTEHandle());
	}

	public void copy() {
		TextEditFunctions.TECopy(getTEHandle());
	}

	public void paste() {
		TextEditFunctions.TEPaste(getTEHandle());
	}

	public void stylePaste() {
		TextEditFunctions.TEStylePaste(getTEHandle());
	}

	/**
	 * The scrap methods are static because they work on the one TextEdit scrap shared by all
	 * records.
	 */
	public static short toScrap() {
		return TextEditFunctions.TEToScrap();
	}

	public static short fromScrap() {
		return TextEditFunctions.TEFromScrap();
	}
	
	public static Handle getScrapHandle() {
		return new Handle(TextEditFunctions.TEScrapHandle(), null);
	}

	public static int getScrapLength() {
		return TextEditFunctions.TEGetScrapLength();
	}


	public static void setScrapLength(int length) {
		TextEditFunctions.TESetScrapLength(length);
	}
	
	public short getOffset(Point pt){
	    return TextEditFunctions.TEGetOffset(pt.getPoint(), getTEHandle());
	 }

	public  short featureFlag(short feature, short action) {
		return TextEditFunctions.TEFeatureFlag(feature, action, getTEHandle());
	}

	public Point getOrigin() {
		return getViewRect().topLeft();
	}

	public Rect getBounds() {
		return getViewRect();
	}


	public void setBounds(Rect bounds) {
		Rect oldViewRect = getViewRect();
		Rect oldDestRect = getDestRect();
		// Invalidating the old area first makes the window's next update repaint what the field
		// used to cover.
		getWindowRef().inval(oldViewRect);
		// Example: old view left 0, top 0, 100 wide, 50 high; new bounds left 20, top 30, 200
		// wide, 80 high. The destination shifts by (20, 30), then its bottom grows by 30 and its
		// right by 100, keeping its offsets from the view.
		oldDestRect.offset(
			(short)(bounds.getLeft() - oldViewRect.getLeft()),
			(short)(bounds.getTop() - oldViewRect.getTop()));
		oldDestRect.setBottom(oldDestRect.getBottom() + (bounds.getHeight() - oldViewRect.getHeight()));
		oldDestRect.setRight(oldDestRect.getRight() + (bounds.getWidth() - oldViewRect.getWidth()));
		// oldViewRect now holds the new bounds, so the valid call below clears the new area that
		// draw paints at once.
		oldViewRect.set(bounds);
		setViewRect(oldViewRect);
		setDestRect(oldDestRect);
        	// calText has to follow both rectangle writes so line breaks are recomputed for the
        	// new width.
        	calText();
	    getWindowRef().valid(oldViewRect);
        
	    draw();	    
	}

    	/**
    	 * Both rectangles are offset and written back to the record, so the draw below uses the
    	 * moved view rectangle.
    	 */
    	public void move(short dh, short dv) {
		Rect oldViewRect = getViewRect();
		Rect oldDestRect = getDestRect();
		getWindowRef().inval(oldViewRect);
        // Erased now, because after the offset this Rect describes the new position.
        oldViewRect.erase();
		oldViewRect.offset(dh, dv);
		oldDestRect.offset(dh, dv);
		setViewRect(oldViewRect);
		setDestRect(oldDestRect);
    	// The new area is marked valid because draw below paints it right away.
    	getWindowRef().valid(oldViewRect);
    	
		draw();    	
	}
    
	/**
	 * The right and bottom edges of both rectangles are grown by the same amounts, and the copies
	 * are written back before calText, so the record takes the new bounds.
	 */
	public void size(short dw, short dh) {
		Rect oldViewRect = getViewRect();
		Rect oldDestRect = getDestRect();
		getWindowRef().inval(oldViewRect);
		// A zero delta leaves that edge alone; a negative one shrinks both rectangles.
		if (dw != 0) {
			oldViewRect.setRight(oldViewRect.getRight() + dw);
			oldDestRect.setRight(oldDestRect.getRight() + dw);
		}
		if (dh != 0) {
			oldViewRect.setBottom(oldViewRect.getBottom() + dh);
			oldDestRect.setBottom(oldDestRect.getBottom() + dh);
		}
		setViewRect(oldViewRect);
		setDestRect(oldDestRect);
		// Runs after both rectangles are written so wrapping follows the new width.
		calText();
    	getWindowRef().valid(oldViewRect);
    	
		draw();    	
	}

	public int calcMaxWidth() {
		int wid;
		int maxWidth = 0;

		Handle mH = getText();

		int nLines = getNLines();

		// The text handle is locked so the pointer taken from it stays valid across the TextWidth
		// calls, and is unlocked once the loop ends.
		mH.hLock();
		PointerStruct mchar = mH.getPtr(mH.getSize());
		for (int i=0; i<nLines; i++) {
			int j = getLineStart(i);

			int k = (i < nLines) ? getLineStart(i + 1) : getTeLength();
			wid = (int)QuickdrawTextFunctions.TextWidth(mchar.getPointer(), (short) j, (short) (k - j));
			maxWidth = Math.max(wid, maxWidth);
		}
		mH.hUnlock();
		// A fixed 10 is added to the widest line, so with no lines the result is 10.
		maxWidth += 10;

		return maxWidth;
	}


	/**
	 * Acts as a setter: it erases only on a change from visible to hidden and draws only on hidden
	 * to visible, so repeating the current value just stores it.
	 */
	public void isVisible(boolean b) {
		if (!b && this.visible) {
			getViewRect().erase();
		}
		if (b && !this.visible)
			draw();
		this.visible = b;
	}

	/**
	 * Highlight state maps to TextEdit activation, which shows or hides the selection and caret.
	 */
	public void isHilited(boolean b) {
		if (b)
			activate();
		else
			deactivate();
	}



}

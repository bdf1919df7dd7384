/*
 * Wraps a toolbox window pointer as a GrafPtr and routes every window operation through
 * MacWindowFunctions, using the pointer read from grafPort. The creating constructors build a new
 * color window that this object owns (external false). The pointer constructors wrap an existing
 * window, and WindowRef(int) marks it external. dispose destroys the native window only when it is
 * owned, then clears grafPort; after that, pointer-based calls throw NullPointerException.
 * hasGrowIcon, fixed at creation from the window type or resize flag, gates grow-icon drawing and
 * the grow-zone test.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.MacWindowFunctions;
import com.apple.mrj.macos.generated.RectStruct;
import com.apple.mrj.macos.generated.WindowRecordStruct;

public class WindowRef extends GrafPtr implements ToolboxObject
{
	// window definition IDs
	public static final short documentProc		= 0; // document window w/ size box
	public static final short dBoxProc			= 1; // modal dialog box
	public static final short plainDBoxProc		= 2; // plain box
	public static final short altDBoxProc		= 3; // box w/ drop shadow
	public static final short noGrowDocProc		= 4; // document window w/o size box
	public static final short movableDBoxProc	= 5; // movable modal dialog box
	public static final short zoomDocProc		= 8; // document w/ size box and zoom box
	public static final short zoomNoGrowProc	= 12; // document w/ zoom box but no size box
	public static final short rDocProc			= 16; // rounded-corner window (drawing tools)

	// window definition kinds
	public static final short plainDialogKind	= 2; // plain dialog box
	public static final short zoomDocumentKind	= 8; // zoomable document window

	// response codes returned by FindWindow
	// areas in which a click can occur in a window
	public static final short	partInDesk		= 0; // desktop
	public static final short	partInMenuBar	= 1; // menu bar
	public static final short	partInSysWindow	= 2; // system window
	public static final short	partInContent	= 3; // window's content region
	public static final short	partInDrag		= 4; // title bar
	public static final short	partInGrow		= 5; // size box
	public static final short	partInGoAway	= 6; // close box
	public static final short	partInZoomIn	= 7; // zoom box
	public static final short	partInZoomOut	= 8;

	/**
	 * Casting 0x8000 and 0x7FFF to short gives -32768 and 32767, the full signed 16-bit range, so
	 * dragWindow places no practical limit on where the window is dragged.
	 */
	private static RectStruct dragBounds = (new Rect((short)0x8000, (short)0x8000, (short)0x7FFF, (short)0x7FFF)).getRect();

	/**
	 * Only the creating constructors set this; windows wrapped from a pointer keep false, so they
	 * never draw a grow icon or report a grow zone.
	 */
	private boolean hasGrowIcon;

	// true when the window is not owned by this object and must not be disposed
	protected boolean external;

	WindowRecordStruct getWindowRecord() {
		return (WindowRecordStruct) grafPort;
	}

	int getWindowPointer() {
		// grafPort is null after dispose or finalize, so this call then throws
		// NullPointerException.
		return ((PointerStruct) grafPort).getPointer();
	}

	protected  void initialize() {
		grafPort = new WindowRecordStruct(GrafPtr.getPort());
	}
	protected  void initialize(int x0) {
		grafPort = new WindowRecordStruct(x0);
	}

	public WindowRef(Rect bounds, StringPtr title, boolean isVisible, short type, boolean goAwayFlag, int reference) {
		// Toolbox NewCWindow with storage 0 lets the toolbox allocate the record, and a behind
		// value of -1 puts the new window in front of all others.
		super( MacWindowFunctions.NewCWindow(0,
											((ByteArrayStruct) bounds.getRect()).getByteArray(),
											((ByteArrayStruct) title).getBytes(),
											isVisible, type, -1, goAwayFlag, reference) );
		external = false;
		// Only documentProc (0) and zoomDocProc (8) get a grow icon; for example, noGrowDocProc
		// (4) or dBoxProc (1) leave it false.
		hasGrowIcon = (type == documentProc || type == zoomDocProc);
	}

	public WindowRef(Rect globalBounds, StringPtr title, boolean isVisible, boolean goAwayFlag, boolean resizeFlag) {
		// resizeFlag picks zoomDocProc (8) or noGrowDocProc (4), and the reference constant is
		// always 0.
		super( MacWindowFunctions.NewCWindow(
											 0,
											((ByteArrayStruct) globalBounds.getRect()).getByteArray(),
											((ByteArrayStruct) title).getBytes(),
											isVisible ==true,
											resizeFlag ? zoomDocProc : noGrowDocProc,
											-1,
											goAwayFlag ==true,
											0) );
		external = false;
		hasGrowIcon = resizeFlag;
	}

	public WindowRef(Rect globalBounds, StringPtr title, boolean isVisible, boolean goAwayFlag) {
		// Defaults resizeFlag to true, which gives a zoomDocProc window with a grow icon.
		this(globalBounds, title, isVisible, goAwayFlag, true);
	}

	public WindowRef(int window) {
		// Wrapped windows are external, so dispose on them never calls DisposeWindow.
		this(window, true);
    }

	public WindowRef(int x0, boolean external) {
		grafPort = new WindowRecordStruct(x0);
		this.external = external;
    }

	WindowRef() {
		(new Exception()).printStackTrace();
	}

	public void dispose() {
		// The null check makes a repeated dispose call a no-op.
		if (grafPort != null) {
			if (!external) {
				MacWindowFunctions.DisposeWindow(getWindowPointer());
			}
			grafPort = null;
		}
	}

	public void setTitle(String title) {
		setTitle(new StringPtr(title));
	}

	public void setTitle(StringPtr title) {
		MacWindowFunctions.SetWTitle(getWindowPointer(), ((ByteArrayStruct) title).getBytes());
	}

	public String getTitle() {
		Str255 title = new Str255();
		// GetWTitle writes the title into the Str255's bytes, which asString then turns into a
		// Java String.
		MacWindowFunctions.GetWTitle(getWindowPointer(), ((ByteArrayStruct) title).getByteArray());
		return ((StringPtr) title).asString();
	}

	public void drawGrowIcon() {
		if (hasGrowIcon) {
			MacWindowFunctions.DrawGrowIcon(getWindowPointer());
		}
	}

	public void select() {
		MacWindowFunctions.SelectWindow(getWindowPointer());
	}

	public void show() {
		MacWindowFunctions.ShowWindow(getWindowPointer());
	}

	public void hide() {
		MacWindowFunctions.HideWindow(getWindowPointer());
	}

	public void showHide(boolean showFlag) {
		MacWindowFunctions.ShowHide(getWindowPointer(), showFlag);
	}


	public void hilite(boolean flag) {
		MacWindowFunctions.HiliteWindow(getWindowPointer(), flag);
	}

	public void bringToFront() {
		MacWindowFunctions.BringToFront(getWindowPointer());
	}

	public void sendBehind(WindowRef behindWindow) {
		// A null behindWindow is passed as pointer 0.
		MacWindowFunctions.SendBehind(getWindowPointer(),
								behindWindow == null ? 0 : behindWindow.getWindowPointer());
	}

	public static WindowRef getFrontWindow() {
		int w = MacWindowFunctions.FrontWindow();
		if (w != 0) {
			// Each call returns a new external wrapper, distinct from any WindowRef that already
			// owns this window; disposing it leaves the window open.
			return new WindowRef(w);
		} else {
			return null;
		}
	}

	public boolean isFront() {
		// The raw pointers are compared, so this is true even when the front window is wrapped by
		// a different WindowRef.
		return MacWindowFunctions.FrontWindow() == getWindowPointer();
	}

	public void dragWindow(Point where) {
		MacWindowFunctions.DragWindow(getWindowRecord(), where.getPoint(), dragBounds);
	}

	/**
	 * Move the window, ensuring it is below the menu bar
	 */
	public void move(short hGlobal, short vGlobal, boolean front) {
		if (vGlobal < 0) {
			vGlobal = 0;
		}
		// at least 2 lines of menu bar
		short topLimit = (short)(MenuHandle.getMBarHeight() * 2);
		// The offset is added rather than clamped. With a 20-pixel menu bar, topLimit is 40:
		// vGlobal 10 becomes 50, and -5 becomes 0 and then 40.
		if (vGlobal < topLimit) {
			vGlobal += topLimit;
		}
		MacWindowFunctions.MoveWindow(getWindowPointer(), hGlobal, vGlobal, front);
	}


	public void move(short hGlobal, short vGlobal) {
		move(hGlobal, vGlobal, false);
	}

	public int grow(Point where, Rect size) {
		// The toolbox GrowWindow result is returned unchanged.
		return MacWindowFunctions.GrowWindow(getWindowRecord(), where.getPoint(), size.getRect());
	}

	public void size(short width, short height, boolean update) {
		MacWindowFunctions.SizeWindow(getWindowPointer(), width, height, update);
	}

	public void size(short width, short height) {
		size(width, height, true);
	}


	public boolean trackGoAway(Point where) {
		return (boolean)MacWindowFunctions.TrackGoAway(getWindowRecord(), where.getPoint());
	}

	public boolean trackBox(Point where, short modifierKeys) {
		boolean b = MacWindowFunctions.TrackBox(getWindowRecord(), where.getPoint(), modifierKeys);
		return b;
	}


	public void zoom(short partCode, boolean front) {
		MacWindowFunctions.ZoomWindow(getWindowPointer(), partCode, front);
	}

	public void beginUpdate() {
		MacWindowFunctions.BeginUpdate(getWindowPointer());
	}

	public void endUpdate() {
		MacWindowFunctions.EndUpdate(getWindowPointer());
	}

	/**
	 * Inval functions mark areas of the window as needing an update;
	 * valid functions remove them again.
	 */

	public void inval(Rect rect) {
		// InvalRect and the calls below act on the current port, so setPort first makes this
		// window their target.
		setPort();
		MacWindowFunctions.InvalRect(rect.getRect());
	}

	public void inval(Region r) {
		setPort();
		MacWindowFunctions.InvalRgn(r.getRegion());
	}

	public void valid(Rect rect) {
		setPort();
		MacWindowFunctions.ValidRect(rect.getRect());
	}

	public void valid(Region r) {
		setPort();
		MacWindowFunctions.ValidRgn(r.getRegion());
	}

	private Region updateRegion;

	public Region getUpdateRgn() {
		if (updateRegion == null) {
			// The Region wrapper is built once and cached, so later calls return the same object.
			updateRegion = new Region(getWindowRecord().getUpdateRgn());
		}
		return updateRegion;
	}

	boolean inGrowZone(Point pt) {
		Rect bounds = getBounds();
		// The zone is the bottom-right 15-by-15 corner of the getBounds size. For example, with
		// width 200 and height 100, it needs h > 185 and v > 85.
		return (
			hasGrowIcon && pt.getH()  > (bounds.getWidth() - 15) &&
			pt.getV() > (bounds.getHeight() - 15)
			);
	}

	public Point getOrigin(){
		Point global = new Point((short)0, (short)0);
		// Converting local (0,0) after setPort yields the global position of this window's content
		// origin.
		setPort();
		global.localToGlobal();
		return global;
	}

	public void setBounds(Rect bounds) {
		// move runs first and may shift the top per its menu-bar rule, so the final top can differ
		// from bounds.getTop().
		move(bounds.getLeft(), bounds.getTop());
		size(bounds.getWidth(),bounds.getHeight());
	}

   /**
   *	Redraws the window; only the grow icon is drawn.
   */

	public void update(Region clipRegion){
		// clipRegion is not used.
		drawGrowIcon();
	}

   /**
   *	Draws toolbox object as the toolbox would.
   */

	public void draw(){
		drawGrowIcon();
	}

	public WindowRef getWindowRef() {
		return this;
	}

	public void isVisible(boolean visible) {
		if (visible == true) {
			show();
		} else {
			hide();
		}
	}

	public boolean isVisible() {
		WindowRecordStruct wr = getWindowRecord();
		return wr.getVisible();
	}

	public void isHilited(boolean hilited) {
		// ignored
    }

	public boolean isHilited() {
		WindowRecordStruct wr = getWindowRecord();
		return wr.getHilited();
	}

	public boolean hitTest(Point pt) {
		Rect globalBounds = getBounds();
		return globalBounds.contains(pt);
    }

	protected void finalize() {
		// Only the reference is dropped here; an owned native window is destroyed solely by
		// dispose.
		grafPort = null;
	}

}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.ControlActionClosureUPP;
import com.apple.mrj.macos.generated.ControlConstants;
import com.apple.mrj.macos.generated.ControlDefinitionConstants;
import com.apple.mrj.macos.generated.ControlFunctions;
import com.apple.mrj.macos.generated.ControlRecordStruct;
import com.apple.mrj.macos.generated.PointStruct;
import com.apple.mrj.macos.generated.RectStruct;

/**
 * Controls are interface gadgets that usually appear in
 * dialog and alert boxes. Typical kinds of controls are buttons, check boxes, radio
 * buttons, option menus, scroll bars, and static text items. Another common control
 * used in application documents is the scrolling list box.
 * <P>
 * A dialog can contain any number of controls and they can be of any type or mixture of types.
 * All controls receive user actions and show feedback but they may share all, some, or none of
 * these tasks with the dialog itself. Since it would be difficult for the programmer to
 * manage the different kinds of behavior required for each control, the Dialog Manager calls
 * Control Manager routines instead.
 * <P>
 * For example, if a user clicks the mouse over any control that doesn't immediately process
 * the mouse down event, the ModalDialog procedure needs only to call Control Manager's
 * <B>TrackControl</B> procedure, passing a parameter that indicates which control was clicked.
 * TrackControl retrieves information about the clicked control and then calls the proper
 * control routine. After the app passes the mouse-down event to ModalDialog, it can assume
 * the control has finish whatever it is that it does.
 *
 */
public class ControlHandle implements ToolboxObject, ControlConstants, ControlDefinitionConstants {
	ControlRecordStruct control;
	Object owner;

	public static final short MAX_PART = 15;
	public static final short MIN_PART = 4;

	public ControlRecordStruct getControl() {
		return control;
	}

	public int getHandleValue() {
		return ((HandleStruct)control).getHandle();
	}

	public static ControlHandle GetOwnedControl(int control, Object owner) {
		if (control != 0)
			return new ControlHandle(control, owner);
		else
			return null;
	}

	/**
	 * Create a ControlHandle based file a Handle
	 * to a NewControl controlrecord
	 * @param control the control's handle
	 * @param owner the owner of the control, or null if this object disposes it
	 */
	public ControlHandle(int control, Object owner) {
		this.control = new ControlRecordStruct(control);
		this.owner = owner;
	}

	public ControlHandle(int control) {
		this(control, null);
	}

	/**
	 * Create a ControlHandle based file the given control Resource
	 * @param resourceID
	 * @param window the parent window
	 */
	public ControlHandle(short resourceID, WindowRef window) {
		this(ControlFunctions.GetNewControl(resourceID, window.getWindowPointer()));
	}

	/**
	 * Create a NewControl based file low-level parameters
	 */
	public ControlHandle(
		WindowRef window,
		Rect bounds,
		Str255 title,
		boolean visible,
		short value,
		short min,
		short max,
		short procID,
		int controlDefinition) {
		this(window.getWindowPointer(), bounds.getRect(), ((ByteArrayStruct)title).getBytes(), visible, value, min, max, procID, controlDefinition);
	}

	/**
	 * Create a ControlHandle based file low-level parameters
	 * @param window the parent WindowRefs low-level pointer
	 * @param bounds the new control's bounds
	 * @param title
	 * @param visible the control's visibility
	 * @param value the initial value
	 * @param min the minimum value
	 * @param max the maximum value
	 * @param procID
	 * @param controlDefinition the control's reference value
	 */
	public ControlHandle(
		int window,
		RectStruct bounds,
		byte[] title,
		boolean visible,
		short value,
		short min,
		short max,
		short procID,
		int controlDefinition) {
		this(ControlFunctions.NewControl(window, bounds.getByteArray(), title, visible, value, min, max, procID, controlDefinition));
	}

	/** Create a button
	 */
	public ControlHandle(
		WindowRef window,
		Rect bounds,
		Str255 title,
		boolean visible,
		short variant) {
		this(window, bounds, title, visible, (short)0, (short)0, (short)1, variant, 0);
	}
	/**
	 * Create an untitled control with procID 16 (a scroll bar)
	 */
	public ControlHandle(
		WindowRef window,
		Rect bounds,
		boolean visible,
		short value,
		short min,
		short max,
		int controlDefinition) {
		this(window, bounds, new Str255(), visible, value, min, max, (short)16, controlDefinition);
	}
	/** The largest possible value for a control.
	 */
	public static int maxControlValue() {
		return 0xFFFF >> 1;
	}

	public final void setContrlVis(byte contrlVis) {
		getControl().setContrlVis(contrlVis);
	}

	public final int getNextControl() {
		return getControl().getNextControl();
	}

	public final void setNextControl(int nextControl) {
		getControl().setNextControl(nextControl);
	}

	public final byte getContrlHilite() {
		return getControl().getContrlHilite();
	}

	public final void setContrlHilite(byte contrlHilite) {
		getControl().setContrlHilite(contrlHilite);
	}

	public final int getContrlOwner() {
		return getControl().getContrlOwner();
	}

	public final void setContrlOwner(int contrlOwner) {
		getControl().setContrlOwner(contrlOwner);
	}

	/** Return the window that owns the control.
	 */
	public WindowRef getWindowRef() {
		return new WindowRef(getControl().getContrlOwner(), true);
	}

	/** Return a port coordinates rectangle for the control.
	 *  If you're drawing with a coordinate system, this may need to be adjusted.
	 */
	public Rect getBounds() {
		return new Rect(getControl().getContrlRect());
	}

	/** Return text that describes this object, principally for the benefit
	 *  of programmers who are singleStepping past an object.
	 */
	public String toString() {
		return getClass().getName()
				+ xorChars("")
				+ getTitle()
				+ xorChars("")
				+ getMinimum()
				+ xorChars("")
				+ getMaximum()
				+ xorChars("")
				+ getValue()
				+ "";
	}

	public void isVisible(boolean visible) {
		if (visible) {
			show();
		} else {
			hide();
		}
	}

	/** Hilite or unhilite the control
	 */
	public void isHilited(boolean hilited) {
		// 255 marks the control as inactive
		hilite(hilited ? (short) 0 : (short) 255);
	}

	/** Set visible flag
	 */
	public void show() {
		ControlFunctions.ShowControl(getControl());
	}

	/** Update after control has been invalidated
	 */
	public void update(Region visibleRegion) {
		draw();
	}

	/** Unconditionally redraw the control
	 */
	public void draw() {
		ControlFunctions.Draw1Control(getControl());
	}

	/** Used by ModalDialog() to locate the structure that handles the item
	 *  if it's a built in item (otherwise it returns zero). The window parameter is needed to
	 *  pass control structures because the implicit window parms aren't set.
	 */
	public short find(Point locationRelativeToWindow) {
		return find(locationRelativeToWindow.getPoint());
	}

	/** Used by ModalDialog() to locate the structure that handles the item
	 *  if it's a built in item (otherwise it returns zero). The window parameter is needed to
	 *  pass control structures because the implicit window parms aren't set.
	 */
	public short find(PointStruct locationRelativeToWindow) {
		int controlFound[] = new int[1];
		return find(locationRelativeToWindow, getWindowRef(), controlFound);
	}

	/** Used by ModalDialog() to locate the structure that handles the item
	 *  if it's a built in item (otherwise it returns zero). The window parameter is needed to
	 *  pass control structures because the implicit window parms aren't set.
	 */
	public short find(Point locationRelativeToWindow, WindowRef window, int controlStruct[]) {
		return find(locationRelativeToWindow.getPoint(), window, controlStruct);
	}

	/** Used by ModalDialog() to locate the structure that handles the item
	 *  if it's a built in item (otherwise it returns zero). The window parameter is needed to
	 *  pass control structures because the implicit window parms aren't set.
	 *
	 *  @param window a window that is active, or you're in trouble
	 */
	public short find(PointStruct locationRelativeToWindow, WindowRef window, int controlStruct[]) {
		return ControlFunctions.FindControl(locationRelativeToWindow, window.getWindowRecord(), controlStruct);
	}

	/** Used by classes that support Controls not only to find them, but to set then in action
	 *  and provide feedback if necessary.
	 */
	public short track(Point locationRelativeToWindow, ControlActionClosureUPP actionProc) {
		return track(locationRelativeToWindow.getPoint(), actionProc);
	}

	/** Just like <B>Track</B>, but uses no user defined function
	 */
	public short track(Point locationRelativeToWindow) {
		return track(locationRelativeToWindow, null);
	}

	/** Used by classes that support Controls not only to find them, but to set then in action
	 *  and provide feedback if necessary.
	 */
	public short track(PointStruct locationRelativeToWindow, ControlActionClosureUPP actionProc) {
		return ControlFunctions.TrackControl(getControl(), locationRelativeToWindow, actionProc);
	}

	/** Given a mouse down area, return some evidence that a control may have been hit
	 */
	public short test(Point locationRelativeToWindow) {
		return test(locationRelativeToWindow.getPoint());
	}

	/** Given a mouse down area, return some evidence that a control may have been hit
	 */
	public short test(PointStruct locationRelativeToWindow) {
		return ControlFunctions.TestControl(getControl(), locationRelativeToWindow);
	}

	/** Given a point, return true if it is inside this control's bounds
	 */
	public boolean hitTest(Point siteRelativeToWindow) {
		return getBounds().contains(siteRelativeToWindow);
	}

	/** Set the fore color, used for drawing text
	 *	@param foreColor the new fore color
	 *  @return reserved
	 */
	public short setForeColor(RGBColor foreColor) {
		return 0;
	}

	/** Set the back color
	 *	@param backColor the new color for the back color
	 *  @return reserved
	 */
	public short setBackColor(RGBColor backColor) {
		return 0;
	}

	/** Specify the control's minimum value.  Controls such as simple buttons that
	 *  represent no intermediate states don't need this, but many other kinds do.
	 */
	public void setMinimum(short theValue) {
		ControlFunctions.SetControlMinimum(getControl(), theValue);
	}

	/** Specify the control's maximum value.  Controls such as simple buttons that
	 *  represent no intermediate states don't need this, but many other kinds do.
	 */
	public void setMaximum(short theValue) {
		ControlFunctions.SetControlMaximum(getControl(), theValue);
	}

	/** Specify the control's value.  Controls such as simple buttons that
	 *  represent no intermediate states don't need this, but many use this to choose
	 *  between them.
	 */
	public void setValue(short theValue) {
		ControlFunctions.SetControlValue(getControl(), theValue);
	}

	/** Used to tell a control what it's new text can be.
	 *  Some controls respond to this with a redraw.
	 */
	public void setTitle(String newText) {
		ControlFunctions.SetControlTitle(getControl(), TranslateString.asPascalBytes(newText));
	}

	/** Used to tell a control what it's new text can be.
	 *  Some controls respond to this with a redraw.
	 */
	public void setTitle(byte newText[]) {
		ControlFunctions.SetControlTitle(getControl(), newText);
	}

	/** If you want a user visible control to be invisible, call Hide().
	 */
	public void hide() {
		ControlFunctions.HideControl(getControl());
	}

	/** Move the control, redrawing if necessary.  You might invalidate a damaged region here.
	 */
	public void move(short topLeftX, short topLeftY) {
		ControlFunctions.MoveControl(getControl(), topLeftX, topLeftY);
	}
	/** In some cases, the control may want the change of size to invalidate a region.
	 */
	public void size(short newWidth, short newHeight) {
		ControlFunctions.SizeControl(getControl(), newWidth, newHeight);
	}

	/** Hiliting a control at 255 makes it inactive.
	 */
	public void hilite(short isHilited) {
		ControlFunctions.HiliteControl(getControl(), isHilited);
	}

	/**
	 * Drag the control.  Some controls in some control sets don't support this.
	 */
	public void drag(
		Point startPoint,
		Rect limitRect,
		Rect slopRect,
		short axis) {
		ControlFunctions.DragControl(
			getControl(),
			startPoint.getPoint(),
			limitRect.getRect(),
			slopRect.getRect(),
			axis);
	}

	/**
	 *  This is the way to set up a control with the TrackControl API.
	 */
	public void setAction(ControlActionClosureUPP actionProc) {
		ControlFunctions.SetControlAction(getControl(), actionProc);
	}

	/**
	 * Set the control's action proc to -1 instead of a closure.
	 */
	public void setActionNone() {
		ControlFunctions.SetControlAction(getHandleValue(), -1);
	}

	/** Move and resize the control to the given bounds.
	 */
	public void setBounds(Rect newBounds) {
		move(newBounds.getLeft(), newBounds.getTop());
		size(newBounds.getWidth(), newBounds.getHeight());
	}

	/** Return top-left coordinates for the control.
	 *  If you're drawing in a window, this is window-relative coordinates, otherwise it's pixels.
	 */
	public Point getOrigin() {
		return getBounds().topLeft();
	}

	/**
	 * You might want to use this control value to decide how fat to make a list
	 * box or how many out of how many values a search hit.
	 */
	public short getValue() {
		return ControlFunctions.GetControlValue(getControl());
	}

	/** Get the minimum possible value.
	 */
	public short getMinimum() {
		return ControlFunctions.GetControlMinimum(getControl());
	}

	/** Get the maximum possible value.
	 */
	public short getMaximum() {
		return ControlFunctions.GetControlMaximum(getControl());
	}

	/** Get the visible title
	 */
	public String getTitle() {
		Str255 title = new Str255();
		ControlFunctions.GetControlTitle(getControl(), ((ByteArrayStruct)title).getByteArray());
		return ((StringPtr)title).toString();
	}

	/** Use to find a low level reference
	 */
	public int getReference() {
		return ControlFunctions.GetControlReference(getControl());
	}

	/** Use to store a low level reference
	 * @param controlReference value you're storing to use as a ref in your high level control
	 */
	public void setReference(int controlReference) {
		ControlFunctions.SetControlReference(getControl(), controlReference);
	}

	/** Return the control's data field
	 */
	public int getData() {
		return getControl().getContrlData();
	}

	/** Return the control proc variant
	 */
	public short getVariant() {
		return ControlFunctions.GetControlVariant(getControl());
	}

	/** Kill the control, unless it has an owner.
	 */
	public void dispose() {
		if (owner == null && getControl() != null && getHandleValue() != 0)
			ControlFunctions.DisposeControl(getControl());
		control = null;
	}

	/**
	 * A control with an owner is not disposed here; an unowned control that was never
	 * disposed is reported.
	 */
	protected void finalize() {
		if (control != null && owner == null) {
			System.err.println(xorChars(""));
			control = null;
		}
	}

	/** Decodes a string XORed with a repeating five-character key.
	 */
	private static String xorChars(String y) {
		char[] z = y.toCharArray();
		for (int i = 0, len = z.length; i < len; i++) {
			char c = 0;
			switch (i % 5) {
				case 0 : c = 57; break;
				case 1 : c = 97; break;
				case 2 : c = 80; break;
				case 3 : c = 51; break;
				default: c = 6;
			}
			z[i] = (char) (z[i] ^ c);
		}
		return new String(z);
	}
}

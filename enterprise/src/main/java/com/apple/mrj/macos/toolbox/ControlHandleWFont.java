package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.ControlActionClosureUPP;

/** A control that installs its own font in the owning window's port
 *  around operations that may draw.
 *
 */
public class ControlHandleWFont extends ControlHandle implements ToolboxObject {
	QuickdrawFont font;
	WindowRef owningWindow;
	QuickdrawFont previousFont;

	public ControlHandleWFont(
		WindowRef window,
		Rect bounds,
		Str255 title,
		boolean visible,
		short kind,
		QuickdrawFont font) {
		super(window, bounds, title, visible, (short) (kind + 8));
		this.font = font;
		this.owningWindow = getWindowRef();
	}

	public void setFont(QuickdrawFont font) {
		this.font = font;
	}

	public QuickdrawFont getFont() {
		return font;
	}

	private void setup() {
		owningWindow.setPort();
		previousFont = owningWindow.currentFont();
		font.install();
	}

	private void restore() {
		previousFont.install();
	}

	/** Set visible flag
	 */
	public void show() {
		setup();
		super.show();
		restore();
	}

	/** Unconditionally redraw the control
	 */
	public void draw() {
		setup();
		super.draw();
		restore();
	}

	/** Used by classes that support Controls not only to find them, but to set then in action
	 *  and provide feedback if necessary.
	 */
	public short track(Point locationRelativeToWindow, ControlActionClosureUPP actionProc) {
		setup();
		short result = super.track(locationRelativeToWindow, actionProc);
		restore();
		return result;
	}

	/** Specify the control's value.
	 */
	public void setValue(short theValue) {
		setup();
		super.setValue(theValue);
		restore();
	}

	/** Specify the control's minimum value.  Controls such as simple buttons that
	 *  represent no intermediate states don't need this, but many other kinds do.
	 */
	public void setMinimum(short min) {
		setup();
		super.setMinimum(min);
		restore();
	}

	/** Specify the control's maximum value.  Controls such as simple buttons that
	 *  represent no intermediate states don't need this, but many other kinds do.
	 */
	public void setMaximum(short max) {
		setup();
		super.setMaximum(max);
		restore();
	}

	/**
	 *	@param what the new text
	 */
	public void setTitle(String what) {
		setup();
		super.setTitle(what);
		restore();
	}

	/** Move the control, redrawing if necessary.  You might invalidate a damaged region here.
	 */
	public void move(short top, short left) {
		setup();
		super.move(top, left);
		restore();
	}

	public void size(short newWidth, short newHeight) {
		setup();
		super.size(newWidth, newHeight);
		restore();
	}

	/** Hiliting a control at 255 makes it inactive.
	 */
	public void hilite(short isHilited) {
		setup();
		super.hilite(isHilited);
		restore();
	}

	/**
	 * Drag the control.  Some controls in some control sets don't support this.
	 */
	public void drag(
		Point startPoint,
		Rect ctrlBounds,
		Rect slopRect,
		short axis) {
		setup();
		super.drag(startPoint, ctrlBounds, slopRect, axis);
		restore();
	}

	public void setBounds(Rect bounds) {
		setup();
		super.setBounds(bounds);
		restore();
	}

}

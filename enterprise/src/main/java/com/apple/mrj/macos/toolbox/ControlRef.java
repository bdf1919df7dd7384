package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.ControlActionClosureUPP;
import com.apple.mrj.macos.generated.ControlFunctions;
import com.apple.mrj.macos.generated.PointStruct;
import com.apple.mrj.macos.generated.RectStruct;

//////////////////////////////////////////////////////////////////////////
//
// class ControlRef
//
//////////////////////////////////////////////////////////////////////////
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
public class ControlRef extends ControlHandle {

	//////////////////////////////////////////////////////////////////////////
	//
	// class Control - constructors
	//
	//////////////////////////////////////////////////////////////////////////
	/**
	 * Create a Control based file a Handle
	 * to a NewControl controlrecord
	 * @param control the control's handle
	 */
	public ControlRef(int control) {
		super(control);
	}
	public ControlRef(int control, Object owner) {
		super(control, owner);
	}
	public ControlRef(short reourceID, WindowRef win) {
		super(reourceID, win);
	}

	//------------------------------------------------------------------
	//	ControlRef( ., ., . )
	//------------------------------------------------------------------
	public ControlRef(
		int window,
		RectStruct bounds,
		byte[] title,
		boolean visible,
		short value,
		short min,
		short max,
		short procID,
		int controlDefinition) {
		super(window, bounds, title, visible, value, min, max, procID, controlDefinition);
	}

	//------------------------------------------------------------------
	//	ControlRef( ., ., .)	- Buttons
	//------------------------------------------------------------------
	public ControlRef(
		int window,
		RectStruct bounds,
		byte[] title,
		boolean visible,
		short procID) {
		this(window, bounds, title, visible, (short) 0, (short) 0, (short) 1, procID, 0);
	}

	//------------------------------------------------------------------
	//	ControlRef( ., ., .)	- Other
	//------------------------------------------------------------------
	public ControlRef(
		WindowRef window,
		Rect bounds,
		Str255 title,
		boolean visible,
		short procID) {
		this(
			window.getWindowPointer(),
			bounds.getRect(),
			((ByteArrayStruct) title).getBytes(),
			visible,
			(short) 0,
			(short) 0,
			(short) 1,
			procID,
			0);
	}

	//------------------------------------------------------------------
	//	ControlRef( ., ., .)
	//------------------------------------------------------------------
	public ControlRef(
		WindowRef window,
		Rect bounds,
		boolean visible,
		short value,
		short min,
		short max,
		short procID,
		int controlDefinition) {
		this(
			window.getWindowPointer(),
			bounds.getRect(),
			new byte[1],
			visible,
			value,
			min,
			max,
			procID,
			controlDefinition);
	}

	public static ControlRef GetOwnedControlRef(int theControl, Object owner) {
		if (theControl != 0)
			return new ControlRef(theControl, owner);
		else
			return null;
	}

	public static ControlRef createRootControl(WindowRef window) {
		int[] theControl = new int[1];
		MacOSError.checkResult(ControlFunctions.CreateRootControl(window.getWindowPointer(), theControl));
		return new ControlRef(theControl[0], window);
	}

	public static ControlRef getRootControl(WindowRef window) {
		int[] theControl = new int[1];
		MacOSError.checkResult(ControlFunctions.GetRootControl(window.getWindowPointer(), theControl));
		return new ControlRef(theControl[0], window);
	}

	public void embed(ControlHandle subControl) {
		MacOSError.checkResult(ControlFunctions.EmbedControl(getControl(), subControl.getControl()));
	}

	public void autoEmbed(WindowRef window) {
		MacOSError.checkResult(ControlFunctions.AutoEmbedControl(getControl(), window.getWindowRecord()));
	}

	public short countSubControls() {
		short[] numChildren = new short[1];
		MacOSError.checkResult(ControlFunctions.CountSubControls(getControl(), numChildren));
		return numChildren[0];
	}

	public ControlRef getIndexedSubControl(short controlIndex) {
		int[] subControl = new int[1];
		MacOSError.checkResult(ControlFunctions.GetIndexedSubControl(getControl(), controlIndex, subControl));
		return new ControlRef(subControl[0], this);
	}

	public ControlRef getSuper() {
		int[] theSuper = new int[1];
		MacOSError.checkResult(ControlFunctions.GetSuperControl(getControl(), theSuper));
		return new ControlRef(theSuper[0], this);
	}

	public void setSupervisor(ControlHandle theControl) {
		MacOSError.checkResult(ControlFunctions.SetControlSupervisor(getControl(), theControl.getControl()));
	}

	public static void dumpHierarchy(WindowRef window, FSSpec outFile) {
		MacOSError.checkResult(ControlFunctions.DumpControlHierarchy(window.getWindowRecord(), outFile.getFSSpec()));
	}

	//////////////////////////////////////////////////////////////////////////
	//
	// ControlRef accessors
	//
	//////////////////////////////////////////////////////////////////////////

	public short activate() {
		return ControlFunctions.ActivateControl(getControl());
	}

	public short deactivate() {
		return ControlFunctions.DeactivateControl(getControl());
	}

	public boolean isActive() {
		return ControlFunctions.IsControlActive(getControl());
	}

	public int sendMessage(short message, int param) {
		return ControlFunctions.SendControlMessage(getControl(), message, param);
	}

	public int sendMessage(short message, byte[] param) {
		return ControlFunctions.SendControlMessage(getControl(), message, param);
	}

	public int getViewSize() {
		return ControlFunctions.GetControlViewSize(getControl());
	}

	public int get32BitValue() {
		return ControlFunctions.GetControl32BitValue(getControl());
	}

	public int get32BitMinimum() {
		return ControlFunctions.GetControl32BitMinimum(getControl());
	}

	public int get32BitMaximum() {
		return ControlFunctions.GetControl32BitMaximum(getControl());
	}
	public void setViewSize(int viewSize) {
		ControlFunctions.SetControlViewSize(getControl(), viewSize);
	}

	public void set32BitValue(int newValue) {
		ControlFunctions.SetControl32BitValue(getControl(), newValue);
	}

	public void set32BitMinimum(int newMinimum) {
		ControlFunctions.SetControl32BitMinimum(getControl(), newMinimum);
	}

	public void set32BitMaximum(int newMaximum) {
		ControlFunctions.SetControl32BitMaximum(getControl(), newMaximum);
	}

	public void drawInCurrentPort() {
		ControlFunctions.DrawControlInCurrentPort(getControl());
	}
	
	public int findUnderMouse(Point localWhere, WindowRef window, short[] outPart) {
		return ControlFunctions.FindControlUnderMouse(localWhere.getPoint(), window.getWindowRecord(), outPart);
	}

	public short find(Point locationRelativeToWindow, WindowRef window, int[] foo) {
		short part[] = new short[1];
		foo[0] = findUnderMouse(locationRelativeToWindow, window, part);
		return part[0];
	}

	public short handleKey(short keyCode, short charCode, short modifiers) {
		return ControlFunctions.HandleControlKey(getControl(), keyCode, charCode, modifiers);
	}

	public static void idleControls(WindowRef window) {
		ControlFunctions.IdleControls(window.getWindowPointer());
	}

	public short handleClick(PointStruct where, short modifiers, ControlActionClosureUPP actionProc) {
		return ControlFunctions.HandleControlClick(getControl(), where, modifiers, actionProc);
	}

	public short handleClick(Point where, short modifiers, ControlActionClosureUPP actionProc) {
		return handleClick(where.getPoint(), modifiers, actionProc);
	}

	public short track(Point locationRelativeToWindow, ControlActionClosureUPP actionProc) {
		return handleClick(locationRelativeToWindow, (short) 0, actionProc);
	}

	public static void setKeyboardFocus(WindowRef inWindow, ControlRef inControl, short inPart) {
		MacOSError.checkResult(
			ControlFunctions.SetKeyboardFocus(inWindow.getWindowRecord(), inControl.getControl(), inPart));
	}

	public static ControlRef getKeyboardFocus(WindowRef inWindow) {
		int[] outControl = new int[1];
		MacOSError.checkResult(ControlFunctions.GetKeyboardFocus(inWindow.getWindowPointer(), outControl));
		return new ControlRef(outControl[0], inWindow);
	}

	public static void advanceKeyboardFocus(WindowRef window) {
		MacOSError.checkResult(ControlFunctions.AdvanceKeyboardFocus(window.getWindowPointer()));
	}

	public static void reverseKeyboardFocus(WindowRef window) {
		MacOSError.checkResult(ControlFunctions.ReverseKeyboardFocus(window.getWindowPointer()));
	}

	public static void clearKeyboardFocus(WindowRef window) {
		MacOSError.checkResult(ControlFunctions.ClearKeyboardFocus(window.getWindowPointer()));
	}
	
	public short getFeatures(int[] outFeatures) {
		return ControlFunctions.GetControlFeatures(getControl(), outFeatures);
	}
	
	public boolean testFeature(int feature) {
		int[] features = new int[1];
		getFeatures(features);
		return (features[0] & feature) != 0;
	}
	
	public short getBestRect(Rect r, short[] baseLineOffset) {
		return getBestRect(r.getRect(), baseLineOffset);
	}
	
	public short getBestRect(RectStruct r, short[] baseLineOffset) {
		return ControlFunctions.GetBestControlRect(getControl(), r, baseLineOffset);
	}
	
	public void setData(short inPart, OSType inTagName, int inSize, Ptr inData) {
		ControlFunctions.SetControlData(getControl(), inPart, inTagName.toInt(), inSize,
										((PointerStruct) inData).getPointer());
	}
	
	public short getData(short inPart, OSType inTagName, int inBufferSize,
						 					Ptr outBuffer, int[] size) {
		return ControlFunctions.GetControlData(getControl(), inPart, inTagName.toInt(),
										inBufferSize, ((PointerStruct) outBuffer).getPointer(), size);
	}
	
	public short getDataSize(short inPart, OSType inTagName, int[] size) {
		return ControlFunctions.GetControlDataSize(getControl(), inPart, inTagName.toInt(), size);
	}
	
	public short setForeColor(RGBColor foreColor) {
		return setColors(foreColor, null);
	}
	
	public short setBackColor(RGBColor backColor) {
		return setColors(null, backColor);
	}
	
	public short setColors(RGBColor foreColor, RGBColor backColor) {
		return setFontStyle(new ControlFontStyle(foreColor, backColor));
	}
	
	public short setFont(QuickdrawFont font) {
		return setFontStyle(new ControlFontStyle(font));
	}
	
	public short setFontStyle(ControlFontStyle style) {
		return ControlFunctions.SetControlFontStyle(getControl(), style.getControlFontStyle());
	}
	
	public short setVisibility(boolean inIsVisible, boolean inDoDraw) {
		return ControlFunctions.SetControlVisibility(getControl(), inIsVisible, inDoDraw);
	}
	
	public boolean isVisible() {
		return ControlFunctions.IsControlVisible(getControl());
	}
	
	public short setUpBackground(short bestDepth, boolean ditherIt) {
		return ControlFunctions.SetUpControlBackground(getControl(), bestDepth, ditherIt);
	}
	
}

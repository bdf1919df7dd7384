package com.apple.mrj.macos.generated;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.jdirect.MethodClosureUPP;
import com.apple.mrj.jdirect.NonNullArray;
import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.libraries.AppearanceLib;
import com.apple.mrj.macos.libraries.ControlsLib;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.fw;

public class ControlFunctions implements ControlsLib, AppearanceLib, InterfaceLib, fw {
	private ControlFunctions() {
	}

	/*
	extern pascal ControlHandle
		NewControl( WindowPtr theWindow,
	                 const Rect *boundsRect,
	                 const unsigned char * title,
	                 Boolean visible,
	                 short value,
	                 short min,
	                 short max,
	                 short procID,
	                 long refCon);
	*/
	public static native int NewControl( int theWindow, byte[] boundsRect, byte[] title, boolean visible, short value, short min, short max, short procID, int refCon);
	
	/* extern pascal ControlHandle GetNewControl (short controlID,WindowPtr theWindow); */
	public static native int GetNewControl (short controlID,int theWindow);
	
	/* extern pascal void DisposeControl (ControlHandle theControl); */
	public static void DisposeControl ( ControlRecordStruct theControl) {
		DisposeControl ( ((HandleStruct)theControl).getHandle());
	}
 	public static native void DisposeControl ( int theControl);
 
	/* extern pascal void HiliteControl (ControlHandle theControl,short hiliteState); */
	public static void HiliteControl ( ControlRecordStruct theControl,short hiliteState) {
		HiliteControl ( ((HandleStruct)theControl).getHandle(),hiliteState);
	}
 	public static native void HiliteControl ( int theControl,short hiliteState);
 
	/* extern pascal void ShowControl (ControlHandle theControl); */
	public static void ShowControl ( ControlRecordStruct theControl) {
		ShowControl ( ((HandleStruct)theControl).getHandle());
	}
 	public static native void ShowControl ( int theControl);
 
	/* extern pascal void HideControl (ControlHandle theControl); */
	public static void HideControl ( ControlRecordStruct theControl) {
		HideControl ( ((HandleStruct)theControl).getHandle());
	}
 	public static native void HideControl ( int theControl);
 
	/* extern pascal Boolean IsControlActive (ControlHandle theControl); */
	public static boolean IsControlActive ( ControlRecordStruct theControl) {
		return IsControlActive ( ((HandleStruct)theControl).getHandle());
	}
 	public static native boolean IsControlActive ( int theControl);
 
	/* extern pascal Boolean IsControlVisible (ControlHandle theControl); */
	public static boolean IsControlVisible ( ControlRecordStruct theControl) {
		return IsControlVisible ( ((HandleStruct)theControl).getHandle());
	}
 	public static native boolean IsControlVisible ( int theControl);
 
	/* extern pascal OSErr ActivateControl (ControlHandle theControl); */
	public static short ActivateControl ( ControlRecordStruct theControl) {
		return ActivateControl ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short ActivateControl ( int theControl);
 
	/* extern pascal OSErr DeactivateControl (ControlHandle theControl); */
	public static short DeactivateControl ( ControlRecordStruct theControl) {
		return DeactivateControl ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short DeactivateControl ( int theControl);
 
	/* extern pascal OSErr SetControlVisibility (ControlHandle theControl,
	Boolean inIsVisible,
	Boolean inDoDraw); */
	public static short SetControlVisibility ( ControlRecordStruct theControl,
	 boolean inIsVisible,
	 boolean inDoDraw) {
		return SetControlVisibility ( ((HandleStruct)theControl).getHandle(),
	inIsVisible,
	inDoDraw);
	}
 	public static native short SetControlVisibility ( int theControl,
	 boolean inIsVisible,
	 boolean inDoDraw);
	
	/* extern pascal void Draw1Control (ControlHandle theControl); */
	public static void Draw1Control ( ControlRecordStruct theControl) {
		Draw1Control ( ((HandleStruct)theControl).getHandle());
	}
 	public static native void Draw1Control ( int theControl);
 
	/* extern pascal OSErr GetBestControlRect (ControlHandle theControl,
	 Rect * outRect,
	 short * outBaseLineOffset); */
	public static short GetBestControlRect ( ControlRecordStruct theControl,
	 RectStruct outRect,
	 short[] outBaseLineOffset) {
		return GetBestControlRect ( ((HandleStruct)theControl).getHandle(),
	 ((ByteArrayStruct)outRect).getByteArray(),
	 NonNullArray.assert_(outBaseLineOffset));
	}
 	public static native short GetBestControlRect ( int theControl,
	 byte[] outRect,
	 short[] outBaseLineOffset);
	
	/* extern pascal OSErr SetControlFontStyle (ControlHandle theControl,
	const ControlFontStyleRec *inStyle); */
	public static short SetControlFontStyle ( ControlRecordStruct theControl,
	 ControlFontStyleRecStruct inStyle) {
		return SetControlFontStyle ( ((HandleStruct)theControl).getHandle(),
	 ((ByteArrayStruct)inStyle).getByteArray());
	}
 	public static native short SetControlFontStyle ( int theControl,
	 byte[] inStyle);
	
	/* extern pascal void DrawControlInCurrentPort (ControlHandle inControl); */
	public static void DrawControlInCurrentPort ( ControlRecordStruct inControl) {
		DrawControlInCurrentPort ( ((HandleStruct)inControl).getHandle());
	}
 	public static native void DrawControlInCurrentPort ( int inControl);
 
	/* extern pascal OSErr SetUpControlBackground (ControlHandle inControl,
	 short inDepth,
	 Boolean inIsColorDevice); */
	public static short SetUpControlBackground ( ControlRecordStruct inControl,
	 short inDepth,
	 boolean inIsColorDevice) {
		return SetUpControlBackground ( ((HandleStruct)inControl).getHandle(),
	 inDepth,
	 inIsColorDevice);
	}
 	public static native short SetUpControlBackground ( int inControl,
	 short inDepth,
	 boolean inIsColorDevice);
	
	/* extern pascal SInt16 TrackControl (ControlHandle theControl,
	Point startPoint,
	ControlActionUPP actionProc); */
	public static short TrackControl ( ControlRecordStruct theControl,
	 PointStruct startPoint,
	 ControlActionClosureUPP actionProc) {
		return TrackControl ( ((HandleStruct)theControl).getHandle(),
	 startPoint.getValue(),
	 ( actionProc != null ? ((MethodClosureUPP)actionProc).getProc() : 0 ));
	}
 	public static native short TrackControl ( int theControl,
	 int startPoint,
	 int actionProc);
	
	/* extern pascal void DragControl (ControlHandle theControl,
	 Point startPoint,
	 const Rect *limitRect,
	 const Rect *slopRect,
	 short axis); */
	public static void DragControl ( ControlRecordStruct theControl,
	 PointStruct startPoint,
	 RectStruct limitRect,
	 RectStruct slopRect,
	 short axis) {
		DragControl ( ((HandleStruct)theControl).getHandle(),
	 startPoint.getValue(),
	 ((ByteArrayStruct)limitRect).getByteArray(),
	 ((ByteArrayStruct)slopRect).getByteArray(),
	 axis);
	}
 	public static native void DragControl ( int theControl,
	 int startPoint,
	 byte[] limitRect,
	 byte[] slopRect,
	 short axis);
	
	/* extern pascal SInt16 TestControl (ControlHandle theControl,
	Point testPoint); */
	public static short TestControl ( ControlRecordStruct theControl,
	 PointStruct testPoint) {
		return TestControl ( ((HandleStruct)theControl).getHandle(),
	 testPoint.getValue());
	}
 	public static native short TestControl ( int theControl,
	 int testPoint);
	
	/* extern pascal SInt16 FindControl (Point testPoint,
	WindowPtr theWindow,
	ControlHandle * theControl); */
	public static short FindControl ( PointStruct testPoint,
	 GrafPortStruct theWindow,
	 int[] theControl) {
		return FindControl ( testPoint.getValue(),
	 ((PointerStruct)theWindow).getPointer(),
	 NonNullArray.assert_(theControl));
	}
 	public static native short FindControl ( int testPoint,
	 int theWindow,
	 int[] theControl);
	
	/* extern pascal ControlHandle FindControlUnderMouse (Point inWhere, 
	WindowPtr inWindow, 
	short *outPart); */
	public static int FindControlUnderMouse ( PointStruct inWhere,
	 GrafPortStruct inWindow,
	 short[] outPart) {
		return FindControlUnderMouse ( inWhere.getValue(),
	 ((PointerStruct)inWindow).getPointer(),
	 NonNullArray.assert_(outPart));
	}
 	public static native int FindControlUnderMouse ( int inWhere,
	 int inWindow,
	 short[] outPart);
	
	/* extern pascal SInt16 HandleControlClick (ControlHandle inControl,
	Point inWhere,
	SInt16 inModifiers,
	ControlActionUPP inAction); */
	public static short HandleControlClick ( ControlRecordStruct inControl,
	 PointStruct inWhere,
	 short inModifiers,
	 ControlActionClosureUPP inAction) {
		return HandleControlClick ( ((HandleStruct)inControl).getHandle(),
	 inWhere.getValue(),
	 inModifiers,
	 ( inAction != null ? ((MethodClosureUPP)inAction).getProc() : 0 ));
	}
 	public static native short HandleControlClick ( int inControl,
	 int inWhere,
	 short inModifiers,
	 int inAction);
	
	/* extern pascal ControlPartCode HandleControlKey (ControlHandle inControl, 
		short inKeyCode, 
		short inCharCode, 
		SInt16 inModifiers); */
	public static short HandleControlKey ( ControlRecordStruct inControl,
	 short inKeyCode,
	 short inCharCode,
	 short inModifiers) {
		return HandleControlKey ( ((HandleStruct)inControl).getHandle(),
	 inKeyCode,
	 inCharCode,
	 inModifiers);
	}
 	public static native short HandleControlKey ( int inControl,
	 short inKeyCode,
	 short inCharCode,
	 short inModifiers);
	
	/* extern pascal void IdleControls (WindowPtr inWindow);  */
	public static native void IdleControls ( int inWindow);
	
	/* extern pascal void MoveControl (ControlHandle theControl, 
	short h,
	short v); */
	public static void MoveControl ( ControlRecordStruct theControl,
	 short h,
	 short v) {
		MoveControl ( ((HandleStruct)theControl).getHandle(),
	 h,
	 v);
	}
 	public static native void MoveControl ( int theControl,
	 short h,
	 short v);
	
	/* extern pascal void SizeControl (ControlHandle theControl,
	short w,
	short h); */
	public static void SizeControl ( ControlRecordStruct theControl,
	 short w,
	 short h) {
		SizeControl ( ((HandleStruct)theControl).getHandle(),
	 w,
	 h);
	}
 	public static native void SizeControl ( int theControl,
	 short w,
	 short h);
	
	/* extern pascal void SetControlTitle (ControlHandle theControl,
			const unsigned char *title); */
	public static void SetControlTitle ( ControlRecordStruct theControl,
	 byte[] title) {
		SetControlTitle ( ((HandleStruct)theControl).getHandle(),
	 NonNullArray.assert_(title));
	}
 	public static native void SetControlTitle ( int theControl,
	 byte[] title);
	
	/* extern pascal void GetControlTitle (ControlHandle theControl,
			unsigned char *title); */
	public static void GetControlTitle ( ControlRecordStruct theControl,
	 byte[] title) {
		GetControlTitle ( ((HandleStruct)theControl).getHandle(),
	 NonNullArray.assert_(title));
	}
 	public static native void GetControlTitle ( int theControl,
	 byte[] title);
	
	/* extern pascal SInt16 GetControlValue (ControlHandle theControl); */
	public static short GetControlValue ( ControlRecordStruct theControl) {
		return GetControlValue ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short GetControlValue ( int theControl);
	
	/* extern pascal void SetControlValue (ControlHandle theControl, 
			SInt16 theValue); */
	public static void SetControlValue ( ControlRecordStruct theControl,
	 short theValue) {
		SetControlValue ( ((HandleStruct)theControl).getHandle(),
	 theValue);
	}
 	public static native void SetControlValue ( int theControl,
	 short theValue);
	
	/* extern pascal SInt16 GetControlMinimum (ControlHandle theControl); */
	public static short GetControlMinimum ( ControlRecordStruct theControl) {
		return GetControlMinimum ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short GetControlMinimum ( int theControl);
	
	/* extern pascal void SetControlMinimum (ControlHandle theControl, 
			SInt16 minimumValue); */
	public static void SetControlMinimum ( ControlRecordStruct theControl,
	 short minimumValue) {
		SetControlMinimum ( ((HandleStruct)theControl).getHandle(),
	 minimumValue);
	}
 	public static native void SetControlMinimum ( int theControl,
	 short minimumValue);
	
	/* extern pascal SInt16 GetControlMaximum (ControlHandle theControl); */
	public static short GetControlMaximum ( ControlRecordStruct theControl) {
		return GetControlMaximum ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short GetControlMaximum ( int theControl);
	
	/* extern pascal void SetControlMaximum (ControlHandle theControl, 
			SInt16 maximumValue); */
	public static void SetControlMaximum ( ControlRecordStruct theControl,
	 short maximumValue) {
		SetControlMaximum ( ((HandleStruct)theControl).getHandle(),
	 maximumValue);
	}
 	public static native void SetControlMaximum ( int theControl,
	 short maximumValue);
	
	/* extern pascal SInt32 GetControlViewSize (ControlHandle theControl); */
	public static int GetControlViewSize ( ControlRecordStruct theControl) {
		return GetControlViewSize ( ((HandleStruct)theControl).getHandle());
	}
 	public static native int GetControlViewSize ( int theControl);
	
	/* extern pascal void SetControlViewSize (ControlHandle theControl, 
			SInt32 viewSize); */
	public static void SetControlViewSize ( ControlRecordStruct theControl,
	 int viewSize) {
		SetControlViewSize ( ((HandleStruct)theControl).getHandle(),
	 viewSize);
	}
 	public static native void SetControlViewSize ( int theControl,
	 int viewSize);
	
	/* extern pascal SInt32 GetControl32BitValue  (ControlHandle theControl); */
	public static int GetControl32BitValue ( ControlRecordStruct theControl) {
		return GetControl32BitValue ( ((HandleStruct)theControl).getHandle());
	}
 	public static native int GetControl32BitValue ( int theControl);
	
	/* extern pascal void   SetControl32BitValue  (ControlHandle theControl, 
			SInt32 newValue); */
	public static void SetControl32BitValue ( ControlRecordStruct theControl,
	 int newValue) {
		SetControl32BitValue ( ((HandleStruct)theControl).getHandle(),
	 newValue);
	}
 	public static native void SetControl32BitValue ( int theControl,
	 int newValue);
	
	/* extern pascal SInt32 GetControl32BitMaximum (ControlHandle theControl); */
	public static int GetControl32BitMaximum ( ControlRecordStruct theControl) {
		return GetControl32BitMaximum ( ((HandleStruct)theControl).getHandle());
	}
 	public static native int GetControl32BitMaximum ( int theControl);
	
	/* extern pascal void   SetControl32BitMaximum (ControlHandle theControl, 
			SInt32 newMaximum); */
	public static void SetControl32BitMaximum ( ControlRecordStruct theControl,
	 int newMaximum) {
		SetControl32BitMaximum ( ((HandleStruct)theControl).getHandle(),
	 newMaximum);
	}
 	public static native void SetControl32BitMaximum ( int theControl,
	 int newMaximum);
	
	/* extern pascal SInt32 GetControl32BitMinimum (ControlHandle theControl); */
	public static int GetControl32BitMinimum ( ControlRecordStruct theControl) {
		return GetControl32BitMinimum ( ((HandleStruct)theControl).getHandle());
	}
 	public static native int GetControl32BitMinimum ( int theControl);
	
	/* extern pascal void   SetControl32BitMinimum (ControlHandle theControl, 
			SInt32 newMinimum); */
	public static void SetControl32BitMinimum ( ControlRecordStruct theControl,
	 int newMinimum) {
		SetControl32BitMinimum ( ((HandleStruct)theControl).getHandle(),
	 newMinimum);
	}
 	public static native void SetControl32BitMinimum ( int theControl,
	 int newMinimum);
	
	/* extern pascal SInt16 GetControlVariant (ControlHandle theControl);         */
	public static short GetControlVariant ( ControlRecordStruct theControl) {
		return GetControlVariant ( ((HandleStruct)theControl).getHandle());
	}
 	public static native short GetControlVariant ( int theControl);
	
	/* extern pascal void SetControlAction (ControlHandle theControl,
	ControlActionUPP actionProc); */
	public static void SetControlAction ( ControlRecordStruct theControl,
	 ControlActionClosureUPP actionProc) {
		SetControlAction ( ((HandleStruct)theControl).getHandle(),
	 ( actionProc != null ? ((MethodClosureUPP)actionProc).getProc() : 0 ));
	}
 	public static native void SetControlAction ( int theControl,
	 int actionProc);
	
	/* extern pascal void SetControlReference (ControlHandle theControl,
			long data);  */
	public static void SetControlReference ( ControlRecordStruct theControl,
	 int data) {
		SetControlReference ( ((HandleStruct)theControl).getHandle(),
	 data);
	}
 	public static native void SetControlReference ( int theControl,
	 int data);
	
	/* extern pascal long GetControlReference (ControlHandle theControl); */
	public static int GetControlReference ( ControlRecordStruct theControl) {
		return GetControlReference ( ((HandleStruct)theControl).getHandle());
	}
 	public static native int GetControlReference ( int theControl);
	
	/* extern pascal long SendControlMessage (ControlHandle inControl, 
			SInt16 inMessage, 
			long inParam);  */
	public static int SendControlMessage ( ControlRecordStruct inControl,
	 short inMessage,
	 int inParam) {
		return SendControlMessage ( ((HandleStruct)inControl).getHandle(),
	 inMessage,
	 inParam);
	}
 	public static native int SendControlMessage ( int inControl,
	 short inMessage,
	 int inParam);
	public static int SendControlMessage( ControlRecordStruct inControl,
						short inMessage,
						byte[] inParam ) {
			return SendControlMessage( ((HandleStruct)inControl).getHandle(),
						inMessage, inParam );
		}

	public static native int SendControlMessage( int inControl,
						short inMessage,
						byte[] inParam );
	
	/* ********************************************************************************************************
	     Debugging
	     ******************************************************************************************************** */
	/* extern pascal OSErr DumpControlHierarchy (WindowPtr inWindow, 
			const FSSpec * inDumpFile);     */
	public static short DumpControlHierarchy ( GrafPortStruct inWindow,
	 FSSpecStruct inDumpFile) {
		return DumpControlHierarchy ( ((PointerStruct)inWindow).getPointer(),
	 ((ByteArrayStruct)inDumpFile).getByteArray());
	}
	public static native short DumpControlHierarchy ( int inWindow,
	 byte[] inDumpFile);

	/* extern pascal OSErr CreateRootControl (WindowPtr inWindow, 
									ControlHandle * outControl);  */
	public static native short CreateRootControl (int inWindow, int[] outControl);

	/* extern pascal OSErr GetRootControl (WindowPtr inWindow, 
								ControlHandle * outControl);  */
	public static native short GetRootControl (int inWindow, int[] outControl);
	
	/* extern pascal OSErr EmbedControl (ControlHandle inControl, 
								ControlHandle inContainer);  */
	public static short EmbedControl ( ControlRecordStruct inControl,
	 ControlRecordStruct inContainer) {
		return EmbedControl ( ((HandleStruct)inControl).getHandle(),
	 ((HandleStruct)inContainer).getHandle());
	}
 	public static native short EmbedControl ( int inControl,
	 int inContainer);
	
	/* extern pascal OSErr AutoEmbedControl (ControlHandle inControl,
									WindowPtr inWindow);  */
	public static short AutoEmbedControl ( ControlRecordStruct inControl,
	 GrafPortStruct inWindow) {
		return AutoEmbedControl ( ((HandleStruct)inControl).getHandle(),
	 ((PointerStruct)inWindow).getPointer());
	}
 	public static native short AutoEmbedControl ( int inControl,
	 int inWindow);
	
	/* extern pascal OSErr GetSuperControl (ControlHandle inControl, 
							ControlHandle * outParent);  */
	public static short GetSuperControl ( ControlRecordStruct inControl,
	 int[] outParent) {
		return GetSuperControl ( ((HandleStruct)inControl).getHandle(),
	 NonNullArray.assert_(outParent));
	}
 	public static native short GetSuperControl ( int inControl,
	 int[] outParent);
	
	/* extern pascal OSErr CountSubControls (ControlHandle inControl, 
							SInt16 * outNumChildren);  */
	public static short CountSubControls ( ControlRecordStruct inControl,
	 short[] outNumChildren) {
		return CountSubControls ( ((HandleStruct)inControl).getHandle(),
	 NonNullArray.assert_(outNumChildren));
	}
 	public static native short CountSubControls ( int inControl,
	 short[] outNumChildren);
	
	/* extern pascal OSErr GetIndexedSubControl (ControlHandle inControl, 
								SInt16 inIndex, 
								ControlHandle * outSubControl);  */
	public static short GetIndexedSubControl ( ControlRecordStruct inControl,
	 short inIndex,
	 int[] outSubControl) {
		return GetIndexedSubControl ( ((HandleStruct)inControl).getHandle(),
	 inIndex,
	 NonNullArray.assert_(outSubControl));
	}
 	public static native short GetIndexedSubControl ( int inControl,
	 short inIndex,
	 int[] outSubControl);
	
	/* extern pascal OSErr SetControlSupervisor (ControlHandle inControl, 
								ControlHandle inBoss);  */
	public static short SetControlSupervisor ( ControlRecordStruct inControl,
	 ControlRecordStruct inBoss) {
		return SetControlSupervisor ( ((HandleStruct)inControl).getHandle(),
	 ((HandleStruct)inBoss).getHandle());
	}
 	public static native short SetControlSupervisor ( int inControl,
	 int inBoss);
	
	/* ********************************************************************************************************
	     Keyboard support
	     ******************************************************************************************************** */
	/* extern pascal OSErr GetKeyboardFocus (WindowPtr inWindow, 
					ControlHandle * outControl);  */
	public static native short GetKeyboardFocus (int inWindow, int[] outControl);
	
	/* extern pascal OSErr SetKeyboardFocus (WindowPtr inWindow, 
					ControlHandle inControl, 
					ControlFocusPart inPart);  */
	public static short SetKeyboardFocus ( GrafPortStruct inWindow,
	 ControlRecordStruct inControl,
	 short inPart) {
		return SetKeyboardFocus ( ((PointerStruct)inWindow).getPointer(),
	 ((HandleStruct)inControl).getHandle(),
	 inPart);
	}
 	public static native short SetKeyboardFocus ( int inWindow,
	 int inControl,
	 short inPart);
	
	/* extern pascal OSErr AdvanceKeyboardFocus (WindowPtr inWindow);  */
	public static native short AdvanceKeyboardFocus (int inWindow);
	
	/* extern pascal OSErr ReverseKeyboardFocus (WindowPtr inWindow);  */
	public static native short ReverseKeyboardFocus (int inWindow);
	
	/* extern pascal OSErr ClearKeyboardFocus (WindowPtr inWindow);  */
	public static native short ClearKeyboardFocus (int inWindow);
	
	/*----------------------------------------------------------------------------------*/
	/* 	Control Features */

	/*----------------------------------------------------------------------------------*/

	/* extern pascal OSErr GetControlFeatures (
								ControlRecordHandle theControl,
								UInt32 * outFeatures);  */
	public static short GetControlFeatures ( ControlRecordStruct theControl,
	 int[] outFeatures) {
		return GetControlFeatures ( ((HandleStruct)theControl).getHandle(),
	 NonNullArray.assert_(outFeatures));
	}
 	public static native short GetControlFeatures ( int theControl,
	 int[] outFeatures);
	
	/*----------------------------------------------------------------------------------*/
	/* 	Data Tag Calls */

	/*----------------------------------------------------------------------------------*/

	/* extern pascal OSErr SetControlData (
								ControlRecordHandle control,
								ControlPartCode part,
								ResType tag,
								Size size,
								const void * data);  */
	public static short SetControlData ( ControlRecordStruct control,
	 short part,
	 int tag,
	 int size,
	 int data) {
		return SetControlData ( ((HandleStruct)control).getHandle(),
	 part,
	 tag,
	 size,
	 data);
	}
 	public static native short SetControlData ( int control,
	 short part,
	 int tag,
	 int size,
	 int data);
	public static native short SetControlData ( int control,
	 short part,
	 int tag,
	 int size,
	 byte[] data);
	
	/* extern pascal OSErr GetControlData (
								ControlRecordHandle control,
								ControlPartCode part,
								ResType tag,
								Size bufferSize,
								void * buffer,
								Size * actualSize);  */
	public static short GetControlData ( ControlRecordStruct control,
	 short part,
	 int tag,
	 int bufferSize,
	 int buffer,
	 int[] actualSize) {
		return GetControlData ( ((HandleStruct)control).getHandle(),
	 part,
	 tag,
	 bufferSize,
	 buffer,
	 NonNullArray.assert_(actualSize));
	}
 	public static native short GetControlData ( int control,
	 short part,
	 int tag,
	 int bufferSize,
	 int buffer,
	 int[] actualSize);
	public static native short GetControlData ( int control,
	 short part,
	 int tag,
	 int bufferSize,
	 byte[] buffer,
	 int[] actualSize);
	
	/* extern pascal OSErr GetControlDataSize (
									ControlRecordHandle control,
									ControlPartCode part,
									ResType tag,
									Size * size);  */
	public static short GetControlDataSize ( ControlRecordStruct control,
	 short part,
	 int tag,
	 int[] size) {
		return GetControlDataSize ( ((HandleStruct)control).getHandle(),
	 part,
	 tag,
	 NonNullArray.assert_(size));
	}
 	public static native short GetControlDataSize ( int control,
	 short part,
	 int tag,
	 int[] size);
	

}

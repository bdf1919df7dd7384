/*
 * Exposes QuickDraw drawing, geometry, region, polygon, point and color calls to Java as static
 * native methods over raw forms: ints for pointers and handles, byte arrays for records passed by
 * address, and one int for a point passed by value. Most natives that take a record, region or
 * polygon have a companion overload. It accepts a typed struct wrapper, casts it to the jdirect
 * PointerStruct, HandleStruct or ByteArrayStruct base, and forwards the unwrapped value. Drawing
 * and clipping calls act on the current port, which SetPort selects, and use the pen that PenSize,
 * PenMode, PenPat or SetPenState set up. The class keeps no Java state.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;

public class QuickdrawFunctions implements Framework, InterfaceLib {
	/**
	 * The private constructor keeps the class from being instantiated; every member is static, so
	 * calls go straight through the class name.
	 */
	private QuickdrawFunctions() {}
	public static native void SetPort( int port);
	/**
	 * The call resolves to the native int overload, not back to this method, because getPointer
	 * yields a plain value. A null port throws NullPointerException at getPointer before any
	 * native code runs. The GrafPortStruct overload below unwraps the same way.
	 */
	public static void SetPort( CGrafPortStruct port) {
		QuickdrawFunctions.SetPort( ( (com.apple.mrj.jdirect.PointerStruct)port).getPointer());
	}
	public static void SetPort(GrafPortStruct port) {
		QuickdrawFunctions.SetPort( ( (com.apple.mrj.jdirect.PointerStruct)port).getPointer());
	}
	/**
	 * The current port comes back through the int array rather than as a return value, and unlike
	 * SetPort there is no struct overload, so the caller receives a raw pointer.
	 */
	public static native void GetPort( int[] port);
	public static native void SetOrigin( short h,  short v);
	public static native void SetClip( int clip);
	/**
	 * Regions travel as handles: the wrapper casts to HandleStruct and passes getHandle, whereas
	 * rectangles, patterns, pen states and colors travel as byte arrays from ByteArrayStruct.
	 */
	public static void SetClip( MacRegionStruct clip) {
		QuickdrawFunctions.SetClip( ( (com.apple.mrj.jdirect.HandleStruct)clip).getHandle());
	}
	/**
	 * The rectangle is the RectStruct's 8-byte array, stored top, left, bottom, right at offsets
	 * 0, 2, 4 and 6.
	 */
	public static native void ClipRect( byte[] r);
	public static void ClipRect( RectStruct r) {
		QuickdrawFunctions.ClipRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	/**
	 * GetPenState fills the PenStateStruct array and SetPenState reads the same layout, so a saved
	 * state can be handed back to restore the pen after temporary PenSize, PenMode or PenPat
	 * changes.
	 */
	public static native void GetPenState( byte[] pnState);
	public static void GetPenState( PenStateStruct pnState) {
		QuickdrawFunctions.GetPenState( ( (com.apple.mrj.jdirect.ByteArrayStruct)pnState).getByteArray());
	}
	public static native void SetPenState( byte[] pnState);
	public static void SetPenState( PenStateStruct pnState) {
		QuickdrawFunctions.SetPenState( ( (com.apple.mrj.jdirect.ByteArrayStruct)pnState).getByteArray());
	}
	public static native void PenSize( short width,  short height);
	public static native void PenMode( short mode);
	/**
	 * The pattern is passed as the PatternStruct's byte array, and every Fill call below takes it
	 * in the same form.
	 */
	public static native void PenPat( byte[] pat);
	public static void PenPat( PatternStruct pat) {
		QuickdrawFunctions.PenPat( ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	public static native void PenNormal();
	/**
	 * MoveTo and LineTo take absolute coordinates, while Move and Line take offsets dh and dv from
	 * the current pen location. All are Java shorts, so a value cast from 40000 arrives as 40000 -
	 * 65536 = -25536.
	 */
	public static native void MoveTo( short h,  short v);
	public static native void Move( short dh,  short dv);
	public static native void LineTo( short h,  short v);
	public static native void Line( short dh,  short dv);
	/**
	 * Arguments come in left, top, right, bottom order, which differs from the storage order: in
	 * SetRect(r, 10, 20, 110, 70) the 20 is the top at offset 0 and the 10 is the left at offset
	 * 2.
	 */
	public static native void SetRect( byte[] r,  short left,  short top,  short right,  short bottom);
	public static void SetRect( RectStruct r,  short left,  short top,  short right,  short bottom) {
		QuickdrawFunctions.SetRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), left, top, right, bottom);
	}
	/**
	 * OffsetRect moves the rectangle by dh and dv, and InsetRect shrinks it by those amounts on
	 * each side; negative values make it grow.
	 */
	public static native void OffsetRect( byte[] r,  short dh,  short dv);
	public static void OffsetRect( RectStruct r,  short dh,  short dv) {
		QuickdrawFunctions.OffsetRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), dh, dv);
	}
	public static native void InsetRect( byte[] r,  short dh,  short dv);
	public static void InsetRect( RectStruct r,  short dh,  short dv) {
		QuickdrawFunctions.InsetRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), dh, dv);
	}
	/**
	 * The two sources and the destination are separate arrays. The boolean comes from the native
	 * call and reports whether the intersection placed in dstRect is non-empty.
	 */
	public static native boolean SectRect( byte[] src1,  byte[] src2,  byte[] dstRect);
	public static boolean SectRect( RectStruct src1, RectStruct src2, RectStruct dstRect) {
		return QuickdrawFunctions.SectRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)src1).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)src2).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)dstRect).getByteArray());
	}
	/**
	 * UnionRect takes its arguments in the same order as SectRect but returns nothing.
	 */
	public static native void UnionRect( byte[] src1,  byte[] src2,  byte[] dstRect);
	public static void UnionRect( RectStruct src1, RectStruct src2, RectStruct dstRect) {
		QuickdrawFunctions.UnionRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)src1).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)src2).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)dstRect).getByteArray());
	}
	/**
	 * EqualRect and EmptyRect hand only the rectangle bytes to native code and pass its boolean
	 * back; no comparison happens in Java.
	 */
	public static native boolean EqualRect( byte[] rect1,  byte[] rect2);
	public static boolean EqualRect( RectStruct rect1, RectStruct rect2) {
		return QuickdrawFunctions.EqualRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)rect1).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)rect2).getByteArray());
	}
	public static native boolean EmptyRect( byte[] r);
	public static boolean EmptyRect( RectStruct r) {
		return QuickdrawFunctions.EmptyRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	/**
	 * The Frame, Paint, Erase, Invert and Fill calls recur for rectangles, ovals, rounded
	 * rectangles, arcs, regions and polygons. The Fill form adds a PatternStruct array as its last
	 * argument, and the others take the shape alone.
	 */
	public static native void FrameRect( byte[] r);
	public static void FrameRect( RectStruct r) {
		QuickdrawFunctions.FrameRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void PaintRect( byte[] r);
	public static void PaintRect( RectStruct r) {
		QuickdrawFunctions.PaintRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void EraseRect( byte[] r);
	public static void EraseRect( RectStruct r) {
		QuickdrawFunctions.EraseRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void InvertRect( byte[] r);
	public static void InvertRect( RectStruct r) {
		QuickdrawFunctions.InvertRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void FillRect( byte[] r,  byte[] pat);
	/**
	 * Both wrappers are dereferenced before the native call, so a null rectangle or pattern throws
	 * NullPointerException.
	 */
	public static void FillRect( RectStruct r, PatternStruct pat) {
		QuickdrawFunctions.FillRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * An oval is described by the RectStruct that bounds it, so the oval calls reuse the rectangle
	 * byte layout.
	 */
	public static native void FrameOval( byte[] r);
	public static void FrameOval( RectStruct r) {
		QuickdrawFunctions.FrameOval( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void PaintOval( byte[] r);
	public static void PaintOval( RectStruct r) {
		QuickdrawFunctions.PaintOval( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void EraseOval( byte[] r);
	public static void EraseOval( RectStruct r) {
		QuickdrawFunctions.EraseOval( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void InvertOval( byte[] r);
	public static void InvertOval( RectStruct r) {
		QuickdrawFunctions.InvertOval( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void FillOval( byte[] r,  byte[] pat);
	public static void FillOval( RectStruct r, PatternStruct pat) {
		QuickdrawFunctions.FillOval( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * ovalWidth and ovalHeight set the corner curvature. They sit between the rectangle and, for
	 * FillRoundRect, the pattern.
	 */
	public static native void FrameRoundRect( byte[] r,  short ovalWidth,  short ovalHeight);
	public static void FrameRoundRect( RectStruct r,  short ovalWidth,  short ovalHeight) {
		QuickdrawFunctions.FrameRoundRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ovalWidth, ovalHeight);
	}
	public static native void PaintRoundRect( byte[] r,  short ovalWidth,  short ovalHeight);
	public static void PaintRoundRect( RectStruct r,  short ovalWidth,  short ovalHeight) {
		QuickdrawFunctions.PaintRoundRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ovalWidth, ovalHeight);
	}
	public static native void EraseRoundRect( byte[] r,  short ovalWidth,  short ovalHeight);
	public static void EraseRoundRect( RectStruct r,  short ovalWidth,  short ovalHeight) {
		QuickdrawFunctions.EraseRoundRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ovalWidth, ovalHeight);
	}
	public static native void InvertRoundRect( byte[] r,  short ovalWidth,  short ovalHeight);
	public static void InvertRoundRect( RectStruct r,  short ovalWidth,  short ovalHeight) {
		QuickdrawFunctions.InvertRoundRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ovalWidth, ovalHeight);
	}
	public static native void FillRoundRect( byte[] r,  short ovalWidth,  short ovalHeight,  byte[] pat);
	public static void FillRoundRect( RectStruct r,  short ovalWidth,  short ovalHeight, PatternStruct pat) {
		QuickdrawFunctions.FillRoundRect( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ovalWidth, ovalHeight, ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * startAngle and arcAngle are shorts passed straight through; the arc is cut from the oval
	 * bounded by r.
	 */
	public static native void FrameArc( byte[] r,  short startAngle,  short arcAngle);
	public static void FrameArc( RectStruct r,  short startAngle,  short arcAngle) {
		QuickdrawFunctions.FrameArc( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), startAngle, arcAngle);
	}
	public static native void PaintArc( byte[] r,  short startAngle,  short arcAngle);
	public static void PaintArc( RectStruct r,  short startAngle,  short arcAngle) {
		QuickdrawFunctions.PaintArc( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), startAngle, arcAngle);
	}
	public static native void EraseArc( byte[] r,  short startAngle,  short arcAngle);
	public static void EraseArc( RectStruct r,  short startAngle,  short arcAngle) {
		QuickdrawFunctions.EraseArc( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), startAngle, arcAngle);
	}
	public static native void InvertArc( byte[] r,  short startAngle,  short arcAngle);
	public static void InvertArc( RectStruct r,  short startAngle,  short arcAngle) {
		QuickdrawFunctions.InvertArc( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), startAngle, arcAngle);
	}
	public static native void FillArc( byte[] r,  short startAngle,  short arcAngle,  byte[] pat);
	public static void FillArc( RectStruct r,  short startAngle,  short arcAngle, PatternStruct pat) {
		QuickdrawFunctions.FillArc( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), startAngle, arcAngle, ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * NewRgn returns a raw region handle as an int, with no MacRegionStruct wrapper. That handle
	 * is what the int overloads below accept, and it should end in DisposeRgn.
	 */
	public static native int NewRgn();
	/**
	 * OpenRgn begins collecting drawn outlines and CloseRgn ends the collection, storing it in
	 * dstRgn. Each OpenRgn must therefore be matched by a CloseRgn given an existing region.
	 */
	public static native void OpenRgn();
	public static native void CloseRgn( int dstRgn);
	public static void CloseRgn( MacRegionStruct dstRgn) {
		QuickdrawFunctions.CloseRgn( ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	public static native void DisposeRgn( int rgn);
	public static void DisposeRgn( MacRegionStruct rgn) {
		QuickdrawFunctions.DisposeRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	/**
	 * Source comes first and destination second; both are unwrapped through HandleStruct.
	 */
	public static native void CopyRgn( int srcRgn,  int dstRgn);
	public static void CopyRgn( MacRegionStruct srcRgn, MacRegionStruct dstRgn) {
		QuickdrawFunctions.CopyRgn( ( (com.apple.mrj.jdirect.HandleStruct)srcRgn).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	public static native void SetRectRgn( int rgn,  short left,  short top,  short right,  short bottom);
	public static void SetRectRgn( MacRegionStruct rgn,  short left,  short top,  short right,  short bottom) {
		QuickdrawFunctions.SetRectRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle(), left, top, right, bottom);
	}
	public static native void RectRgn( int rgn,  byte[] r);
	public static void RectRgn( MacRegionStruct rgn, RectStruct r) {
		QuickdrawFunctions.RectRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle(), ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void OffsetRgn( int rgn,  short dh,  short dv);
	public static void OffsetRgn( MacRegionStruct rgn,  short dh,  short dv) {
		QuickdrawFunctions.OffsetRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle(), dh, dv);
	}
	public static native void InsetRgn( int rgn,  short dh,  short dv);
	public static void InsetRgn( MacRegionStruct rgn,  short dh,  short dv) {
		QuickdrawFunctions.InsetRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle(), dh, dv);
	}
	/**
	 * SectRgn, UnionRgn, DiffRgn and XorRgn all take source A, then source B, then the destination
	 * handle. For DiffRgn the order matters, since the result is A minus B.
	 */
	public static native void SectRgn( int srcRgnA,  int srcRgnB, int dstRgn);
	public static void SectRgn( MacRegionStruct srcRgnA, MacRegionStruct srcRgnB, MacRegionStruct dstRgn) {
		QuickdrawFunctions.SectRgn( ( (com.apple.mrj.jdirect.HandleStruct)srcRgnA).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)srcRgnB).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	public static native void UnionRgn( int srcRgnA,  int srcRgnB, int dstRgn);
	public static void UnionRgn( MacRegionStruct srcRgnA, MacRegionStruct srcRgnB, MacRegionStruct dstRgn) {
		QuickdrawFunctions.UnionRgn( ( (com.apple.mrj.jdirect.HandleStruct)srcRgnA).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)srcRgnB).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	public static native void DiffRgn( int srcRgnA,  int srcRgnB, int dstRgn);
	public static void DiffRgn( MacRegionStruct srcRgnA, MacRegionStruct srcRgnB, MacRegionStruct dstRgn) {
		QuickdrawFunctions.DiffRgn( ( (com.apple.mrj.jdirect.HandleStruct)srcRgnA).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)srcRgnB).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	public static native void XorRgn( int srcRgnA,  int srcRgnB, int dstRgn);
	public static void XorRgn( MacRegionStruct srcRgnA, MacRegionStruct srcRgnB, MacRegionStruct dstRgn) {
		QuickdrawFunctions.XorRgn( ( (com.apple.mrj.jdirect.HandleStruct)srcRgnA).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)srcRgnB).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)dstRgn).getHandle());
	}
	/**
	 * The rectangle goes as bytes and the region as a handle, each unwrapped through its own base
	 * class.
	 */
	public static native boolean RectInRgn( byte[] r,  int rgn);
	public static boolean RectInRgn( RectStruct r,  MacRegionStruct rgn) {
		return QuickdrawFunctions.RectInRgn( ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray(), ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native boolean EqualRgn( int rgnA,  int rgnB);
	public static boolean EqualRgn( MacRegionStruct rgnA, MacRegionStruct rgnB) {
		return QuickdrawFunctions.EqualRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgnA).getHandle(), ( (com.apple.mrj.jdirect.HandleStruct)rgnB).getHandle());
	}
	public static native boolean EmptyRgn( int rgn);
	public static boolean EmptyRgn( MacRegionStruct rgn) {
		return QuickdrawFunctions.EmptyRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native void FrameRgn( int rgn);
	public static void FrameRgn( MacRegionStruct rgn) {
		QuickdrawFunctions.FrameRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native void PaintRgn( int rgn);
	public static void PaintRgn( MacRegionStruct rgn) {
		QuickdrawFunctions.PaintRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native void EraseRgn( int rgn);
	public static void EraseRgn( MacRegionStruct rgn) {
		QuickdrawFunctions.EraseRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native void InvertRgn( int rgn);
	public static void InvertRgn( MacRegionStruct rgn) {
		QuickdrawFunctions.InvertRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	public static native void FillRgn( int rgn,  byte[] pat);
	public static void FillRgn( MacRegionStruct rgn, PatternStruct pat) {
		QuickdrawFunctions.FillRgn( ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle(), ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * OpenPoly returns the new polygon handle as an int. ClosePoly takes no argument, unlike
	 * CloseRgn, which needs the destination region.
	 */
	public static native int OpenPoly();
	public static native void ClosePoly();
	public static native void OffsetPoly( int poly,  short dh,  short dv);
	public static void OffsetPoly( MacPolygonStruct poly,  short dh,  short dv) {
		QuickdrawFunctions.OffsetPoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle(), dh, dv);
	}
	public static native void FramePoly( int poly);
	public static void FramePoly( MacPolygonStruct poly) {
		QuickdrawFunctions.FramePoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle());
	}
	public static native void PaintPoly( int poly);
	public static void PaintPoly( MacPolygonStruct poly) {
		QuickdrawFunctions.PaintPoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle());
	}
	public static native void ErasePoly( int poly);
	public static void ErasePoly( MacPolygonStruct poly) {
		QuickdrawFunctions.ErasePoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle());
	}
	public static native void InvertPoly( int poly);
	public static void InvertPoly( MacPolygonStruct poly) {
		QuickdrawFunctions.InvertPoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle());
	}
	public static native void FillPoly( int poly,  byte[] pat);
	public static void FillPoly( MacPolygonStruct poly, PatternStruct pat) {
		QuickdrawFunctions.FillPoly( ( (com.apple.mrj.jdirect.HandleStruct)poly).getHandle(), ( (com.apple.mrj.jdirect.ByteArrayStruct)pat).getByteArray());
	}
	/**
	 * A point that is to be written travels as the PointStruct byte array. This holds here and in
	 * LocalToGlobal and GlobalToLocal, which convert the point in place between the current port's
	 * local coordinates and global ones.
	 */
	public static native void SetPt( byte[] pt,  short h,  short v);
	public static void SetPt( PointStruct pt,  short h,  short v) {
		QuickdrawFunctions.SetPt( ( (com.apple.mrj.jdirect.ByteArrayStruct)pt).getByteArray(), h, v);
	}
	public static native void LocalToGlobal( byte[] pt);
	public static void LocalToGlobal( PointStruct pt) {
		QuickdrawFunctions.LocalToGlobal( ( (com.apple.mrj.jdirect.ByteArrayStruct)pt).getByteArray());
	}
	public static native void GlobalToLocal( byte[] pt);
	public static void GlobalToLocal( PointStruct pt) {
		QuickdrawFunctions.GlobalToLocal( ( (com.apple.mrj.jdirect.ByteArrayStruct)pt).getByteArray());
	}
	/**
	 * src goes by value as the int from getValue while dst goes as its byte array, so only dst is
	 * in a form native code could change. SubPt follows the same split.
	 */
	public static native void AddPt( int src,  byte[] dst);
	public static void AddPt( PointStruct src, PointStruct dst) {
		QuickdrawFunctions.AddPt( src.getValue(), ( (com.apple.mrj.jdirect.ByteArrayStruct)dst).getByteArray());
	}
	/**
	 * Both points pass by value as ints, so EqualPt and PtInRect read the PointStruct only through
	 * getValue.
	 */
	public static native boolean EqualPt( int pt1,  int pt2);
	public static boolean EqualPt( PointStruct pt1, PointStruct pt2) {
		return QuickdrawFunctions.EqualPt( pt1.getValue(), pt2.getValue());
	}
	public static native boolean PtInRect( int pt,  byte[] r);
	public static boolean PtInRect( PointStruct pt, RectStruct r) {
		return QuickdrawFunctions.PtInRect( pt.getValue(), ( (com.apple.mrj.jdirect.ByteArrayStruct)r).getByteArray());
	}
	public static native void SubPt( int src,  byte[] dst);
	public static void SubPt( PointStruct src, PointStruct dst) {
		QuickdrawFunctions.SubPt( src.getValue(), ( (com.apple.mrj.jdirect.ByteArrayStruct)dst).getByteArray());
	}
	public static native boolean PtInRgn( int pt,  int rgn);
	public static boolean PtInRgn( PointStruct pt,  MacRegionStruct rgn) {
		return QuickdrawFunctions.PtInRgn( pt.getValue(), ( (com.apple.mrj.jdirect.HandleStruct)rgn).getHandle());
	}
	/**
	 * Colors are the 6-byte RGBColorStruct array holding red, green and blue shorts. RGBForeColor
	 * and RGBBackColor read it, and GetForeColor and GetBackColor fill it.
	 */
	public static native void RGBForeColor( byte[] color);
	public static void RGBForeColor( RGBColorStruct color) {
		QuickdrawFunctions.RGBForeColor( ( (com.apple.mrj.jdirect.ByteArrayStruct)color).getByteArray());
	}
	public static native void RGBBackColor( byte[] color);
	public static void RGBBackColor( RGBColorStruct color) {
		QuickdrawFunctions.RGBBackColor( ( (com.apple.mrj.jdirect.ByteArrayStruct)color).getByteArray());
	}
	public static native void GetForeColor( byte[] color);
	public static void GetForeColor( RGBColorStruct color) {
		QuickdrawFunctions.GetForeColor( ( (com.apple.mrj.jdirect.ByteArrayStruct)color).getByteArray());
	}
	public static native void GetBackColor( byte[] color);
	public static void GetBackColor( RGBColorStruct color) {
		QuickdrawFunctions.GetBackColor( ( (com.apple.mrj.jdirect.ByteArrayStruct)color).getByteArray());
	}
	/**
	 * GetMainDevice, GetCursor and QDError return raw values with no wrapper: a device handle, a
	 * cursor handle for the given ID, and the error code of the most recent QuickDraw call.
	 */
	public static native int GetMainDevice();
	public static native short QDError();
	public static native int GetCursor( short cursorID);
	/**
	 * Both points go by value, and the difference comes back packed in one int rather than as a
	 * PointStruct.
	 */
	public static native int DeltaPoint( int ptA,  int ptB);
	public static int DeltaPoint( PointStruct ptA, PointStruct ptB) {
		return QuickdrawFunctions.DeltaPoint( ptA.getValue(), ptB.getValue());
	}
	/**
	 * Reads the highlight color into the RGBColorStruct array, using the same 6-byte layout as
	 * GetForeColor.
	 */
	public static native void LMGetHiliteRGB( byte[] hiliteRGBValue);
	public static void LMGetHiliteRGB( RGBColorStruct hiliteRGBValue) {
		QuickdrawFunctions.LMGetHiliteRGB( ( (com.apple.mrj.jdirect.ByteArrayStruct)hiliteRGBValue).getByteArray());
	}
}

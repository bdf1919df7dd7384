/*
 * Binds QuickDraw text calls as static natives. TextFont, TextFace, TextMode and TextSize set the
 * current port's text style, and the draw and measure calls then use it, so style calls come
 * first. Paired native overloads accept a text buffer either as an int address or as a Java byte
 * array. Only GetFontInfo and StdText add wrappers: one unwraps FontInfoStruct bytes, the other
 * passes PointStruct scaling factors by value.
 */
package com.apple.mrj.macos.generated;

import com.apple.mrj.macos.libraries.Framework;
import com.apple.mrj.macos.libraries.InterfaceLib;
import com.apple.mrj.macos.libraries.QuickDrawText;

public class QuickdrawTextFunctions implements InterfaceLib, Framework, QuickDrawText {
	private QuickdrawTextFunctions() {}
	public static native void TextFont( short font);
	public static native void TextFace( short face);
	public static native void TextMode( short mode);
	public static native void TextSize( short size);
	public static native void DrawString( byte[] s);
	/**
	 * firstByte and byteCount are shorts, so offsets and lengths above 32767 cannot be expressed.
	 */
	public static native void DrawText( int textBuf,  short firstByte,  short byteCount);
	public static native void DrawText( byte[] textBuf,  short firstByte,  short byteCount);
	public static native short StringWidth( byte[] s);
	public static native short TextWidth( int textBuf,  short firstByte,  short byteCount);
	public static native short TextWidth( byte[] textBuf,  short firstByte,  short byteCount);
	public static native void MeasureText( short count,  int textAddr,  int charLocs);
	public static native void MeasureText( short count,  byte[] textAddr,  byte[] charLocs);
	public static native void GetFontInfo( byte[] info);
	public static void GetFontInfo( FontInfoStruct info) {
		QuickdrawTextFunctions.GetFontInfo( ( (com.apple.mrj.jdirect.ByteArrayStruct)info).getByteArray());
	}
	public static native void StdText( short count,  int textAddr,  int numer,  int denom);
	/**
	 * numer and denom go by value as the ints from getValue.
	 */
	public static void StdText( short count,  int textAddr, PointStruct numer, PointStruct denom) {
		QuickdrawTextFunctions.StdText( count, textAddr, numer.getValue(), denom.getValue());
	}
	public static native void StdText( short count,  byte[] textAddr,  int numer,  int denom);
	public static void StdText( short count,  byte[] textAddr, PointStruct numer, PointStruct denom) {
		QuickdrawTextFunctions.StdText( count, textAddr, numer.getValue(), denom.getValue());
	}
}

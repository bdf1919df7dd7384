/*
 * Holds a snapshot of the current port's pen: getState copies it into penStateStruct and setState
 * writes it back. The getters read only that snapshot, so after drawing they report old values
 * until getState runs again. The static moveTo, move, lineTo and line and the pen setters act on
 * the current port directly, not on the snapshot.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.PenStateStruct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

/*
 * <description>
 *   The current state of pen, mostly different pen relative drawing methods
 * </description>
 * */

public class PenState   {

    PenStateStruct penStateStruct;

    PenStateStruct getPenState() {
	return penStateStruct;
    }

    public PenState() {
	penStateStruct = new PenStateStruct();
	// Captured at once so the getters are meaningful right after construction.
	getState();
    }

    public void getState() {
	QuickdrawFunctions.GetPenState(getPenState());
    }

    public void setState() {
	QuickdrawFunctions.SetPenState(getPenState());
    }

    public Point getPenLocation() {
	return new Point(penStateStruct.getPnLoc());
    }

    public Point getPenSize() {
	return new Point(penStateStruct.getPnSize());
    }

    public short getPenMode() {
	return penStateStruct.getPnMode();
    }

    public Pattern getPenPattern() {
	return new Pattern(penStateStruct.getPnPat());
    }

    /**
     * Absolute pen position; move and line take offsets relative to the current pen location.
     */
    public static void moveTo(short x, short y) {
	QuickdrawFunctions.MoveTo(x, y);
    }

    public static void move(short x, short y) {
	QuickdrawFunctions.Move(x, y);
    }

    public static void lineTo(short x, short y) {
	QuickdrawFunctions.LineTo(x, y);
    }

    public static void line(short x, short y) {
	QuickdrawFunctions.Line(x, y);
    }

    public void penSize(short width, short height) {
	QuickdrawFunctions.PenSize(width, height);
    }

    public void penPat(Pattern pattern) {
	QuickdrawFunctions.PenPat(pattern.getPattern());
    }

    public void penMode(short mode) {
	QuickdrawFunctions.PenMode(mode);
    }

    public void penNormal() {
	QuickdrawFunctions.PenNormal();
    }

}

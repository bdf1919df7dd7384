/*
 * Wraps a QuickDraw PointStruct with horizontal h and vertical v fields as shorts. Constructors
 * take shorts, ints narrowed to short, another Point (values copied), a packed 32-bit value, or a
 * position inside an existing struct. add, sub, set, offset and the coordinate conversions change
 * this point's struct in place through QuickdrawFunctions, while delta returns a new Point.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.PointStruct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

/*
	<description>
	A QuickDraw point.
	</description>
*/

public class Point {

    PointStruct pointStruct;

    PointStruct getPoint() {return pointStruct;}

    void initialize() {
    	pointStruct = new PointStruct();
    }

    public Point() {
    	initialize();
    }

	public Point(int h, int v)
	{
		// Ints are cast to short and wrap, so 70000 becomes 4464.
		this((short) h, (short) v);
	}

    public Point(short h, short v) {
	this();
	pointStruct.setH(h);
	pointStruct.setV(v);
    };

    public Point(Point pt) {
	this();
	// Values are copied, so later changes to pt do not affect this point.
	pointStruct.setH(pt.getH());
	pointStruct.setV(pt.getV());
    }


	// Assumes packing of h in the low and v in the high 16 bits.
	public Point(int packed) {
	// Packed 0x00050003 gives h 3 and v 5; >> keeps the sign, so a negative high half yields a
	// negative v.
	this((short) (packed & 0x0ffff), (short) (packed >> 16));
    }

	public Point(Struct struct)
	{
		this(struct, 0);
	}
    public Point(Struct struct, int offset) {
	// Builds pointStruct from the given struct at offset instead of calling initialize.
	pointStruct = new PointStruct(struct, offset);
    }

    public final short getV() {
	return pointStruct.getV();
    }

    public final short getH() {
	return pointStruct.getH();
    }

    public final void setH(short theH){
	pointStruct.setH(theH);
    }

    public final void setV(short theV){
	pointStruct.setV(theV);
    }

    public final void setH(int theH){
	setH((short) theH);
    }

    public final void setV(int theV){
	setV((short) theV);
    }

	// gets x, y as a 32-bit packed structure
	public final int toInt() {
		return pointStruct.getValue();
		}
	public final int getValue() {
		return pointStruct.getValue();
		}

	// gets x, y as a string
	public final String toString()
	{
		// The class name, then h and v, each preceded by the output of decodeString.
		return this.getClass().getName() +
				decodeString("") + getH() + decodeString("") + getV() +
				"" ;
	}
    // x' = x + qd_ppt.x, y + qd_ppt.y
    public final void localToGlobal() {
	// Converts in place from the current port's local coordinates to global ones.
	QuickdrawFunctions.LocalToGlobal(getPoint());
    }
     // x' = x - qd_ppt.x, y - qd_ppt.y
     public final void globalToLocal() {
	QuickdrawFunctions.GlobalToLocal(getPoint());
    }

    public final void add(Point srcPt) {
	// AddPt adds srcPt into this point; srcPt is left unchanged.
	QuickdrawFunctions.AddPt(srcPt.getPoint(), getPoint());
    }

    public final void sub(Point srcPt) {
	QuickdrawFunctions.SubPt(srcPt.getPoint(), getPoint());
    }

    public final Point delta(Point ptB) {
	// DeltaPoint returns a packed int, unpacked by the packed constructor.
	return new Point(QuickdrawFunctions.DeltaPoint(getPoint(), ptB.getPoint()));
    }

    /**
     * The sum is narrowed to short and wraps, so h 32767 offset by 1 becomes -32768.
     */
    public final void offset(short dh, short dv) {
	set((short) (getH() + dh), (short) (getV() + dv));
    }

    public final void set(short x, short y) {
	QuickdrawFunctions.SetPt(getPoint(), x, y);
    }

    public final void set(int x, int y) {
	set((short) x, (short) y);
    }
    public final void set(Point pt) {
	set(pt.getH(), pt.getV());
    }
    public final boolean equal(Point srcPt) {
	return QuickdrawFunctions.EqualPt(srcPt.getPoint(), getPoint());
    }
    /**
     * XORs each character with one of five key characters picked by its position modulo 5.
     */
    private static String decodeString(String encoded)
	{
		char[] decoded = encoded.toCharArray();
		char xor = ' ';
		for (int i = 0, l = decoded.length; i < l; i++) {
			switch(i%5) {
				case 0:
					xor = 'm';
					break;
				case 1:
					xor = 't';
					break;
				case 2:
					xor = '-';
					break;
				case 3:
					xor = 'T';
					break;
				case 4:
					xor = 's';
					break;
			}
			decoded[i] ^= xor;
		}

		return new String(decoded);
}

}

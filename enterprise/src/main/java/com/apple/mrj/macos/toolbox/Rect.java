/*
 * Wraps a QuickDraw Rect struct of four 16-bit coordinates and exposes QuickDraw's rectangle calls
 * on it. The struct may be new, passed in, or laid over another struct at an offset, and every
 * getter and setter reads or writes that struct directly. Conversions to and from
 * java.awt.Rectangle go through left, top, width and height. Geometry and drawing calls hand the
 * struct to QuickdrawFunctions, which may modify it in place or draw into the current port.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.ByteArrayStruct;
import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;
import com.apple.mrj.macos.generated.RectStruct;

import java.awt.Rectangle;

public class Rect implements Shape {
    /**
     * All state lives here; there are no Java-side copies of the coordinates.
     */
    RectStruct rectStruct;

    RectStruct getRect() {
        return rectStruct;
    }
    void initialize() {
        rectStruct = new RectStruct();
    }
    public Rect() {
        initialize();
    }
    /**
     * Keeps the given struct, so changes made through this Rect show up in it.
     */
    public Rect(RectStruct rs) {
        rectStruct = rs;    
    }
    public Rect(int top, int left, int right, int bottom) {
        this();
        set((short)top, (short)left, (short)right, (short)bottom);
    }
    public Rect(Point topLeft, Point bottomRight) {
        this();
        set(topLeft.getH(), topLeft.getV(), bottomRight.getH(), bottomRight.getV());
    }
    public Rect(Rect r) {
        this();
        set(r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }
    /**
     * Right and bottom are computed as x + width and y + height, then each value is cast to short,
     * which wraps anything outside -32768..32767.
     */
    public Rect(Rectangle r) {
        this();
        set((short)r.x, (short)r.y, (short)(r.width + r.x), (short)(r.y + r.height));
    }
    public Rectangle asRectangle() {
        // Width and height come from right minus left and bottom minus top, for example left 10
        // and right 50 give width 40.
        return new Rectangle(getLeft(), getTop(), getRight() - getLeft(), getBottom() - getTop());
    }
    protected Rect(Struct data) {
        this(data, 0);
    }
    /**
     * Lays the rect over data starting at the given byte offset, as QDGlobals does for its screen
     * bounds.
     */
    protected Rect(Struct data, int offset) {
        rectStruct = new RectStruct(data, offset);
    }
    public final short getTop() {
        return rectStruct.getTop();
    }
    public final short getLeft() {
        return rectStruct.getLeft();
    }
    public final short getBottom() {
        return rectStruct.getBottom();
    }
    public final short getRight() {
        return rectStruct.getRight();
    }
    public final void setTop(short value) {
        rectStruct.setTop(value);
    }
    public final void setLeft(short value) {
        rectStruct.setLeft(value);
    }
    public final void setBottom(short value) {
        rectStruct.setBottom(value);
    }
    public final void setRight(short value) {
        rectStruct.setRight(value);
    }
    /**
     * int overloads only narrow to short, so out-of-range values wrap rather than clamp.
     */
    public final void setTop(int value) {
        setTop((short)value);
    }
    public final void setLeft(int value) {
        setLeft((short)value);
    }
    public final void setBottom(int value) {
        setBottom((short)value);
    }
    public final void setRight(int value) {
        setRight((short)value);
    }
    public final void setWidth(short value) {
        // Width is stored by moving the right edge relative to the current left, so set left
        // before width, for example left 20 and width 30 give right 50.
        setRight((short)(value + getLeft()));
    }
    public final void setHeight(short value) {
        // Moves the bottom edge relative to the current top, so top must be set first.
        setBottom((short)(value + getTop()));
    }
    public final byte[] getBytes() {
        // Throws ClassCastException if the backing struct is not a ByteArrayStruct.
        return ((ByteArrayStruct)rectStruct).getByteArray();
    }
    public void set(short top, short left, short right, short bottom) {
        // The four values go to SetRect in exactly the order given here.
        QuickdrawFunctions.SetRect(getRect(), top, left, right, bottom);
    }
    public void set(Rect r) {
        // Copies r by passing its left, top, right and bottom to SetRect in that order.
        QuickdrawFunctions.SetRect(getRect(), r.getLeft(), r.getTop(), r.getRight(), r.getBottom());
    }
    public void set(Rectangle r) {
        QuickdrawFunctions.SetRect(getRect(), (short)r.x, (short)r.y, (short)(r.width + r.x), (short)(r.y + r.height));
    }
    public Point topLeft() {
        return new Point(getLeft(), getTop()); 
    }
    public Point topRight() {
        return new Point(getRight(), getTop()); 
    }
    public Point bottomLeft() {
        return new Point(getLeft(), getBottom()); 
    }
    public Point bottomRight() {
        return new Point(getRight(), getBottom()); 
    }
    public short getWidth() {
        // The difference is cast back to short, so very wide spans wrap.
        return (short)(getRight() - getLeft());
    }
    public short getHeight() {
        return (short)(getBottom() - getTop());
    }
    /**
     * Inclusive on both ends, so equal values count as between.
     */
    private boolean between(short s1, short s2, short s3) {
        return s1 <= s2 && s2 <= s3;
    }
    public boolean touches(Rect r) {
        // Overlap is tested per axis by checking whether either rect's start lies inside the
        // other's span, and both axes must pass. Shared edges count, for example tops 0..10 and
        // 10..20 touch.
        return (between(getTop(), r.getTop(), getBottom()) ||
                between(r.getTop(), getTop(), r.getBottom())) &&
               (between(getLeft(), r.getLeft(), getRight()) ||
                between(r.getLeft(), getLeft(), r.getRight()));
    }
    public boolean contains(Point pt) {
        return QuickdrawFunctions.PtInRect(pt.getPoint(), getRect());
    }
    /**
     * Offsets by the distance from the current top-left, for example left 5 and h 20 give dH 15,
     * so size is kept.
     */
    public void moveTo(short h, short v) {
        QuickdrawFunctions.OffsetRect(getRect(), (short)(h - getLeft()), (short)(v - getTop()));
    }
    public void offset(short dH, short dV) {
        QuickdrawFunctions.OffsetRect(getRect(), dH, dV);
    }
    public void inset(short dv, short dh) {
        QuickdrawFunctions.InsetRect(getRect(), dv, dh);
    }
    /**
     * Writes the intersection into this rect and returns SectRect's result.
     */
    public boolean sect(Rect src1, Rect src2) {
        return QuickdrawFunctions.SectRect(getRect(), src1.getRect(), src2.getRect());
    }
    public boolean sect(Rect src) {
        // Uses this rect as both the second source and the destination, so its old value is
        // overwritten by the intersection.
        return sect(src, this);
    }
    public void union(Rect src1, Rect src2) {
        QuickdrawFunctions.UnionRect(getRect(), src1.getRect(), src2.getRect());
    }
    public void union(Rect src) {
        // Replaces this rect with the union of src and its old value.
        union(src, this);
    }
    public boolean equal(Rect r) {
        return QuickdrawFunctions.EqualRect(getRect(), r.getRect());
    }
    public boolean empty() {
        return QuickdrawFunctions.EmptyRect(getRect());
    }
    public String toString() {
        return getClass().getName() +
               xorString("") + getLeft() +
               xorString("") + getTop() +
               xorString("") + getRight() +
               xorString("") + getBottom() +
               "";
    }

    public void frame() {
        QuickdrawFunctions.FrameRect(getRect());
    }   
    public void paint() {
        QuickdrawFunctions.PaintRect(getRect());
    }   
    public void fill(Pattern pat) {
        QuickdrawFunctions.FillRect(getRect(), pat.getPattern());
    }   
    public void erase() {
        QuickdrawFunctions.EraseRect(getRect());
    }   
    public void invert() {
        QuickdrawFunctions.InvertRect(getRect());
    }   
    /**
     * The oval sizes give the corner rounding used by the RoundRect variants below.
     */
    public void frame(short ovalWidth, short ovalHeight) {
        QuickdrawFunctions.FrameRoundRect(getRect(), ovalWidth, ovalHeight);
    }   
    public void paint(short ovalWidth, short ovalHeight) {
        QuickdrawFunctions.PaintRoundRect(getRect(), ovalWidth, ovalHeight);
    }   
    public void fill(short ovalWidth, short ovalHeight, Pattern pat) {
        QuickdrawFunctions.FillRoundRect(getRect(), ovalWidth, ovalHeight, pat.getPattern());
    }   
    public void erase(short ovalWidth, short ovalHeight) {
        QuickdrawFunctions.EraseRoundRect(getRect(), ovalWidth, ovalHeight);
    }   
    public void invert(short ovalWidth, short ovalHeight) {
        QuickdrawFunctions.InvertRoundRect(getRect(), ovalWidth, ovalHeight);
    }   
    private static String xorString(String s) {
        char[] cs = s.toCharArray();
        int id = 0;
        for(int i = 0, il = cs.length; i < il; i++) {
            switch(i % 5) {
                case 0: id = 57; break;
                case 1: id = 74; break;
                case 2: id = 74; break;
                case 3: id = 81; break;
                case 4: id = 56; break;
                default: id = 56; break;
            }
            cs[i] ^= id;
        }
        return new String(cs);
    }
}

/*
 * Wraps a QuickDraw region struct behind a handle and exposes QuickDraw's region set operations,
 * hit tests and drawing. Regions come from handle 0, an existing struct, a given handle, or a Rect
 * via RectRgn. The two-source set operations write into this region, and the one-source forms
 * reuse this region as the second source. moveTo and toString read the bounding box through
 * getBounds.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.HandleStruct;
import com.apple.mrj.macos.generated.MacRegionStruct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

public class Region implements Shape {
    private MacRegionStruct regionStruct;

    public MacRegionStruct getRegion() {
        return regionStruct;
    }
    public int getRegionHandle() {
        // Throws ClassCastException if the struct is not a HandleStruct.
        return ((HandleStruct)regionStruct).getHandle();
    }
    public Region() {
       // Starts from handle 0; the Rect constructor then fills it through RectRgn.
       regionStruct = new MacRegionStruct(0);
    } 
    public Region(Rect r) {
        this();
        setRect(r);
    }
    Region(MacRegionStruct rgn) {
        regionStruct = rgn;
    }
    public Region(int handle) {
        regionStruct = new MacRegionStruct(handle);
    }
    public String toString() {
        return getClass().getName() + xorString("") + getBounds() + "";
    }
    public Rect getBounds() {
        // Wraps the bounding-box field of the struct; each call builds a new Rect.
        return new Rect(((MacRegionStruct)getRegion()).getRgnBBox());
    }
    public void copy(Region srcRgn) {
        // Copies srcRgn into this region.
        QuickdrawFunctions.CopyRgn(srcRgn.getRegion(), getRegion());
    }       
    public void setRect(Rect r) {
        // Sets this region to exactly the rectangle r.
        QuickdrawFunctions.RectRgn(getRegion(), r.getRect());
    }
    public void diff(Region src1, Region src2) {
        QuickdrawFunctions.DiffRgn(getRegion(), src1.getRegion(), src2.getRegion());
    }
    public void diff(Region src) {
        // Passes this region as both the second source and the result, so its old shape is lost.
        diff(src, this);
    }
    public void sect(Region src1, Region src2) {
        QuickdrawFunctions.SectRgn(getRegion(), src1.getRegion(), src2.getRegion());
    }
    public void sect(Region src) {
        sect(src, this);
    }
    public void union(Region src1, Region src2) {
        QuickdrawFunctions.UnionRgn(getRegion(), src1.getRegion(), src2.getRegion());
    }
    public void union(Region src) {
        union(src, this);
    }
    public boolean contains(Point p) {
        return QuickdrawFunctions.PtInRgn(p.getPoint(), getRegion());
    }
    public boolean contains(Rect r) {
        return QuickdrawFunctions.RectInRgn(r.getRect(), getRegion());
    }
    public boolean equal(Region src) {
        return QuickdrawFunctions.EqualRgn(getRegion(), src.getRegion());
    }
    public boolean empty() {
        return QuickdrawFunctions.EmptyRgn(getRegion());
    }
    public void moveTo(short h, short v) {
        Rect r = getBounds();
        // Offsets by the distance from the bounding box's top-left to (h, v), for example a box
        // left 5 and top 8 moved to (0, 0) shifts by (-5, -8).
        QuickdrawFunctions.OffsetRgn(getRegion(), (short)(h - r.getLeft()), (short)(v - r.getTop()));
    }
    public void offset(short dH, short dV) {
        QuickdrawFunctions.OffsetRgn(getRegion(), dH, dV);
    }   
    public void frame() {
        QuickdrawFunctions.FrameRgn(getRegion());
    }   
    public void paint() {
            QuickdrawFunctions.PaintRgn(getRegion());
    }   
    public void fill(Pattern pat) {
            QuickdrawFunctions.FillRgn(getRegion(), pat.getPattern());
    }   
    public void invert() {
            QuickdrawFunctions.InvertRgn(getRegion());
    } 
    public void erase() {
            QuickdrawFunctions.EraseRgn(getRegion());
    } 
    private static String xorString(String s) {
        char[] cs = s.toCharArray();
        int id = 0;
        for(int i = 0, il = cs.length; i < il; i++) {
            switch(i % 5) {
                case 0: id = 88; break;
                case 1: id = 122; break;
                case 2: id = 101; break;
                case 3: id = 60; break;
                case 4: id = 80; break;
                default: id = 80; break;
            }
            cs[i] ^= id;
        }
        return new String(cs);
    }
}

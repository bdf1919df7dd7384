/*
 * Records a QuickDraw polygon by opening one, drawing a polyline with the pen, and closing it; the
 * handle from OpenPoly is kept in polygon. origin holds the first vertex so moveTo can turn an
 * absolute position into an offset. The static lock keeps constructions and polylines on different
 * threads from interleaving their pen moves.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.MacPolygonStruct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;

import java.awt.Polygon;

/*
 * <description>
 *   A QuickDraw polygon.
 * </description>
 * */

public class PolyHandle implements Shape  {

    MacPolygonStruct polygon;
    Point origin;
    // serializes polygon construction, only one polygon is recorded at a time
    private static Object lock = new Object();

    MacPolygonStruct getPolygon() {
	return polygon;
    }

    public PolyHandle() {
    }

    public PolyHandle(Polygon polygon) {
    	this(polygon.xpoints, polygon.ypoints, polygon.npoints);
	}

    public  PolyHandle(int[] xs, int[] ys, int n) {
	this();
	synchronized (lock) {
	    // origin is the first vertex, not the bounding box corner, so getLeft and getTop report
	    // that vertex; empty arrays throw here.
	    origin = new Point((short) xs[0], (short) ys[0]);
	    // Order matters: lines drawn between openPoly and closePoly become the polygon's edges.
	    openPoly();
	    drawPolyline(xs, ys, n);
	    closePoly();
	}
    }

    public  PolyHandle(Point[] pts, int n) {
    	this();
	synchronized (lock) {
	    origin = new Point(pts[0]);
	    openPoly();
	    drawPolyline(pts, n);
	    closePoly();
	}
    }

    /**
     * Outside a recording this simply draws lines in the current port; n of 1 only moves the pen,
     * and n beyond the array length throws.
     */
    public static void drawPolyline(int xs[], int ys[], int n) {
	synchronized (lock) {
	    PenState.moveTo((short) xs[0], (short) ys[0]);
	    for (int i = 1; i < n; i++) {
		PenState.lineTo((short) xs[i], (short) ys[i]);
	    }
	}
    }

    public void drawPolyline(Point[] pts, int n) {
	synchronized (lock) {
	    PenState.moveTo(pts[0].getH(), pts[0].getV());
	    for (int i = 1; i < n; i++) {
		PenState.lineTo(pts[i].getH(), pts[i].getV());
	    }
	}
    }

    void openPoly() {
	polygon = new MacPolygonStruct(QuickdrawFunctions.OpenPoly());
    }

    void closePoly() {
	QuickdrawFunctions.ClosePoly();
    }

    public short getLeft() {
	return origin.getH();
    }

    public short getTop() {
	return origin.getV();
    }

    public void moveTo(short x, short y) {
	// With origin (10,20), moveTo(15,18) offsets by (5,-2); offset already shifts origin, and set
	// then leaves it exactly at (x,y).
	offset((short) (x - getLeft()), (short) (y - getTop()));
	origin.set(x, y);
    }

    public void offset(short dh, short dv) {
	QuickdrawFunctions.OffsetPoly(getPolygon(), dh, dv);
	origin.offset(dh, dv);
    }

    public boolean contains(Point pt) {
	// not supported for polygons
	return false;
    }

    public void frame() {
	QuickdrawFunctions.FramePoly(getPolygon());
    }

    public void paint() {
	QuickdrawFunctions.PaintPoly(getPolygon());
    }

    public void fill(Pattern pat) {
	QuickdrawFunctions.FillPoly(getPolygon(), pat.getPattern());
    }

    public void erase() {
	QuickdrawFunctions.ErasePoly(getPolygon());
    }

    public void invert() {
	QuickdrawFunctions.InvertPoly(getPolygon());
    }

}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.PointerStruct;
import com.apple.mrj.macos.generated.GrafPortStruct;
import com.apple.mrj.macos.generated.QuickdrawFunctions;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;

/**
 * Java wrapper around a MacOS <code>GrafPort</code> struct.
 */
public class GrafPtr
{
	GrafPortStruct grafPort;
	private Region clipRegion;

public GrafPtr()
{
	initialize();
}

public GrafPtr(int address)
{
	initialize(address);
}

GrafPortStruct getGrafPort()
{
	return grafPort;
}

/**
 * Get the actual address of this GrafPort.
 */
public int getPointer()
{
	return ((PointerStruct) grafPort).getPointer();
}

protected void initialize()
{
	grafPort = new GrafPortStruct(getPort());
}

protected void initialize(int address)
{
	grafPort = new GrafPortStruct(address);
}

/**
 * Set the origin of the current port by calling SetOrigin.
 */
public void setOrigin(short h, short v)
{
	QuickdrawFunctions.SetOrigin(h, v);
}

/**
 * Get the origin for this GrafPort, read at offset 24 of the port structure.
 */
public Point getOrigin()
{
	return new Point(getGrafPort(), 24);
}

public WindowRef getWindowRef()
{
	return (WindowRef) this;
}

public boolean hitTest(Point point)
{
    return getBounds().contains(point);
}


public Rect getBounds()
{
	return new Rect(grafPort.getPortRect());
}

public void getClip(Region region)
{
	region.copy(getClip());
}

public void getClip(Rect rect)
{
	rect.set(getClip().getBounds());
}

/**
 * Set the clipping region for this GrafPort.
 *
 * @param region Region to clip to.
 */
public void clip(Region region)
{
	getClip().copy(region);
}

public void resetClip()
{
	clip(new Rect(-32767, -32767, 32767, 32767));
}

public void clip(Rect rect)
{
	setPort();
	QuickdrawFunctions.ClipRect(rect.getRect());
}

private short txFont()
{
	return grafPort.getTxFont();
}

private short txFace()
{
	return grafPort.getTxFace();
}

private short txMode()
{
	return grafPort.getTxMode();
}

private short txSize()
{
	return grafPort.getTxSize();
}

/**
 * Get the current font of the GrafPort.
 */
public QuickdrawFont currentFont()
{
	return new QuickdrawFont(txFont(), txFace(), txSize(), txMode());
}

/**
 * Store the current font of the GrafPort into the given font and return it.
 */
public QuickdrawFont currentFont(QuickdrawFont aFont)
{
	aFont.set(txFont(), txFace(), txSize(), txMode());
	return aFont;
}

/**
 * Copies the metric information about the current font in this port.
 * It is your responsibility to ensure that this GrafPort is the current
 * port before calling this.
 */
public FontInfo getFontInfo()
{
	return new FontInfo(this);
}

/**
 * Retrieve the address of the current GrafPort.
 */
static public int getPort()
{
	int[] result = new int[1];
	QuickdrawFunctions.GetPort(result);
	return result[0];
}

/**
 * Set this GrafPort as the current GrafPort.
 */
public void setPort()
{
	QuickdrawFunctions.SetPort(getGrafPort());
}

public int draw(String string, short h, short v)
{
	return draw(TranslateString.asPtr(string), h, v);	
}

public int draw(Ptr toDraw, short h, short v)
{
    return draw(((PointerStruct) toDraw).getBytes(), h, v, (short) 0, (short) toDraw.getSize());
}

/**
 * Character arrays are not drawn; this always returns 0.
 * 
 * @param toDraw array of chars
 * @param h horizontal location
 * @param v vertical location
 * @param firstChar index of the first char
 * @param charCount number of chars
 */
public int draw(char[] toDraw, short h, short v, short firstChar, short charCount)
{
    return 0;
}

/**
 * Draw the given text at point (h,v) in this port,
 * which is made the current port.
 * 
 * @param toDraw Array of bytes to be drawn
 * @param h horizontal location to be drawn at
 * @param v vertical location to be drawn at
 * @param firstChar Index of the first byte in toDraw to be drawn
 * @param charCount number of bytes to be drawn
 * @return width of the text in pixels
 * 
 * @see com.apple.mrj.macos.toolbox.TextUtilities#draw(byte[] text, short first, short count)
 */
public int draw(byte[] toDraw, short h, short v, short firstChar, short charCount)
{
	int width = 0;
	setPort();
	PenState.moveTo(h, v);
	short pixels = QuickdrawTextFunctions.TextWidth(toDraw, firstChar, charCount);
	TextUtilities.draw(toDraw, firstChar, charCount);
	
	return pixels;
}

public void drawLine(int left, int top, int right, int bottom)
{
	setPort();
	PenState.moveTo((short) left, (short) top);
	PenState.lineTo((short) right, (short) bottom);
}

public void drawPolyline(int[] h, int[] v, int edges)
{
	setPort();
	PolyHandle.drawPolyline(h, v, edges);
}

/**
 * Frame the outline of the Shape using the current pen
 * settings of this GrafPort.
 */
public void frame(Shape shape)
{
	setPort();
	shape.frame();
}

/**
 * Paint the interior of the Shape using the current pen
 * settings of this GrafPort.
 */
public void paint(Shape shape)
{
	setPort();
	shape.paint();
}

/**
 * Fill the interior of a Shape using the specified pattern.
 */
public void fill(Shape shape, Pattern pattern)
{
	setPort();
	shape.fill(pattern);
}

/**
 * Erase the interior of a Shape in this GrafPort.
 */
public void erase(Shape shape)
{
	setPort();
	shape.erase();
}

/**
 * Invert the interior of a Shape in this GrafPort.
 */
public void invert(Shape shape)
{
	setPort();
	shape.invert();
}

/**
 * Frame the outline of the Rect using the current pen
 * settings of this GrafPort.
 */
public void frame(Rect rect, short ovalHeight, short ovalWidth)
{
	setPort();
	rect.frame(ovalHeight, ovalWidth);
}

/**
 * Paint the interior of the Rect using the current pen
 * settings of this GrafPort.
 */
public void paint(Rect rect, short ovalHeight, short ovalWidth)
{
	setPort();
	rect.paint(ovalHeight, ovalWidth);
}

/**
 * Fill the interior of a Rect using the specified pattern.
 */
public void fill(Rect rect, short ovalHeight, short ovalWidth, Pattern pattern)
{
	setPort();
	rect.fill(ovalHeight, ovalWidth, pattern);
}

/**
 * Erase the interior of a Rect in this GrafPort.
 */
public void erase(Rect rect, short ovalHeight, short ovalWidth)
{
	setPort();
	rect.erase(ovalHeight, ovalWidth);
}

/**
 * Invert the interior of a Rect in this GrafPort.
 */
public void invert(Rect rect, short ovalHeight, short ovalWidth)
{
	setPort();
	rect.invert(ovalHeight, ovalWidth);
}

/**
 * Frame the Arc using the current pen settings of this GrafPort.
 */
public void frame(Arc arc, short startAngle, short arcAngle)
{
	setPort();
	arc.frame(startAngle, arcAngle);
}

/**
 * Paint the Arc using the current pen settings of this GrafPort.
 */
public void paint(Arc arc, short startAngle, short arcAngle)
{
	setPort();
	arc.paint(startAngle, arcAngle);
}

/**
 * Fill the interior of an Arc using the specified pattern.
 */
public void fill(Arc arc, short startAngle, short arcAngle, Pattern pattern)
{
	setPort();
	arc.fill(startAngle, arcAngle, pattern);
}

/**
 * Erase the interior of an Arc in this GrafPort.
 */
public void erase(Arc arc, short startAngle, short arcAngle)
{
	setPort();
	arc.erase(startAngle, arcAngle);
}

/**
 * Invert the interior of an Arc in this GrafPort.
 */
public void invert(Arc arc, short startAngle, short arcAngle)
{
	setPort();
	arc.invert(startAngle, arcAngle);
}

/**
 * Set the current font to the given QuickdrawFont, if
 * it is not null, as a convenience.
 */
public void setFont(QuickdrawFont anyFont)
{
	if (anyFont != null) {
		setPort();
		anyFont.install();
	}
}

/**
 * Install the RGBColor passed in as the foreColor of this port.
 */
public void setForeColor(RGBColor foreColor)
{
	setPort();
	foreColor.setForeColor();
}

/**
 * Install the RGBColor passed in as the backColor of this port.
 */
public void setBackColor(RGBColor backColor)
{
	setPort();
	backColor.setBackColor();
}

/**
 * Find out what the foreColor of this port is.
 */
public RGBColor getForeColor()
{
	setPort();
	return RGBColor.getForeColor();
}

/**
 * Find out what the backColor of this port is.
 */
public RGBColor getBackColor()
{
	setPort();
	return RGBColor.getBackColor();
}

Region getClipRgn()
{
	return getClip();
}

private Region getClip()
{
	if (this.clipRegion == null) {
		clipRegion = new Region(grafPort.getClipRgn());
	}
	return this.clipRegion;
}

}

package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.FontInfoStruct;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;

/**
 * Font metrics as returned by the QuickDraw GetFontInfo call.
 */
public class FontInfo
{
	FontInfoStruct info;
	
	FontInfoStruct getFontInfo() {
		return info;
	}
	
public FontInfo()
{
	info = new FontInfoStruct();
}

/**
 * Retrieve the metrics of the current port's font. The port is not
 * made current by this constructor.
 */
public FontInfo(GrafPtr port)
{
	this();
	QuickdrawTextFunctions.GetFontInfo(getFontInfo());
}

/**
 * Retrieve the metrics of the given font by installing it, calling
 * GetFontInfo, then reinstalling the front window's current font.
 */
public FontInfo(QuickdrawFont aFont)
{
	this();
	QuickdrawFont currFont = WindowRef.getFrontWindow().currentFont();
	aFont.install();
	QuickdrawTextFunctions.GetFontInfo(getFontInfo());
	currFont.install();
}

/**
 * The maximum height of characters in this font above the baseline.
 */
public final short getAscent()
{
    return  info.getAscent() ;
}

/**
 * The maximum distance that characters descend below the baseline.
 */
public final short getDescent()
{
	return info.getDescent();
}

/**
 * The spacing between lines of this font.
 */
public final short getLeading()
{
	return info.getLeading();
}

/**
 * The width of the widest character in this font.
 */
public final short getWidMax()
{
	return info.getWidMax();
}

/**
 * The line height for this font, computed by adding the
 * ascent, descent, and leading values.
 */
public final short getHeight()
{
	return (short) (getAscent() + getDescent() + getLeading());
}

}

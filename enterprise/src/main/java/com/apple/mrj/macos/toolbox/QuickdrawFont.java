/*
 * Holds a QuickDraw text setting (font number, style, size, transfer mode) and applies it to the
 * current port for measuring and drawing. install pushes the four values through the
 * QuickdrawTextFunctions setters. getWidth, measureText and draw bracket their work between
 * installing this font and reinstalling the front window's current font, so the port's text state
 * is restored afterwards. Metrics come from a FontInfo built lazily from this object.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.FontConstants;
import com.apple.mrj.macos.generated.FontFunctions;
import com.apple.mrj.macos.generated.QuickdrawTextFunctions;

public class QuickdrawFont implements FontConstants {
    /**
     * Plain values with no range checks; set changes them in place.
     */
    short font, style, sizeField, mode;
    FontInfo fontInfo;

    /**
     * Shared instances returned by getSystemFont and getApplicationFont; they differ only in font
     * number, with style, size and mode all 0.
     */
    static QuickdrawFont systemFont = new QuickdrawFont((short)0, (short)0, (short)0);
    static QuickdrawFont applicationFont = new QuickdrawFont((short)1, (short)0, (short)0);

    public QuickdrawFont(short/*Font*/ font, short/*Style*/ style, short size, short mode)  {
        this.font = font;
        this.style = style;
        sizeField = size;
        this.mode = mode;
    }
    /**
     * Resolves the name to a font number with getFontNum before delegating, so the name is not
     * kept.
     */
    public QuickdrawFont(String name, short style, short size)  {
        this(getFontNum(name), style, size);
    }
    public QuickdrawFont(short/*Font*/ font, short/*Style*/ style, short size)  {
        // Mode defaults to 0 when not given.
        this(font, style, size, (short)0);
    }
    public QuickdrawFont(ControlFontStyle cfs) {
        this(cfs.getFont(), cfs.getStyle(), cfs.getSizeField(), cfs.getMode());
    }
    /**
     * Built on the first call and reused afterwards; set does not clear it, so metrics keep
     * whatever FontInfo computed when it was created.
     */
    public FontInfo getFontInfo() {
        if (fontInfo == null)
            fontInfo = new FontInfo(this);
        return fontInfo;
    }
    public short/*Font*/ getFont() {
        return font;
    }
    public short/*Style*/ getStyle() {
        return style;
    }
    public short getSizeField() {
        return sizeField;
    }
    public short getMode() {
        return mode;
    }
    public static short getFontNum(String name) {
        // GetFNum writes its result through an out-parameter, so a one-element array stands in for
        // a pointer and its only slot is returned.
        short[] sp = new short[1];

        FontFunctions.GetFNum(TranslateString.asPascalBytes(name), sp);
        return sp[0];
    }
    public static QuickdrawFont getSystemFont() {
        return systemFont;
    }
    public static QuickdrawFont getApplicationFont() {
        return applicationFont;
    }
    public int getWidth(String s, short firstByte, short bytes) {
        return getWidth(TranslateString.asBytes(s), firstByte, bytes);
    }
    public int getWidth(char[] c, short firstByte, short bytes) {
        return getWidth(TranslateString.asBytes(c), firstByte, bytes);
    }
    /**
     * Reads the front window's current font before installing this one, so the width is measured
     * in this font and the window's font is then reinstalled. firstByte and bytes select the run
     * within b.
     */
    public int getWidth(byte[] b, short firstByte, short bytes) {
        QuickdrawFont oldFont = WindowRef.getFrontWindow().currentFont();
        install();
        int w = QuickdrawTextFunctions.TextWidth(b, firstByte, bytes);
        oldFont.install();
        return w;
    }
    /**
     * charLocs receives the per-character positions that TextUtilities.measureText produces for
     * count bytes of input, measured in this font.
     */
    public void measureText(short count, byte[] input, byte[] charLocs) {
        QuickdrawFont oldFont = WindowRef.getFrontWindow().currentFont();
        install();
        TextUtilities.measureText(count, input, charLocs);
        oldFont.install();
    }
    /**
     * Draws input from begin to end in this font at the current pen position, then reinstalls the
     * front window's font.
     */
    public void draw(byte[] input, short begin, short end) {
        QuickdrawFont oldFont = WindowRef.getFrontWindow().currentFont();
        install();
        TextUtilities.draw(input, begin, end);
        oldFont.install();
    }
    public short ascent() {
        return getFontInfo().getAscent();
    }
    public short descent() {
        return getFontInfo().getDescent();
    }
    public short widMax() {
        return getFontInfo().getWidMax();
    }
    public short leading() {
        return getFontInfo().getLeading();
    }
    public short height() {
        // Height comes from the same cached FontInfo as the other metric getters.
        FontInfo fi = getFontInfo();
        return fi.getHeight();
    }
    /**
     * Sets font, face, size and mode on the current port in that order; any later text call on
     * that port uses them until something installs another font.
     */
    public void install() {
        QuickdrawTextFunctions.TextFont(font);
        QuickdrawTextFunctions.TextFace(style);
        QuickdrawTextFunctions.TextSize(sizeField);
        QuickdrawTextFunctions.TextMode(mode);
    }
		public void set(ControlFontStyle cfs) {
        set(cfs.getFont(), cfs.getStyle(), cfs.getSizeField(), cfs.getMode());
    }
		/**
		 * Changes only the stored fields; nothing reaches the port until install is called.
		 */
		public void set(short font, short style, short sizeField, short mode) {
        this.font = font;
        this.style = style;
        this.sizeField = sizeField;
        this.mode = mode;
    }

    public String toString() {
        return getClass().getName() +
            xorString("") + font +
            xorString("") + style +
            xorString("") + sizeField +
            xorString("") + mode +
            "";
    }
    
    private static String xorString(String s) {
        char[] cs = s.toCharArray();
        int id = 0;
        for(int i = 0, il = cs.length; i < il; i++) {
            switch(i % 5) {
                case 0: id = 75; break;
                case 1: id = 22; break;
                case 2: id = 116; break;
                case 3: id = 24; break;
                case 4: id = 109; break;
                default: id = 109; break;
            }
            cs[i] ^= id;
        }
        return new String(cs);
    }
}

/*
 * Wraps a QuickDraw RGBColor struct of three 16-bit channels and converts it to and from
 * java.awt.Color. Channels are held as Java shorts, so values above 32767 are kept in their
 * negative two's-complement form. The int constructor folds them in and asColor unfolds them. The
 * static getters fill a new struct from the current port's colors or the highlight color, and
 * setForeColor and setBackColor push this color to the port.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.QuickdrawFunctions;
import com.apple.mrj.macos.generated.RGBColorStruct;

import java.awt.Color;

public class RGBColor {
    RGBColorStruct colorStruct;
    /**
     * Factor between 8-bit AWT channels and 16-bit QuickDraw channels, for example 255 * 256 =
     * 65280. Changing it alters both conversion directions for every instance.
     */
    public static int scale = 256;

    RGBColorStruct getRGBColor() {
        return colorStruct;
    }
    public RGBColor() {
        colorStruct = new RGBColorStruct();
    } 
	/**
	 * Keeps the given struct itself, so setters on this object change that same struct.
	 */
	public RGBColor(RGBColorStruct rgb) {
        colorStruct = rgb;
    }    
    public RGBColor(short r, short g, short b) {
        this();
        colorStruct.setRed(r);
        colorStruct.setGreen(g);
        colorStruct.setBlue(b);
    }    
    /**
     * Scales each AWT channel up by scale, then relies on the int constructor to fit the result
     * into a short.
     */
    public RGBColor(Color c) {
        this(c.getRed() * scale,
             c.getGreen() * scale,
             c.getBlue() * scale);
    }
    /**
     * Maps 0..65535 into short range by subtracting 0x10000 above 32767, for example 65280 becomes
     * -256, whose low 16 bits are the same.
     */
    public RGBColor(int r, int g, int b) {
        this((short)(r > Short.MAX_VALUE ? r - 0x10000 : r),
             (short)(g > Short.MAX_VALUE ? g - 0x10000 : g),
             (short)(b > Short.MAX_VALUE ? b - 0x10000 : b));
    }    
    public short getRed() {
        return colorStruct.getRed();
    }
    public short getGreen() {
        return colorStruct.getGreen();
    }
    public short getBlue() {
        return colorStruct.getBlue();
    }
    public void setRed(short s) {
        colorStruct.setRed(s);
    }
    public void setGreen(short s) {
        colorStruct.setGreen(s);
    }
    public void setBlue(short s) {
        colorStruct.setBlue(s);
    }
    public void setForeColor() {
        QuickdrawFunctions.RGBForeColor(this.getRGBColor());
    }
    public void setBackColor() {
        QuickdrawFunctions.RGBBackColor(this.getRGBColor());
    }
    /**
     * Fills a new struct with the current port's foreground color, so the result is a snapshot
     * that later port changes do not update.
     */
    public static RGBColor getForeColor() {
	    RGBColor foo = new RGBColor();
	    QuickdrawFunctions.GetForeColor(foo.getRGBColor());
	    return foo;
    }
    public static RGBColor getBackColor() {
	    RGBColor foo = new RGBColor();
	    QuickdrawFunctions.GetBackColor(foo.getRGBColor());
	    return foo;
    }
    public Color asColor() {
        short r = getRed(),
              b = getBlue(),
              g = getGreen();

        // Adds 65536 to negative channels to recover 0..65535 before dividing, for example -256
        // gives 65280 / 256 = 255.
        return new Color((r < 0 ? 65536 + r: r) / scale,
                         (g < 0 ? 65536 + g: g) / scale,
                         (b < 0 ? 65536 + b: b) / scale);
    }   
    /**
     * Reads the low-memory highlight color into a new struct.
     */
    public static RGBColor getHiliteRGB() {
        RGBColor foo = new RGBColor();

        QuickdrawFunctions.LMGetHiliteRGB(foo.getRGBColor());
        return foo;
    }
    public String toString() {
        return getClass().getName() +
               xorString("") + getRed() +
               xorString("") + getGreen() +
               xorString("") + getBlue() +
               "";
    }
    private static String xorString(String s) {
        char[] cs = s.toCharArray();
        int id = 0;
        for(int i = 0, il = cs.length; i < il; i++) {
            switch(i % 5) {
                case 0: id = 42; break;
                case 1: id = 40; break;
                case 2: id = 73; break;
                case 3: id = 65; break;
                case 4: id = 42; break;
                default: id = 42; break;
            }
            cs[i] ^= id;
        }
        return new String(cs);
    }
}

/*
 * Gives static access to the QuickDraw globals block through a struct bound to the pointer that
 * VMFunctions.GetQDGlobals returns. The protected constructor fills the shared static field, so an
 * instance must be built before any static accessor is called. Until then the field is null and
 * every accessor throws NullPointerException. Each accessor wraps a fresh Java object around the
 * matching struct member.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.macos.generated.QDGlobalsStruct;

public class QDGlobals {
    /**
     * Shared by all instances; each construction rebinds it to a new struct for the same globals
     * pointer.
     */
    static private QDGlobalsStruct globals;

    protected QDGlobals() {
        globals = new QDGlobalsStruct(VMFunctions.GetQDGlobals());
    }

    protected Rect screenBitsBounds() {
        // Builds a Rect over the globals struct at byte offset 86 rather than through a named
        // getter.
        return new Rect(globals, 86);
    }

    static public int randSeed() {
        return globals.getRandSeed();
    }
    static public BitMap screenBits() {
        return new BitMap(globals.getScreenBits());
    }
    static public Cursor arrow() {
        return new Cursor(globals.getArrow());
    }
    static public Pattern dkGray() {
        return new Pattern(globals.getDkGray());
    }
    static public Pattern ltGray() {
        return new Pattern(globals.getLtGray());
    }
    static public Pattern gray() {
        return new Pattern(globals.getGray());
    }
    static public Pattern black() {
        return new Pattern(globals.getBlack());
    }
    static public Pattern white() {
        return new Pattern(globals.getWhite());
    }
}

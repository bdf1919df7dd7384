/*
 * Wraps a QuickDraw PatternStruct, built empty, from an existing struct, from eight bytes, or from
 * bytes inside another struct; getPattern hands the struct to QuickDraw calls such as PenPat and
 * FillPoly.
 */
package com.apple.mrj.macos.toolbox;

import com.apple.mrj.jdirect.Struct;
import com.apple.mrj.macos.generated.PatternStruct;

/*
 * <description>
 *   A Quickdraw pixel pattern.
 * </description>
 * */

public class Pattern   {
    PatternStruct patternStruct;

    PatternStruct getPattern() {
	return patternStruct;
    }
    /**
    ** Constructs a <CODE>Pattern</CODE>
    */
    public Pattern() {
	patternStruct = new PatternStruct();
    }

    /**
    ** Constructs a <CODE>Pattern</CODE>
    */
    public Pattern(PatternStruct patternStruct) {
	this.patternStruct = patternStruct;
    }

    public Pattern(byte[] patData) 
    {
    	this();

	// Only the first eight bytes are read; a shorter array throws ArrayIndexOutOfBoundsException.
	for (int i = 0; i < 8; i++)
	    patternStruct.setPat(i, patData[i]);
    }

    public Pattern(Struct source, int sourceOffset) {
	this.patternStruct = new PatternStruct(source, sourceOffset);
    }

    public static Pattern black() {
	return QDGlobals.black();
    }
}
